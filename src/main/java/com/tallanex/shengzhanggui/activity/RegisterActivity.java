/*
 * Handles merchant sign-up by phone: the user asks for an SMS code, then submits phone, code,
 * password and referee agent number, all checked locally first. Both requests run through the
 * inner NetCotnent task, which posts JSON under "requestData" and afterwards parses the response
 * type matching the request type it was built with. A successful code request starts the TimeCount
 * on the code button. A successful registration saves the phone number and opens the login screen,
 * and every failure branch re-enables the register button. mHandler, given to each task, shows or
 * hides the progress dialog and toasts.
 */
package com.tallanex.shengzhanggui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.app.InitApplication;
import com.tallanex.shengzhanggui.jsondto.CaptchaValidationRequestDTO;
import com.tallanex.shengzhanggui.jsondto.CaptchaValidationResponseDTO;
import com.tallanex.shengzhanggui.jsondto.MerchantRegisterRequestDTO;
import com.tallanex.shengzhanggui.jsondto.MerchantRegisterResponseDTO;
import com.tallanex.shengzhanggui.jsondto.MyGson;
import com.tallanex.shengzhanggui.net.ActionOfUrl;
import com.tallanex.shengzhanggui.net.NetAsyncTask;
import com.tallanex.shengzhanggui.utils.AppLog;
import com.tallanex.shengzhanggui.utils.AppToast;
import com.tallanex.shengzhanggui.utils.BuildConfig;
import com.tallanex.shengzhanggui.utils.FormatTools;
import com.tallanex.shengzhanggui.utils.HProgress;
import com.tallanex.shengzhanggui.utils.PwdCheckUtil;
import com.tallanex.shengzhanggui.utils.TimeCount;

import java.util.HashMap;
import java.util.Map;

public class RegisterActivity extends BaseActivity {
    private static final String TAG = "RegisterActivity";

    private Context mContext = RegisterActivity.this;
    /**
     * Request-type tags handed to NetCotnent; handleResult switches on them to choose the response
     * DTO, and REGISTER_CODE also decides whether a failure re-enables the register button.
     */
    private static final int VERIFIED_CODE = 0X01;
    private static final int REGISTER_CODE = 0X02;

    @BindView(R.id.usernameEdit)
    EditText mUsernameEdit;
    @BindView(R.id.verifiedEdit)
    EditText mVerifiedEdit;
    @BindView(R.id.passwordOneEdit)
    EditText mPasswordOneEdit;
    @BindView(R.id.verifiedBtn)
    Button mVerifiedBtn;
    @BindView(R.id.passwordTwoEdit)
    EditText mPasswordTwoEdit;
    @BindView(R.id.tv_agree)
    TextView mtv_agree;
    @BindView(R.id.tv_arguement)
    TextView mtv_arguement;
    @BindView(R.id.checkBox)
    CheckBox mCheckBox;
    @BindView(R.id.registerBtn)
    TextView regisButton;

    /**
     * Created on the first successful code request and reused; onDestroy cancels it, and a
     * registration retCode of 3000 replaces it.
     */
    private TimeCount mTime;
    /**
     * Input values captured at click time; requestVerified and requestRegister read these fields
     * rather than the views.
     */
    private String mVerifiedStr = "";
    private String mPwdOneStr = "";
    private String refereeAgentNo = "";
    private String mUsernameStr = "";


    private SharedPreferences userPrefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.register_activity);
        //初始化ButterKnife
        ButterKnife.bind(this);

        InitApplication.getInstance().addActivity(this);
        // Private preferences file where saveUserPreference records the phone number after a
        // successful registration.
        userPrefs = getSharedPreferences("ouda.preferences", Context.MODE_PRIVATE);

        String string2="请设置密码(密码由6-18位数字和字母组成)";
        SpannableString wordtoSpan2 = new SpannableString(string2);
        wordtoSpan2.setSpan(new AbsoluteSizeSpan(30), 0, 5,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//区间[...)
        wordtoSpan2.setSpan(new AbsoluteSizeSpan(24), 5, wordtoSpan2.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//区间[...)
    }
//返回上一页
    public void finishThis() {
        RegisterActivity.this.finish();
    }

    @Override
    protected void onDestroy() {
        // mTime is still null if no code request ever succeeded, hence the check before
        // cancelling.
        if (mTime != null) {
            mTime.cancel();
        }
        super.onDestroy();
    }
    private void saveUserPreference() {
        SharedPreferences.Editor editor = userPrefs.edit();
        editor.putString(BuildConfig.AGENT_NUNBER, mUsernameStr);
        // commit writes synchronously, so the number is stored before toLoginActivity finishes
        // this activity.
        editor.commit();
    }
//服务协议
    public void pinClick() {
        // Tapping the agreement text flips the checkbox, the same as tapping the box;
        // onRegisterClicked will not proceed unless it is checked.
        if(mCheckBox.isChecked()){
            mCheckBox.setChecked(false);
        }else {
            mCheckBox.setChecked(true);
        }

    }
//服务协议
    public void arguement(){
        Intent intent=new Intent(this,AssistActivity.class);
        // Opens AssistActivity with the extra "display" set to 16.
        intent.putExtra("display",16);
        startActivity(intent);
    }
    //获取验证码
    public void onLoginClicked(View v) {
        mUsernameStr = this.mUsernameEdit.getText().toString();
        // A code is only requested for a number that passes FormatTools.checkPhone. Any code
        // already typed is cleared first, so an old code is not submitted after the new request.
        if (!FormatTools.checkPhone(mUsernameStr)) {
            AppToast.showLongText(mContext,
                    getString(R.string.correct_phone));
            return;
        } else {
            if (!mVerifiedEdit.getText().toString().equals("")){
                mVerifiedEdit.setText("");
            }
            requestVerified(VERIFIED_CODE);
        }
    }
//注册
    public void onRegisterClicked(View v) {
        // Checks run in a fixed order and only the first failure is reported: phone format; then a
        // non-empty code, password and referee agent number; then the agreement box; then
        // PwdCheckUtil.isContainAll and a minimum length of 6. The referee agent number comes from
        // mPasswordTwoEdit. For example, a valid phone with an empty code field shows only the
        // verified_code message.
        mUsernameStr = this.mUsernameEdit.getText().toString();
        mVerifiedStr = this.mVerifiedEdit.getText().toString();
        mPwdOneStr = this.mPasswordOneEdit.getText().toString();
        refereeAgentNo = this.mPasswordTwoEdit.getText().toString();
        if (!FormatTools.checkPhone(mUsernameStr)) {
            AppToast.showLongText(mContext,
                    getString(R.string.correct_phone));
            return;
        } else if ("".equals(mVerifiedStr)) {
            AppToast.showLongText(mContext,
                    getString(R.string.verified_code));
        } else if ("".equals(mPwdOneStr)) {
            AppToast.showLongText(mContext,
                    getString(R.string.password_one));
        } else if ("".equals(refereeAgentNo)) {
            AppToast.showLongText(mContext,
                    getString(R.string.password_two));
        }
        else if (!mCheckBox.isChecked()){
            AppToast.showLongText(mContext,getString(R.string.reader));

        }else if (! PwdCheckUtil.isContainAll(mPwdOneStr)){

            AppToast.makeToast(mContext, "密码只能输入6-18位字母和数字的组合");
        }
        else if(mPwdOneStr.length()<6){
            AppToast.makeToast(mContext, "密码只能输入6-18位字母和数字的组合");
        }
       else {
        // The button stays unclickable until a failure branch in handleResult re-enables it, so
        // repeated taps cannot send a second registration while one is pending.
        regisButton.setClickable(false);
        requestRegister(REGISTER_CODE);
         }
    }

    private void requestVerified(int type) {
        // Builds the code request for the captured phone with mark 0 and serialises it with
        // MyGson. The JSON is posted as the single form value "requestData" to the captcha action,
        // and type reaches handleResult through the task.
        CaptchaValidationRequestDTO requestDTO = new CaptchaValidationRequestDTO();
        requestDTO.setMobilePhone(mUsernameStr);
        requestDTO.setMark(0);

        String json = MyGson.toJson(requestDTO);
        AppLog.i("获取验证码请求：", json);

        Map<String, String> map = new HashMap<String, String>();
        map.put("requestData", json);

        NetCotnent intenetCotnent = new NetCotnent(mHandler, type, map);
        intenetCotnent
                .execute("pmsMessageAction/captchaValidation.action");

    }

    private void requestRegister(int type) {
        // Same request path as requestVerified, but the body carries the password, code and
        // referee agent number captured by onRegisterClicked.
        MerchantRegisterRequestDTO requestDTO = new MerchantRegisterRequestDTO();
        requestDTO.setMobilePhone(mUsernameStr);
        requestDTO.setPassword(mPwdOneStr);
        requestDTO.setMessageAuthenticationCode(mVerifiedStr);
        requestDTO.setRefereeAgentNo(refereeAgentNo);

        String json = MyGson.toJson(requestDTO);
        // 请求中含有密码，只记录手机号
        AppLog.i("注册请求：", mUsernameStr);

        Map<String, String> map = new HashMap<String, String>();
        map.put("requestData", json);

        NetCotnent intenetCotnent = new NetCotnent(mHandler, type, map);
        intenetCotnent
                .execute("pmsMerchantInfoAction/merchantRegister.action");
    }

    /**
     * Starts the login screen with a single "test" extra and finishes this one.
     * overridePendingTransition comes after startActivity and finish so the slide animations apply
     * to this switch.
     */
    private void toLoginActivity() {
        Intent intent = new Intent(mContext, LoginActivity.class);
        Bundle extras = new Bundle();
        extras.putString("test", "test");
        intent.putExtras(extras);
        startActivity(intent);
        finish();
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    // 线程通信部分
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Each NetCotnent is built with this handler. Messages with these ids show or dismiss
            // the HProgress dialog, or toast the string resource id carried in arg1; other ids are
            // ignored.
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

    /**
     * Sends one POST per instance. The constructor stores the form map and request type.
     * handleNetworkProcess sends the map to ActionOfUrl.JsonAction.POST_URL with the action path
     * given to execute and keeps the raw response. handleResult then parses that response
     * according to mType.
     */
    public class NetCotnent extends NetAsyncTask {

        private Map<String, String> mParams;
        private String result;
        /**
         * The default is always overwritten by the constructor's type argument.
         */
        private int mType = VERIFIED_CODE;

        public NetCotnent(Handler handler, int type,
                          Map<String, String> params) {
            super(handler);
            this.mParams = params;
            this.mType = type;
            setDialogId(1);
        }

        @Override
        protected void handlePreExecute() {

        }

        @Override
        protected String handleNetworkProcess(String... arg0) throws Exception {
            // arg0[0] is the action path passed to execute. The method returns "0" when a response
            // came back and "1" when it was null; the body itself stays in result for
            // handleResult.
            result = httptask.getRequestbyPOST(ActionOfUrl.JsonAction.POST_URL, arg0[0],
                    mParams);
            if (result != null) {
                return "0";
            }
            return "1";
        }

        @Override
        protected void handleResult() {
            // A null or empty response is dropped without a message; for registration the button
            // is re-enabled so the user can retry.
            if (result == null || "".equals(result)) {
                if (mType == REGISTER_CODE) {
                    regisButton.setClickable(true);
                }
                return;
            }
            switch (mType) {
                case VERIFIED_CODE:
                    AppLog.i(TAG, "获取验证码返回：" + result);
                    CaptchaValidationResponseDTO responseDTO = (CaptchaValidationResponseDTO) MyGson.fromJson(
                            mContext, result,
                            CaptchaValidationResponseDTO.class);
                    if (responseDTO != null) {
                        Integer retCode = responseDTO.getRetCode();
                        // retCode 0 is success here: the TimeCount bound to mVerifiedBtn is
                        // created once and started on each success. Any other code shows the
                        // server's retMessage instead.
                        if (retCode == 0) {
                            AppToast.showLongText(mContext, getString(R.string.verified_success));
                            if (mTime == null) {
                                mTime = new TimeCount(mVerifiedBtn);
                            }
                            mTime.start();
                        } else
                            AppToast.showLongText(mContext,
                                    responseDTO.getRetMessage());
                    }
                    break;
                case REGISTER_CODE:
                    AppLog.i(TAG, "注册返回：" + result);
                    MerchantRegisterResponseDTO responseDTO1 = (MerchantRegisterResponseDTO) MyGson.fromJson(
                            mContext, result,
                            MerchantRegisterResponseDTO.class);
                    if (responseDTO1 != null) {
                        int retCode = responseDTO1.getRetCode();
                        // On 0 the phone is saved and the screen switches to login, with the
                        // button left disabled because this activity finishes. On 3000, an
                        // existing TimeCount is cancelled and replaced by a new, unstarted one for
                        // the same button before the message shows. Other codes re-enable the
                        // button and show the message. A null parse result also re-enables the
                        // button.
                        if (retCode == 0 ) {
                            saveUserPreference();
                            toLoginActivity();
                        } else if (retCode == 3000) {
                            regisButton.setClickable(true);
                            if (mTime != null) {
                                mTime.cancel();
                                mTime = new TimeCount(mVerifiedBtn);
                            }
                            AppToast.showLongText(mContext,
                                    responseDTO1.getRetMessage());
                        } else {
                            regisButton.setClickable(true);
                            AppToast.showLongText(mContext,
                                    responseDTO1.getRetMessage());
                        }
                    }else {
                        regisButton.setClickable(true);
                    }
                    break;
            }

        }
    }

}
