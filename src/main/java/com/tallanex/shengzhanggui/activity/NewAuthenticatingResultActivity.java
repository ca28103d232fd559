/*
 * Shows the agent's real-name authentication result and the state of the settlement card. On every
 * resume it posts the agent number with type "1", and NetContent parses the JSON reply into
 * AuthenticatingResultDTO on the main thread. From that reply it fills the status text,
 * registration date, name, id number, agreement list and card section. The reply also sets
 * cardAutheningResult, which decides where addCard leads. mHandler receives the task's messages to
 * show or hide the progress dialog and to show toasts. View fields are filled by the view binding
 * in onCreate, so the result handling depends on that step.
 */
package com.tallanex.shengzhanggui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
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
import com.tallanex.shengzhanggui.widget.CustomListView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewAuthenticatingResultActivity extends BaseActivity {
    /**
     * The view fields stay null until ButterKnife.bind in onCreate assigns them.
     */
    TextView state;
    TextView register_time;
    TextView name;
    TextView id_number;
    TextView card;
    TextView add_card;
    CustomListView agreement;
    RelativeLayout card_info_layout;
    private Context context = this;
    private String stateString;
    /**
     * Backs the agreement list view. It is replaced only when a reply carries at least one
     * agreement, and item clicks index into it by position.
     */
    private List<AuthenticatingResultDTO.AgreementDTO> list;
    private AuthenticaRuleAdapter adapter;
    private String autheningType = "";
    /**
     * 结算卡状态(1:已绑卡;2:审核中)
     */
    private String cardAutheningResult = "";
    private String short_name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_authenticating_result);
        // Binding must follow setContentView, because the lookups search the window's views.
        ButterKnife.bind(this);
        InitApplication.getInstance().addActivity(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the screen reloads after the user returns from the card or
        // agreement pages; init sets the same item listener again each time.
        init();
        requestSend();
    }

    public void finishThis() {
        finish();
    }

    public void init() {
        agreement.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(context, AssistActivity.class);
                intent.putExtra("display", 25);//进入协议详情页标识
                // The URL and title are taken from the clicked agreement at the same position that
                // the adapter shows.
                intent.putExtra("targetUrl", list.get(position).getAgreementUrl());
                intent.putExtra("name", list.get(position).getAgreementName());
                startActivity(intent);
            }
        });
    }

    public void requestSend() {
        String body;
        // The body holds agentNumber and type "1" and is sent as a JSON string under the single
        // parameter requestData.
        Map<String, String> bodyParams = new HashMap<String, String>();//请求包体
        Map<String, String> netArgument = new HashMap<String, String>();//请求参数

        bodyParams.put("agentNumber", BuildConfig.AGENT_NUNBER);
        bodyParams.put("type", "1");

        body = MyGson.toJson(bodyParams);//将包体转化为json形式
        netArgument.put("requestData", body);

        // mHandler gets the task's dialog and text messages; the action path is passed to
        // handleNetworkProcess as urlString[0].
        NetContent content = new NetContent(mHandler, netArgument);
        content.execute("pmsMerchantInfoAction/saveRealNameMessage.action");//访问网络
    }

    public class NetContent extends NetAsyncTask {
        private Map<String, String> mParams; //参数map
        /**
         * Written on the background thread and read later by handleResult on the main thread.
         */
        private String result;  //返回结果

        public NetContent(Handler handler, Map<String, String> aParams) {
            super(handler);
            mParams = aParams;
            setDialogId(1);

        }

        //后台处理方法
        @Override
        protected String handleNetworkProcess(String... urlString) throws Exception {

            result = httptask.getRequestByPOST(ActionOfUrl.JsonAction.POST_URL, urlString[0], mParams);

            // A null reply gives "1" and any other reply gives "0"; an empty string still gives
            // "0" here, and handleResult then skips it.
            if (result != null)
                return "0";
            else
                return "1";
        }

        //UI主线程处理方法
        @Override
        protected void handleResult() {
            // A null or empty reply leaves the screen unchanged, with no message.
            if (result != null && !"".equals(result)) {
                //fromJson方法解析json字符串
                AuthenticatingResultDTO dto = (AuthenticatingResultDTO) MyGson.fromJson(context, result, AuthenticatingResultDTO.class);
                if (dto != null) {
                    //返回码,0标示成功
                    if (dto.getRetCode() == 0) {
                        stateString = dto.getCheckStatus();
                        autheningType = dto.getAgenttype();
                        cardAutheningResult = dto.getContracttype();
                        short_name = dto.getShortName();
                        // "2" shows pending and "1" shows success. Any other non-null value is
                        // still stored in AUTHENTICATION_STATE but leaves the status text as it
                        // was. A null status shows failure and stores "0".
                        if (stateString != null) {
                            BuildConfig.AUTHENTICATION_STATE = stateString;//设置认证状态
                            if (stateString.equals("2")) {
                                state.setText("审核中");

                            } else if (stateString.equals("1")) {
                                state.setText("认证成功");

                            }

                        } else {

                            state.setText("认证失败");
                            BuildConfig.AUTHENTICATION_STATE = "0";
                        }
                        register_time.setText(dto.getRegDate());
                        name.setText(dto.getShortName());
                        id_number.setText(dto.getCrpIdNo());
                        List<AuthenticatingResultDTO.AgreementDTO> agreements = dto.getAgreement();
                        // For an empty or missing agreement list, the previous list and adapter
                        // stay in place.
                        if (agreements != null && agreements.size() > 0) {
                            list = agreements;
                            adapter = new AuthenticaRuleAdapter(context, list);
                            agreement.setAdapter(adapter);
                        }
                        // Contract type "1" with a non-empty bank number shows the number and the
                        // change label. Type "1" with an empty number leaves the card section
                        // untouched. Any other value, null included, shows the add label and hides
                        // the section; for example "2" hides it.
                        if (dto.getContracttype() != null && dto.getContracttype().equals("1")) {
                            if (dto.getBankNumber() != null && !"".equals(dto.getBankNumber())) {
                                add_card.setText("变更结算卡");
                                card.setText(dto.getBankNumber());
                                card_info_layout.setVisibility(View.VISIBLE);
                            }
                        } else {
                            add_card.setText("添加结算卡");
                            card.setText("");
                            card_info_layout.setVisibility(View.GONE);
                        }
                    } else {
                        // A non-zero retCode shows the server's message and changes nothing on
                        // screen.
                        AppToast.showLongText(context, dto.getRetMessage());
                    }

                }
            }

        }

        @Override
        protected void handlePreExecute() {


        }
    }
    //在此处获取信息的handler  1.ui_show_dialog 显示dialog 2.ui_dismiss_dialog 取消dialog 3.ui_show_text 展示信息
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
                case R.id.ui_show_text:
                    if (context != null)
                        AppToast.showLongText(context, msg.arg1);
                    break;
            }
        }
    };

    public void addCard() {
        // A non-null value other than "1" or "2", such as "3", opens CardAuthenticatingActivity,
        // and so does null through the last else. "1" opens BindingCardActivity, and "2" only
        // shows a toast. Both activities receive type "1".
        if (cardAutheningResult != null && !"1".equals(cardAutheningResult) && !"2".equals(cardAutheningResult)) {
            Intent intent = new Intent(context, CardAuthenticatingActivity.class);
            intent.putExtra("type", "1");
            startActivity(intent);
        } else if ("1".equals(cardAutheningResult)) {
            Intent intent = new Intent(context, BindingCardActivity.class);
            intent.putExtra("type", "1");
            startActivity(intent);
        } else if ("2".equals(cardAutheningResult)) {
            AppToast.showShortText(context, "结算卡审核中");
        } else {
            Intent intent = new Intent(context, CardAuthenticatingActivity.class);
            intent.putExtra("type", "1");
            startActivity(intent);
        }

    }
}
