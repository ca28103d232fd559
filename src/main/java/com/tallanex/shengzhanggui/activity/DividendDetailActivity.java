/*
 * Shows one month's dividend details for a director. onCreate reads the "month" extra, shows it,
 * prepares the list and calls request(). request() builds a POST body with the director number and
 * month, then starts NetContent2, which fetches the reply on the task's background step and keeps
 * it in its result field. handleResult then parses the reply and either fills the total and the
 * day list or shows the empty view. mHandler is handed to the task and reacts to the dialog and
 * toast message codes it receives.
 */
package com.tallanex.shengzhanggui.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.adapter.DividendDetailAdapter;
import com.tallanex.shengzhanggui.app.InitApplication;
import com.tallanex.shengzhanggui.jsondto.DividendRecordDTO;
import com.tallanex.shengzhanggui.jsondto.MyGson;
import com.tallanex.shengzhanggui.net.ActionOfUrl;
import com.tallanex.shengzhanggui.net.NetAsyncTask;
import com.tallanex.shengzhanggui.utils.AppToast;
import com.tallanex.shengzhanggui.utils.BuildConfig;
import com.tallanex.shengzhanggui.utils.HProgress;
import com.tallanex.shengzhanggui.widget.TopBarView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DividendDetailActivity extends BaseActivity {
    @BindView(R.id.topBarView)
    TopBarView topBarView;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.total_money)
    TextView total_money;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rl_empty)
    RelativeLayout rl_empty;
    /**
     * Set in the constructor, so it is available to the task, the adapter and the handler before
     * onCreate runs.
     */
    private Context context;
    private String month;
    /**
     * Day entries of the first returned dividend record; replaced on each successful response.
     */
    private List<DividendRecordDTO.CloudAgentDirectorDividendListBean.DayListBean> dayListBeans;
    private DividendDetailAdapter dividendDetailAdapter;

    public DividendDetailActivity() {
        context = this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dividend_detail);
        ButterKnife.bind(this);
        topBarView.setActivity(this);
        InitApplication.getInstance().addActivity(this);
        topBarView.setTitle("分红详情");
        // If the extra is missing, month is null: the label reads "年月:null" and null is put as the
        // dividendMonth value.
        month = getIntent().getStringExtra("month");
        time.setText("年月:" + month);
        // A RecyclerView lays out nothing without a layout manager, so this is set before any
        // adapter arrives in handleResult.
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        request();
    }

    private void request() {
        // The body is nested: the outer map carries a single key, "requestData", whose value is
        // the inner map serialized to a JSON string.
        Map<String, String> reqdata = new HashMap<String, String>();
        Map<String, String> reqdata1 = new HashMap<String, String>();
        reqdata1.put("directorNumber", BuildConfig.AGENT_NUNBER);
        //根据月份查询
        reqdata1.put("dividendMonth", month);
        reqdata.put("requestData", MyGson.toJson(reqdata1));
        // The action path becomes param[0] in handleNetworkProcess and is posted to the fixed
        // POST_URL together with reqdata.
        new NetContent2(mHandler, reqdata).execute("cloudAgentDirectorDividendAction/selectCloudAgentDirectorDividend.action");

    }

    /**
     * An inner, non-static class, so handleResult can write straight into the activity's views and
     * fields.
     */
    public class NetContent2 extends NetAsyncTask {
        private Map<String, String> mParams;
        private String result;

        public NetContent2(Handler handler, Map<String, String> mParams) {
            super(handler);
            this.mParams = mParams;
            setDialogId(1);
        }

        @Override
        protected String handleNetworkProcess(String... param) throws Exception {
            // Stored in a field because handleResult runs later and takes no arguments.
            result = httptask.getRequestbyPOST(ActionOfUrl.JsonAction.POST_URL, param[0], mParams);
            // A non-null reply yields "0" and a null one "1"; handleResult re-checks result
            // itself, so an empty string still ends in the empty view.
            return result != null ? "0" : "1";
        }

        @Override
        protected void handlePreExecute() {

        }

        @Override
        protected void handleResult() {
            // Four failures all show the empty view: a null or empty reply, a reply that parses to
            // null, a nonzero retCode or missing/empty record list, and an empty day list.
            if (result != null && !"".equals(result)) {
                DividendRecordDTO dto = (DividendRecordDTO) MyGson.fromJson(context, result, DividendRecordDTO.class);
                if (dto != null) {
                    if (dto.getRetCode() == 0 && dto.getCloudAgentDirectorDividendList() != null
                            && !dto.getCloudAgentDirectorDividendList().isEmpty()) {
                        // Only the first record is used, and its total is shown before the day
                        // list is checked. For example, a record with money but zero day entries
                        // still updates total_money while the list is hidden.
                        total_money.setText(dto.getCloudAgentDirectorDividendList().get(0).getDividendMoney());
                        dayListBeans = dto.getCloudAgentDirectorDividendList().get(0).getDayList();
                        if (dayListBeans != null && dayListBeans.size() > 0) {
                            // A fresh adapter is built per response rather than updating an
                            // existing one.
                            dividendDetailAdapter = new DividendDetailAdapter(context, dayListBeans);
                            recyclerView.setAdapter(dividendDetailAdapter);
                            // The empty view and the list are always toggled as a pair, so exactly
                            // one of them is visible after any response.
                            rl_empty.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                        } else {
                            rl_empty.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        }
                    } else {
                        rl_empty.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    }
                } else {
                    rl_empty.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }
            } else {
                rl_empty.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that builds the activity, so these
     * UI calls run on that thread.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case R.id.ui_show_dialog:
                    if (context != null)
                        HProgress.show(context, null);
                    break;
                // Dismissing needs no context, so unlike the other two cases it has no null guard.
                case R.id.ui_dismiss_dialog:
                    HProgress.dismiss();
                    break;
                case R.id.ui_show_text:
                    if (context != null)
                        AppToast.showLongText(context, msg.arg1);
                    break;
                // Any other message code is ignored.
                default:
                    break;
            }
        }
    };
}
