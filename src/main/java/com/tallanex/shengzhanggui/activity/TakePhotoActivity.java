/*
 * Lets the user photograph up to six documents for real-name verification, view any taken photo
 * enlarged, then upload the pictures and submit the verification data. A capture button stores its
 * slot index in type and opens CameraActivity. onActivityResult then files the returned path under
 * that slot in mList, with the upload file name for that slot, and shows a thumbnail. The complete
 * button calls upLoadPic, which needs slots 0 to 4 filled and posts the files through
 * HttpMutipart; a zero return code leads to requestSend. requestSend builds the request from this
 * screen's intent extras and the current location and posts it through NetCotnent, whose success
 * reply opens AuthenticatingActivity.
 */
package com.tallanex.shengzhanggui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.app.CloseActivity;
import com.tallanex.shengzhanggui.app.InitApplication;
import com.tallanex.shengzhanggui.jsondto.MyGson;
import com.tallanex.shengzhanggui.jsondto.RealNameAuthenticationUploadFilesRequestDTO;
import com.tallanex.shengzhanggui.jsondto.RealNameAuthenticationUploadFilesResponseDTO;
import com.tallanex.shengzhanggui.jsondto.UploadFilesResponseDTO;
import com.tallanex.shengzhanggui.net.ActionOfUrl;
import com.tallanex.shengzhanggui.net.HttpMultipartPost;
import com.tallanex.shengzhanggui.net.NetAsyncTask;
import com.tallanex.shengzhanggui.utils.AppLog;
import com.tallanex.shengzhanggui.utils.AppToast;
import com.tallanex.shengzhanggui.utils.BuildConfig;
import com.tallanex.shengzhanggui.utils.HProgress;
import com.tallanex.shengzhanggui.utils.ImageUtil;
import com.tallanex.shengzhanggui.widget.ShowPhotoPopup;
import com.tallanex.shengzhanggui.widget.TopBarView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 实名认证拍摄照片类
 */
public class TakePhotoActivity extends BaseActivity {

	/**
	 * The activity itself; the inner classes use it for toasts and JSON parsing, and BitPhoto
	 * casts it back to Activity.
	 */
	private Context mContext = this;
	TopBarView mTopBar;
	ImageView mphoto_one;
	ImageView mphoto_two;
	ImageView mphoto_three;
	ImageView mphoto_fore;
	ImageView mphoto_five;
	ImageView mphoto_six;

	/**
	 * Capture buttons; their clicks reach takePicOne to takePicSix through the generated binding,
	 * not through these fields.
	 */
	ImageView mTakePhotoOne;
	ImageView mTakePhotoTwo;
	ImageView mTakePhotoThree;
	ImageView mTakePhotoFive;
	ImageView mTakePhotoFore;
	ImageView mTakePhotoSix;
	
	Button mTakePhotoConpleteBtn;

	/**
	 * Path of the last photo returned by CameraActivity; only onActivityResult reads it.
	 */
	private String mPhotoUri;
	/**
	 * One entry per slot, indexed by type_0 to type_5. A null entry means no photo yet; otherwise
	 * the map holds "path" and the upload "name".
	 */
	private ArrayList<Map<String, String>> mList;

	/**
	 * Request code for CameraActivity; onActivityResult acts only on this code.
	 */
	public static final int SELECT_PIC_BY_TACK_PHOTO = 1;
	private final static String TAG = "TakePhotoActivity";
	/**
	 * Set after a successful file upload, so a later upLoadPic skips the upload and resends only
	 * the verification data.
	 */
	private boolean isUpload = false; // 判断文件是否已经上传
	/**
	 * Passed to NetCotnent as its task type; its handleResult acts only on replies of this type.
	 */
	private final static int NEXT_CODE = 2;
	/**
	 * Slot waiting for the camera result. A takePic method sets it before the camera starts, and
	 * onActivityResult reads it.
	 */
	private int type;
	private final static int type_0 = 0;
	private final static int type_1 = 1;
	private final static int type_2 = 2;
	private final static int type_3 = 3;
	private final static int type_4 = 4;
	private final static int type_5 = 5;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.authenticationbyphoto);
		// Binding fills mTopBar and the photo views and wires the click handlers, so it must run
		// before mTopBar is used on the next line.
		ButterKnife.bind(this);
		mTopBar.setActivity(this);
		
		CloseActivity.add(this);
		InitApplication.getInstance().addActivity(this);
		
		mTopBar.setTitle(getResources().getString(R.string.authentication_photo));

		// Six null placeholders let onActivityResult call set(type, ...) on any slot; set on an
		// empty list would throw IndexOutOfBoundsException.
		mList = new ArrayList<Map<String,String>>();
		for (int i = 0; i < 6; i++) {
			mList.add(null);
		}
	}

	/**
	 * Multipart upload of the photo slots; a zero return code moves straight on to requestSend.
	 */
	public class HttpMutipart extends HttpMultipartPost {

		public HttpMutipart(Context context, List<Map<String, String>> list,
				String path, String paramsFieldName) {
			super(context, list, path, paramsFieldName);
		}

		@Override
		protected void handleResult(String result) {
			if (!"".equals(result)&&result!=null) {
				UploadFilesResponseDTO upLoadPicResult = (UploadFilesResponseDTO) MyGson.fromJson(
						mContext, result, UploadFilesResponseDTO.class);
				// A reply that does not parse into a DTO shows nothing.
				if (upLoadPicResult != null) {
					// The verification request is started first, then isUpload is set, so a later
					// retry does not upload the photos again.
					if (upLoadPicResult.getRetCode().intValue() == 0) {
						requestSend(NEXT_CODE);
						isUpload = true;
					} else {
						AppLog.umeng(mContext, "认证图片上传失败"+upLoadPicResult.getRetMessage());
						AppToast.showLongText(mContext,upLoadPicResult.getRetMessage());
					}
				}
			} else {
				AppToast.showLongText(mContext,getString(R.string.upload_photo_fail));
			}
		}
	}

	/**
	 * Handler given to NetCotnent. Depending on the message id, it shows a toast carrying
	 * msg.arg1, or shows or hides the progress dialog.
	 */
	private Handler mHandler = new Handler() {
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
			}
		}
	};

	@Override
	protected void onStop() {
		InitApplication.getInstance().getLocationService().stop(); // 定位SDK
		super.onStop();
	}

	@Override
	protected void onStart() {
		// Location updates run only while the screen is visible; requestSend needs the latitude
		// they supply.
		InitApplication.getInstance().getLocationService().start(); // 定位SDK
		super.onStart();
	}

	/**
	 * A thumbnail tap opens the enlarged photo of its slot; photo_four maps to slot type_3.
	 */
	public void photo_one(View v) {
		showBigPhoto(v, type_0);
	}

	public void photo_two(View v) {
		showBigPhoto(v, type_1);
	}

	public void photo_three(View v) {
		showBigPhoto(v, type_2);
	}

	public void photo_four(View v) {
		showBigPhoto(v, type_3);
	}

	public void photo_five(View v) {
		showBigPhoto(v, type_4);
	}

	public void photo_six(View v) {
		showBigPhoto(v, type_5);
	}

	/**
	 * Each capture method records its slot before launching the camera, because the result
	 * callback carries no slot of its own.
	 */
	public void takePicOne() {
		type = type_0;
		takePhoto();
	}

	public void takePicTwo() {
		type = type_1;
		takePhoto();
	}

	public void takePicThree() {
		type = type_2;
		takePhoto();
	}

	public void takePicFore() {
		type = type_3;
		takePhoto();
	}

	public void takePicFive() {
		type = type_4;
		takePhoto();
	}

	public void takePicSix() {
		type = type_5;
		takePhoto();
	}

	private void takePhoto() {
		Intent mIntent = new Intent(TakePhotoActivity.this,
				CameraActivity.class);
		startActivityForResult(mIntent, SELECT_PIC_BY_TACK_PHOTO);

	}

	/**
	 * Complete button handler; the upload is started on the UI thread.
	 */
	public void conplete() {

		upLoadPic();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// For any request code, a null Intent ends the callback with a toast before resultCode is
		// checked.
		if (data == null) {
			Toast.makeText(mContext, "照片返回失败，请检查存储权限之后重试",
					Toast.LENGTH_LONG).show();
			return;
		}
		if (resultCode == RESULT_OK) {

			switch (requestCode) {
			case SELECT_PIC_BY_TACK_PHOTO:

				// CameraActivity returns the saved file path in the "path" extra.
				mPhotoUri = data.getStringExtra("path");
				if (mPhotoUri != null) {

					File file = new File(mPhotoUri);
					if (file.exists()) {
						Map<String, String> mFileMap = new HashMap<String, String>();
						mFileMap.put("path", mPhotoUri);
						// Each slot gets a fixed file name that is sent with its part in the
						// upload; for example, type 2 stores "reverse.jpg".
						if (type == type_0) {
							mFileMap.put("name", "hand.jpg");
						} else if (type == type_1) {
							mFileMap.put("name", "positive.jpg");
						} else if (type == type_2) {
							mFileMap.put("name", "reverse.jpg");
						} else if (type == type_3) {
							mFileMap.put("name", "cardpositive.jpg");
						} else if (type == type_4) {
							mFileMap.put("name", "cardreverse.jpg");
						} else if (type == type_5) {
							mFileMap.put("name", "businesslicense.jpg");
						}
						// Replaces any earlier photo in the same slot, so retaking a picture
						// overwrites it.
						mList.set(type, mFileMap);
					} else {
						Toast.makeText(mContext, "文件不存在", Toast.LENGTH_LONG)
								.show();
					}

					Bitmap mThumbImg = ImageUtil.getLocalThumbImg(mPhotoUri,
							320.0F, 640.0F, "jpg");
					// A null bitmap leaves the slot's previous thumbnail in place.
					if (mThumbImg != null) {
						if (type == type_0) {
							mphoto_one.setImageBitmap(mThumbImg);
						} else if (type == type_1) {
							mphoto_two.setImageBitmap(mThumbImg);
						} else if (type == type_2) {
							mphoto_three.setImageBitmap(mThumbImg);
						} else if (type == type_3) {
							mphoto_fore.setImageBitmap(mThumbImg);
						} else if (type == type_4) {
							mphoto_five.setImageBitmap(mThumbImg);
						} else if (type == type_5) {
							mphoto_six.setImageBitmap(mThumbImg);
						}
					}

				} else {
					Toast.makeText(mContext, "照片返回失败，请重试", Toast.LENGTH_LONG)
							.show();
				}

				break;
			}

		}
	}

	/**
	 * Same upload as conplete, but started on a new thread.
	 */
	public void getJson() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				upLoadPic();
			}
		}).start();
	}

	/**
	 * Only a filled slot opens a popup; the size check keeps type within the list.
	 */
	private void showBigPhoto(View view, int type) {
		if (mList.size() > type) {
			if (mList.get(type) != null) {
				BitPhoto(view, type);
			}
		}
	}

	/**
	 * Shows the slot's stored file in a popup anchored at the bottom centre of the window holding
	 * the view.
	 */
	private void BitPhoto(View view, int type) {
		String path = mList.get(type).get("path");
		ShowPhotoPopup popup = new ShowPhotoPopup((Activity) mContext, path,
				false, null);
		popup.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
	}

	/** 上传图片 * */
	private void upLoadPic() {

		// After a completed upload, only the verification data is sent again.
		if (isUpload) {
			requestSend(NEXT_CODE);
			return;
		}
		boolean confirm = true;
		// With six slots, i runs from 0 to 5, so slots 0 to 4 must each hold a photo and slot 5
		// may stay empty. For example, slots 0 to 4 filled and slot 5 null gives confirm true.
		for (int i = 0; i < mList.size(); i++) {
			if ((mList.get(i) == null) && i != 5 && i != 6) {
				confirm = false;
				break;
			}
		}
		if (confirm) {
			String url = ActionOfUrl.getURL(ActionOfUrl.JsonAction.POST_URL, "loan/upload");
			Map<String, String> mMobilePhonehMap = new HashMap<String, String>();
			// mobilePhone comes from BuildConfig.CREATE_NAME when that is non-empty; otherwise it
			// is the stored value under AGENT_NUNBER.
			if(!TextUtils.isEmpty(BuildConfig.CREATE_NAME)){
				mMobilePhonehMap.put("mobilePhone", BuildConfig.CREATE_NAME);
			}else{
				mMobilePhonehMap.put("mobilePhone", BuildConfig
						.getSharedPreferences(BuildConfig.AGENT_NUNBER));
			}

			String mMobilePhone = MyGson.toJson(mMobilePhonehMap);
			Map<String, String> mParamsMap = new HashMap<String, String>();
			mParamsMap.put("requestData", mMobilePhone);
			// Works on a copy so mList keeps its six fixed slots. An empty slot 5 is dropped so no
			// null entry is sent, and the parameter map goes last: 5 or 6 file maps, then the map.
			ArrayList<Map<String, String>> list = new ArrayList<Map<String, String>>();
			list.addAll(mList);
			if (list.get(5) == null) {
				list.remove(5);
			}
			list.add(list.size(), mParamsMap);
			HttpMutipart mHttpMutipart = new HttpMutipart(mContext, list, url,
					"file");
			mHttpMutipart.execute();
		} else {
			AppToast.showLongText(mContext, getString(R.string.info_complete_photo));
		}

	}

	/**
	 * Posts the verification data to the action given as the first execute argument and parses the
	 * reply in handleResult.
	 */
	public class NetCotnent extends NetAsyncTask {

		private Map<String, String> mParams;
		/**
		 * Overwritten by the constructor; requestSend passes its own Type, NEXT_CODE from every
		 * caller shown.
		 */
		private int mType = 1;
		/**
		 * Raw reply text, stored by handleNetworkProcess for handleResult to read.
		 */
		private String result;

		public NetCotnent(Handler handler, int type,
				Map<String, String> mParams) {
			super(handler);
			this.mParams = mParams;
			mType = type;
			setDialogId(1);
		}

		@Override
		protected void handleResult() {
			// A null or empty reply does nothing.
			if (result != null && !"".equals(result)) {
				if (mType == NEXT_CODE) {
					AppLog.i(TAG, "实名认证：" + result);
					RealNameAuthenticationUploadFilesResponseDTO upLoadPicResult = (RealNameAuthenticationUploadFilesResponseDTO) MyGson.fromJson(
							mContext, result,
							RealNameAuthenticationUploadFilesResponseDTO.class);
					if (upLoadPicResult != null) {
						if (upLoadPicResult.getRetCode().intValue() == 0) {

							AppToast.showLongText(mContext, getString(R.string.upload_photo));
							Intent intent = new Intent(mContext,
									AuthenticatingActivity.class);
							// name and idcard are passed on from this screen's own intent, with the ID card photos.
							intent.putExtra("idname", getIntent().getStringExtra("name"));
							intent.putExtra("idnum", getIntent().getStringExtra("idcard"));
							// Slots 1 and 2 are non-null here, because this reply only follows an
							// upload that required slots 0 to 4.
							intent.putExtra("positiveid", mList.get(type_1).get("path"));
							intent.putExtra("reverseid", mList.get(type_2).get("path"));
							startActivity(intent);
						} else {

							AppToast.showLongText(mContext,upLoadPicResult.getRetMessage());
						}
					}
				}
			}
		}

		@Override
		protected void handlePreExecute() {

		}

		@Override
		protected String handleNetworkProcess(String... parms) throws Exception {
			// Returns "0" when any reply text arrived and "1" when none; the text itself reaches
			// handleResult through the result field.
			result = httptask.getRequestbyPOST(ActionOfUrl.JsonAction.POST_URL, parms[0],
					mParams);
			if (result != null) {
				return "0";
			}
			return "1";
		}

	}

	/***
	 * 提交实名认证信息
	 */
	private void requestSend(int Type) {
		RealNameAuthenticationUploadFilesRequestDTO requestDTO = new RealNameAuthenticationUploadFilesRequestDTO();
		// Every field is copied from extras supplied by the screen that started this one; a
		// missing extra yields null.
		requestDTO.setCrpIdNo(getIntent().getStringExtra("idcard"));
		requestDTO.setShortName(getIntent().getStringExtra("name"));
		// 营业执照名称
		requestDTO.setMerc_name(getIntent().getStringExtra("merc_name"));
		// 证件类型
		requestDTO.setCrpIdTyp(getIntent().getStringExtra("idtype"));
		// 邮箱
		requestDTO.setEmail(getIntent().getStringExtra("emil"));
		// 省id
		requestDTO.setProvinceId(getIntent().getStringExtra("pro"));
		// 城市id
		requestDTO.setCityId(getIntent().getStringExtra("city_id"));
		// 信用卡号
		requestDTO.setCreditCard(getIntent().getStringExtra("credit_card"));
		// 所属总行名称
		requestDTO.setHeadquartersName(getIntent()
				.getStringExtra("bank_name"));
		// 所属总行代码
		requestDTO.setBankCode(getIntent().getStringExtra("bank_code"));
		// 开户行卡号
		requestDTO.setBankCardNumber(getIntent().getStringExtra("card_num"));
		
		InitApplication mInitApplication = InitApplication.getInstance();
		
		// Without a latitude no request is sent, and the toast includes the location error from
		// InitApplication. Only latitude is checked; longitude is copied as it is.
		if(mInitApplication.getLatitude()==null){
			AppToast.showLongText(mContext,"获取位置失败，获取位置权限被禁止，请在手机设置或应用授权管理中打开（" + mInitApplication.getBaiduErr() + ")");
			return;
		}
		
		requestDTO.setBdlat(mInitApplication.getLatitude());
		requestDTO.setBdlng(mInitApplication.getLontitude());
		String mAddr = mInitApplication.getAddr();
		if(mAddr!=null){
			try{
				// Keeps the text after the first '国': "中国北京市朝阳区" becomes "北京市朝阳区". With no '国',
				// indexOf gives -1, so the whole address is kept. Any exception leaves the address
				// unset.
				mAddr = mAddr.substring(mAddr.indexOf('国')+1, mAddr.length());
				if(mAddr!=null){
					requestDTO.setAddress(mAddr);
				}
			}catch(Exception e){
				
			}
		}
		
		String requestData = MyGson.toJson(requestDTO);
		AppLog.i("认证请求：", requestData);
		Map<String, String> mParams = new HashMap<String, String>();
		mParams.put("requestData", requestData);
		// The reply is handled later by NetCotnent.handleResult, which sees the caller's Type.
		NetCotnent netCotnent = new NetCotnent(mHandler, Type, mParams);
		netCotnent.execute("pmsMerchantInfoAction/saveRealNameAuthenticationInformation.action");
	}
}
