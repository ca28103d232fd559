/*
 * Shows the profit detail list for the profit index passed in the Intent extra "type". onCreate
 * binds the views, registers the activity with InitApplication, reads the extra, gives the
 * RecyclerView a vertical layout manager and then starts requestInFo. requestInFo packs the
 * inquiry as JSON under "requestData" and runs NetContent against the myEarnings action path.
 * NetContent posts in the background and stores the raw body; handleResult then parses it and
 * installs a new adapter when the list is non-empty. mHandler reacts to the progress-dialog and
 * toast message codes it receives.
 */
package com.tallanex.shengzhanggui.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.ButterKnife;

import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.adapter.TradeProfitDetailAdapter;
import com.tallanex.shengzhanggui.app.InitApplication;
import com.tallanex.shengzhanggui.jsondto.MyGson;
import com.tallanex.shengzhanggui.jsondto.TradeProfitDetailDTO;
import com.tallanex.shengzhanggui.net.ActionOfUrl;
import com.tallanex.shengzhanggui.net.NetAsyncTask;
import com.tallanex.shengzhanggui.utils.AppToast;
import com.tallanex.shengzhanggui.utils.BuildConfig;
import com.tallanex.shengzhanggui.utils.HProgress;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TradeProfitDetailActivity extends BaseActivity {
    /**
     * Filled in by ButterKnife.bind in onCreate; it must not be used before that call.
     */
    RecyclerView recyclerView;
    private Context context = this;
    private String type;
    private TradeProfitDetailAdapter tradeProfitDetailAdapter;
    /**
     * Replaced with the server's list on every successful response that carries entries.
     */
    private List<TradeProfitDetailDTO.ProfitListBean> listBeans;

    /**
     * Dispatches on msg.what: the two dialog codes show or dismiss HProgress, and ui_show_text
     * passes msg.arg1 to AppToast. Any other code is ignored.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case R.id.ui_dismiss_dialog:
                    HProgress.dismiss();
                    break;
                case R.id.ui_show_dialog:
                    if (context != null)
                        HProgress.show(context, null);
                    break;
                case R.id.ui_show_text:
                    if (context != null)
                        AppToast.showLongText(context, msg.arg1);
                    break;

                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trade_profit_detail);
        // Must run after setContentView and before recyclerView is touched on the next lines.
        ButterKnife.bind(this);
        InitApplication.getInstance().addActivity(this);
        // Null when the extra is missing; the value is forwarded unchanged as profitIndex.
        type = getIntent().getStringExtra("type");
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // The request is issued on every onCreate, so a recreated activity fetches the list again.
        requestInFo();
    }

    public void finishThis(){
        finish();
    }

    private void requestInFo() {
        Map<String, String> params = new HashMap<String, String>();
        Map<String, String> inquiryParams = new HashMap<String, String>();
        // showType and profitDetail are fixed on every call; only profitIndex and agentNumber
        // vary.
        inquiryParams.put("showType", "4");
        inquiryParams.put("profitDetail", "2");
        inquiryParams.put("profitIndex", type);
        inquiryParams.put("agentNumber", BuildConfig.getSharedPreferences("agent_name"));
        // The whole inquiry travels as one JSON string under the single form key requestData.
        params.put("requestData", MyGson.toJson(inquiryParams));
        // The action path arrives in handleNetworkProcess as args[0].
        new NetContent(mHandler, params).execute("PmsAgentEarningsAction/myEarnings.action");
    }

    /**
     * A non-static inner class, so the task reaches context, recyclerView and listBeans of the
     * owning activity.
     */
    private class NetContent extends NetAsyncTask {
        private String result;
        private Map<String, String> mParams;

        public NetContent(Handler handler, Map<String, String> params) {
            super(handler);
            this.mParams = params;
            setDialogId(1);
        }

        @Override
        protected String handleNetworkProcess(String... args) throws Exception {
            // The body is kept in result for handleResult. The return value only says whether a
            // body came back: "0" for one, "1" for null.
            result = httptask.getRequestbyPOST(ActionOfUrl.JsonAction.POST_URL, args[0], mParams);
            if (result != null)
                return "0";
            else
                return "1";
        }

        @Override
        protected void handleResult() {
            // A null or empty body is ignored without any message, and the screen keeps what it
            // had.
            if (result != null && !"".equals(result)) {
                TradeProfitDetailDTO response = MyGson.fromJson(context, result, TradeProfitDetailDTO.class);
                if (response != null) {
                    // retCode 0 means success; any other code shows the server's retMessage as a
                    // toast.
                    if (response.getRetCode() == 0) {
                        listBeans = response.getProfitList();
                        // A null or empty list sets no adapter, so whatever the RecyclerView
                        // showed before stays.
                        if(listBeans!=null && listBeans.size()>0){
                            // Each successful load builds a fresh adapter instead of updating the
                            // old one.
                            tradeProfitDetailAdapter = new TradeProfitDetailAdapter(context, listBeans);
                            recyclerView.setAdapter(tradeProfitDetailAdapter);
                        }
                    } else {
                        AppToast.showLongText(context, response.getRetMessage());
                    }
                }
            }
        }

        @Override
        protected void handlePreExecute() {
        }
    }
}
