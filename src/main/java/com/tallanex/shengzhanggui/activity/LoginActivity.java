/*
 * Logs the user in and fills the app's static state for the rest of the session. onCreate binds
 * the views, then refills the account and the decoded password from shared preferences. If
 * auto-login is stored and RESATRT_AGINE is not set, it sends the login with no tap; otherwise
 * onLoginClicked checks the two fields and sends it. requestLogin turns a MerchantLoginRequestDTO
 * into JSON and runs NetContent, whose handleResult parses the reply into
 * merchantLoginResponseDTO. On retCode 0 it copies account data into BuildConfig and preferences
 * through saveLoginPreference, then opens HomeActivity. mHandler, which is passed to the task,
 * handles the progress dialog and toast messages.
 */
package com.tallanex.shengzhanggui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.app.InitApplication;
import com.tallanex.shengzhanggui.jsondto.MerchantLoginRequestDTO;
import com.tallanex.shengzhanggui.jsondto.MerchantLoginResponseDTO;
import com.tallanex.shengzhanggui.jsondto.MyGson;
import com.tallanex.shengzhanggui.jsondto.HotActivityDTO.PmsAppNotice;
import com.tallanex.shengzhanggui.net.ActionOfUrl;
import com.tallanex.shengzhanggui.net.NetAsyncTask;
import com.tallanex.shengzhanggui.utils.AppToast;
import com.tallanex.shengzhanggui.utils.BuildConfig;
import com.tallanex.shengzhanggui.utils.ConfigManager;
import com.tallanex.shengzhanggui.utils.HProgress;
import com.tallanex.shengzhanggui.utils.HttpEncode;

import java.util.HashMap;
import java.util.Map;

public class LoginActivity extends BaseActivity {

    /**
     * Request type that requestLogin and NetContent both compare against; requestLogin builds a
     * request only for this value.
     */
    private static final int LOGIN_CODE = 1;

    private static final String TAG = "LoginFragment";


    @BindView(R.id.agenetNumEdit)
    EditText mAgentNumEdit;

    @BindView(R.id.passwordEdit)
    EditText mPasswordEdit;

    @BindView(R.id.cb_auto_login)
    CheckBox mAutoLogin;

    private Context mContext = this;

    private String mAgentNumStr = "";

    private String mPasswordStr = "";

    /**
     * Never reassigned in this class, so each login sends an empty crpIdNo.
     */
    private String mIdentifyStr = "";

    private String url;

    private PmsAppNotice notice;

    /**
     * Built with no Looper argument, so it runs on the main thread. ui_show_dialog and
     * ui_dismiss_dialog show and hide HProgress; ui_show_text passes msg.arg1 straight to
     * AppToast.showLongText.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case R.id.ui_dismiss_dialog:
                    HProgress.dismiss();
                    break;
                case R.id.ui_show_dialog:
                    if (mContext != null) {
                        HProgress.show(mContext, null);
                    }
                    break;
                case R.id.ui_show_text:
                    if (mContext != null) {
                        AppToast.showLongText(mContext, msg.arg1);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_activity);
        InitApplication.getInstance().addActivity(this);
        ButterKnife.bind(this);
        // Any exception while reading or decoding the stored credentials is printed and swallowed.
        // The form may be left partly filled, and the auto-login step is skipped.
        try {
            mAgentNumStr = BuildConfig.getSharedPreferences("login_agentnum");
            mAgentNumEdit.setText(mAgentNumStr);
            mPasswordStr = BuildConfig.getSharedPreferences("login_pwd");
            // The stored password was written through createEncode in saveLoginPreference;
            // parseDecode turns it back before it is shown in the field and later sent.
            mPasswordStr = new HttpEncode().parseDecode(mPasswordStr);
            mPasswordEdit.setText(mPasswordStr);
            boolean isAutoLogin = BuildConfig.isBooleanPreferences(
                    "is_auto_login", false);
            if (isAutoLogin) {
                mAutoLogin.setChecked(true);
                // RESATRT_AGINE is a one-shot flag. When set, this start clears it and skips the
                // automatic request, so the user sees the prefilled form. The next start logs in
                // automatically again.
                if (BuildConfig.RESATRT_AGINE) {
                    BuildConfig.RESATRT_AGINE = false;
                } else {
                    requestLogin(LOGIN_CODE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Set only in NetContent.handleResult. saveLoginPreference and toHomeActivity dereference it,
     * so they may run only after a successful parse.
     */
    private MerchantLoginResponseDTO merchantLoginResponseDTO;

    /**
     * Saves the account; saves the encoded password and the auto-login flag only when the box is
     * checked. It then copies login response fields into BuildConfig's static fields. Call it only
     * once merchantLoginResponseDTO is set.
     */
    private void saveLoginPreference() {
        // AGENT_NUNBER first holds the typed account so the preference stores it trimmed; later in
        // this method it is replaced by the server's agent number.
        BuildConfig.AGENT_NUNBER = mAgentNumStr;
        BuildConfig.setSharedPreferences("login_agentnum",
                BuildConfig.AGENT_NUNBER.trim());

        // When the box is unchecked, is_auto_login is stored as false, so the next onCreate fills
        // the form but sends no request.
        if (mAutoLogin.isChecked()) {
            try {
                BuildConfig.setSharedPreferences("login_pwd",
                        new HttpEncode().createEncode(mPasswordEdit.getText()
                                .toString()));
            } catch (Exception e) {
                AppToast.showLongText(mContext, "保存失败");
            }
            BuildConfig.setBooleanPreferences("is_auto_login", true);
        } else {
            BuildConfig.setBooleanPreferences("is_auto_login", false);
        }
        // authstatus becomes false only for status "0" and true for any other non-null status. A
        // null status leaves the stored value unchanged.
        if (merchantLoginResponseDTO.getStatus() != null) {
            if (merchantLoginResponseDTO.getStatus().equals("0")) {
                BuildConfig.setBooleanPreferences("authstatus", false);
            } else {
                BuildConfig.setBooleanPreferences("authstatus", true);

            }
        }
        // USER_NAME and SHORT_NAME both take the response's shortName.
        BuildConfig.USER_NAME = merchantLoginResponseDTO.getShortName();
        BuildConfig.SHORT_NAME = merchantLoginResponseDTO.getShortName();
        BuildConfig.AUTHENTICATION_STATE = merchantLoginResponseDTO.getMercSts();
        BuildConfig.CREATE_NAME = merchantLoginResponseDTO.getCreationName();
        BuildConfig.AGENT_NUNBER = merchantLoginResponseDTO.getAgentNumber();

        BuildConfig.MERC_ID = merchantLoginResponseDTO.getMercId();
        BuildConfig.RCR_ID = merchantLoginResponseDTO.getCrpId();
        BuildConfig.BANK_NAME = merchantLoginResponseDTO.getBankNo();
        BuildConfig.AGENT_TYPE = merchantLoginResponseDTO.getAgentType();
        BuildConfig.AGENT_TELEPHONE = merchantLoginResponseDTO.getTelePhone();
    }

    /**
     * Reads both fields at tap time, so the request sends what is on screen. The account is
     * checked first: with both fields empty, only the phone-number prompt appears.
     */
    @OnClick(R.id.loginBtn)
    public void onLoginClicked(View view) {
        mAgentNumStr = mAgentNumEdit.getText().toString();
        mPasswordStr = mPasswordEdit.getText().toString();

        if ("".equals(mAgentNumStr)) {
            AppToast.showLongText(mContext, "请输入手机号");
        } else if ("".equals(mPasswordStr)) {
            AppToast.showLongText(mContext, getString(R.string.password_prompt));
        } else {
            requestLogin(LOGIN_CODE);
        }
    }

    @OnClick(R.id.registerBtn)
    public void onRegisterClicked(View view) {
        toRegisterActivity();
    }

    @OnClick(R.id.forgetPassword)
    public void onForgetPwd() {
        Intent intent = new Intent(this, ForgetPasswordActivity.class);
        startActivity(intent);
    }

    /**
     * 登陆请求
     *
     * @param type 1:登陆
     */
    private void requestLogin(int type) {
        String url;
        String requestStr = null;
        Map<String, String> params = new HashMap<>();
        if (type == LOGIN_CODE) {
            MerchantLoginRequestDTO login = new MerchantLoginRequestDTO();
            // Only the account is trimmed; the password is sent exactly as typed or decoded.
            login.setCreationName(mAgentNumStr.trim());
            login.setPassword(mPasswordStr);
            login.setCrpIdNo(mIdentifyStr);
            login.setPhoneModel(android.os.Build.MODEL);
            login.setSysVersionNumber(Build.VERSION.RELEASE);
            login.setAppName(getResources().getString(R.string.app_name) + "---20180116");

            ConfigManager manager = new ConfigManager(mContext);
            login.setAppVersion(ConfigManager.getVersionName());
            login.setAppBuild(manager.getVersionCode() + "");
            // Province and city code are always sent as empty strings.
            login.setProvince("");
            login.setCityCode("");
            requestStr = MyGson.toJson(login);
            params.put("requestData", requestStr);
            url = "pmsMerchantInfoAction/merchantLogin.action";
            LoginActivity.NetContent netContent = new LoginActivity.NetContent(
                    mHandler, type, params);
            netContent.execute(url);
        }
    }

    /**
     * Passes the response's url to HomeActivity as the imgUrl extra. finish() removes login from
     * the back stack; the transition call that follows sets the slide animation for this switch.
     */
    private void toHomeActivity() {
        Intent intent = new Intent(mContext, HomeActivity.class);
        intent.putExtra("imgUrl", merchantLoginResponseDTO.getUrl());
        startActivity(intent);
        finish();
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    private void toRegisterActivity() {
        Intent intent = new Intent(mContext, RegisterActivity.class);
        Bundle bundle = new Bundle();
        intent.putExtras(bundle);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    /**
     * 异步提交数据获取网络状态
     */
    public class NetContent extends NetAsyncTask {

        private String result;

        private int mType = 1;

        private Map<String, String> mParams;

        public NetContent(Handler handler, int type, Map<String, String> params) {
            super(handler);
            this.mParams = params;
            mType = type;
            setDialogId(1);
        }

        @Override
        protected void handlePreExecute() {
        }

        @Override
        protected String handleNetworkProcess(String... params) throws Exception {
            result = httptask.getRequestbyPOST(
                    ActionOfUrl.JsonAction.POST_URL, params[0],
                    mParams);
            // "0" means a body arrived and "1" means the request returned null.
            return result != null ? "0" : "1";
        }

        @Override
        protected void handleResult() {
            // A null or empty response has no effect here: no toast and no navigation.
            if (result == null) {
            } else {
                if (result != null && !"".equals(result)) {
                    if (mType == LOGIN_CODE) {
                        // A null return from the parse is checked below and leads to nothing.
                        merchantLoginResponseDTO = MyGson.fromJson(mContext,
                                result, MerchantLoginResponseDTO.class);
                        if (merchantLoginResponseDTO != null) {
                            // retCode 0 means success. Any other code shows the server's
                            // retMessage as a toast and leaves the user on the form.
                            if (merchantLoginResponseDTO.getRetCode() == 0) {
                                InitApplication.userNumber = merchantLoginResponseDTO.getAgentNumber();
                                BuildConfig.homePageList = merchantLoginResponseDTO.getHomePageNotice();
                                BuildConfig.homeAnBeans = merchantLoginResponseDTO.getPmsList2();
                                BuildConfig.setSharedPreferences("agent_name", merchantLoginResponseDTO.getAgentNumber());
                                BuildConfig.REASON = merchantLoginResponseDTO.getAgenttext();
                                BuildConfig.SHAREADDRESS = merchantLoginResponseDTO.getRXshareAddress();
                                // Only userNo "2" sets ISPUBLIC and stores the corporation and
                                // account names. Any other value, or null, clears ISPUBLIC and
                                // leaves PUBLICPERSON and PUBLICNAME as they were.
                                if (null != merchantLoginResponseDTO.getUserNo()) {
                                    if (merchantLoginResponseDTO.getUserNo().equals("2")) {
                                        BuildConfig.ISPUBLIC = true;
                                        BuildConfig.PUBLICPERSON = merchantLoginResponseDTO.getCorporationName();//企业法人
                                        BuildConfig.PUBLICNAME = merchantLoginResponseDTO.getAccountName();//账户名称
                                    } else {
                                        BuildConfig.ISPUBLIC = false;
                                    }
                                } else {
                                    BuildConfig.ISPUBLIC = false;
                                }
                                // saveLoginPreference runs before toHomeActivity, so the static
                                // fields are filled by the time HomeActivity starts and this
                                // activity finishes.
                                saveLoginPreference();
                                toHomeActivity();
                            } else {
                                AppToast.showLongText(mContext,
                                        merchantLoginResponseDTO.getRetMessage());
                            }
                        }
                    }
                }
            }
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back skips super.onKeyDown, so the default back handling does not run from here;
        // AppToast.exitSys handles the key instead.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AppToast.exitSys((Activity) mContext);
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

}
