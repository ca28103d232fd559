/*
 * Changes the password of the logged-in agent after SMS verification. The verify button runs
 * onLoginClicked, which checks the phone format, clears the code field and sends a captcha
 * request. On success, a TimeCount is started on that button. save checks that phone, ID number
 * and code are non-empty, then sends them with the stored agent number. A zero retCode opens
 * RePassWordActivity, and retCode 3000 resets the countdown. Both requests go through NetCotnent,
 * whose mType picks the response class to parse. mTime is shared by the task's result handling and
 * onDestroy.
 */
package com.tallanex.shengzhanggui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.app.InitApplication;
import com.tallanex.shengzhanggui.jsondto.CaptchaValidationRequestDTO;
import com.tallanex.shengzhanggui.jsondto.CaptchaValidationResponseDTO;
import com.tallanex.shengzhanggui.jsondto.ChangePasswordValidationConfirmResponseDTO;
import com.tallanex.shengzhanggui.jsondto.MyGson;
import com.tallanex.shengzhanggui.jsondto.RetrievePasswordValidationConfirmRequestDTO;
import com.tallanex.shengzhanggui.net.ActionOfUrl;
import com.tallanex.shengzhanggui.net.NetAsyncTask;
import com.tallanex.shengzhanggui.utils.AppLog;
import com.tallanex.shengzhanggui.utils.AppToast;
import com.tallanex.shengzhanggui.utils.BuildConfig;
import com.tallanex.shengzhanggui.utils.FormatTools;
import com.tallanex.shengzhanggui.utils.HProgress;
import com.tallanex.shengzhanggui.utils.TimeCount;
import com.tallanex.shengzhanggui.widget.TopBarView;

import java.util.HashMap;
import java.util.Map;

public class UpdatePswActivity extends BaseActivity {

	private final static String TAG = "UpdatePswActivity";
	/**
	 * Tags which request a NetCotnent carries, so handleResult knows whether to parse a captcha or
	 * a confirm response.
	 */
	private final static int VERIFIED_CODE = 1;
	private final static int SAVE_CODE = 2;

	private Context mContext = this;
	TopBarView mTopBar;
	EditText mobilephone;
	EditText corporationId;
	EditText mVerifiedEdit;
	Button mVerifiedBtn;
	TextView agent_num;
	/**
	 * Captured from the inputs at click time. requestVerified and requestSave read these fields
	 * rather than the EditTexts, so they must be set before either request is built.
	 */
	private String mobilephoneStr = "";
	private String corporationIdStr = "";
	private String mVerifiedEditStr = "";
	private String mUsernameStr = "";
	/**
	 * Created lazily on the first successful code request and reused afterwards, except that
	 * retCode 3000 replaces it.
	 */
	private TimeCount mTime;

	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case R.id.ui_dismiss_dialog:
				HProgress.dismiss();
				break;
			case R.id.ui_show_dialog:
				if (mContext != null)
					HProgress.show(mContext, null);
				break;
			case R.id.ui_show_text:
				if (mContext != null)
					AppToast.showLongText(mContext, msg.arg1);
				break;

			default:
				break;
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_updatepasaword);
		ButterKnife.bind(this);
		// mTopBar is only non-null after ButterKnife.bind, so this must follow the bind call.
		mTopBar.setActivity(this);
		InitApplication.getInstance().addActivity(this);
		mTopBar.setTitle(getResources().getString(R.string.update_password));
		SharedPreferences sharedPreferences = this.getSharedPreferences("ouda.preferences", MODE_PRIVATE);
		mUsernameStr = sharedPreferences.getString(BuildConfig.AGENT_NUNBER, "");
		// Shows the stored login agent number; requestSave sends the same stored value, not
		// anything the user typed.
		agent_num.setText(BuildConfig.getSharedPreferences("login_agentnum"));

	}

	@Override
	protected void onDestroy() {
		// Cancels any countdown started on mVerifiedBtn before the activity goes away.
		if (mTime != null) {
			mTime.cancel();
		}
		super.onDestroy();
	}

	public void onLoginClicked(View v) {
		// The phone is trimmed first, so "  138…" with leading spaces is checked without them. An
		// invalid number returns before any request is made.
		mobilephoneStr = mobilephone.getText().toString().trim();
		if (!FormatTools.checkPhone(mobilephoneStr)) {
			AppToast.showLongText(mContext, getString(R.string.correct_phone));
			return;
		} else {
			// Clears any previously typed code, so a code from an earlier request is not submitted
			// with the new one.
			if (!mVerifiedEdit.getText().toString().equals("")) {
				mVerifiedEdit.setText("");
			}
			requestVerified(VERIFIED_CODE);
		}
	}


	private void requestVerified(int type) {
		/**
		 * 短信验证-校验验证码 请求
		 */
		CaptchaValidationRequestDTO requestDto = new CaptchaValidationRequestDTO();
		// Uses the phone captured in onLoginClicked; mark is fixed at 2 for this screen.
		requestDto.setMobilePhone(mobilephoneStr);
		requestDto.setMark(2);
		String json = MyGson.toJson(requestDto);
		AppLog.i("获取验证码请求：", json);
		Map<String, String> params = new HashMap<String, String>();
		params.put("requestData", json);
		NetCotnent netContent = new NetCotnent(mHandler, type, params);
		netContent.execute("pmsMessageAction/captchaValidation.action");
	}

	private void requestSave(int type) {
		/**
		 * 短信验证-校验验证码 请求
		 */
		RetrievePasswordValidationConfirmRequestDTO requestDto = new RetrievePasswordValidationConfirmRequestDTO();
		// The agent number comes from preferences; the other three values are the ones captured in
		// save.
		requestDto.setAgentNumber(BuildConfig.getSharedPreferences("login_agentnum"));
		requestDto.setCrpIdNo(corporationIdStr);
		requestDto.setMessageAuthenticationCode(mVerifiedEditStr);
		requestDto.setMobilePhone(mobilephoneStr);
		String json = MyGson.toJson(requestDto);
		Map<String, String> params = new HashMap<String, String>();
		params.put("requestData", json);
		NetCotnent netContent = new NetCotnent(mHandler, type, params);
		netContent.execute("pmsMerchantInfoAction/changePasswordValidationConfirm.action");
	}

	/**
	 * Checks phone, ID number and code in that order, and the first empty one shows its toast and
	 * stops. Only emptiness is checked here, not the phone format: "  " trims to "" and is
	 * rejected, while a malformed number is still sent.
	 */
	public void save(View v) {
		mobilephoneStr = mobilephone.getText().toString().trim();
		corporationIdStr = corporationId.getText().toString().trim();
		// Unlike the other two inputs, the code is taken exactly as typed, without trimming.
		mVerifiedEditStr = mVerifiedEdit.getText().toString();
		if ("".equals(mobilephoneStr)) {
			AppToast.showLongText(mContext, "请输入手机号码");
			return;
		}

		if ("".equals(corporationIdStr)) {
			AppToast.showLongText(mContext, "请输入法人身份证");
			return;
		}

		if ("".equals(mVerifiedEditStr)) {
			AppToast.showLongText(mContext, getString(R.string.verifiedEditStr));
			return;
		}
		requestSave(SAVE_CODE);
	}

	/**
	 * One instance per request; mParams is the prepared form and mType selects how the body is
	 * parsed.
	 */
	public class NetCotnent extends NetAsyncTask {
		private String result;
		private Map<String, String> mParams;
		/**
		 * The constructor always overwrites this default with the caller's type.
		 */
		private int mType = 1;

		public NetCotnent(Handler handler, int type, Map<String, String> params) {
			super(handler);
			this.mParams = params;
			this.mType = type;
			setDialogId(1);
		}

		@Override
		protected String handleNetworkProcess(String... args) throws Exception {
			// Stores the body for handleResult. The return only reports whether a body arrived:
			// "0" for one, "1" for null.
			result = httptask.getRequestbyPOST(ActionOfUrl.JsonAction.POST_URL, args[0], mParams);
			if (result != null)
				return "0";
			else
				return "1";
		}

		@Override
		protected void handleResult() {
			// A null or empty body does nothing. An mType other than the two codes falls through
			// the switch untouched.
			if (result != null && !"".equals(result)) {
				switch (mType) {
				case VERIFIED_CODE:
					AppLog.i(TAG, "获取验证码返回：" + result);
					CaptchaValidationResponseDTO response = MyGson.fromJson(mContext, result,
							CaptchaValidationResponseDTO.class);
					if (response != null) {
						if (response.getRetCode() == 0) {
							AppToast.showLongText(mContext, getString(R.string.verified_success));
							// A TimeCount is built only once, and later successful requests
							// restart the same instance.
							if (mTime == null) {
								mTime = new TimeCount(mVerifiedBtn);
							}
							mTime.start();
						} else {
							AppToast.showLongText(mContext, response.getRetMessage());
						}
					}
					break;

				case SAVE_CODE:
					AppLog.i(TAG, "修改密码保存：" + result);
					ChangePasswordValidationConfirmResponseDTO changePasswordValidationConfirmResponseDTO = MyGson
							.fromJson(mContext, result, ChangePasswordValidationConfirmResponseDTO.class);
					if (changePasswordValidationConfirmResponseDTO != null) {
						int retCode = changePasswordValidationConfirmResponseDTO.getRetCode();
						// Success opens RePassWordActivity with the login agent number under
						// "phone"; this screen is not finished and stays on the back stack.
						if (retCode == 0) {
							Intent intent = new Intent(mContext, RePassWordActivity.class);
							intent.putExtra("phone",BuildConfig.getSharedPreferences("login_agentnum"));
							startActivity(intent);
						} else if (retCode == 3000) {
							if (mTime != null) {
								mTime.cancel();
								mTime = new TimeCount(mVerifiedBtn);
							}
							AppToast.showLongText(mContext, changePasswordValidationConfirmResponseDTO.getRetMessage());
						} else {
							AppToast.showLongText(mContext, changePasswordValidationConfirmResponseDTO.getRetMessage());
						}
					}
					break;
				}
			}

		}

		@Override
		protected void handlePreExecute() {

		}

	}

}
