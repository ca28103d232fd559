/*
 * Shows the detail entries for one agent, chosen by the "agentNumber" intent extra, as a vertical
 * list. onCreate binds the views, sets the RecyclerView's layout manager and starts a single POST.
 * When the reply succeeds with a non-empty list, NetContent builds the adapter and attaches it.
 * mHandler handles the task's progress dialog and toast messages.
 */
package com.tallanex.shengzhanggui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.ButterKnife;

import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.adapter.MemberDetailAdapter;
import com.tallanex.shengzhanggui.app.InitApplication;
import com.tallanex.shengzhanggui.jsondto.MemberDetailDTO;
import com.tallanex.shengzhanggui.jsondto.MyGson;
import com.tallanex.shengzhanggui.net.ActionOfUrl;
import com.tallanex.shengzhanggui.net.NetAsyncTask;
import com.tallanex.shengzhanggui.utils.AppToast;
import com.tallanex.shengzhanggui.utils.HProgress;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 个人代理商详情
 */

public class MemberDetailActivity extends BaseActivity {

    private Context context = this;
    private String agentNumber;
    private MemberDetailAdapter memberDetailAdapter;
    /**
     * Replaced by each successful reply and handed straight to the new adapter.
     */
    private List<MemberDetailDTO.PmsDictionariesBean> list;

    RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_member_detail);
        ButterKnife.bind(this);
        InitApplication.getInstance().addActivity(this);

        // A missing extra leaves agentNumber null, and that null goes into the request map as is.
        agentNumber = getIntent().getStringExtra("agentNumber");

        // The layout manager is set before the request, so the list can render as soon as the
        // adapter is attached.
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));

        requestInFo();
    }

    public void finishThis() {
        finish();
    }

    /**
     * Wraps the agent number as JSON under the single form field requestData, the same shape
     * ManagerTrainingPlanActivity sends.
     */
    private void requestInFo() {

        Map<String, String> params = new HashMap<>();
        Map<String, String> map = new HashMap<>();
        map.put("agentNumber", agentNumber);
        String json = MyGson.toJson(map);
        params.put("requestData", json);

        new NetContent(mHandler, params).execute("partnerShopkeeperAction/personAgentDetail.action");

    }

    private class NetContent extends NetAsyncTask {

        private Map<String, String> mParams;
        private String result;

        public NetContent(Handler h, Map<String, String> params) {
            super(h);
            this.mParams = params;
            setDialogId(1);
        }

        @Override
        protected void handlePreExecute() {

        }

        @Override
        protected String handleNetworkProcess(String... params) throws Exception {
            String url = params[0];

            // A null body returns "1"; any body, even an error reply, returns "0", and
            // handleResult judges it by retCode.
            result = httptask.getRequestbyPOST(ActionOfUrl.JsonAction.POST_URL, url, mParams);
            if (result != null) {
                return "0";
            } else {
                return "1";
            }
        }

        @Override
        protected void handleResult() {
            // A null or empty body does nothing. A null or empty list leaves the RecyclerView
            // without an adapter, so the screen stays blank with no message.
            if (null != result && !"".equals(result)) {
                MemberDetailDTO dto = MyGson.fromJson(context, result, MemberDetailDTO.class);
                if (dto != null) {
                    if (dto.getRetCode() == 0) {

                        list = dto.getPmsDictionaries();
                        if(list!=null&&list.size()>0) {
                            // A new adapter is built for each successful reply, so it replaces
                            // whatever list was shown before.
                            memberDetailAdapter = new MemberDetailAdapter(context, list);
                            recyclerView.setAdapter(memberDetailAdapter);
                        }
                    } else {
                        AppToast.showLongText(context, dto.getRetMessage());
                    }
                }
            }
        }
    }

    /**
     * Passed to the task; it shows a toast from msg.arg1 or shows and hides the HProgress dialog,
     * and ignores other message ids.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case R.id.ui_show_text:
                    if (context != null) {
                        AppToast.showLongText(context, msg.arg1);
                    }
                    break;
                case R.id.ui_show_dialog:
                    if (context != null) {
                        HProgress.show(context, null);
                    }
                    break;
                case R.id.ui_dismiss_dialog:
                    HProgress.dismiss();
                    break;
                default:
                    break;
            }
        }
    };
}
