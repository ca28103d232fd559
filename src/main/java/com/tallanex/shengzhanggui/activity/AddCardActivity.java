/*
 * Lets the user change the bank card on file. onCreate shows the real name from the intent and
 * formats the card-number input; cardNameList opens CardNameListActivity, whose result supplies
 * the bank name and code, and area opens an AreaDialog that reports province and city through the
 * SelectAreaInterface callbacks. save validates the inputs, then request(SAVE_CODE) posts them to
 * the updateBank action through NetCotnent. On retCode 0 the activity stores the card number,
 * shows a success toast and finishes with RESULT_OK; otherwise it shows the server message.
 */
package com.tallanex.shengzhanggui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.app.InitApplication;
import com.tallanex.shengzhanggui.jsondto.AddBankCardRequestDTO;
import com.tallanex.shengzhanggui.jsondto.AddBankCardResponseDTO;
import com.tallanex.shengzhanggui.jsondto.MyGson;
import com.tallanex.shengzhanggui.net.ActionOfUrl;
import com.tallanex.shengzhanggui.net.NetAsyncTask;
import com.tallanex.shengzhanggui.net.SelectAreaInterface;
import com.tallanex.shengzhanggui.utils.AppToast;
import com.tallanex.shengzhanggui.utils.BuildConfig;
import com.tallanex.shengzhanggui.utils.FormatTools;
import com.tallanex.shengzhanggui.utils.HProgress;
import com.tallanex.shengzhanggui.utils.StringTools;
import com.tallanex.shengzhanggui.widget.AreaDialog;
import com.tallanex.shengzhanggui.widget.TopBarView;

import java.util.HashMap;
import java.util.Map;

/**
 *变更银行卡
 */
public class AddCardActivity extends BaseActivity implements SelectAreaInterface {
	private static final String TAG = "AddCardActivity";

	TopBarView mTopBar;
	RelativeLayout mlayout_cardname;
	TextView mbank_name;
	TextView mtv_name;
	Button msaveBtn;

	RelativeLayout mlayout_area;
	TextView marea_province;
	TextView marea_city;

	EditText etRealName;
	EditText mcardNumOne;
	private AreaDialog dialog;
	private Context mContext = this;
	private boolean isFirstInto = true;
	private boolean isShowToast = true;
	private String mcardNumOneStr = "";//卡号
	private String mcardNumTwoStr = "";//确认卡号
	private String mBankNameStr = ""; //卡名称
	private String mCardNameStr = "";//真是姓名

	/**
	 * request and NetCotnent branch on these type codes; each of them has a branch only for
	 * SAVE_CODE.
	 */
	private static final int SAVE_CODE = 1;//保存
	private static final int SESSION_CODE = 2;//更新session
	private static final int EXIT_CODE = 3;//退出
	private static String session = "";

	/**
	 * Bank code from the CardNameListActivity result, sent as bankCode; null until a bank is
	 * picked.
	 */
	private String backCode;
	/**
	 * cityId and provinceId are set as decimal strings by the AreaDialog callbacks, e.g. city 12
	 * becomes "12", and stay null until the dialog reports them.
	 */
	private String cityId;
	private String provinceId;


	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.add_card);
		ButterKnife.bind(this);
		mTopBar.setActivity(this);
		InitApplication.getInstance().addActivity(this);
		mTopBar.setTitle("变更银行卡");

		// The real name from the launching intent is only displayed; the request's name field uses
		// BuildConfig.AGENT_NAME instead.
		mtv_name.setText(getIntent().getStringExtra("realName"));

		//卡号加空格
		FormatTools.bankCardNumAddSpace(mcardNumOne);
	}
	@Override protected void onResume() {
		super.onResume();
		// Runs on every resume, but request sends nothing for SESSION_CODE, so no network call
		// follows.
		request(SESSION_CODE);
	}
	/**
	 * Handed to each NetCotnent; msg.what selects showing a toast from arg1, showing the HProgress
	 * dialog or dismissing it, and other codes are ignored.
	 */
	private Handler mHandler = new Handler() {
		@Override public void handleMessage(Message m) {
			switch (m.what) {
				case R.id.ui_show_text:
					if(mContext != null){
						AppToast.showLongText(mContext, m.arg1);
					}
					break;
				case R.id.ui_show_dialog:
					if(mContext != null){
						HProgress.show(mContext, null);
					}
					break;
				case R.id.ui_dismiss_dialog:
					HProgress.dismiss();
					break;
			}
		}
	};
	// 请求数据接口
	private void request(int type) {
		//修改银行卡
		if(type == SAVE_CODE){
			// The DTO combines two values read through BuildConfig.getSharedPreferences with the
			// bank name, card number, bank code and area ids gathered on this screen.
			AddBankCardRequestDTO addBankCardRequestDTO = new AddBankCardRequestDTO();
			addBankCardRequestDTO.setMobilePhone(BuildConfig.getSharedPreferences("login_agentnum"));
			addBankCardRequestDTO.setAgentNumber(BuildConfig.getSharedPreferences("agent_name"));
			addBankCardRequestDTO.setHeadquartersName(mBankNameStr);
			addBankCardRequestDTO.setBankCardNumber(mcardNumOneStr);
			addBankCardRequestDTO.setCityId(cityId);
			addBankCardRequestDTO.setBankCode(backCode);
			addBankCardRequestDTO.setProvinceId(provinceId);
			addBankCardRequestDTO.setName(BuildConfig.AGENT_NAME);
			String jsonStr = MyGson.toJson(addBankCardRequestDTO);
			Map<String, String> map = new HashMap<String, String>();
			map.put("requestData", jsonStr);
			// The action path becomes params[0] in handleNetworkProcess; type is kept so
			// handleResult knows which response DTO to parse.
			new NetCotnent(mHandler, type, map).execute("pmsMerchantBankAction/updateBank.action");
		}
	}
	public class NetCotnent extends NetAsyncTask {
		private int mType = 1;
		private String result;
		private Map<String, String> mParams;
		public NetCotnent(Handler handler, int type, Map<String, String> params) {
			super(handler);
			this.mType = type;
			this.mParams = params;
			setDialogId(1);
		}
		@Override protected void handlePreExecute() {
		}
		@Override protected String handleNetworkProcess(String... params) throws Exception {
			// Any non-null body returns "0" and a null body "1"; the raw text is kept in result
			// for handleResult.
			result = httptask.getRequestbyPOST(ActionOfUrl.JsonAction.POST_URL, params[0], mParams);
			if (result != null) {
				return "0";
			} else {
				return "1";
			}
		}
		@Override protected void handleResult() {
			// A null or empty reply ends with no toast, so the screen stays open.
			if (result == null || "".equals(result)) {
				return;
			}
			if (mType == SAVE_CODE) {//修改银行卡
				AddBankCardResponseDTO addBankCardResponseDTO = (AddBankCardResponseDTO) MyGson.fromJson(mContext, result, AddBankCardResponseDTO.class);
				if(addBankCardResponseDTO!=null){
					//更新本地保存数据
					if(addBankCardResponseDTO.getRetCode() == 0){
						// On retCode 0 the submitted card number is stored in
						// BuildConfig.BANK_NAME, and the activity closes with result -1, which is
						// Activity.RESULT_OK.
						BuildConfig.BANK_NAME = mcardNumOneStr;
						AppToast.showLongText(AddCardActivity.this, "修改成功");
						Intent intent = new Intent();
						setResult(-1,intent);
						finish();
					}else{
						// Any nonzero retCode keeps the screen open and shows the server's
						// retMessage.
						AppToast.showLongText(mContext, addBankCardResponseDTO.getRetMessage());
					}
				}
			}
		}
	}
	//保存按钮
	public void save() {
		// Checks run in order and the first failure shows its toast and stops: empty card number,
		// a card failing FormatTools.checkBankCard, no city text, then no bank name. For example,
		// a valid card and city with no bank chosen shows select_bankname. The save request is
		// sent only when every check passes.
		mBankNameStr = mbank_name.getText().toString();
		// The field text goes through StringTools.subString before it is checked and sent.
		mcardNumOneStr = StringTools.subString(mcardNumOne.getText().toString());

		if (mcardNumOneStr.equals("")) {
			AppToast.showLongText(AddCardActivity.this, getString(R.string.inputCardOne));
		} else if (!FormatTools.checkBankCard(mcardNumOneStr)) {
			AppToast.showLongText(AddCardActivity.this, getString(R.string.error_cardnum));
		} else if (marea_city.getText().toString().equals("")) {
			AppToast.showLongText(AddCardActivity.this, getString(R.string.open_city));
		} else if (!FormatTools.checkBankCard(StringTools.subString(mcardNumOneStr))) {
			AppToast.showLongText(AddCardActivity.this, getString(R.string.error_cardnum));
		} else if (mbank_name.getText().toString().equals("")) {
			AppToast.showLongText(AddCardActivity.this, getString(R.string.select_bankname));
		} else {
			request(SAVE_CODE);
		}
	}
	//银行卡列表
	public void cardNameList() {
		Intent intent = new Intent(AddCardActivity.this, CardNameListActivity.class);
		// Request code 1 is not checked on return; onActivityResult looks only at result code 200.
		startActivityForResult(intent,1);
	}
	//地址
	public void area(){
		// This activity is passed as the SelectAreaInterface, so the dialog reports the chosen
		// province and city through the four listener methods below.
		dialog = new AreaDialog(this, R.style.mydialog, this);
		dialog.show();
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only result code 200 updates the bank name and backCode; any other result leaves both
		// unchanged.
		if(resultCode==200){
			mbank_name.setText(data.getStringExtra("cardName"));
			backCode = data.getStringExtra("bankCode");
		}

	}

	@Override
	public void provinceValueListener(int provinceValue) {
		this.provinceId = provinceValue + "";
	}

	@Override
	public void cityValueListener(int cityValue) {
		cityId = cityValue+"";
	}

	@Override
	public void provinceTextValueListener(String provinceText) {
		// The text callbacks fill the visible fields; save checks marea_city's text, not cityId.
		this.marea_province.setText(provinceText);
	}

	@Override
	public void cityTextValueListener(String cityText) {
		this.marea_city.setText(cityText);

	}
}
