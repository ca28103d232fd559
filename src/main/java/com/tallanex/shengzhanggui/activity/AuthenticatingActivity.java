/*
 * Gathers a merchant's real-name authentication and submits it in two steps. The two ID-card photo
 * paths come from the launching Intent, the bank-card photo comes back from a camera or scan
 * screen, the bank comes from a list screen, and the province and city come from an area dialog.
 * complete() first sends the three photos as one multipart upload; only after the server reports
 * success does it validate the form and post the authentication fields. A successful post stores
 * the name, ID number and card text in preferences, then opens the after-authentication screen and
 * finishes.
 */
package com.tallanex.shengzhanggui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.app.CloseActivity;
import com.tallanex.shengzhanggui.app.InitApplication;
import com.tallanex.shengzhanggui.jsondto.BaseDTO;
import com.tallanex.shengzhanggui.jsondto.MyGson;
import com.tallanex.shengzhanggui.jsondto.UploadFilesResponseDTO;
import com.tallanex.shengzhanggui.net.ActionOfUrl;
import com.tallanex.shengzhanggui.net.HttpMultipartPost;
import com.tallanex.shengzhanggui.net.NetAsyncTask;
import com.tallanex.shengzhanggui.net.SelectAreaInterface;
import com.tallanex.shengzhanggui.utils.AppLog;
import com.tallanex.shengzhanggui.utils.AppToast;
import com.tallanex.shengzhanggui.utils.BuildConfig;
import com.tallanex.shengzhanggui.utils.FormatTools;
import com.tallanex.shengzhanggui.utils.HProgress;
import com.tallanex.shengzhanggui.utils.StringTools;
import com.tallanex.shengzhanggui.widget.AlertDialog;
import com.tallanex.shengzhanggui.widget.AreaDialog;
import com.tallanex.shengzhanggui.widget.TopBarView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AuthenticatingActivity extends BaseActivity implements SelectAreaInterface {
	TopBarView mTopBar;
	RelativeLayout rl_bank_select;
	RelativeLayout rl_bank_city;
	EditText tv_cardnum;
	TextView tv_bank;
	TextView tv_area_province;
	TextView tv_area_city;
	Button bt_complete;
	TextView tv_scancardpositive;
	/**
	 * Three slots by index: 0 front ID photo, 1 back ID photo, 2 bank card photo. Each slot stays
	 * null until a map with "path" and "name" keys is set, and a null slot blocks the upload.
	 */
	private ArrayList<Map<String, String>> mList;
	public static final int SELECT_PIC_BY_TACK_PHOTO = 1;
	private Activity mContext = this;

	private String postivePath;
	private String reversePath;
	private SharedPreferences sp;
	/**
	 * Filled from the bank list result and sent as transactionSystemNumber; it stays an empty
	 * string if no bank was ever picked.
	 */
	private String bankCode = "";
	private static final int NEXT_CODE = 2;
	/**
	 * Becomes true only after the upload returns retCode 0, so later taps on complete skip the
	 * upload and go straight to validation and the form post.
	 */
	private boolean isUpload = false;
	private String idName;
	private String idNum;
	private String provinceId;
	private String cityId;
	private String backCode;
	InitApplication initApp;
	/**
	 * Set by takePhotoone before the camera starts and read in onActivityResult to choose which
	 * slot the returned photo fills; only type_0, which maps to slot 2, is handled.
	 */
	private int type;
	private static final int type_0 = 0;

	/**
	 * Shares the value 1 with SELECT_PIC_BY_TACK_PHOTO, but permission results and activity
	 * results arrive through separate callbacks, so the two do not collide.
	 */
	private static final int REQUEST_EXTERNAL_STORAGE = 1;
	private static String[] PERMISSIONS_STORAGE = {
			Manifest.permission.READ_EXTERNAL_STORAGE,
			Manifest.permission.WRITE_EXTERNAL_STORAGE
	};

	private static final int REQUEST_CAMERA = 0;
	private AreaDialog dialog;
	private String bankPath = "";

	/**
	 * 您的广播接收者定义在这里
	 */
	private BroadcastReceiver myBroadcastReceiver = new BroadcastReceiver() {
		// Handles the three actions registered in initCamera, reading the named extras that each
		// card side carries.
		public void onReceive(android.content.Context context, android.content.Intent intent) {
			if (intent != null) {
				String action = intent.getAction();
				switch (action) {
					case "com.from.call.back.id.card.front":
						String name = intent.getStringExtra("name");
						String birthday = intent.getStringExtra("birthday");
						String sex = intent.getStringExtra("sex");
						String address = intent.getStringExtra("address");
						String nation = intent.getStringExtra("nation");
						String idNumber = intent.getStringExtra("id_number");
						break;
					case "com.from.call.back.id.card.back":
						String signOrgin = intent.getStringExtra("sign_orgin");
						String expirationDate = intent.getStringExtra("expiration_date");
						break;
					case "com.from.call.back.bank.front":
						String bankName = intent.getStringExtra("bank_name");
						String cardType = intent.getStringExtra("card_type");
						String cardNumber = intent.getStringExtra("card_number");
						break;
				}
			}
		}
	};
	/**
	 * Given to NetCotnent as its handler; the show and dismiss ids toggle the shared progress
	 * dialog, and the text id passes msg.arg1 to the long toast.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case R.id.ui_show_dialog:
					// 显示进度框
					if (mContext != null) {
						HProgress.show(mContext, null);
					}
					break;
				case R.id.ui_dismiss_dialog:
					// 关闭进度框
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

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.authenticating);
		ButterKnife.bind(this);
		mTopBar.setActivity(this);
		CloseActivity.add(this);
		initApp = InitApplication.getInstance();
		initApp.addActivity(this);
		idName = getIntent().getStringExtra("idname");
		idNum = getIntent().getStringExtra("idnum");
		postivePath = getIntent().getStringExtra("positiveid");
		reversePath = getIntent().getStringExtra("reverseid");
		mTopBar.setFinishAll(true);
		mTopBar.setTitle(getResources().getString(R.string.authentication_next));
		mTopBar.getmTopBack().setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// Pre-filling three nulls lets initData and onActivityResult call set(index) on any slot;
		// set on an empty list would throw.
		mList = new ArrayList<Map<String, String>>();
		for (int i = 0; i < 3; i++) {
			mList.add(null);
		}
		initCamera();
		initData();
	}

	/**
	 * A slot is filled only when its path is non-null and the file exists on disk; otherwise a
	 * toast is shown and the slot stays null, which later stops upLoadPic.
	 */
	private void initData() {
		if (postivePath != null) {
			File file = new File(postivePath);
			if (file.exists()) {
				Map<String, String> map = new HashMap<String, String>();
				map.put("path", postivePath);
				map.put("name", "idPositive.jpg");
				mList.set(0, map);
			} else {
				Toast.makeText(mContext, "身份证正面照片不存在", Toast.LENGTH_LONG).show();
			}
		} else {
			Toast.makeText(mContext, "身份证正面照片返回失败，请重试", Toast.LENGTH_LONG).show();
		}
		if (reversePath != null) {
			File file = new File(reversePath);
			if (file.exists()) {
				Map<String, String> map = new HashMap<String, String>();
				map.put("path", reversePath);
				map.put("name", "idReverse.jpg");
				mList.set(1, map);
			} else {
				Toast.makeText(mContext, "身份证反面照片不存在", Toast.LENGTH_LONG).show();
			}
		} else {
			Toast.makeText(mContext, "身份证反面照片返回失败，请重试", Toast.LENGTH_LONG).show();
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
		if (requestCode == REQUEST_CAMERA) {
			// Exactly one result is expected because only CAMERA was requested. Granting it chains
			// to myPermission, so storage is asked only after the camera is allowed. Other request
			// codes, including the storage request, go to the superclass.
			if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				Log.i("permission", "相机权限已打开");
				myPermission();
			} else {
				// Permission request was denied.
				Log.d("permission", "相机权限已被拒绝");
			}
		} else
			super.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}

	/**
	 * Requests read and write storage together under request code 1 when write access is missing;
	 * nothing happens if it is already granted.
	 */
	public void myPermission() {
		if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
			ActivityCompat.requestPermissions(this, PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
		}
	}

	private void initCamera() {
		sp = PreferenceManager.getDefaultSharedPreferences(this);
		//adding action to indent filter
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("com.from.call.back.id.card.front");
		intentFilter.addAction("com.from.call.back.id.card.back");
		intentFilter.addAction("com.from.call.back.bank.front");


		registerReceiver(myBroadcastReceiver, intentFilter);
		Log.d("permission", Build.VERSION.SDK_INT + "");
		// Runtime permission requests only exist from API 23; on older versions the grants are
		// made at install time.
		if (Build.VERSION.SDK_INT >= 23) {
			requestPermission();
		}
	}

	/**
	 * 动态请求权限
	 */
	private void requestPermission() {
		Log.i("permission", "检查权限是否被受理！");
		if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
				!= PackageManager.PERMISSION_GRANTED) {
			requestCameraPermission();
		} else {
			Log.i("permission", "相机权限已经被受理，开始预览相机！");
		}
	}

	/**
	 * 动态申请权限
	 */
	private void requestCameraPermission() {
		Log.i("permission", "相机权限未被授予，需要申请！");
		// Both branches make the same CAMERA request; the rationale check only changes what is
		// logged.
		if (ActivityCompat.shouldShowRequestPermissionRationale(this,
				Manifest.permission.CAMERA)) {
			Log.i("permission", "申请权限说明！");
			ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
		} else {
			ActivityCompat.requestPermissions(this,
					new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
		}
	}

	private Boolean getAllPermission() {
		// The && short-circuits, so the storage check runs only when the camera is already
		// granted.
		return getCameraPermission() && getSDWritePermission();
	}

	private Boolean getCameraPermission() {
		boolean result = true;
		int checkSelfPermission = ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
		if (!(checkSelfPermission == PackageManager.PERMISSION_GRANTED)) {
			result = false;
		}
		return result;
	}

	private Boolean getSDWritePermission() {
		boolean result = true;
		int checkSelfPermission = ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
		if (!(checkSelfPermission == PackageManager.PERMISSION_GRANTED)) {
			result = false;
		}
		return result;
	}

	/**
	 * 拍照
	 */
	public void takePhotoone() {
		// The type must be set before launching so the result handler knows which slot the photo
		// belongs to.
		type = type_0;
		Intent intent = new Intent(this, CameraActivity.class);
		startActivityForResult(intent, SELECT_PIC_BY_TACK_PHOTO);
	}
	//选择银行卡所属省市

	/**
	 * 银行所属城市
	 *
	 * @param v
	 */
	public void goBankCity(View v) {
		// This activity is passed as the SelectAreaInterface, so the dialog reports ids and names
		// back through the four listener methods at the end of the class.
		dialog = new AreaDialog(this, R.style.mydialog, this);
		dialog.show();
	}

	@Override
	public void onMultiWindowModeChanged(boolean isInMultiWindowMode) {
		Log.d("tgh", "isInMultiWindowMode========" + isInMultiWindowMode);
		super.onMultiWindowModeChanged(isInMultiWindowMode);
	}
	//点击完成提交信息

	/**
	 * 完成
	 */
	public void complete() {
		upLoadPic();
	}

	private void upLoadPic() {
		// On a retry after a successful upload, only the form is validated and posted; the photos
		// are not sent again.
		if (isUpload) {
			if (checkSubmit()) {
				requestSend(NEXT_CODE);
			}
		} else {
			// Any empty slot aborts with a toast, so all three photos are required before anything
			// is sent.
			for (int i = 0; i < mList.size(); i++) {
				Map<String, String> map = mList.get(i);
				if (map == null) {
					AppToast.showLongText(mContext, getString(R.string.info_complete_photo));
					return;
				}
			}
			String url = ActionOfUrl.getURL(ActionOfUrl.JsonAction.POST_URL, "loan/upload");

			Map<String, String> maps = new HashMap<String, String>();
			maps.put("mobilePhone", BuildConfig.getSharedPreferences("login_agentnum"));
			// imgType goes as the string "1", built by concatenation.
			maps.put("imgType", 1 + "");
			String mapstring = MyGson.toJson(maps);
			Map<String, String> parmas = new HashMap<String, String>();
			parmas.put("requestData", mapstring);

			// Copying keeps the extra parameter map out of mList. The sent list has four entries:
			// three file maps, then one map whose requestData holds the JSON of mobilePhone and
			// imgType.
			ArrayList<Map<String, String>> list = new ArrayList<>();
			list.addAll(mList);
			list.add(list.size(), parmas);
			new HttpMutipart(mContext, list, url, "file").execute();
		}
	}

	private boolean checkSubmit() {

		// Checks run in order: card number present, card number valid, bank chosen, city chosen.
		// The first failure shows a toast and returns false. Only the city text is checked, not
		// the province.
		String trim = tv_cardnum.getText().toString().trim();
		String trim1 = tv_bank.getText().toString().trim();

		String cardName = tv_area_city.getText().toString().trim();

		if (trim == null || trim.equals("")) {
			AppToast.showShortText(this, "请输入银行卡号");
			return false;
		}

		// The card number passes through StringTools.subString before FormatTools.checkBankCard
		// judges it.
		String s = StringTools.subString(trim);
		boolean blCreditCard = FormatTools.checkBankCard(s);
		if (!blCreditCard) {
			AppToast.showLongText(this, getString(R.string.error_cardnum));
			return false;
		}
		if (trim1 == null || trim1.equals("")) {
			AppToast.showShortText(this, "请选择发卡银行");
			return false;
		}
		if (cardName == null || cardName.equals("")) {
			AppToast.showShortText(this, "请选择办卡城市");
			return false;
		}
		return true;
	}

	/*
	 *申请注册 请求方
	 */
	private void requestSend(final int code) {
		// Every field goes into one JSON string under the single requestData parameter. Name and
		// ID number come from the Intent, province and city ids from the area dialog, and bankCode
		// from the bank list.
		Map<String, String> map = new HashMap<String, String>();
		map.put("accountBank", tv_bank.getText().toString().trim());
		map.put("accountName", idName);
		map.put("agentCity", cityId);
		map.put("agentName", idName);
		map.put("agentNumber", BuildConfig.getSharedPreferences("agent_name"));
		map.put("agentProvince", provinceId);

		map.put("bankAccountNumber", tv_cardnum.getText().toString().trim());
		// With no latitude from the application, a fixed address and fixed coordinates are sent;
		// otherwise the application's address, latitude and longitude are sent, each number turned
		// into text.
		if (initApp.getLatitude() == null) {
			map.put("agentAddress", "这个是虚拟定位地址");
			map.put("bdlat", "36.68573665181979");
			map.put("bdlng", "117.1344234299196");
		}else {
			map.put("agentAddress", initApp.getAddr());
			map.put("bdlat", initApp.getLatitude() + "");
			map.put("bdlng", initApp.getLontitude() + "");
		}

		map.put("corporationIdenNumber", idNum);
		map.put("corporationName", idName);
		map.put("corporationPhone", BuildConfig.getSharedPreferences("login_agentnum"));
		map.put("transactionSystemNumber", bankCode);

		String mapstring = MyGson.toJson(map);
		AppLog.i("认证请求：", mapstring);
		Map<String, String> parmas = new HashMap<String, String>();
		parmas.put("requestData", mapstring);
		// The code is passed through so NetCotnent.handleResult parses the response only when it
		// equals NEXT_CODE.
		new NetCotnent(mHandler, code, parmas).execute("/pmsMerchantInfoAction/saveRealNameAuthenticationInformation.action");
	}

	/**
	 * 完成认证之后显示信息
	 */
	private void showCompleDialog() {
		AlertDialog dialog = new AlertDialog(this).builder();
		dialog.setTitle(getString(R.string.complete_authenty));
		dialog.setMsg(getString(R.string.is_gopay));
		dialog.setCancelable(false);
		dialog.setPositiveButton("随便逛逛", new View.OnClickListener() {

			@Override
			public void onClick(View v) {

			}
		});
		dialog.setNegativeButton("好的", new View.OnClickListener() {

			@Override
			public void onClick(View v) {
			}
		});
		dialog.show();

	}


	/**
	 * 银行名称选择
	 */
	public void bankSelect() {
		Intent intent = new Intent(this, CardNameListActivity.class);
		startActivityForResult(intent, 200);

	}

	public class HttpMutipart extends HttpMultipartPost {

		public HttpMutipart(Context context, List<Map<String, String>> list, String url,
		                    String uploadFile) {
			super(context, list, url, uploadFile);
		}

		@Override
		protected void handleResult(String result) {
			// A null result makes "".equals false and then fails result != null, so both empty and
			// null responses reach the upload-failed toast.
			if (!"".equals(result) && result != null) {
				UploadFilesResponseDTO dto = MyGson.fromJson(mContext, result, UploadFilesResponseDTO.class);
				if (dto != null) {
					// isUpload is set even when checkSubmit fails. The user can then fix the form,
					// and the next complete() posts it without uploading the photos again.
					if (dto.getRetCode() == 0) {
						if (checkSubmit()) {
							requestSend(NEXT_CODE);
						}
						isUpload = true;
					} else {
						AppLog.umeng(mContext, "认证图片上传失败" + dto.getRetMessage());
						AppToast.showLongText(mContext, dto.getRetMessage());
					}
				}
			} else {
				AppToast.showLongText(mContext, getString(R.string.upload_photo_fail));
			}

		}

	}

	/**
	 * 申请认证接口
	 */

	private class NetCotnent extends NetAsyncTask {
		/**
		 * The response is kept in a field because handleResult takes no argument and reads it
		 * here.
		 */
		private String result;
		private Map<String, String> mParams;
		private int mType = 1;

		public NetCotnent(Handler handler, int type, Map<String, String> params) {
			super(handler);
			mType = type;
			mParams = params;
			setDialogId(1);
		}

		@Override
		protected String handleNetworkProcess(String... params) throws Exception {
			result = httptask.getRequestbyPOST(ActionOfUrl.JsonAction.POST_URL, params[0], mParams);
			// Returns "0" when any response body came back and "1" when the POST returned null.
			return result != null ? "0" : "1";
		}

		@Override
		protected void handleResult() {
			if (result != null && !"".equals(result)) {
				if (mType == NEXT_CODE) {
					BaseDTO object = MyGson.fromJson(mContext, result, BaseDTO.class);
					if (object != null) {
						// On retCode 0 the authenticated state and the identity values are written
						// both to BuildConfig fields and to preferences before the next screen
						// opens.
						if (object.getRetCode() == 0) {
							BuildConfig.setBooleanPreferences("authstatus", true);
							BuildConfig.SHORT_NAME = idName;
							BuildConfig.setSharedPreferences(BuildConfig.SHORT_NAME, idName);
							BuildConfig.RCR_ID = idNum;
							BuildConfig.setSharedPreferences(BuildConfig.RCR_ID, idNum);
							BuildConfig.BANK_NAME = tv_cardnum.getText().toString().trim();
							BuildConfig.setSharedPreferences(BuildConfig.BANK_NAME, tv_cardnum.getText().toString().trim());
							Intent intent = new Intent(AuthenticatingActivity.this, AuthenticationAfterActivity.class);
							startActivity(intent);
							finish();
						} else {
							AppToast.showLongText(mContext, object.getRetMessage());
						}
					}
				}
			}
		}

		@Override
		protected void handlePreExecute() {
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Results are told apart by resultCode, not requestCode. 100 carries a bundle from the
		// scan screen with the image path and card number; 200 carries the bank name and code from
		// the bank list.
		if (resultCode == 100) {

			Bundle extras = data.getBundleExtra("bundle");
			bankPath = extras.getString("img_path");

			String cardType = extras.getString("type");
			String cardNumber = extras.getString("bankCardNumber");
			String bankName = extras.getString("bankName");

			// The scanned card number fills the input field, where the user can still edit it
			// before checkSubmit validates it.
			tv_cardnum.setText(cardNumber);
			tv_scancardpositive.setText("已拍摄");

			if (bankPath != null) {
				File file = new File(bankPath);
				if (file.exists()) {
					Map<String, String> map = new HashMap<String, String>();
					map.put("path", bankPath);
					map.put("name", "bankPositive.jpg");
					mList.set(2, map);
				} else {
					Toast.makeText(mContext, "银行照片不存在", Toast.LENGTH_LONG).show();
				}
			} else {
				Toast.makeText(mContext, "银行照片返回失败，请重试", Toast.LENGTH_LONG).show();
			}

		} else if (resultCode == 200) {
			String cardName = data.getStringExtra("cardName");
			bankCode = data.getStringExtra("bankCode");
			tv_bank.setText(cardName);
		}

		// A camera result goes through a different route from the scan result above, but both
		// write the bank photo into slot 2, so the most recent result wins.
		if (resultCode == Activity.RESULT_OK && requestCode == SELECT_PIC_BY_TACK_PHOTO) {
			switch (type) {
				case type_0:
					bankPath = data.getStringExtra("path");
					tv_scancardpositive.setText("已拍摄");
					if (bankPath != null) {
						File file = new File(bankPath);
						if (file.exists()) {
							Map<String, String> map = new HashMap<String, String>();
							map.put("path", bankPath);
							map.put("name", "bankPositive.jpg");
							mList.set(2, map);
						} else {
							Toast.makeText(mContext, "银行照片不存在", Toast.LENGTH_LONG).show();
						}
					} else {
						Toast.makeText(mContext, "银行照片返回失败，请重试", Toast.LENGTH_LONG).show();
					}
					break;
				default:
					break;
			}
		}
	}

	@Override
	public void provinceValueListener(int provinceValue) {
		// Ids are stored as decimal strings, so province 37 becomes "37" for agentProvince. They
		// stay null until the dialog reports a value.
		provinceId = provinceValue + "";
	}

	@Override
	public void cityValueListener(int cityValue) {
		cityId = cityValue + "";
	}

	@Override
	public void provinceTextValueListener(String provinceText) {
		// Only the label changes here; checkSubmit reads the city label, and requestSend sends the
		// numeric ids.
		tv_area_province.setText(provinceText);

	}

	@Override
	public void cityTextValueListener(String cityText) {
		tv_area_city.setText(cityText);
	}
}
