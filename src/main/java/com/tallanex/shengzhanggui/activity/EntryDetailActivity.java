/*
 * Shows one profit detail screen: it reads the profitDetail, profitIndex and title extras, posts a
 * single earnings query and fills two vertical lists from the reply. request builds the query and
 * hands it to NetContent. NetContent's handleResult parses an ActiveProfitDetailDTO and gives the
 * profit list to the top RecyclerView and the detail list to the bottom one. mHandler is passed to
 * the request and shows progress or toasts for it.
 */
package com.tallanex.shengzhanggui.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.adapter.ActiveProfitDetailBottomAdapter;
import com.tallanex.shengzhanggui.adapter.ActiveProfitDetailTopAdapter;
import com.tallanex.shengzhanggui.jsondto.ActiveProfitDetailDTO;
import com.tallanex.shengzhanggui.jsondto.MyGson;
import com.tallanex.shengzhanggui.net.ActionOfUrl;
import com.tallanex.shengzhanggui.net.NetAsyncTask;
import com.tallanex.shengzhanggui.utils.AppToast;
import com.tallanex.shengzhanggui.utils.BuildConfig;
import com.tallanex.shengzhanggui.utils.HProgress;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EntryDetailActivity extends BaseActivity {
    @BindView(R.id.top_recyclerView)
    RecyclerView top_recyclerView;
    @BindView(R.id.bottom_recyclerView)
    RecyclerView bottom_recyclerView;
    @BindView(R.id.titleText)
    TextView titleText;
    private Context context = this;
    private ActiveProfitDetailTopAdapter activeProfitDetailTopAdapter;
    private ActiveProfitDetailBottomAdapter activeProfitDetailBottomAdapter;
    /**
     * Copied unchanged from the launching intent into the query; getStringExtra gives null when
     * the caller left an extra out.
     */
    private String profitDetail;
    private String profitIndex;
    private String title;
    private List<ActiveProfitDetailDTO.ProfitListBean> listBeans;
    private List<ActiveProfitDetailDTO.DetailListBean> detailListBeans;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_entry_detail);
        ButterKnife.bind(this);
        profitDetail = getIntent().getStringExtra("profitDetail");
        profitIndex = getIntent().getStringExtra("profitIndex");
        title = getIntent().getStringExtra("title");
        titleText.setText(title);
        // Each list needs a layout manager before handleResult sets its adapter; both are vertical
        // and not reversed.
        top_recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        bottom_recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // The query is started only from onCreate, so each new instance loads once and nothing
        // reloads on resume.
        request();
    }

    @OnClick(R.id.back)
    public void finishThis() {
        finish();
    }

    private void request() {
        // The four query values go into params, which is posted only as its JSON under the single
        // key requestData; showType is always "4".
        Map<String, String> mParams = new HashMap<>();
        Map<String, String> params = new HashMap<>();
        params.put("agentNumber", BuildConfig.getSharedPreferences("agent_name"));
        params.put("profitDetail", profitDetail);
        params.put("profitIndex", profitIndex);
        params.put("showType", "4");
        mParams.put("requestData", MyGson.toJson(params));
        new NetContent(mHandler, mParams).execute("PmsAgentEarningsAction/myEarnings.action");
    }

    /**
     * Runs on the main thread for messages from the request: show the progress dialog, dismiss it,
     * or show a long toast for the int in arg1.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case R.id.ui_show_dialog: {
                    if (context != null)
                        HProgress.show(context, null);
                    break;
                }
                case R.id.ui_dismiss_dialog: {
                    HProgress.dismiss();
                    break;
                }
                case R.id.ui_show_text: {
                    if (context != null)
                        AppToast.showLongText(context, msg.arg1);
                    break;
                }
                default: {
                    break;
                }
            }
        }
    };

    public class NetContent extends NetAsyncTask {
        /**
         * Raw reply body, written in the network step and read in handleResult.
         */
        private String result;
        private Map<String, String> mParams;

        public NetContent(Handler handler, Map<String, String> params) {
            super(handler);
            this.mParams = params;
            setDialogId(1);
        }

        @Override
        protected void handlePreExecute() {
        }

        @Override
        protected String handleNetworkProcess(String... urls) throws Exception {
            // Returns "0" when the POST gave a body and "1" when it gave null; the body is kept in
            // result.
            result = httptask.getRequestbyPOST(ActionOfUrl.JsonAction.POST_URL, urls[0], mParams);
            if (result != null) {
                return "0";
            } else {
                return "1";
            }
        }

        @Override
        protected void handleResult() {
            // A null or empty reply leaves both lists empty with no message.
            if (result == null || "".equals(result)) {
                return;
            } else {
                ActiveProfitDetailDTO dto = (ActiveProfitDetailDTO) MyGson.fromJson(context, result, ActiveProfitDetailDTO.class);
                if (dto != null) {
                    if (dto.getRetCode() == 0) {
                        listBeans = dto.getProfitList();
                        detailListBeans = dto.getDetailList();
                        // An adapter is built only for a non-empty list, so an empty or missing
                        // list leaves that RecyclerView without an adapter and blank while the
                        // other list still shows.
                        if (listBeans != null && listBeans.size() > 0) {
                            activeProfitDetailTopAdapter = new ActiveProfitDetailTopAdapter(context,  listBeans);
                            top_recyclerView.setAdapter(activeProfitDetailTopAdapter);
                        }
                        if (detailListBeans != null&&detailListBeans.size()>0){
                            activeProfitDetailBottomAdapter = new ActiveProfitDetailBottomAdapter(context, detailListBeans);
                            bottom_recyclerView.setAdapter(activeProfitDetailBottomAdapter);
                        }
                    } else {
                        // A non-zero retCode shows the server message; a null dto shows nothing.
                        AppToast.showLongText(context, dto.getRetMessage());
                    }
                }
            }
        }
    }
}
