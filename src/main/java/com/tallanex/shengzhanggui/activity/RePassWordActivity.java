/*
 * Resets a forgotten password. The phone number and ID number come from the launching intent, and
 * the user types the new password twice. complete validates the input, then requestFinish posts it
 * to the server through NetCotnent, a NetAsyncTask subclass. mHandler turns UI message ids into a
 * toast, a progress dialog or its dismissal. handleResult parses the stored reply and either opens
 * the login screen or shows the server's message.
 */
package com.tallanex.shengzhanggui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.app.InitApplication;
import com.tallanex.shengzhanggui.jsondto.ChangePasswordRequestDTO;
import com.tallanex.shengzhanggui.jsondto.MerchantRegisterResponseDTO;
import com.tallanex.shengzhanggui.jsondto.MyGson;
import com.tallanex.shengzhanggui.net.ActionOfUrl;
import com.tallanex.shengzhanggui.net.NetAsyncTask;
import com.tallanex.shengzhanggui.utils.AppLog;
import com.tallanex.shengzhanggui.utils.AppToast;
import com.tallanex.shengzhanggui.utils.HProgress;
import com.tallanex.shengzhanggui.utils.PwdCheckUtil;
import com.tallanex.shengzhanggui.widget.TopBarView;

import java.util.HashMap;
import java.util.Map;

/**
 * Describe:忘记密码
 */
public class RePassWordActivity extends BaseActivity {
    private static final String TAG = "RePassWordActivity";
    /**
     * Request type passed to NetCotnent. handleResult acts only when the task's type equals this
     * value.
     */
    private static final int UPDATE_CODE = 1;
    
    TopBarView mTopBar;
    EditText mNewpassword;
    EditText user_password;

    /**
     * Context captured when the instance is created and used for the toasts and the progress
     * dialog.
     */
    private Context mContext = RePassWordActivity.this;
    private String userNameStr;
    private String idCard = "";
    /**
     * Both input strings are read again on each complete call, and requestFinish sends
     * mNewpasswordStr.
     */
    private String mNewpasswordStr = "";
    private String mReIdStr = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repassword);
        ButterKnife.bind(this);
        mTopBar.setActivity(this);
        userNameStr = getIntent().getStringExtra("phone");
        idCard = getIntent().getStringExtra("idCard");
        InitApplication.getInstance().addActivity(this);
        mTopBar.setTitle(getResources().getString(R.string.froget_password));
    }

    /**
     * Puts the new password, ID number and phone into one JSON string under the requestData key
     * and posts it in the background. type decides how the reply is handled.
     */
    private void requestFinish(int type) {
        ChangePasswordRequestDTO changePasswordRequestDTO = new ChangePasswordRequestDTO();
        changePasswordRequestDTO.setNewPassword(mNewpasswordStr);
        changePasswordRequestDTO.setCrpIdNo(idCard);
        changePasswordRequestDTO.setMobilePhone(userNameStr);
        String changePasswordRequestData = MyGson.toJson(changePasswordRequestDTO);
        Map<String, String> params = new HashMap<String, String>();
        params.put("requestData", changePasswordRequestData);
        NetCotnent changePassword = new NetCotnent(mHandler, type, params);
        // The action path is the task's only argument and arrives as params[0] in
        // handleNetworkProcess.
        changePassword.execute(new String[]{"/pmsMerchantInfoAction/changePassword.action"});
    }

    public void complete() {
        mNewpasswordStr = mNewpassword.getText().toString();
        mReIdStr = user_password.getText().toString();
        // The checks run in order and stop at the first one that fails: empty first field, empty
        // second field, mismatch, the PwdCheckUtil rule, then a length under 6. For example,
        // abc123 and abc124 stop at the mismatch toast.
        if ("".equals(mNewpasswordStr)) {
            AppToast.showLongText(mContext, getString(R.string.password_one));
        } else if ("".equals(mReIdStr)) {
            AppToast.showLongText(mContext, "请再次输入密码");
        } else if (!mReIdStr.equals(mNewpasswordStr)) {
            AppToast.showLongText(mContext, "两次输入的密码不一致");
        } else if (!PwdCheckUtil.isContainAll(mNewpasswordStr)) {
            AppToast.showLongText(mContext, "密码只能输入6-18位字母和数字的组合");
        } else if (mNewpasswordStr.length() < 6) {
            AppToast.showLongText(mContext, "密码只能输入6-18位字母和数字的组合");
        }else {
            requestFinish(UPDATE_CODE);
        }
    }

    /**
     * Created on the thread that builds the activity, so these UI messages are handled on that
     * thread's looper.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case R.id.ui_show_text:
                    if (mContext != null) {
                        AppToast.showLongText(mContext, msg.arg1);
                    }
                    break;
                case R.id.ui_show_dialog:
                    if (mContext != null) {
                        HProgress.show(mContext, null);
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

    public class NetCotnent extends NetAsyncTask {
        private int mType = 1;
        /**
         * Raw server reply. It is written in the background step and read later in handleResult.
         */
        private String result;
        private Map<String, String> mParams = null;

        public NetCotnent(Handler handler, int type,
                          Map<String, String> params) {
            super(handler);
            mParams = params;
            mType = type;
            setDialogId(1);
        }

        @Override
        protected void handlePreExecute() {

        }

        @Override
        protected String handleNetworkProcess(String... params) throws Exception {
            // Posts the form map to the base JSON URL plus the action path. The returned 0 or 1
            // only reports whether any reply came back.
            result = httptask.getRequestbyPOST(ActionOfUrl.JsonAction.POST_URL,
                    params[0], mParams);
            if (result != null) {
                return "0";
            } else {
                return "1";
            }
        }

        @Override
        protected void handleResult() {
            // A null or empty reply produces no toast and no navigation.
            if (result != null && !"".equals(result)) {
                if (mType == UPDATE_CODE) {
                    AppLog.i(TAG,"找回密码返回："+result);
                    MerchantRegisterResponseDTO changePwdResponse = (MerchantRegisterResponseDTO) MyGson
                            .fromJson(mContext, result,
                                    MerchantRegisterResponseDTO.class);
                    if (changePwdResponse != null) {
                        // A retCode of 0 shows the completion toast and opens the login screen.
                        // Any other code shows retMessage. A null parse result shows nothing.
                        if (changePwdResponse.getRetCode() == 0) {
                            AppToast.showLongText(mContext, getString(R.string.complete));
                            Intent intent = new Intent(RePassWordActivity.this, LoginActivity.class);
                            startActivity(intent);
                        } else {
                            AppToast.showLongText(mContext, changePwdResponse.getRetMessage());
                        }
                    }
                }

            }
        }

    }
}
