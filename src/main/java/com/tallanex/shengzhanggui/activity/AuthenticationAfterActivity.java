/*
 * Shows a merchant's real-name authentication result. onCreate binds the views, sets the status
 * line from the stored "authstatus" flag and fills in cached values from BuildConfig, then starts
 * a request for the current details. requestInfo sends the stored login phone number as JSON
 * through the inner NetCotnent task. Its handleResult overwrites the cached fields with the
 * server's reply. Progress-dialog and toast message codes are handled by mHandler, which is tied
 * to the thread that creates the activity.
 */
package com.tallanex.shengzhanggui.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.app.InitApplication;
import com.tallanex.shengzhanggui.jsondto.MyGson;
import com.tallanex.shengzhanggui.jsondto.SearchRealNameAuthenticationInformationRequestDTO;
import com.tallanex.shengzhanggui.jsondto.SearchRealNameAuthenticationInformationResponseDTO;
import com.tallanex.shengzhanggui.net.ActionOfUrl;
import com.tallanex.shengzhanggui.net.NetAsyncTask;
import com.tallanex.shengzhanggui.utils.AppToast;
import com.tallanex.shengzhanggui.utils.BuildConfig;
import com.tallanex.shengzhanggui.utils.FormatTools;
import com.tallanex.shengzhanggui.utils.HProgress;
import com.tallanex.shengzhanggui.widget.TopBarView;

import java.util.HashMap;
import java.util.Map;

public class AuthenticationAfterActivity extends BaseActivity {

	/**
	 * The activity itself, used as the context for progress dialogs, toasts and JSON parsing.
	 */
	private Context mContext = this;
	private static final String TAG =AuthenticationAfterActivity.class.getSimpleName();
	/**
	 * These are filled by AuthenticationAfterActivity_ViewBinding during ButterKnife.bind in
	 * onCreate, so they are null before that call and after unbind.
	 */
	TopBarView mTopBar;
	TextView mtv_username;
	ImageView miv_state;
	TextView mState;
	TextView mtv_idcardtype;
	TextView mtv_useridcard;
	TextView mtv_cardNum;
	TextView mtv_usermail;
	LinearLayout mll_emil;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.authentication);
		ButterKnife.bind(this);
		mTopBar.setActivity(this);
		InitApplication.getInstance().addActivity(this);
		mTopBar.setTitle(getResources().getString(R.string.authenticat_result));
		// A false or missing flag shows the under-review text and clock icon; only a stored true
		// shows the success text and icon.
		if(BuildConfig.isBooleanPreferences("authstatus", false)){
			mState.setText("认证成功");
			miv_state.setImageResource(R.mipmap.complete_small);
		}else {
			mState.setText("正在审核中...");
			miv_state.setImageResource(R.mipmap.clock1);
		}
		// initData runs before requestInfo so the screen shows cached values at once; the network
		// reply later replaces them.
		initData();
		requestInfo(INFO_CODE);
	}

	private void initData() {
		mtv_username.setText(BuildConfig.SHORT_NAME);//商户简称
		// Both the ID number and the bank value are masked by FormatTools.getHideStr with 6 and 4
		// as its arguments, as the reply handler does for its own values.
		mtv_useridcard.setText(FormatTools.getHideStr(BuildConfig.RCR_ID,6,4)); ///隐藏身份证中间
		mtv_cardNum.setText(FormatTools.getHideStr(BuildConfig.BANK_NAME,6,4));
	}
	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	
	/**网络不卡在界面上*/
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Dispatches on msg.what: it shows a progress dialog, dismisses it, or shows a long
			// toast with msg.arg1. Other codes are ignored, and the dialog and toast are shown
			// only while mContext is non-null.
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
			default:
				break;
			}
		}
		

	};
	
	/**
	 * This is the only request type. handleResult parses a reply only when the task was created
	 * with this code.
	 */
	private final static int INFO_CODE = 1;
	private void requestInfo(int type) {
		SearchRealNameAuthenticationInformationRequestDTO mSearchRealNameAuthenticationRequestDTO = new SearchRealNameAuthenticationInformationRequestDTO();
		// The signed-in phone number; if none is stored, an empty string is still sent.
		SharedPreferences sp = getSharedPreferences("ouda.preferences", MODE_PRIVATE);
		String agent =sp.getString(BuildConfig.LOGIN_AGENTNUM, "");
		String agentn = agent;
		mSearchRealNameAuthenticationRequestDTO.setMobilePhone(agentn);
		// The request DTO is serialised to JSON and sent as the single form field requestData.
		String jsonString = MyGson.toJson(mSearchRealNameAuthenticationRequestDTO);
		Map<String, String> params = new HashMap<String, String>();
		params.put("requestData", jsonString);
		// The argument is the action path, which handleNetworkProcess receives as params[0] and
		// posts together with this map.
		new NetCotnent(mHandler, type, params).execute("pmsMerchantInfoAction/searchRealNameAuthenticationInformation.action");
	}
	
	/**网络连接*/
	public class NetCotnent extends NetAsyncTask {
		private int mType = INFO_CODE;
		private Map<String, String> mParams;
		private String result;

		public NetCotnent(Handler handler, int type, Map<String, String> params) {
			super(handler);
			mType = type;
			mParams = params;
			setDialogId(1);
		}

		@Override
		protected void handlePreExecute() {
		}

		@Override
		protected String handleNetworkProcess(String... params) throws Exception {
			// The raw reply body is kept in result for handleResult. The returned "0" or "1" only
			// reports whether a body came back.
			result = httptask.getRequestbyPOST(ActionOfUrl.JsonAction.POST_URL, params[0], mParams);
			if (result != null) {
				return "0";
			}
			return "1";
		}

		@Override
		protected void handleResult() {
			// A null or empty body leaves the screen as initData set it, with no message shown.
			if (null == result || "".equals(result)) {
			} else {
                SearchRealNameAuthenticationInformationResponseDTO mRegisterResponseDTO = (SearchRealNameAuthenticationInformationResponseDTO) MyGson.fromJson(mContext, result, SearchRealNameAuthenticationInformationResponseDTO.class);
				if (mType == INFO_CODE) {
					if (mRegisterResponseDTO != null) {
						// Return code 0 means success; any other code shows the server's
						// retMessage as a long toast.
						if ((mRegisterResponseDTO.getRetCode()) == 0) {//成功//
							mtv_username.setText(mRegisterResponseDTO.getShortName());//商户简称
							mtv_idcardtype.setText(mRegisterResponseDTO.getCrpIdTyp());//法人身份证类型
							mtv_useridcard.setText(FormatTools.getHideStr(mRegisterResponseDTO.getCrpIdNo(),6,4)); ///隐藏身份证中间
							mtv_usermail.setText(mRegisterResponseDTO.getEmail());
							mtv_cardNum.setText(FormatTools.getHideStr(mRegisterResponseDTO.getBankCardNumber(),6,4));
							// TextView stores null text as empty, so a null email from getEmail()
							// also reads back as "" here and hides the email row.
							if(mtv_usermail.getText().toString().equals("")){
								mll_emil.setVisibility(View.GONE);
							}else{
								mll_emil.setVisibility(View.VISIBLE);
							}
						} else {
							AppToast.showLongText(mContext, mRegisterResponseDTO.getRetMessage());
						}
					}
				}
			}
		}
		
	}

}
