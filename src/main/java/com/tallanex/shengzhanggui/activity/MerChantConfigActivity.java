/*
 * Binds a POS terminal to a merchant: the screen takes the merchant's phone, name and terminal
 * serial number, asks the server which rate models that serial allows, and then sends the binding
 * with the chosen model. Submitting validates the three fields and calls requestSnType; its reply
 * (NetContent type 2) fills posListBeans and isRateChecked, preselects the first model and opens
 * the bottom rate sheet, whose confirm button shows the shared confirmation dialog, whose OK calls
 * request() (NetContent type 1). The serial can be filled by a QR scan, and the name by
 * photographing or picking an ID-card image, which is Base64-encoded and posted to a remote OCR
 * service on a background thread that reports back through mHandler2. rateString, ratekey and type
 * are shared between the dialogs and the network callbacks, so a binding carries a rate key only
 * after a successful type-2 reply.
 */
package com.tallanex.shengzhanggui.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentUris;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.adapter.MerchantConfigRateAdapter;
import com.tallanex.shengzhanggui.adapter.MerchantConfigServiceAdapter;
import com.tallanex.shengzhanggui.app.CloseActivity;
import com.tallanex.shengzhanggui.app.InitApplication;
import com.tallanex.shengzhanggui.jsondto.AliyunResultDTO;
import com.tallanex.shengzhanggui.jsondto.BaseDTO;
import com.tallanex.shengzhanggui.jsondto.MerChantConfigRateDTO;
import com.tallanex.shengzhanggui.jsondto.MyGson;
import com.tallanex.shengzhanggui.net.ActionOfUrl;
import com.tallanex.shengzhanggui.net.NetAsyncTask;
import com.tallanex.shengzhanggui.utils.AppToast;
import com.tallanex.shengzhanggui.utils.BuildConfig;
import com.tallanex.shengzhanggui.utils.FormatTools;
import com.tallanex.shengzhanggui.utils.HProgress;
import com.tallanex.shengzhanggui.utils.HttpUtils;
import com.tallanex.shengzhanggui.widget.SelectPopWindow;
import com.zxing.activity.CaptureActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.codec.binary.Base64;
import org.apache.http.HttpResponse;
import org.apache.http.util.EntityUtils;

public class MerChantConfigActivity extends BaseActivity {
	private static final int REQUEST_EXTERNAL_STORAGE = 1;
	/**
	 * Checked in onCreate; any of these not yet granted, or needing a rationale, are requested
	 * together under REQUEST_EXTERNAL_STORAGE.
	 */
	private static String[] PERMISSIONS_STORAGE = {
			"android.permission.READ_EXTERNAL_STORAGE",
			"android.permission.WRITE_EXTERNAL_STORAGE",
			"android.permission.CAMERA" };
	
	
	/**
	 * Set during construction to the activity itself; used as the context for dialogs, toasts, the
	 * progress indicator and JSON parsing in NetContent.
	 */
	private Context mContext = MerChantConfigActivity.this;

	/**
	 * Bottom sheet listing rate models; rebuilt by initConfigDialog on every successful rate
	 * lookup and reopened when the confirmation is cancelled while type is 0.
	 */
	private Dialog configDialog;//费率

	/**
	 * Confirmation dialog built once in initDialog; content holds its message, which the rate
	 * sheet and the picker rewrite before showing it.
	 */
	private Dialog dialog;//确认

	private TextView content;

	EditText tv_merchant_phone;//商户手机号
	
	EditText tv_merchant_name;//商户姓名


	EditText tv_merchant_sn;//机具号
	

	private String rateString = "";//选中费率
	private String serviceString = "";//选中服务费
	private String serviceId = "";//选中的服务费Id
	/**
	 * ratekey is what request() sends as mercModel; it is cleared after a successful binding.
	 */
	private String ratekey = "";//选中入网策略Id

	
	private int type = 0;//0显示费率弹窗 1：显示入网策略
	
	private OptionsPickerView pickerView;

	/**
	 * Rate models from the last successful lookup; isRateChecked runs parallel to it, with the
	 * same size and exactly one true entry marking the current selection.
	 */
	private List<MerChantConfigRateDTO.MercModelListDTO> posListBeans;

	private List<Boolean> isRateChecked;


	private List<String> rateList;


	private RecyclerView service_money_grid_view;


	private MerchantConfigRateAdapter rateAdapter;

	private MerchantConfigServiceAdapter serviceMoneyAdapter;

	private List<Boolean> isServiceChecked;
	
	private AlertDialog.Builder builder;//提示


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_merchant_config);
		
		ButterKnife.bind(this);

		CloseActivity.add(this);
		InitApplication.getInstance().addActivity(this);


		// Must run before any rate sheet is shown, since both confirm paths write to content and
		// show dialog.
		initDialog();
		checkDangerousPermissions(this, PERMISSIONS_STORAGE);
		// The OCR thread maps its response with gson, so it has to exist before an image is
		// processed.
		gsonBuilder = new GsonBuilder();
		gson = gsonBuilder.create();

	}
	
	
	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * Asks the camera app to write the full-size photo to hand.jpg in external storage; request
	 * code 2 brings control back to onActivityResult, which reads that same path.
	 */
	private void showCamera() {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.putExtra(MediaStore.EXTRA_OUTPUT,
				Uri.fromFile(new File(Environment
						.getExternalStorageDirectory(), "hand.jpg")));
		startActivityForResult(intent, 2);

	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		// QR result from CaptureActivity: a leading "sn" is stripped, so "sn12345" puts 12345 into
		// the serial field; a null result leaves the field unchanged.
		case 11002:// 二维码
            if (resultCode == RESULT_OK) {
				Bundle bundle = data.getExtras();
				String scanResult = bundle.getString("qr_scan_result");
				if(scanResult != null){
					if(scanResult.startsWith("sn")){
						scanResult = scanResult.substring(2);
					}
					tv_merchant_sn.setText(scanResult);
				}

            }
			break;
		case 1: // 图库
			if (resultCode == RESULT_OK) {
				// API 19 introduced document URIs from the picker, which need the id-based
				// resolution in handleImageOnKitKat.
				if (Build.VERSION.SDK_INT >= 19) {
					handleImageOnKitKat(data);
				} else {
					handleImageBeforeKitKat(data);
				}
			}
			break;
		case 2: // 相机

			// The camera returns no path; the photo is read from the fixed file passed in
			// showCamera.
			if (resultCode == RESULT_OK) {
				displayImage(Environment.getExternalStorageDirectory() + "/hand.jpg");
			}
			break;
		
		}
		// Called after the switch so the base class still sees every result, including unhandled
		// codes.
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Turns the picked image's URI into a file path. Media documents carry an id like "image:42",
	 * which becomes the selection _id=42 on external images; download documents carry either
	 * "raw:" followed by a path, used as is, or a numeric id appended to the public downloads URI,
	 * where a non-numeric id is caught and leaves the path null. Plain content URIs are queried
	 * and file URIs read directly. Only a non-empty path goes on to displayImage.
	 */
	private void handleImageOnKitKat(Intent data) {
		String imagePath = null;
		Uri uri = data.getData();
		if (DocumentsContract.isDocumentUri(this, uri)) {
			// 如果是document类型的Uri,则通过document id处理
			String docId = DocumentsContract.getDocumentId(uri);
			if ("com.android.providers.media.documents".equals(uri
					.getAuthority())) {
				String id = docId.split(":")[1]; // 解析出数字格式的id
				String selection = MediaStore.Images.Media._ID + "=" + id;
				imagePath = getImagePath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
						selection);
			} else if ("com.android.providers.downloads.documents".equals(uri
					.getAuthority())) {
				if (docId.startsWith("raw:")) {
					imagePath = docId.substring(4);
				} else {
					try {
						Uri contentUri = ContentUris.withAppendedId(
								Uri.parse("content://downloads/public_downloads"),
								Long.valueOf(docId));
						imagePath = getImagePath(contentUri, null);
					} catch (NumberFormatException e) {
						e.printStackTrace();
					}
				}
			}
		} else if ("content".equalsIgnoreCase(uri.getScheme())) {
			// 如果是content的Uri的话，则使用普通方式处理
			imagePath = getImagePath(uri, null);
		} else if ("file".equalsIgnoreCase(uri.getScheme())) {
			// 如果是file类型的Uri,直接获取路径即可
			imagePath = uri.getPath();
		}
		if(imagePath != null && !"".equals(imagePath)){
			displayImage(imagePath);
		}
	}

	/**
	 * Older pickers return a content URI that can be queried directly; a null path reaches
	 * displayImage, which shows the retry toast.
	 */
	private void handleImageBeforeKitKat(Intent data) {
		Uri uri = data.getData();
		String imagePath = getImagePath(uri, null);
		displayImage(imagePath);
	}


	/**
	 * A non-null path starts the OCR lookup; null means the image could not be resolved, and the
	 * user is asked to retry.
	 */
	private void displayImage(String imagePath) {
		if (imagePath != null) {
			getPersonInfo(imagePath);
		} else {
			Toast.makeText(mContext, "照片返回失败，请重试", Toast.LENGTH_LONG).show();
		}
	}


	/**
	 * Reads the DATA column of the first matching row; returns null when the query yields no
	 * cursor or no rows, and closes the cursor whenever one was returned.
	 */
	private String getImagePath(Uri uri, String selection) {
		String path = null;
		Cursor cursor = getContentResolver().query(uri, null, selection, null,
				null);
		if (cursor != null) {
			if (cursor.moveToFirst()) {

				path = cursor.getString(cursor
						.getColumnIndex(MediaStore.Images.Media.DATA));
			}
			cursor.close();
		}
		return path;
	}

	private SelectPopWindow mPopWindow;

	/**
	 * The popup is created on first use and reused; itemsOnClick handles its camera and gallery
	 * buttons.
	 */
	private void showDialog(View v) {
		if (mPopWindow == null) {
			mPopWindow = new SelectPopWindow(MerChantConfigActivity.this, itemsOnClick);

		}
		mPopWindow.showAtLocation(v, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

	}

	// 阿里云
	public void getPersonInfo(String path) {
		// Builds the OCR request for the image at path. With is_old_format fixed at false, the
		// body takes the flat form {"image": base64, "configure": "{\"side\":\"face\"}"} rather
		// than the inputs array; the file is read and encoded on the calling thread, and only the
		// HTTP call and parsing run on a new thread.
		Boolean is_old_format = false;    //old format -> {"inputs": [{"image": {"dataType": 50, "dataValue": "base64"}}...}]

		String ConFigger;
		final JSONObject configger_js = new JSONObject();
		try {
			configger_js.put("side", "face");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		ConFigger = configger_js.toString();
		String Host = "https://dm-51.data.aliyun.com";
		String Path = "/rest/160601/ocr/ocr_idcard.json";

		String method = "POST";
		String appcode = "YOUR_APPCODE"; //替换

		Map<String, String> headers = new HashMap<String, String>();
		headers.put("Authorization", "APPCODE " + appcode);
		Map<String, String> querys = new HashMap<String, String>();

		File file = new File(path);
		byte[] buff = null;
		try {
			// The buffer is sized from the file length and filled by one read; a read failure is
			// logged and ends the lookup with no message to the user.
			buff = new byte[(int) file.length()];
			FileInputStream fis = new FileInputStream(file);
			fis.read(buff);
			fis.close();
		} catch (IOException e) {
			e.printStackTrace();
			return;
		}

		// Base64 of the raw image bytes, the form the request body carries under "image".
		String imgBase64 = new String(Base64.encodeBase64(buff));


		new Thread() {
			public void run() {
				super.run();

				JSONObject jsono = new JSONObject();
				try {
					if (is_old_format) {
						JSONObject obj = new JSONObject();
						obj.put("image", getParam(50, imgBase64));
						if (ConFigger.length() > 0)
							obj.put("configure", getParam(50, ConFigger));

						JSONArray inputArray = new JSONArray();
						inputArray.add(obj);
						jsono.put("inputs", inputArray);
					} else {
						jsono.put("image", imgBase64);
						if (ConFigger.length() > 0)
							jsono.put("configure", ConFigger);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}

				String bodys = jsono.toString();
				try {
					HttpResponse response = HttpUtils.doPost(Host, Path, method, headers, querys, bodys);
					int stat = response.getStatusLine().getStatusCode();
					// Any status other than 200 is only printed and ends the thread, so the name
					// field keeps its old value.
					if (stat != 200) {
						System.out.println("Http code: " + stat);
						System.out.println("http header error msg: " + response.getFirstHeader("X-Ca-Error-Message"));
						System.out.println("Http body error msg:" + EntityUtils.toString(response.getEntity()));
						return;
					}

					String res = EntityUtils.toString(response.getEntity());
					JSONObject result = JSON.parseObject(res);

					if (is_old_format) {
						JSONArray outputs = result.getJSONArray("outputs");
						JSONObject output = outputs.getJSONObject(0);
						JSONObject outputValue = output.getJSONObject("outputValue");
						JSONObject dataValue = JSON.parseObject(outputValue.getString("dataValue"));
						System.out.println(dataValue.toJSONString());
					} else {
						// data is written here on the worker thread and read by mHandler2 for
						// message 100, which carries nothing else, so views are touched only from
						// the handler.
						data = gson.fromJson(result.toJSONString(), AliyunResultDTO.class);
						System.out.println(result.toJSONString());
						mHandler2.sendEmptyMessage(100);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}.start();

	}

	/**
	 * Wraps a value as {"dataType": type, "dataValue": value}; only the old request format uses
	 * it, with 50 as the type.
	 */
	public static JSONObject getParam(int type, String dataValue) {
		JSONObject obj = new JSONObject();
		try {
			obj.put("dataType", type);
			obj.put("dataValue", dataValue);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return obj;
	}

	//弹出选择框
	public void scanNameInfo(View v) {
		showDialog(v);
	}

	private GsonBuilder gsonBuilder;
	private Gson gson;
	private AliyunResultDTO data;


	/**
	 * Receives progress and toast messages from NetContent tasks; ui_show_text shows a long toast
	 * built from msg.arg1.
	 */
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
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
	 * Same cases as mHandler, plus 100 from the OCR thread, which copies the recognized name into
	 * the merchant name field.
	 */
	private Handler mHandler2 = new Handler() {
		public void handleMessage(Message msg) {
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

				case 100:
					tv_merchant_name.setText(data.getName());
					break;

				default:
					break;
			}
		}

	};



	// 为弹出窗口实现监听类
	private View.OnClickListener itemsOnClick = new View.OnClickListener() {

		// The popup is dismissed before acting. On API 23 and up without camera permission, this
		// tap only requests it under code 1111 and opens no camera; the gallery choice returns
		// under code 1 to onActivityResult.
		public void onClick(View v) {
			if(mPopWindow != null) {
				mPopWindow.dismiss();
			}
			switch (v.getId()) {
				case R.id.take_pic:
					if (Build.VERSION.SDK_INT >= 23) {
						if ( ContextCompat.checkSelfPermission(MerChantConfigActivity.this,
								Manifest.permission.CAMERA
						) != PackageManager.PERMISSION_GRANTED ) {
							//申请相机权限
							ActivityCompat.requestPermissions(
									MerChantConfigActivity.this,
									new String[]{Manifest.permission.CAMERA}, 1111);
						} else {
							showCamera();
						}
					} else {
						showCamera();
					}
					break;
				case R.id.select_pic:
					Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
					intent.setType("image/*");
					startActivityForResult(intent, 1); // 打开相册

					break;
				default:
					break;
			}
		}

	};
	
	// 返回我的客户
	public void toMyCustomer() {
		Intent intent = new Intent(this, ConfigRecordActivity.class);
		startActivity(intent);
	}
	
	// 返回
	public void back() {
		finish();
	}


	/**
	 * 初始化费率弹窗
	 */

	private void initConfigDialog(){
		// Builds and shows a new rate sheet from posListBeans and isRateChecked each time, so the
		// caller must fill both first. Tapping a model clears every flag, sets the tapped one and
		// copies its value and key into rateString and ratekey, so the list behaves as a single
		// choice. The sure button puts rateString into the confirmation text and shows it on top
		// at 70% of the display width, e.g. 756 px on a 1080 px screen. The sheet itself spans the
		// full width, pinned to the bottom over a dimmed background.
		configDialog = new Dialog(mContext,R.style.dialog_new);
		View view = LayoutInflater.from(mContext).inflate(R.layout.layout_merchant_dialog,null);

		RecyclerView rate_radio_group = (RecyclerView) view.findViewById(R.id.rate_radio_group);
		rateAdapter = new MerchantConfigRateAdapter(posListBeans,isRateChecked,mContext);
		rate_radio_group.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL, false));
		rate_radio_group.setAdapter(rateAdapter);

		rateAdapter.setOnItemClickListener(new MerchantConfigRateAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(View view, int position) {
				for (int i = 0; i < posListBeans.size(); i++) {
					isRateChecked.set(i,false);
				}
				isRateChecked.set(position,true);
				rateString = posListBeans.get(position).getValue();
				ratekey = posListBeans.get(position).getKey();
				rateAdapter.notifyDataSetChanged();
			}
		});

		TextView cancel = (TextView) view.findViewById(R.id.cancel);
		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				configDialog.dismiss();
			}
		});
		TextView sure = (TextView) view.findViewById(R.id.sure);
		sure.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				content.setText("确定设置该终端费率为"+rateString+"吗？");
				dialog.show();
				WindowManager.LayoutParams params = new WindowManager.LayoutParams();
				params.width = (int) (getWindowManager().getDefaultDisplay().getWidth() * 0.7);
				params.height = WindowManager.LayoutParams.WRAP_CONTENT;
				params.dimAmount = 0.5f;
				dialog.getWindow().setAttributes(params);
				dialog.getWindow().addFlags(params.FLAG_DIM_BEHIND);
				dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
			}
		});
		configDialog.setContentView(view);
		configDialog.show();
		WindowManager.LayoutParams params = new WindowManager.LayoutParams();
		params.width = WindowManager.LayoutParams.MATCH_PARENT;
		params.height = WindowManager.LayoutParams.WRAP_CONTENT;
		params.dimAmount = 0.5f;
		configDialog.getWindow().setAttributes(params);
		configDialog.getWindow().addFlags(params.FLAG_DIM_BEHIND);
		configDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
		configDialog.getWindow().setGravity(Gravity.BOTTOM);
	}
	/**
	 * 设置费率
	 */
	public void initRate(){
		// Builds an options picker over rateList; picking an entry, when posListBeans is
		// non-empty, sets rateString from the model at the same index and shows the confirmation
		// at 80% width. Options are set only when rateList is non-empty, and the picker is shown
		// either way.
		pickerView = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
			@Override
			public void onOptionsSelect(int options1, int option2, int options3, View view) {
				if(posListBeans.size()>0){
					rateString = posListBeans.get(options1).getValue();

					content.setText("确定设置该终端政策为"+rateList.get(options1)+"吗");
					dialog.show();
					WindowManager.LayoutParams params = new WindowManager.LayoutParams();
					params.width = (int) (getWindowManager().getDefaultDisplay().getWidth() * 0.8);
					params.height = WindowManager.LayoutParams.WRAP_CONTENT;
					params.dimAmount = 0.5f;
					dialog.getWindow().setAttributes(params);
					dialog.getWindow().addFlags(params.FLAG_DIM_BEHIND);
					dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
				}
			}
		}).setTitleText("设置终端费率").setDividerColor(Color.BLACK)
				.setTextColorCenter(Color.BLACK) .setContentTextSize(20)
				.setSubmitColor(getResources().getColor(R.color.app_title))//确定按钮文字颜色
				.setCancelColor(getResources().getColor(R.color.app_title))//取消按钮文字颜色
				.build();


		if(rateList!=null &&rateList.size()>0){

			pickerView.setPicker(rateList);//一级选项
		}
		pickerView.show();
	}

	/**
	 * Builds the confirmation dialog once. Cancel returns to whichever chooser type points at: the
	 * rate sheet for 0 and the picker otherwise. OK sends the binding with the current ratekey,
	 * closes the rate sheet when type is 0, and then closes the confirmation itself.
	 */
	private void initDialog(){
		dialog = new Dialog(mContext,R.style.dialog_new);
		View view = LayoutInflater.from(mContext).inflate(R.layout.layout_terminal_allocation_dialog,null);
		content = (TextView) view.findViewById(R.id.content);
		//取消
		RelativeLayout cancel_layout = (RelativeLayout) view.findViewById(R.id.cancel_layout);
		cancel_layout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				if(type == 0){
					if(configDialog != null){
						configDialog.show();
					}
				}else{

					if(pickerView != null){
						pickerView.show();
					}

				}

			}
		});
		//确定
		RelativeLayout submit_layout = (RelativeLayout) view.findViewById(R.id.submit_layout);
		submit_layout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				request();
				if(type == 0){
					if(configDialog != null && configDialog.isShowing()){
						configDialog.dismiss();
					}
				}

				dialog.dismiss();
			}
		});
		dialog.setContentView(view);
	}

	/**
	 * 扫描SN
	 */
	public void scanSN(){
		// Request code 11002 returns the scan to onActivityResult, which puts it in the serial
		// field.
		Intent intent1 = new Intent(this, CaptureActivity.class);
		startActivityForResult(intent1, 11002);//扫描sn
	}


	/**
	 * 提交
	 */

	public void submit(){
		// Checks run in the order phone, name, serial, and the first failure shows a toast and
		// stops; only when all pass is the rate lookup sent, and the binding itself waits for the
		// user to confirm a rate.
		String phone = tv_merchant_phone.getText().toString().trim();
		String name = tv_merchant_name.getText().toString().trim();
		String sn = tv_merchant_sn.getText().toString().trim();
		if(!FormatTools.checkPhone(phone)){
			AppToast.showShortText(this,this.getString(R.string.correct_phone));
			return;
		}else if("".equals(name)){
			AppToast.showShortText(this,"商户法人姓名不能为空！");
			return;
		}else if("".equals(sn)){
			AppToast.showShortText(this,"机具号不能为空！");
			return;
		}else{

			requestSnType();
		}
	}

	/**
	 * 发送请求
	 */
	private void request(){
		//请求参数
		Map<String, String> params = new HashMap<String, String>();
		// The fields are read again at send time, so edits made after the rate lookup are what
		// gets bound.
		params.put("mobile", tv_merchant_phone.getText().toString().trim());
		params.put("possn", tv_merchant_sn.getText().toString().trim());
		params.put("mercName", tv_merchant_name.getText().toString().trim());
		// agentNumber and agentPhone come from stored preferences here, while the rate lookup uses
		// BuildConfig constants.
		params.put("agentNumber", BuildConfig.getSharedPreferences("agent_name"));
		params.put("agentPhone", BuildConfig.getSharedPreferences("login_agentnum"));

		params.put("mercModel", ratekey);

		// requestData is added after the other six entries, so it is computed from exactly those
		// fields.
		params.put("requestData", MyGson.toJson(params));
		// Type 1 routes the reply to the binding branch of NetContent.handleResult.
		new NetContent(mHandler, 1, params).execute(new String[] {
				"pmsterminalbinding/terminalbinding.action" });
	}

	/**
	 * 费率请求
	 */
	private void requestSnType(){
		//请求参数
		Map<String, String> params = new HashMap<String, String>();
		params.put("possn", tv_merchant_sn.getText().toString().trim());
		params.put("agentNumber", BuildConfig.AGENT_NUNBER);
		params.put("agentPhone", BuildConfig.CREATE_NAME);
		params.put("requestData", MyGson.toJson(params));
		// Type 2 routes the reply to the rate branch, which opens the rate sheet when models come
		// back.
		new NetContent(mHandler, 2, params).execute(new String[] {
				"pmsterminalbinding/terminalbindingRate.action"});
	}

	/**
	 * 网络返回数据处理
	 *
	 */
	private class NetContent extends NetAsyncTask {

		/**
		 * mType selects the branch in handleResult: 1 for a binding reply, 2 for a rate lookup.
		 */
		private int mType;
		private Map<String, String> mParams;
		/**
		 * Raw reply body, stored by handleNetworkProcess and parsed later in handleResult.
		 */
		private String result;

		public NetContent(Handler handler, int type, Map<String, String> params) {
			super(handler);

			this.mType = type;
			this.mParams = params;
			setDialogId(1);
		}


		@Override
		protected String handleNetworkProcess(String... params) throws Exception {
			// Returns "0" when any body came back and "1" otherwise; the body itself is kept in
			// result for handleResult.
			result = httptask.getRequestbyPOST(ActionOfUrl.JsonAction.POST_URL,
					params[0], mParams);
			if(result != null){
				return "0";
			}
			return "1";
		}

		@Override
		protected void handlePreExecute() {

		}

		@Override
		protected void handleResult() {
			switch (mType){
				// Binding reply: retCode 0 clears the chosen rate and all three fields and shows a
				// success alert; any other code shows the server's message in a failure alert. An
				// empty reply or a null parse result shows nothing.
				case 1:
					if(result != null && !"".equals(result)){
						BaseDTO obj= (BaseDTO)MyGson.fromJson(mContext, result,BaseDTO.class);
						if(obj != null){
							if(obj.getRetCode() == 0){
								rateString = "";
								ratekey="";
								tv_merchant_phone.setText("");
								tv_merchant_name.setText("");
								tv_merchant_sn.setText("");
								builder = new AlertDialog.Builder(mContext);
								builder.setTitle("恭喜您配置成功!");
								builder.setIcon(R.drawable.complete);
								builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int which) {
										dialog.dismiss();
									}
								});
								builder.show();
							}else{
								builder = new AlertDialog.Builder(mContext);
								builder.setTitle(obj.getRetMessage());
								builder.setIcon(R.drawable.fail_icon);
								builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int which) {
										dialog.dismiss();
									}
								});
								builder.show();
							}
						}
					}
					break;

				// Rate reply with retCode 0 and at least one model: the first model becomes the
				// default, so rateString and ratekey take its value and key, and isRateChecked
				// becomes [true, false, ...] with one flag per model. type is set to 0 so that
				// cancelling the confirmation reopens this sheet. An empty or missing list opens
				// nothing.
				case 2:
					if(result != null && !"".equals(result)){
						MerChantConfigRateDTO obj= (MerChantConfigRateDTO)MyGson.fromJson(mContext, result,MerChantConfigRateDTO.class);
						if(obj != null){
							if(obj.getRetCode() == 0){
								posListBeans = obj.getMercModelList();
								if(posListBeans != null && posListBeans.size()>0){
									isRateChecked = new ArrayList<>();
									type = 0;
									rateString = posListBeans.get(0).getValue();
									ratekey = posListBeans.get(0).getKey();
									for(int j = 0;j < posListBeans.size();j++){
										isRateChecked.add(false);
									}
									isRateChecked.set(0,true);
									initConfigDialog();
								}
							}
						}
					}
					break;


				default:
					break;
			}
		}

	}


	/**
	 * Collects each permission that is not granted, or for which the platform says a rationale
	 * should be shown, then requests all of them in one call with code 1; nothing is requested
	 * when the list is empty. The activity argument is used only for the rationale check.
	 */
	public void checkDangerousPermissions(Activity activity, String[] permissions){

		permissionList = new ArrayList<>();
		for (String dangerousPermission : permissions) {
			if (ContextCompat.checkSelfPermission(this, dangerousPermission) != PackageManager.PERMISSION_GRANTED  //判断该危险权限是否已经授权。
					||  ActivityCompat.shouldShowRequestPermissionRationale(activity,dangerousPermission)) {//检测是否应该显示权限提示
				permissionList.add(dangerousPermission); //将没有授权的权限添加到List中
			}
		}
		if (permissionList.size() > 0) {   //有未被允许的权限
			ActivityCompat.requestPermissions(this, permissionList.toArray(new String[permissionList.size()]), REQUEST_EXTERNAL_STORAGE);
		}

	}

	/**
	 * Rebuilt on each checkDangerousPermissions call.
	 */
	private List<String> permissionList;

}
