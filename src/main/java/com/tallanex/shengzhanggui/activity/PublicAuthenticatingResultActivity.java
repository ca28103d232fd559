/*
 * Shows the agent's current real-name authentication status. Each time the activity resumes, it
 * posts a request carrying the agent number and type "2" through a NetAsyncTask subclass, and on a
 * successful reply it fills the status and account details into views bound by ButterKnife. The
 * task drives a progress dialog and toasts by sending message codes to mHandler. The received
 * status is also written to the static BuildConfig.AUTHENTICATION_STATE.
 */
package com.tallanex.shengzhanggui.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.adapter.AuthenticaRuleAdapter;
import com.tallanex.shengzhanggui.app.InitApplication;
import com.tallanex.shengzhanggui.jsondto.AuthenticatingResultDTO;
import com.tallanex.shengzhanggui.jsondto.MyGson;
import com.tallanex.shengzhanggui.net.ActionOfUrl;
import com.tallanex.shengzhanggui.net.NetAsyncTask;
import com.tallanex.shengzhanggui.utils.AppToast;
import com.tallanex.shengzhanggui.utils.BuildConfig;
import com.tallanex.shengzhanggui.utils.HProgress;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PublicAuthenticatingResultActivity extends BaseActivity {
    /**
     * Used by both the task and the handler for dialogs, toasts and JSON parsing.
     */
    private Context context = this;
    /**
     * autheningType and cardAutheningResult start as "" so they are non-null before the first
     * reply, while stateString stays null until one arrives.
     */
    private String stateString, autheningType = "", cardAutheningResult = "";
    /**
     * These fields are package-private and unannotated, and the generated binding class assigns
     * them during ButterKnife.bind.
     */
    TextView state, register_time, name, id_number, card, company_name, company_id;
    RelativeLayout card_info_layout;
    private AuthenticaRuleAdapter adapter;
    private List<AuthenticatingResultDTO.AgreementDTO> list;
    private String short_name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_public_authenticating_result);
        // Must come after setContentView because the binding searches the decor view for required
        // ids.
        ButterKnife.bind(this);
        InitApplication.getInstance().addActivity(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Sending the request from onResume refreshes the status whenever the screen returns to
        // the foreground, and each resume starts a new task.
        requestSend();
    }

    public void finishThis() {
        finish();
    }

    public void requestSend() {
        Map<String, String> map = new HashMap<String, String>();
        // The body becomes requestData = JSON of {agentNumber, type: "2"}.
        map.put("agentNumber", BuildConfig.AGENT_NUNBER);
        map.put("type", "2");
        String json1 = MyGson.toJson(map);
        Map<String, String> Params = new HashMap<String, String>();
        Params.put("requestData", json1);
        // The action path arrives in handleNetworkProcess as args[0], and mHandler receives the
        // task's dialog and text messages.
        new NetContent(mHandler, Params).execute("pmsMerchantInfoAction/saveRealNameMessage.action");
    }

    public class NetContent extends NetAsyncTask {
        private String result;

        private Map<String, String> mParams;

        public NetContent(Handler handler, Map<String, String> Params) {
            super(handler);
            mParams = Params;
            this.setDialogId(1);
        }

        @Override
        protected void handlePreExecute() {

        }

        @Override
        protected String handleNetworkProcess(String... args) throws Exception {

            // The POST runs on the task's background thread, and the body is kept in result
            // because handleResult reads that field rather than the returned code.
            result = httptask.getRequestByPOST(ActionOfUrl.JsonAction.POST_URL, args[0], mParams);

            // Returns "1" when no body came back and "0" otherwise; handleResult ignores this code
            // and checks result again itself.
            return result == null ? "1" : "0";
        }

        @Override
        protected void handleResult() {
            // A missing or empty body ends here with no toast and no change to the views.
            if (result == null || "".equals(result)) {
                return;
            } else {
                AuthenticatingResultDTO response = (AuthenticatingResultDTO) MyGson.fromJson(context,
                        result, AuthenticatingResultDTO.class);

                if (response != null) {
                    // A retCode of 0 means success; any other value only shows retMessage in a
                    // toast.
                    if (response.getRetCode() == 0) {
                        stateString = response.getCheckStatus();
                        autheningType = response.getAgenttype();
                        cardAutheningResult = response.getContracttype();
                        short_name = response.getAgentname();

                        // Mapping: "2" shows 审核中 (under review), "1" shows 认证成功 (verified), and
                        // null shows 认证失败 (failed) and stores "0". Any other non-null value is
                        // stored but leaves the state text unchanged.
                        if (stateString != null) {

                            BuildConfig.AUTHENTICATION_STATE = stateString;
                            if (stateString.equals("2")) {

                                state.setText("审核中");
                            } else if (stateString.equals("1")) {
                                state.setText("认证成功");
                            }
                        } else {
                            state.setText("认证失败");
                            BuildConfig.AUTHENTICATION_STATE = "0";

                        }
                        // The views are filled from the reply as follows: company_name gets
                        // accountName, company_id gets kek1, and name gets shortName. The
                        // short_name field, by contrast, holds agentname.
                        company_name.setText(response.getAccountName());
                        company_id.setText(response.getKek1());
                        register_time.setText(response.getRegDate());
                        name.setText(response.getShortName());
                        id_number.setText(response.getCrpIdNo());
                        list = response.getAgreement();
                        card.setText(response.getBankNumber());
                    } else {
                        AppToast.showLongText(context, response.getRetMessage());
                    }
                }
            }
        }
    }

    /**
     * Created on the main thread, so messages sent by the task are handled on the UI thread; the
     * message codes are resource ids.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case R.id.ui_show_dialog:
                    // A null context skips the dialog instead of passing null to HProgress.
                    if (context != null) {
                        HProgress.show(context, null);
                    }
                    break;
                case R.id.ui_dismiss_dialog:
                    HProgress.dismiss();
                    break;
                case R.id.ui_show_text:
                    if (context != null) {
                        // msg.arg1 is an int that is passed straight to the toast helper.
                        AppToast.showLongText(context, msg.arg1);
                    }
                    break;

                // Any other message code is ignored.
                default:
                    break;
            }
        }
    };
}
