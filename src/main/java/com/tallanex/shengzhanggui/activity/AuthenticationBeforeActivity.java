/*
 * Collects identity-card photos, name, ID number, bank card, issuing bank and city for real-name
 * authentication, then submits them in two network steps. On start it asks for camera and storage
 * permissions and queries the server for agent info already on file. When that info holds a name
 * or ID number, it fills and locks the matching field. Each photo is chosen from the gallery or
 * taken through CameraActivity and recorded in mList under the slot given by type. A front-side
 * photo is also sent to a remote ID-card OCR endpoint on a worker thread, and the result reaches
 * the UI through mHandler2. Submitting validates the form and uploads both photos as multipart;
 * only after the upload reports retCode 0 are the text fields posted, and success stores the
 * values in preferences and opens AuthenticationAfterActivity.
 */
package com.tallanex.shengzhanggui.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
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
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.wintone.smartvision_bankCard.ScanCamera;
import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.app.CloseActivity;
import com.tallanex.shengzhanggui.app.InitApplication;
import com.tallanex.shengzhanggui.jsondto.AliyunResultDTO;
import com.tallanex.shengzhanggui.jsondto.AuthenticationBeforeInfoDTO;
import com.tallanex.shengzhanggui.jsondto.BaseDTO;
import com.tallanex.shengzhanggui.jsondto.MyGson;
import com.tallanex.shengzhanggui.jsondto.UploadFilesResponseDTO;
import com.tallanex.shengzhanggui.net.ActionOfUrl;
import com.tallanex.shengzhanggui.net.HttpMultipartPost;
import com.tallanex.shengzhanggui.net.NetAsyncTask;
import com.tallanex.shengzhanggui.net.SelectAreaInterface;
import com.tallanex.shengzhanggui.utils.AppLog;
import com.tallanex.shengzhanggui.utils.AppToast;
import com.tallanex.shengzhanggui.utils.BitmapUtil;
import com.tallanex.shengzhanggui.utils.BuildConfig;
import com.tallanex.shengzhanggui.utils.FormatTools;
import com.tallanex.shengzhanggui.utils.HProgress;
import com.tallanex.shengzhanggui.utils.HttpUtils;
import com.tallanex.shengzhanggui.utils.ImageUtil;
import com.tallanex.shengzhanggui.utils.StringTools;
import com.tallanex.shengzhanggui.widget.AreaDialog;
import com.tallanex.shengzhanggui.widget.SelectPopWindow;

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

/**
 * 类描述: 上传身份证正反面照片
 */
public class AuthenticationBeforeActivity extends BaseActivity implements
        SelectAreaInterface {
    /**
     * Shows the front-side thumbnail when type is 0; photo_image3 shows the back side when type is
     * 1.
     */
    @BindView(R.id.photo_image2)
    ImageView photo_image2;
    ImageView takePhotoOne;
    /**
     * Hidden together with takePhotoThree when the server reports a stored name or ID number, so
     * the photo buttons disappear for an already known identity.
     */
    @BindView(R.id.take_photo_two)
    ImageView takePhotoTwo;
    @BindView(R.id.photo_image3)
    ImageView photo_image3;
    @BindView(R.id.take_photo_three)
    ImageView takePhotoThree;
    @BindView(R.id.tv_scanname)
    EditText tv_scanname;
    @BindView(R.id.tv_scannumber)
    EditText tv_scannumber;
    @BindView(R.id.tv_cardnum)
    EditText tv_cardnum;
    @BindView(R.id.tv_scanpositive)
    TextView tv_scanpositive;
    @BindView(R.id.tv_bank)
    TextView tv_bank;
    @BindView(R.id.bt_complete)
    Button bt_complete;
    @BindView(R.id.rl_bank_city)
    RelativeLayout rl_bank_city;
    @BindView(R.id.tv_area_city)
    TextView tv_area_city;
    @BindView(R.id.rl_bank_select)
    RelativeLayout rl_bank_select;

    private Context mContext = this;// 上下文
    /**
     * Both are refreshed from the ID text fields by checkSubmit or checkAuth and read later by
     * requestSend and the type 2 result handler, so a validation must run before either of those.
     */
    private String scanId;//身份证信息返回号码
    private String scanName;//身份证信息返回名字
    /**
     * Set from the bankCode extra of a result whose result code is 200; it stays empty until then
     * and is sent as transactionSystemNumber.
     */
    private String bankCode = "";
    /**
     * Province and city ids and names arrive separately through the SelectAreaInterface callbacks
     * from AreaDialog; each stays null until its callback fires.
     */
    private String provinceId;
    private String provinceName;
    private String cityName;
    private String cityId;
    InitApplication initApp;
    /**
     * Chooses which photo slot the next returned image fills: 0 for the front, 1 for the back. The
     * button handlers set it before the photo window opens, and it is read again when the result
     * comes back.
     */
    private int type;
    /**
     * Code 0 is the only one handled in onRequestPermissionsResult; code 1 is also used by
     * checkDangerousPermissions, and its results go to the superclass.
     */
    private final int REQUEST_CAMERA = 0; //相机状态
    private final int REQUEST_EXTERNAL_STORAGE = 1; //存储
    private AreaDialog dialog;
    private String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Cleared when the server already holds the name or ID number, so that mHandler2 does not
     * write OCR results over the locked fields.
     */
    private boolean isNeed = true; //是否启用聚合读取 true  --启用   false --不启用
    private List<String> permissionList;
    /**
     * Holds two slots, index 0 for the front and index 1 for the back. Each slot is null or a map
     * with path and name keys. init resets the list, and upLoadPic refuses to upload while any
     * slot is null.
     */
    private ArrayList<Map<String, String>> mList = new ArrayList<>();
    /**
     * 选择照片方式
     */
    private SelectPopWindow mPopWindow;
    /**
     * Path of the last front image picked from the gallery, or of any camera image; getPersonInfo
     * reads the file at this path, so it must be set before that call.
     */
    private String mPhotoUri;  //保存拍照图片路径
    private Bitmap bitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registers with CloseActivity and the application's activity list. On API 23 and above it
        // requests the camera permission before init, and init may then raise a second request for
        // storage.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.authentication_next);
        ButterKnife.bind(this);
        CloseActivity.add(AuthenticationBeforeActivity.this);
        initApp = InitApplication.getInstance();
        initApp.addActivity(AuthenticationBeforeActivity.this);
        Log.v("permission", "" + Build.VERSION.SDK_INT);
        //权限申请
        if (Build.VERSION.SDK_INT >= 23) {
            requestPermission();
        }
        init();
    }

    public void init() {
        // Two null entries let mList.set(type, map) fill index 0 or 1 in either order; without
        // them set would throw on the empty list.
        mList = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            mList.add(null);
        }
        // Gson is built here because the OCR thread deserialises into AliyunResultDTO with it, so
        // getPersonInfo depends on init having run.
        gsonBuilder = new GsonBuilder();
        gson = gsonBuilder.create();
        checkDangerousPermissions(this, PERMISSIONS_STORAGE);
        // Starts the agent lookup as NetContent type 1; its result may prefill and lock the ID
        // fields.
        searchInfo();
    }

    //认证前的信息获取  获取是否已经填写过身份证号信息
    private void searchInfo() {
        Map<String, String> requestMap = new HashMap<String, String>();
        Map<String, String> map = new HashMap<String, String>();
        // The lookup uses the build-time agent number, while requestSend sends the agent_name
        // preference as agentNumber.
        map.put("agentNumber", BuildConfig.AGENT_NUNBER);
        String requestData = MyGson.toJson(map);
        requestMap.put("requestData", requestData);
        new NetContent(mHandler1, 1, requestMap).execute("pmsAgentInfoAction/selectByAgentNumber.action");
    }

    public void checkDangerousPermissions(Activity activity, String[] permiss) {
        permissionList = new ArrayList<>();
        for (String aPermiss : permiss) {
            // A permission is added when it is not granted, or when the system says a rationale
            // should be shown. Any collected permissions go out in one request with code 1.
            if (ContextCompat.checkSelfPermission(this, aPermiss) != PackageManager.PERMISSION_GRANTED || ActivityCompat.shouldShowRequestPermissionRationale(activity, aPermiss)) {
                permissionList.add(aPermiss);
            }
        }
        if (permissionList.size() > 0) {
            //Android6.0弹出权限的申请对话框
            ActivityCompat.requestPermissions(this, permissionList.toArray(new String[permissionList.size()]), 1);
        }
    }

    /**
     * 检测权限
     */
    private void requestPermission() {
        // Only CAMERA is checked here; storage is requested afterwards by myPermission once the
        // camera grant arrives.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            requestCameraPermission();
        }
    }

    /*---------------------------------------获取访问手机相机权限  开始----------------------------------------*/

    /**
     * 获取访问手机相机权限
     */
    private void requestCameraPermission() {
        // Both branches send the same CAMERA request with code 0, so the rationale answer does not
        // change what happens.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // For code 0, a single granted CAMERA result leads on to the storage request. A denial
        // does nothing further, and every other code, including storage code 1, goes to the
        // superclass.
        if (requestCode == REQUEST_CAMERA) {
            if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                myPermission();
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * 获取访问手机存储读写权限
     */
    public void myPermission() {
        // When write access is missing, both storage permissions are requested together under code
        // 1.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
            return;
        }
    }

    /**
     * 关闭 topbar
     */
    public void finishThis() {
        AuthenticationBeforeActivity.this.finish();
    }

    //选择地区
    public void goBankCity(View view) {
        // A new AreaDialog is built on each tap with this activity as its listener, so the chosen
        // province and city come back through the four listener methods below.
        dialog = new AreaDialog(AuthenticationBeforeActivity.this,
                R.style.mydialog, this);
        dialog.show();
    }

    public void complete() {
        // The photo upload comes first; requestSend is reached only from
        // HttpMultipart.handleResult after the upload reports success.
        if (checkSubmit()) {
            upLoadPic();
        }
    }

    public void bankSelect() {
        Intent intent = new Intent(this, CardNameListActivity.class);
        // Request code 200; onActivityResult reads cardName and bankCode when the result code
        // equals 200.
        startActivityForResult(intent, 200);
    }

    public void showPhotoWindow(View v) {
        // The popup is created once and reused; itemsOnClick decides between gallery and camera.
        if (mPopWindow == null) {
            mPopWindow = new SelectPopWindow(AuthenticationBeforeActivity.this, itemsOnClick);
        }
        mPopWindow.showAtLocation(v, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * 发送真实信息
     */
    private void requestSend() {
        Map<String, String> map = new HashMap<String, String>();
        // scanName fills accountName, agentName and corporationName, and scanId fills
        // corporationIdenNumber, so checkSubmit must have run first to load them from the fields.
        map.put("accountBank", tv_bank.getText().toString().trim());
        map.put("accountName", scanName);
        map.put("agentCity", cityName);
        map.put("agentCityCode", cityId);
        map.put("agentName", scanName);
        map.put("agentNumber", BuildConfig.getSharedPreferences("agent_name"));
        map.put("agentProvince", provinceName);
        map.put("agentProvinceCode", provinceId);
        map.put("type", "1");
        map.put("bankAccountNumber", tv_cardnum.getText().toString().trim());
        // Without a latitude from the application object, a fixed address text and fixed
        // coordinates are sent. Otherwise the address, latitude and longitude come from the
        // application object and are turned into strings by concatenation.
        if (initApp.getLatitude() == null) {
            map.put("agentAddress", "这个是虚拟定位地址");
            map.put("bdlat", "36.68573665181979");
            map.put("bdlng", "117.1344234299196");
        } else {
            map.put("agentAddress", initApp.getAddr());
            map.put("bdlat", initApp.getLatitude() + "");
            map.put("bdlng", initApp.getLontitude() + "");
        }
        map.put("corporationIdenNumber", scanId);
        map.put("corporationName", scanName);
        map.put("corporationPhone", BuildConfig.getSharedPreferences("login_agentnum"));
        map.put("transactionSystemNumber", bankCode);
        String requestData = MyGson.toJson(map);
        Map<String, String> requestMap = new HashMap<String, String>();
        requestMap.put("requestData", requestData);
        // Type 2 makes NetContent.handleResult save the values and move to
        // AuthenticationAfterActivity when retCode is 0.
        new NetContent(mHandler1, 2, requestMap).execute("/pmsMerchantInfoAction/saveRealNameAuthenticationInformation.action");
    }

    /**
     * The checks run in a fixed order and stop at the first failure with a toast: name, ID number
     * present, ID number format, card number present, card number format after
     * StringTools.subString, bank chosen, city chosen. All texts are trimmed, so blank input
     * counts as missing. Along the way scanName and scanId are refreshed for later use.
     */
    private boolean checkSubmit() {
        String scannumber = tv_cardnum.getText().toString().trim();
        String bank = tv_bank.getText().toString().trim();
        String areaCity = tv_area_city.getText().toString().trim();
        scanName = this.tv_scanname.getText().toString().trim();
        scanId = this.tv_scannumber.getText().toString().trim();
        if (scanName == null || scanName.equals("")) {
            AppToast.showShortText(this, "身份证姓名不能为空！");
            return false;
        } else {
            if (scanId.equals("")) {
                AppToast.showShortText(this, "身份证号码不能为空！");
                return false;
            } else {
                if (!FormatTools.checkIdCard(scanId)) {
                    AppToast.showLongText(this, getString(R.string.check_id_card));
                    return false;
                } else {
                    if (scannumber.equals("")) {
                        AppToast.showShortText(this, "请输入银行卡号");
                        return false;
                    } else {
                        if (!FormatTools.checkBankCard(StringTools.subString(scannumber))) {
                            AppToast.showLongText(this, getString(R.string.error_cardnum));
                            return false;
                        } else {
                            if (bank.equals("")) {
                                AppToast.showShortText(this, "请选择发卡银行");
                                return false;
                            } else {
                                if (areaCity.equals("")) {
                                    AppToast.showShortText(this, "请选择办卡城市");
                                    return false;
                                } else {
                                    return true;
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Checks only name and ID number, then opens NewAuthenticatingResultActivity without uploading
     * or posting anything.
     */
    public void next() {
        if (checkAuth()) {
            startActivity(new Intent(AuthenticationBeforeActivity.this, NewAuthenticatingResultActivity.class));
        }
    }

    /**
     * Runs the same first three checks as checkSubmit and also refreshes scanName and scanId.
     */
    private boolean checkAuth() {
        scanName = this.tv_scanname.getText().toString().trim();
        scanId = this.tv_scannumber.getText().toString().trim();
        if (scanName == null || scanName.equals("")) {
            AppToast.showShortText(this, "身份证姓名不能为空！");
            return false;
        } else {
            if (scanId.equals("")) {
                AppToast.showShortText(this, "身份证号码不能为空！");
                return false;
            } else {
                if (!FormatTools.checkIdCard(scanId)) {
                    AppToast.showLongText(this, getString(R.string.check_id_card));
                    return false;
                } else {
                    return true;
                }
            }
        }
    }

    public void getCardNumber() {
        // Request code 100; the scan is read in onActivityResult when the result code equals 100,
        // as a char array under the StringR extra.
        Intent intent = new Intent(this, ScanCamera.class);
        startActivityForResult(intent, 100);
    }

    /**
     * 正面照
     */
    public void getIdCardInfo2(View view) {
        // Both getIdCardInfo variants target slot 0, the front side; setPhoto targets slot 1.
        type = 0;
        showPhotoWindow(view);
    }

    /**
     * 读取身份证信息
     */
    public void getIdCardInfo(View view) {
        type = 0;
        showPhotoWindow(view);
    }

    /**
     * 上传第二张
     */
    public void setPhoto(View view) {
        type = 1;
        showPhotoWindow(view);
    }

    //记录省份
    @Override
    public void provinceValueListener(int id) {
        // Ids are stored as decimal text; for example, 37 becomes "37".
        provinceId = id + "";
    }

    //记录市级
    @Override
    public void cityValueListener(int id) {
        cityId = id + "";
    }

    @Override
    public void provinceTextValueListener(String value) {
        // Each text callback redraws the label from both names, so the label shows whichever names
        // have arrived; checkSubmit only needs it to be non-empty.
        provinceName = value;
        tv_area_city.setText(provinceName + cityName);
    }

    @Override
    public void cityTextValueListener(String value) {
        cityName = value;
        tv_area_city.setText(provinceName + cityName);
    }

    /**
     * 获取相机权限
     */
    private Boolean getCameraPermission() {
        // Reports the current CAMERA grant without requesting anything.
        return ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) ==
                PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 获取写入SD卡权限
     */
    private Boolean getSDWritePermission() {
        return ActivityCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 照片选项点击监听器
     */
    private View.OnClickListener itemsOnClick = new View.OnClickListener() {
        // The popup is dismissed first. select_pic opens a GET_CONTENT image picker with request
        // code 1, and take_pic opens CameraActivity with code 2; both are handled in
        // onActivityResult.
        public void onClick(View v) {
            if (mPopWindow != null) {
                mPopWindow.dismiss();
            }
            switch (v.getId()) {
                case R.id.select_pic:
                    Intent intent1 = new Intent("android.intent.action.GET_CONTENT");
                    intent1.setType("image/*");
                    startActivityForResult(intent1, 1);
                    break;
                case R.id.take_pic:
                    Intent intent2 = new Intent(mContext, CameraActivity.class);
                    startActivityForResult(intent2, 2);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 解析相册返回的Uri并显示图片
     */
    @TargetApi(19)
    private void handleImageOnKitKat(Intent data) {
        String imagePath = null;
        Uri uri = data.getData();
        // Three URI forms are resolved to a file path: document URIs from the media or downloads
        // providers, plain content URIs through a query, and file URIs directly. For a media
        // document id such as image:42, the part after the colon gives the selection _id=42 on
        // external images.
        if (DocumentsContract.isDocumentUri(this, uri)) {
            // 如果是document类型的Uri，则通过document id处理
            String docId = DocumentsContract.getDocumentId(uri);
            if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                String id = docId.split(":")[1];    // 解析出数字格式的id
                String selection = MediaStore.Images.Media._ID + "=" + id;
                imagePath = getImagePath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection);
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                // A raw: id carries the path itself, so raw:/a/b.jpg yields /a/b.jpg. Otherwise
                // the id must parse as a long to be appended to the public downloads URI; if it
                // does not, the path stays null and nothing is shown.
                if (docId.startsWith("raw:")) {
                    imagePath = docId.substring(4);
                } else {
                    try {
                        Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"),Long.valueOf(docId));
                        imagePath = getImagePath(contentUri, null);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            // 如果是content类型的Uri，则使用普通方式处理
            imagePath = getImagePath(uri, null);
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            // 如果是file类型的Uri，直接获取图片路径即可
            imagePath = uri.getPath();
        }
        // Null or empty paths are dropped here with no message, while handleImageBeforeKitKat
        // passes any path, even null, straight to displayImage, which shows its failure toast.
        if (imagePath != null && !"".equals(imagePath)) {
            displayImage(imagePath); // 根据图片路径显示图片
        }

    }

    private void handleImageBeforeKitKat(Intent data) {
        Uri uri = data.getData();
        String imagePath = getImagePath(uri, null);
        displayImage(imagePath);
    }

    /**
     * Reads the DATA column of the first matching row. It returns null when the query gives no
     * cursor or no rows, and closes the cursor whenever one was returned.
     */
    private String getImagePath(Uri uri, String selection) {
        String path = null;
        // 通过Uri和selection来获取真实的图片路径
        Cursor cursor = getContentResolver().query(uri, null, selection, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
            }
            cursor.close();
        }
        return path;
    }

    /**
     * Records the file under the current slot, compressing it first when it is large, then shows a
     * thumbnail. A front image also starts OCR.
     */
    private void displayImage(String imagePath) {
        if (imagePath != null) {
            File imgFile = new File(imagePath);
            if (imgFile.exists()) {
                Map<String, String> map = new HashMap<String, String>();
                try {
                    double fileSize = BitmapUtil.getFileSize(imgFile);
                    //大于5M先压缩一次
                    float fileNewSize = (float) (fileSize / 1024 / 1024);
                    if (fileNewSize >= 5) {
                        float num = fileNewSize / 5 + 1;
                        String filePath = BitmapUtil.samplingRateCompress(imagePath, new File(Environment.getExternalStorageDirectory(), System.currentTimeMillis() + ".jpg"), (int) num);
                        map.put("path", filePath);
                    } else {
                        map.put("path", imagePath);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(mContext, "照片返回失败，请重试", Toast.LENGTH_LONG).show();
                    return;
                }
                // The upload file name follows the slot: positive.jpg for 0, reverse.jpg for 1.
                if (this.type == 0) {
                    map.put("name", "positive.jpg");
                } else if (this.type == 1) {
                    map.put("name", "reverse.jpg");
                } else if (this.type == 2) {
                    map.put("name", "idcardUrl.jpg");
                }
                // Replaces any earlier photo stored for the same slot.
                mList.set(this.type, map);
            } else {
                Toast.makeText(mContext, "文件不存在", Toast.LENGTH_LONG).show();
            }
            // The 180 by 180 thumbnail is attempted even when the existence check above failed.
            // Only slot 0 stores the path in mPhotoUri, and it does so before getPersonInfo
            // because that call reads the file from mPhotoUri.
            Bitmap bitmap = ImageUtil.getLocalThumbImg(imagePath, 180, 180, "jpg");
            if (bitmap != null) {
                if (this.type == 0) {
                    mPhotoUri = imagePath;
                    getPersonInfo();
                    photo_image2.setBackgroundResource(0);
                    photo_image2.setImageBitmap(bitmap);
                } else if (this.type == 1) {
                    photo_image3.setBackgroundResource(0);
                    photo_image3.setImageBitmap(bitmap);
                }
            }
        } else {
            Toast.makeText(mContext, "照片返回失败，请重试", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The RESULT_OK branch handles photo request codes 1 and 2. The other branches compare the
        // result code itself with 100 or 200, the codes used for the card scanner and the bank
        // list.
        if (resultCode == RESULT_OK) {
            if (data == null) {
                Toast.makeText(mContext, "照片返回失败，请重试或检查存储权限", Toast.LENGTH_LONG).show();
                return;
            }
            switch (requestCode) {
                case 1:
                    if (Build.VERSION.SDK_INT >= 19) {
                        // 4.4及以上系统使用这个方法处理图片
                        handleImageOnKitKat(data);
                    } else {
                        handleImageBeforeKitKat(data);
                    }
                    break;
                case 2:
                    // CameraActivity returns the saved file path under path. It overwrites
                    // mPhotoUri for either side, but OCR runs only for slot 0.
                    mPhotoUri = data.getStringExtra("path");
                    if (mPhotoUri != null) {
                        File uri = new File(mPhotoUri);
                        if (uri.exists()) {
                            Map<String, String> map = new HashMap<String, String>();
                            map.put("path", mPhotoUri);
                            switch (this.type) {
                                case 0:
                                    map.put("name", "positive.jpg");
                                    break;
                                case 1:
                                    map.put("name", "reverse.jpg");
                                    break;
                                default:
                                    break;
                            }
                            mList.set(this.type, map);
                        } else {
                            Toast.makeText(mContext, "文件不存在", Toast.LENGTH_LONG).show();
                        }
                        // The camera thumbnail is 320 by 640, larger than the 180 by 180 used for
                        // gallery images. For slot 0, OCR starts after the image is set.
                        bitmap = ImageUtil.getLocalThumbImg(mPhotoUri, 320, 640, "jpg");
                        if (bitmap != null) {
                            switch (this.type) {
                                case 0:
                                    photo_image2.setImageBitmap(bitmap);
                                    getPersonInfo();
                                    break;
                                case 1:
                                    photo_image3.setImageBitmap(bitmap);
                                    break;
                                default:
                                    break;
                            }
                        }
                    } else {
                        Toast.makeText(mContext, "照片返回失败，请重试或检查存储权限", Toast.LENGTH_LONG).show();
                    }
                    break;
            }
        } else if (resultCode == 100) {
            if (data != null) {
                // Spaces are removed, so a scanned value like 1234 5678 9012 becomes 123456789012
                // before it fills the card field.
                char[] cardname = data.getCharArrayExtra("StringR");
                String cardStringName = String.valueOf(cardname).trim();
                cardStringName = cardStringName.replaceAll(" ", "");
                tv_cardnum.setText(cardStringName.trim());
            }
        } else if (resultCode == 200) {
            if (data != null) {
                String cardName = data.getStringExtra("cardName");
                // bankCode is kept for requestSend as transactionSystemNumber; cardName only fills
                // the label that checkSubmit requires.
                bankCode = data.getStringExtra("bankCode");
                tv_bank.setText(cardName);
            }
        }
    }

    /**
     * 保存图片到服务器
     */
    private void upLoadPic() {
        // Any null slot means a photo is still missing, so the upload stops here with a toast.
        for (int i = 0; i < this.mList.size(); i++) {
            if (this.mList.get(i) == null) {
                AppToast.showLongText(mContext, getString(R.string.info_complete_photo1));
                return;
            }
        }
        String url = ActionOfUrl.getURL(ActionOfUrl.JsonAction.POST_URL, "zyb_pic/FileEnterpriseAuthImgUpload");
        Map<String, String> params = new HashMap<String, String>();
        // mobilePhone is CREATE_NAME when that is non-empty; otherwise it is the preference stored
        // under the AGENT_NUNBER key.
        if (!TextUtils.isEmpty(BuildConfig.CREATE_NAME)) {
            params.put("mobilePhone", BuildConfig.CREATE_NAME);
        } else {
            params.put("mobilePhone", BuildConfig.getSharedPreferences(BuildConfig.AGENT_NUNBER));
        }
        String requestData = MyGson.toJson(params);
        Map<String, String> map = new HashMap<String, String>();
        map.put("requestData", requestData);
        // The list sent is the two photo maps followed by one map holding only requestData, since
        // adding at index size appends it last. HttpMultipartPost receives file as the field key,
        // and its reply lands in HttpMultipart.handleResult.
        List<Map<String, String>> pmsList = new ArrayList<>();
        pmsList.addAll(this.mList);
        pmsList.add(pmsList.size(), map);
        HttpMultipart httpMultipart = new HttpMultipart(mContext, pmsList, url, "file");
        httpMultipart.execute();
    }

    /*----------------以下均为调用阿里实现认证信息的逻辑----------------*/
    private AliyunResultDTO data;
    private Gson gson;
    private GsonBuilder gsonBuilder;

    public void getPersonInfo() {
        // The path is copied at call time, so a later change to mPhotoUri does not affect this
        // request.
        final String imgFile = mPhotoUri;
        //如果输入带有inputs, 设置为True，否则设为False
        final boolean isOldFormat = false;
        JSONObject obj = new JSONObject();
        try {
            // The configuration is sent as the JSON text {"side":"face"}.
            obj.put("side", "face");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        final String configStr = obj.toString();
        //设置APPCODE,阿里云控制台购买免费方案后，会分配该值
        String appcode = "YOUR_APPCODE";
        final Map<String, String> headers = new HashMap<String, String>();
        //最后在header中的格式(中间是英文空格)为Authorization:APPCODE 加上appcode
        headers.put("Authorization", "APPCODE " + appcode);
        final Map<String, String> querys = new HashMap<String, String>();
        final byte[] imgData;
        // The whole file is read into a byte array sized from its length and Base64-encoded on the
        // calling thread. An IOException ends the method without any OCR request.
        try {
            File file = new File(imgFile);
            imgData = new byte[(int) file.length()];
            FileInputStream inputStream = new FileInputStream(file);
            inputStream.read(imgData);
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        final String imgStr = new String(Base64.encodeBase64(imgData));
        // The HTTP call runs on a new thread; results reach the UI only through mHandler2.
        new Thread() {
            @Override
            public void run() {
                super.run();
                JSONObject json = new JSONObject();
                try {
                    // With isOldFormat true, the image and the configuration are each wrapped by
                    // getParam with dataType 50 inside an inputs array. With false they are sent
                    // as top-level image and configure fields.
                    if (isOldFormat) {
                        JSONObject objJson = new JSONObject();
                        objJson.put("image", getParam(50, imgStr));
                        if (configStr.length() > 0) {
                            objJson.put("configure", getParam(50, configStr));
                        }
                        JSONArray inputArray = new JSONArray();
                        inputArray.add(objJson);
                        json.put("inputs", inputArray);
                    } else {
                        json.put("image", imgStr);
                        if (configStr.length() > 0) {
                            json.put("configure", configStr);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                String bodys = json.toString();
                String host = "https://dm-51.data.aliyun.com";
                String path = "/rest/160601/ocr/ocr_idcard.json";
                String method = "POST";
                try {
                    HttpResponse response = HttpUtils.doPost(host, path, method, headers, querys, bodys);
                    int stat = response.getStatusLine().getStatusCode();
                    // A non-200 status prints the status, the X-Ca-Error-Message header and the
                    // body, and posts no message, so the fields stay unchanged.
                    if (stat != 200) {
                        System.out.println("Http code: " + stat);
                        System.out.println("http header error msg: " + response.getFirstHeader("X-Ca-Error-Message"));
                        System.out.println("Http body error msg:" + EntityUtils.toString(response.getEntity()));
                    } else {
                        JSONObject resJson = JSON.parseObject(EntityUtils.toString(response.getEntity()));
                        if (isOldFormat) {
                            JSONArray outputArray = resJson.getJSONArray("outputs");
                            String output = outputArray.getJSONObject(0).getJSONObject("outputValue").getString("dataValue");
                            JSONObject outObj = JSON.parseObject(output);
                            System.out.println(outObj.toJSONString());
                        } else {
                            // The parsed body is turned back into text and bound to
                            // AliyunResultDTO with Gson; message 100 then lets mHandler2 fill the
                            // name and number.
                            data = gson.fromJson(resJson.toJSONString(), AliyunResultDTO.class);
                            System.out.println(resJson.toJSONString());
                            mHandler2.sendEmptyMessage(100);
                        }
                    }
                } catch (Exception e) {
                    // Any failure in the request or in parsing is printed and dropped without
                    // notifying the UI.
                    e.printStackTrace();
                }
            }
        }.start();
    }

    /**
     * Builds an object with dataType and dataValue; for example, getParam(50, s) gives dataType 50
     * and dataValue s.
     */
    public static JSONObject getParam(int dataType, String value) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("dataType", dataType);
            obj.put("dataValue", value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj;
    }

    /**
     * mType picks how the response is handled: 1 prefills from stored agent info, 2 completes the
     * authentication. Dialog and text messages go to the handler passed in, which here is always
     * mHandler1.
     */
    private class NetContent extends NetAsyncTask {
        private String result;
        private int mType = 1;//1  查询代理商信息  2 提交实名信息
        private Map<String, String> mParams;

        public NetContent(Handler handler, int type, Map<String, String> mParams) {
            super(handler);
            this.mType = type;
            this.mParams = mParams;
            setDialogId(1);
        }

        @Override
        protected String handleNetworkProcess(String... params) throws Exception {
            // The action path is the first execute argument, and the response text is kept in
            // result for handleResult. The returned status is "1" when no response came and "0"
            // otherwise.
            result = this.httptask.getRequestbyPOST(ActionOfUrl.JsonAction.POST_URL, params[0], this.mParams);
            return (null == result) ? "1" : "0";
        }

        @Override
        protected void handlePreExecute() {

        }

        @Override
        protected void handleResult() {
            // A null or empty response is ignored without any message.
            if (result != null && !"".equals(result)) {
                switch (mType) {
                    case 1:
                        AuthenticationBeforeInfoDTO beforeInfoDTO = (AuthenticationBeforeInfoDTO) MyGson.fromJson(mContext, result, AuthenticationBeforeInfoDTO.class);
                        if (beforeInfoDTO != null) {
                            if (beforeInfoDTO.getRetCode() == 0) {
                                // Either stored value locks its own field, hides both photo
                                // buttons and clears isNeed, so later OCR results leave the fields
                                // alone.
                                if (beforeInfoDTO.getPmsAgentInfo().getCorporationName() != null) {
                                    tv_scanname.setText(beforeInfoDTO.getPmsAgentInfo().getCorporationName());
                                    tv_scanname.setFocusable(false);
                                    tv_scanname.setEnabled(false);
                                    takePhotoThree.setVisibility(View.GONE);
                                    takePhotoTwo.setVisibility(View.GONE);
                                    isNeed = false;
                                }
                                if (beforeInfoDTO.getPmsAgentInfo().getCorporationIdenNumber() != null) {
                                    tv_scannumber.setText(beforeInfoDTO.getPmsAgentInfo().getCorporationIdenNumber());
                                    tv_scannumber.setFocusable(false);
                                    tv_scannumber.setEnabled(false);
                                    takePhotoThree.setVisibility(View.GONE);
                                    takePhotoTwo.setVisibility(View.GONE);
                                    isNeed = false;
                                }
                            }
                        }
                        break;
                    case 2:
                        BaseDTO baseDTO = (BaseDTO) MyGson.fromJson(mContext, result, BaseDTO.class);
                        if (baseDTO != null) {
                            if (baseDTO.getRetCode() == 0) {
                                // authstatus is set to true before leaving. Each static
                                // BuildConfig field is assigned before the setSharedPreferences
                                // call that uses that field as its key, so each key equals the
                                // value just stored. BANK_NAME receives the card number text.
                                BuildConfig.setBooleanPreferences("authstatus", true);
                                BuildConfig.SHORT_NAME = scanName;
                                BuildConfig.setSharedPreferences(BuildConfig.SHORT_NAME, scanName);
                                BuildConfig.RCR_ID = scanId;
                                BuildConfig.setSharedPreferences(BuildConfig.RCR_ID, scanId);
                                BuildConfig.BANK_NAME = tv_cardnum.getText().toString().trim();
                                BuildConfig.setSharedPreferences(BuildConfig.BANK_NAME, tv_cardnum.getText().toString().trim());
                                // finish removes this screen, so going back from the next screen
                                // does not return here.
                                startActivity(new Intent(AuthenticationBeforeActivity.this, AuthenticationAfterActivity.class));
                                finish();
                            } else {
                                AppToast.showLongText(AuthenticationBeforeActivity.this.mContext, baseDTO.getRetMessage());
                            }
                        }
                        break;
                    default:
                        break;
                }

            }

        }
    }

    /*---------------上传图片 HTTP请求方式----------------*/
    public class HttpMultipart extends HttpMultipartPost {

        public HttpMultipart(Context context, List<Map<String, String>> pmsList, String filterUrl, String fileKey) {
            super(context, pmsList, filterUrl, fileKey);
        }

        @Override
        protected void handleResult(String result) {
            // A null or empty result shows the upload failure text. retCode 0 starts requestSend,
            // and any other code is logged through AppLog.umeng and shown to the user.
            if (!"".equals(result) && result != null) {
                UploadFilesResponseDTO baseDTO = (UploadFilesResponseDTO) MyGson.fromJson(mContext, result, UploadFilesResponseDTO.class);
                if (baseDTO != null) {
                    if (baseDTO.getRetCode() == 0) {
                        requestSend();
                    } else {
                        AppLog.umeng(mContext, "认证图片上传失败" + baseDTO.getRetMessage());
                        AppToast.showLongText(mContext, baseDTO.getRetMessage());
                    }
                }
            } else {
                AppToast.showLongText(mContext, getString(R.string.upload_photo_fail));
            }
        }
    }

    /*---------------网络请求进度与提示----------------*/
    private Handler mHandler1 = new Handler() {
        // Runs on the main thread and serves the messages NetContent sends: it shows or dismisses
        // the progress dialog, or shows the text given by msg.arg1.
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
            }
        }
    };

    /*---------------获取身份证信息 阿里----------------*/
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
                // Message 100 comes from the OCR thread after data is set; the fields are filled
                // only while isNeed is still true.
                case 100:
                    if (isNeed) {
                        tv_scanname.setText(data.getName());
                        tv_scannumber.setText(data.getNum());
                    }
                    break;
            }
        }
    };
}
