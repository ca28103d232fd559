/*
 * Drives the first step of a password reset. The user enters a phone number, asks for a
 * verification code, then submits phone, code and ID card number to be checked. onLoginClicked
 * validates the phone and calls requestVerified, and next validates the input and calls
 * requestNext; both post JSON through NetCotnent tagged 1 or 2, and its handleResult branches on
 * that tag. A successful code request starts the TimeCount on the verify button, and a successful
 * check opens RePassWordActivity carrying the phone and ID card. mUsernameStr, mVerifiedStr and
 * mUserIdCard are shared between the click handlers, the requests and the result handler.
 */
package com.tallanex.shengzhanggui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.app.InitApplication;
import com.tallanex.shengzhanggui.jsondto.CaptchaValidationRequestDTO;
import com.tallanex.shengzhanggui.jsondto.CaptchaValidationResponseDTO;
import com.tallanex.shengzhanggui.jsondto.MerchantRegisterResponseDTO;
import com.tallanex.shengzhanggui.jsondto.MyGson;
import com.tallanex.shengzhanggui.jsondto.RetrievePasswordValidationConfirmRequestDTO;
import com.tallanex.shengzhanggui.net.ActionOfUrl;
import com.tallanex.shengzhanggui.net.NetAsyncTask;
import com.tallanex.shengzhanggui.utils.AppLog;
import com.tallanex.shengzhanggui.utils.AppToast;
import com.tallanex.shengzhanggui.utils.FormatTools;
import com.tallanex.shengzhanggui.utils.HProgress;
import com.tallanex.shengzhanggui.utils.TimeCount;

import java.util.HashMap;
import java.util.Map;

public class ForgetPasswordActivity extends BaseActivity  {

    private static final String TAG = "ForgetPasswordActivity";
    EditText mUsernameEdit;
    EditText mVerifiedEdit;
    Button mVerifiedBtn;
    EditText userIdCardEdit;
    private Context mContext = this;
    /**
     * Created on the first successful code request and reused after that. On retCode 3000 it is
     * replaced by a fresh, unstarted one, and onDestroy cancels it.
     */
    private TimeCount mTime;
    private String mUsernameStr = "";//用户名
    private String mVerifiedStr = "";//验证码
    private String mUserIdCard="";//用户身份证
    /**
     * ui_show_text shows the string resource id carried in arg1 as a long toast. The dialog ids
     * show or hide the HProgress dialog.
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
        setContentView(R.layout.activity_frogetpassword);

        ButterKnife.bind(this);
        InitApplication.getInstance().addActivity(this);
    }

    /**
     * 返回按钮监听事件
     *
     */
    public void back() {
        finish();
    }


    @Override
    protected void onDestroy() {
        // A running TimeCount is cancelled before the activity is destroyed. mTime stays null if
        // no code was ever requested.
        if (mTime != null) {
            mTime.cancel();
        }
        super.onDestroy();
    }

    /**
     * 获取验证码
     *
     */
    public void onLoginClicked(View v) {
        mUsernameStr = mUsernameEdit.getText().toString();
        if (!FormatTools.checkPhone(mUsernameStr)) {
            AppToast.showLongText(mContext, getString(R.string.correct_phone));
        } else {
            // Any previously typed code is cleared before a new one is requested.
            if (!mVerifiedEdit.getText().toString().equals("")) {
                mVerifiedEdit.setText("");
            }
            //获取验证码请求
            requestVerified();
        }
    }

    /**
     * 获取验证码请求
     *
     */
    private void requestVerified() {
        CaptchaValidationRequestDTO captchaDto = new CaptchaValidationRequestDTO();
        captchaDto.setMobilePhone(mUsernameStr);
        captchaDto.setMark(1);
        String captchaData = MyGson.toJson(captchaDto);
        AppLog.i("获取验证码请求：", captchaData);
        Map<String, String> params = new HashMap<>();
        params.put("requestData", captchaData);
        // Request type 1 routes the response to the captcha branch of handleResult.
        new NetCotnent(mHandler, 1, params).execute("/pmsMessageAction/captchaValidation.action");
    }

    /**
     * 重置密码验证请求(验证下一步)
     */
    private void requestNext() {
        RetrievePasswordValidationConfirmRequestDTO loginDto = new RetrievePasswordValidationConfirmRequestDTO();
        loginDto.setCrpIdNo(mUserIdCard);
        loginDto.setMessageAuthenticationCode(mVerifiedStr);
        loginDto.setMobilePhone(mUsernameStr);
        String requestData = MyGson.toJson(loginDto);
        // 请求中含验证码和身份证号，日志只记录手机号
        AppLog.i("验证请求：", mUsernameStr);
        Map<String, String> params = new HashMap<>();
        params.put("requestData", requestData);
        // Request type 2 routes the response to the reset-check branch of handleResult.
        new NetCotnent(mHandler, 2, params).execute("/pmsMerchantInfoAction/changePasswordValidationConfirm.action");
    }

    /**
     *
     * 下一步
     */
    public void next(View v) {
        // All three inputs are re-read on each tap, overwriting what onLoginClicked stored, so the
        // phone that is checked is the one currently typed.
        mUsernameStr = mUsernameEdit.getText().toString();
        mVerifiedStr = mVerifiedEdit.getText().toString();
        mUserIdCard= userIdCardEdit.getText().toString();
        // The checks run in order, and only the first failing one is reported. The ID card text is
        // sent as typed.
        if (!FormatTools.checkPhone(mUsernameStr)) {
            AppToast.showLongText(mContext, getString(R.string.correct_phone));
        } else if (mUsernameStr.equals("")) {
            AppToast.showLongText(mContext, getString(R.string.empty_phone));
        } else if ("".equals(mVerifiedStr)) {
            AppToast.showLongText(mContext, getString(R.string.verified_code));
        } else {
            requestNext();
        }
    }

    public class NetCotnent extends NetAsyncTask {
        private int mType = 1;
        private String result;
        private Map<String, String> mParams;

        public NetCotnent(Handler handler, int requestType, Map<String, String> params) {
            super(handler);
            this.mParams = params;
            this.mType = requestType;
            setDialogId(1);
        }

        @Override
        protected void handlePreExecute() {

        }

        @Override
        protected String handleNetworkProcess(String... param) throws Exception {
            // Returns "0" for any non-null body, even an empty one, and "1" when the call returned
            // null. The body is examined in handleResult.
            result = this.httptask.getRequestbyPOST(ActionOfUrl.JsonAction.POST_URL, param[0], mParams);
            if (result != null) {
                return "0";
            } else {
                return "1";
            }
        }

        @Override
        protected void handleResult() {
            // Null or empty responses are ignored. If MyGson returns null for the DTO, nothing is
            // shown either.
            if (result != null && !"".equals(result)) {
                int requestType = mType;
                switch (requestType) {
                    case 1: {
                        AppLog.i(TAG, "获取验证码返回：" + result);
                        CaptchaValidationResponseDTO responseDto = (CaptchaValidationResponseDTO) MyGson.fromJson(mContext, result, CaptchaValidationResponseDTO.class);
                        if (responseDto != null) {
                            int state = responseDto.getRetCode();
                            if (state == 0) {
                                AppToast.showLongText(mContext, getString(R.string.verified_success));
                                // The TimeCount is built once on the verify button and started
                                // again on later successes.
                                if (mTime == null) {
                                    mTime = new TimeCount(mVerifiedBtn);
                                }
                                mTime.start();
                            } else {
                                AppToast.showLongText(mContext, responseDto.getRetMessage());
                            }
                        }
                    }
                    break;
                    case 2: {
                        AppLog.i(TAG, "忘记密码下一步：" + result);
                        MerchantRegisterResponseDTO responseDto = (MerchantRegisterResponseDTO) MyGson.fromJson(mContext, result, MerchantRegisterResponseDTO.class);
                        if (responseDto != null) {
                            int state = responseDto.getRetCode();
                            if (state == 0) {
                                // The phone and ID card saved by next are passed as the extras
                                // phone and idCard.
                                Intent intent = new Intent(mContext, RePassWordActivity.class);
                                intent.putExtra("phone", mUsernameStr);
                                intent.putExtra("idCard",mUserIdCard);
                                startActivity(intent);
                            } else if (state == 3000) {
                                if(mTime!=null){
                                    mTime.cancel();
                                    mTime=new TimeCount(mVerifiedBtn);
                                }
                                AppToast.showLongText(mContext, responseDto.getRetMessage());
                            } else {
                                AppToast.showLongText(mContext, responseDto.getRetMessage());
                            }
                        }
                    }
                    break;
                    default:
                        break;
                }
            }
        }
    }

}
