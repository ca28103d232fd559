/*
 * Lists every dividend record for the director, with no month filter. onCreate binds views, sets
 * the list's layout manager and calls request(), which posts the director number to the same
 * dividend action. NetContent2 keeps the raw reply and, in handleResult, parses it and passes the
 * whole record list to an adapter, or shows the empty view. The back view is wired by the binding
 * class to finishThis, and mHandler answers the dialog and toast messages it receives from the
 * task.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.adapter.DividendRecordAdapter;
import com.tallanex.shengzhanggui.app.InitApplication;
import com.tallanex.shengzhanggui.jsondto.DividendRecordDTO;
import com.tallanex.shengzhanggui.jsondto.MyGson;
import com.tallanex.shengzhanggui.net.ActionOfUrl;
import com.tallanex.shengzhanggui.net.NetAsyncTask;
import com.tallanex.shengzhanggui.utils.AppToast;
import com.tallanex.shengzhanggui.utils.BuildConfig;
import com.tallanex.shengzhanggui.utils.HProgress;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DividendRecordActivity extends BaseActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rl_empty)
    RelativeLayout rl_empty;
    /**
     * The full record list from the last successful reply, given directly to the adapter.
     */
    private List<DividendRecordDTO.CloudAgentDirectorDividendListBean> listBeans;
    /**
     * Assigned in the constructor so it can be used before onCreate and inside the inner task and
     * handler.
     */
    private Context context;
    private DividendRecordAdapter dividendRecordAdapter;

    public DividendRecordActivity() {
        context = this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dividend_record);
        ButterKnife.bind(this);
        InitApplication.getInstance().addActivity(this);
        // Set before request() so the list can draw as soon as handleResult attaches an adapter.
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        request();
    }

    @OnClick(R.id.back)
    public void finishThis() {
        this.finish();
    }

    private void request() {
        Map<String, String> reqdata = new HashMap<String, String>();
        Map<String, String> reqdata1 = new HashMap<String, String>();
        // Unlike the detail screen, no dividendMonth is sent, so the query covers all months.
        reqdata1.put("directorNumber", BuildConfig.AGENT_NUNBER);
        // The server expects the parameters as one JSON string under the "requestData" key.
        reqdata.put("requestData", MyGson.toJson(reqdata1));
        new NetContent2(mHandler, reqdata).execute("cloudAgentDirectorDividendAction/selectCloudAgentDirectorDividend.action");

    }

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
            // param[0] is the action path passed to execute; the reply is kept for handleResult.
            result = httptask.getRequestbyPOST(ActionOfUrl.JsonAction.POST_URL, param[0], mParams);
            // A null reply maps to "1", a non-null one to "0"; an empty reply still reaches
            // handleResult, which treats it as empty.
            return result != null ? "0" : "1";
        }

        @Override
        protected void handlePreExecute() {

        }

        @Override
        protected void handleResult() {
            // A null or empty reply, an unparseable reply, a nonzero retCode, or a null or empty
            // list each fall through to the empty view.
            if (result != null && !"".equals(result)) {
                DividendRecordDTO dto = (DividendRecordDTO) MyGson.fromJson(context, result, DividendRecordDTO.class);
                if (dto != null) {
                    // Only retCode is checked here; the list's null and size checks come next.
                    if (dto.getRetCode() == 0) {
                        listBeans = dto.getCloudAgentDirectorDividendList();
                        if (listBeans != null && listBeans.size() > 0) {
                            // A new adapter is created on every successful reply.
                            dividendRecordAdapter = new DividendRecordAdapter(context, listBeans);
                            recyclerView.setAdapter(dividendRecordAdapter);
                            // Both visibilities are set together so the list and the empty view
                            // never show at once.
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
     * Created during construction, so it is tied to the main thread's Looper and may touch views.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case R.id.ui_show_dialog:
                    if (context != null)
                        HProgress.show(context, null);
                    break;
                case R.id.ui_dismiss_dialog:
                    HProgress.dismiss();
                    break;
                // msg.arg1 is forwarded as is to AppToast; guarded by context like the show-dialog
                // case.
                case R.id.ui_show_text:
                    if (context != null)
                        AppToast.showLongText(context, msg.arg1);
                    break;
                default:
                    break;
            }
        }
    };
}
