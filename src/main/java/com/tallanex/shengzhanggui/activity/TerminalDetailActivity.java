/*
 * Shows the detail entries of one terminal, identified by the serial number passed in the
 * launching intent under "sn". onCreate binds the views, registers the activity in two global
 * activity lists, gives the list a vertical layout and starts a single POST request. NetContent
 * sends the serial number as JSON. On success it fills the RecyclerView with the returned
 * dictionary entries, and otherwise it shows the server's message. Dialog and toast events from
 * the task arrive through mHandler.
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
import com.tallanex.shengzhanggui.adapter.TerminalDetailAdapter;
import com.tallanex.shengzhanggui.app.CloseActivity;
import com.tallanex.shengzhanggui.app.InitApplication;
import com.tallanex.shengzhanggui.jsondto.MyGson;
import com.tallanex.shengzhanggui.jsondto.TerminalDetailDTO;
import com.tallanex.shengzhanggui.net.ActionOfUrl;
import com.tallanex.shengzhanggui.net.NetAsyncTask;
import com.tallanex.shengzhanggui.utils.AppToast;
import com.tallanex.shengzhanggui.utils.HProgress;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TerminalDetailActivity extends BaseActivity {


    /**
     * Set by the view binding during ButterKnife.bind, so it is null before that call in onCreate.
     */
    RecyclerView recyclerView;

    private Context mContext = TerminalDetailActivity.this;
    private String snNumber;
    private TerminalDetailAdapter terminalDetailAdapter;
    private List<TerminalDetailDTO.PmsDictionariesBean> listBeans;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terminal_detail);
        ButterKnife.bind(this);
        /*添加到全局变量中控制finish*/
        CloseActivity.add(this);
        InitApplication.getInstance().addActivity(this);
        // Null if the intent has no "sn" extra, and it is then sent in the request as is.
        snNumber = getIntent().getStringExtra("sn");

        // The layout manager is set here, before handleResult later attaches the adapter, so that
        // the rows can be laid out.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        request();
    }

    /**
     * Called by the back button's click listener from the view binding.
     */
    public void finishThis() {
        finish();
    }


    private void request() {
        Map<String, String> params = new HashMap<String, String>();
        Map<String, String> requesDatas = new HashMap<String, String>();
        // The serial number goes into an inner map, and that map is serialized whole under the key
        // requestData, giving requestData={"serialno":<sn>}.
        requesDatas.put("serialno", snNumber);
        params.put("requestData", MyGson.toJson(requesDatas));
        NetContent netContent = new NetContent(mHandler, params);
        // This action path arrives as args[0] in handleNetworkProcess.
        netContent.execute(new String[]{"cloudTerminalInventorAction/selectSnInfoBySerialno.action"});
    }


    public class NetContent extends NetAsyncTask {

        private String result;

        private Map<String, String> mParams;

        public NetContent(Handler mHandler, Map<String, String> mParams) {
            super(mHandler);
            this.mParams = mParams;
            setDialogId(1);
        }

        @Override
        protected void handlePreExecute() {
        }

        @Override
        protected String handleNetworkProcess(String... args) throws Exception {
            // Keeps the raw response in result for handleResult, and returns "0" when any response
            // came back and "1" when it is null.
            result = httptask.getRequestbyPOST(ActionOfUrl.JsonAction.POST_URL, args[0], mParams);
            return result != null ? "0" : "1";
        }

        @Override
        protected void handleResult() {
            // A null or empty response shows nothing and raises no toast.
            if (result != null && !"".equals(result)) {
                TerminalDetailDTO serializTlmBean = (TerminalDetailDTO) MyGson.fromJson(mContext, result, TerminalDetailDTO.class);
                if (serializTlmBean != null) {
                    // A retCode of 0 is the success path, and any other code shows retMessage as a
                    // long toast.
                    if (serializTlmBean.getRetCode() == 0) {
                        listBeans = serializTlmBean.getPmsDictionaries();
                        // A missing or empty list leaves the RecyclerView without a new adapter,
                        // so the screen stays unchanged.
                        if (listBeans != null && listBeans.size() > 0) {
                            terminalDetailAdapter = new TerminalDetailAdapter(mContext, listBeans);
                            recyclerView.setAdapter(terminalDetailAdapter);
                        }
                    } else {
                        AppToast.showLongText(mContext, serializTlmBean.getRetMessage());
                    }
                }
            }
        }
    }


    /**
     * Created as a field initializer during construction, so it is bound to the thread that builds
     * the activity. It handles the three resource-id message codes for showing the progress
     * dialog, dismissing it and showing a toast from msg.arg1.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case R.id.ui_show_dialog:
                    if (mContext != null) {
                        HProgress.show(mContext, null);
                    }
                    break;
                case R.id.ui_dismiss_dialog:
                    HProgress.dismiss();
                    break;
                case R.id.ui_show_text:
                    if (mContext != null) {
                        AppToast.showLongText(mContext, msg.arg1);
                    }
                    break;
            }
        }
    };

}
