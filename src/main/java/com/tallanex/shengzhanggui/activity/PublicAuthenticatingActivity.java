/*
 * Collects a company's real-name authentication data (business name and number, the legal person's
 * ID number, the corporate bank account and the bank's city), four photos and a bank choice, then
 * submits them in two network steps. Photos come from the gallery or from CameraActivity through
 * showPhotoWindow and onActivityResult, and each one lands in slot `type` of mList. complete
 * validates the form, upLoadPic posts the four files as one multipart request, and
 * HttpMultipart.handleResult stores the returned image URLs and calls requestSend, which posts the
 * whole form through NetCotnent. When a photo fills slot 0, getPersonInfo sends it to a remote
 * ID-card OCR service on a worker thread, and mHandler2 copies the recognised number into
 * tv_scannumber on the main thread.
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
import com.tallanex.shengzhanggui.jsondto.BaseDTO;
import com.tallanex.shengzhanggui.jsondto.MyGson;
import com.tallanex.shengzhanggui.jsondto.NewUploadDTO;
import com.tallanex.shengzhanggui.net.ActionOfUrl;
import com.tallanex.shengzhanggui.net.HttpMultipartPost;
import com.tallanex.shengzhanggui.net.NetAsyncTask;
import com.tallanex.shengzhanggui.net.SelectAreaInterface;
import com.tallanex.shengzhanggui.utils.AppToast;
import com.tallanex.shengzhanggui.utils.BitmapUtil;
import com.tallanex.shengzhanggui.utils.BuildConfig;
import com.tallanex.shengzhanggui.utils.FormatTools;
import com.tallanex.shengzhanggui.utils.HProgress;
import com.tallanex.shengzhanggui.utils.HttpUtils;
import com.tallanex.shengzhanggui.utils.ImageUtil;
import com.tallanex.shengzhanggui.widget.AreaDialog;
import com.tallanex.shengzhanggui.widget.SelectPopWindow;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.codec.binary.Base64;
import org.apache.http.HttpResponse;
import org.apache.http.util.EntityUtils;

/**
 * Implements SelectAreaInterface so the AreaDialog opened by goBankCity can report the chosen
 * province and city, both as ids and as display text.
 */
public class PublicAuthenticatingActivity extends BaseActivity implements SelectAreaInterface{

    /**
     * mPhotoUri 图片地址
     */
    private String mPhotoUri;
    private Context mContext = this;

    /**
     * 设置图片
     */
    private Bitmap bitmap;
    private String provinceName, cityName;
    /**
     * Captured from the form in checkSubmit; requestSend later sends them, and NetCotnent saves
     * them to preferences after a successful submit.
     */
    private String scanName, scanId;
    /**
     * Set only by the bank-list result and sent as transactionSystemNumber; it stays the empty
     * string until a bank has been picked.
     */
    private String bankCode = "";

    /**
     * Filled only in HttpMultipart.handleResult from the upload response, so requestSend must run
     * after a successful upload or these go out as null.
     */
    private String backUrl, positiveUrl, licenseUrl, idCardUrl;
    private String autograph;
    

    /** 选择照片的弹窗 */
    private SelectPopWindow mPopWindow;

    /**
     * 图片选择显示
     */
    ImageView photo_image,photo_image2,photo_image3,photo_image4;

    /** 要选取的是哪一张图 */
    private int type;

    InitApplication initApp;

    EditText tv_scannumber, tv_scanname,company_id,company_name, tv_cardnum;
    TextView tv_bank;
    Button bt_complete;

    ImageView takePhotoThree, takePhotoTwo;
    /** 银行城市 */
    private String provinceId, cityId;
    /**
     * A new AreaDialog is built on every goBankCity call, so each tap starts from a fresh
     * selection.
     */
    private AreaDialog dialog;
    RelativeLayout rl_bank_city, rl_bank_select;
    TextView tv_area_province;

    private Gson gson;
    private GsonBuilder gsonBuilder;
    /**
     * Only REQUEST_CAMERA is handled in onRequestPermissionsResult; results for
     * REQUEST_EXTERNAL_STORAGE fall through to the superclass.
     */
    private final int REQUEST_CAMERA = 0; // 相机权限请求
    private final int REQUEST_EXTERNAL_STORAGE = 1; // 文件读写请求
    private List<String> permissionList; // 请求权限列表
    private String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * While true, the ID number returned by the OCR call overwrites whatever is in tv_scannumber.
     */
    private boolean isNeed = true;
    /**
     * Written by the OCR worker thread in getPersonInfo and read on the main thread when mHandler2
     * receives message 100, which is sent only after the write.
     */
    private AliyunResultDTO data;
    TextView reason;
    private String reasonString="";
    /**
     * Holds one slot per photo, indexed by `type`: 0 ID front, 1 ID back, 2 and 3 the other two
     * documents. A null slot means that photo is still missing.
     */
    private ArrayList<Map<String, String>> mList = new ArrayList<Map<String, String>>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // init writes to the view fields, so it has to come after setContentView and
        // ButterKnife.bind; the camera request from requestPermission and the storage request from
        // init can both be pending at the same time.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_public_authenticating);
        ButterKnife.bind(this);
        CloseActivity.add(this);    //activity 加入list 管理
        requestPermission();
        init();
        // A non-empty rejection reason from a previous submission is shown above the form;
        // otherwise the label takes no space.
        if (BuildConfig.REASON != null && !"".equals(BuildConfig.REASON)){
            reason.setText("驳回原因："+BuildConfig.REASON);
            reason.setVisibility(View.VISIBLE);
        }else{
            reason.setVisibility(View.GONE);
        }

    }

    public void finishThis(){
        finish();
    }

    public void init(){
        // Pre-fills four nulls because mList.set(type, item) needs the index to exist already;
        // calling set(0, …) on an empty ArrayList throws IndexOutOfBoundsException.
        mList = new ArrayList<Map<String, String>>();
        for (int i = 0; i < 4; i++) {
            mList.add(null);
        }
        gsonBuilder = new GsonBuilder();
        gson = gsonBuilder.create();

        // The company and person names come prefilled from BuildConfig, and the person's name is
        // locked so checkSubmit always reads that value.
        company_name.setText(BuildConfig.PUBLICNAME);
        tv_scanname.setText(BuildConfig.PUBLICPERSON);
        tv_scanname.setFocusable(false);
        tv_scanname.setEnabled(false);

        // This photo entry point stays hidden, so in this layout only the other pickers can fill
        // slots.
        takePhotoTwo.setVisibility(View.GONE);

        // 请求存储权限
        checkDangerousPermissions(this, PERMISSIONS_STORAGE);
    }

    /**
     * 得到权限列表
     *
     * @param activity    activity
     * @param permissions 权限名
     */
    public void checkDangerousPermissions(Activity activity, String[] permissions) {
        // A permission goes into the request list when it is not granted, and also when the
        // platform says a rationale should be shown. Nothing is requested when the list ends up
        // empty.
        permissionList = new ArrayList<>();
        for (String x : permissions) {
            if (ContextCompat.checkSelfPermission(this, x) != PackageManager.PERMISSION_GRANTED
                    || ActivityCompat.shouldShowRequestPermissionRationale(activity, x)) {
                permissionList.add(x);
            }
        }
        // 如果没有权限，则请求权限
        if (permissionList.size() > 0) {
            ActivityCompat.requestPermissions(this, permissionList.toArray(new String[permissionList.size()]), REQUEST_EXTERNAL_STORAGE);
        }
    }

    /**
     * 检查是否需要请求权限
     */
    private void requestPermission() {
        // Only the camera is checked here; the storage request follows from myPermission once the
        // camera grant comes back.
        int permissionCheck = 0;
        Log.i("permission", "检查权限是否被受理！");
        //检查相机权限是否被受理
        permissionCheck = ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
            requestCameraPermission();
        }
    }

    /**
     * 获取相机权限
     */
    private void requestCameraPermission() {
        // Both branches send the same camera request, so the rationale flag does not change what
        // happens.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQUEST_CAMERA) {
            // Counts as a grant only when exactly one result comes back and it is granted; an
            // empty result array, such as from an interrupted request, is treated as a denial.
            if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Log.i("permission", "相机权限已打开");
                myPermission();
            } else {
                Log.d("permission", "相机权限已被拒绝");
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    public void myPermission() {
        int permissionCheck = 0;
        // Storage permission is checked with WRITE alone, but when it is missing the request
        // covers both read and write.
        permissionCheck = ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
        }
    }

    /**
     * 点击开户行
     *
     * @param view 获取点击的view
     */
    public void goBankCity(View view){
        dialog = new AreaDialog(mContext, R.style.mydialog, this);
        dialog.show();
    }

    public void complete(){
        // Nothing is uploaded unless every form field passes checkSubmit; the photo checks happen
        // afterwards, in upLoadPic.
        if (checkSubmit()){
            upLoadPic();
        }
    }

    /**
     * 选择开户行
     */
    public void bankSelect(){
        // The result is handled in onActivityResult under resultCode 200, so the bank list has to
        // finish with 200 as its result code, not RESULT_OK.
        Intent intent = new Intent(PublicAuthenticatingActivity.this, CardNameListActivity.class);
        startActivityForResult(intent, 200);
    }

    /**
     * 弹出photo选择
     */
    public void showPhotoWindow(View view){
        // The popup is built once and reused; its itemsOnClick reads the current `type`, so
        // callers set `type` before showing it.
        if (mPopWindow == null){
            mPopWindow = new SelectPopWindow((Activity) mContext, itemsOnClick);
        }
        mPopWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    private  void requestSend(){
        Map<String, String> params = new HashMap<String, String>();
        // Wraps all fields into one JSON string under the key requestData. type "2" and the image
        // URLs from the upload step go along with the form values.
        params.put("type", "2");
        params.put("agentNumber", BuildConfig.getSharedPreferences("agent_name"));
        params.put("licenseUrl", licenseUrl);
        params.put("positiveUrl", positiveUrl);
        params.put("backUrl", backUrl);
        params.put("idcardUrl", idCardUrl);

        params.put("accountBank", tv_bank.getText().toString());
        params.put("corporationName", company_name.getText().toString());
        // The ID-card name goes out as both accountName and agentName.
        params.put("accountName", scanName);
        params.put("agentCity", cityName);
        params.put("agentProvince", provinceName);
        params.put("transactionSystemNumber", bankCode);
        params.put("corporationIdenNumber", tv_scannumber.getText().toString());
        params.put("agentName", scanName);
        params.put("bankAccountNumber", tv_cardnum.getText().toString().trim());
        params.put("kek1",company_id.getText().toString());
        params.put("corporationPhone",BuildConfig.getSharedPreferences("login_agentnum"));

        String requestData = MyGson.toJson(params);
        params.clear();
        params.put("requestData", requestData);
        // Progress and error messages go to AuthenticationBeforeActivity, and code 2 selects the
        // authentication branch in NetCotnent.handleResult.
        new NetCotnent(AuthenticationBeforeActivity, 2, params).execute("pmsMerchantInfoAction/saveRealNameAuthenticationInformation.action");
    }

    /**
     * 检查提交的数据
     * @return  true 提交（可以不填），false 不提交（必须填在填）
     */
    private boolean checkSubmit() {
        // Checks run in form order and stop at the first failure with a toast, so the user sees
        // one problem at a time. scanName and scanId are stored as a side effect, even when the
        // check fails.
        String scanNumber = tv_cardnum.getText().toString().trim();
        String bankName = tv_bank.getText().toString().trim();
        String areaPro = tv_area_province.getText().toString().trim();
        scanName = tv_scanname.getText().toString().trim();
        scanId = tv_scannumber.getText().toString().trim();

        if (company_name.getText().toString().equals("")) {
            AppToast.showShortText(this, "请输入工商名称");
            return false;
        }
        if (company_id.getText().toString().equals("")){
            AppToast.showShortText(this,  "请输入工商编号");
            return false;
        }

        if (scanName == null || scanName.equals("")) {
            AppToast.showShortText(this, "身份证姓名不能为空！");
            return false;
        }
        if (scanId.equals("")){
            AppToast.showShortText(this, "身份证号码不能为空！");
            return false;
        } else if (!FormatTools.checkIdCard(scanId)){
            AppToast.showLongText(this, getString(R.string.check_id_card));
            return false;
        }

            if (scanNumber.equals("")) {
                AppToast.showShortText(mContext, "请输入对公账号");
                return false;
            } else{
                if (bankName.equals("")) {
                    AppToast.showShortText(mContext, "请选择开户银行");
                    return false;
                } else {
                    if (areaPro.equals("")) {
                        AppToast.showShortText(mContext, "请选择开户城市");
                        return false;
                    } else {
                        return true;
                    }
                }
            }
    }

        /**
        * 开户行的身份证照片
        */
    public void getIdCardInfo2(View view){
        // This entry point and the next two all target slot 0, so they share the OCR path in
        // displayImage and onActivityResult.
        type = 0;
        showPhotoWindow(view);
    }


        /**
         * 开户行的身份证照片
         */
        public void getIdCardInfo3(View view){
            type = 0;
            showPhotoWindow(view);
        }

    /**
     * 营业执照上面的身份证正面照
     */
    public void getIdCardInfo(View view){
        type = 0;
        showPhotoWindow(view);
    }

    /**
     * 其余图片的点击监听
     */
    public void setPhoto(View view){
            // These set slots 1–3 to pick the ID back and the two document photos before the same
            // popup opens.
            type = 1;
        showPhotoWindow(view);
    }
    public void setPhoto2(View view){
            type = 2;
        showPhotoWindow(view);
    }
    public void setPhoto3(View view){
            type = 3;
        showPhotoWindow(view);
    }

    public void getCardNumber(){
        // The card scanner's number comes back in onActivityResult under resultCode 100.
        Intent intent = new Intent(this, ScanCamera.class);
        startActivityForResult(intent, 100);
    }

    /** 回调银行省接口 */
    @Override
    public void provinceValueListener(int Id) {
        provinceId = Id + "";
    }
    /** 回调银行市接口 */
    @Override
    public void cityValueListener(int Id) {
        cityId = Id + "";
    }
    /** 回调银行省接口 Text */
    @Override
    public void provinceTextValueListener(final String provinceName) {
        this.provinceName = provinceName;
        // The area label always shows the province followed by the city; each callback rewrites
        // the whole text from both fields.
        tv_area_province.setText(this.provinceName + cityName);
    }
    /** 回调银行市接口 Text */
    @Override
    public void cityTextValueListener(String cityName) {
        this.cityName = cityName;
        tv_area_province.setText(provinceName + this.cityName);
    }

    private Boolean getAllPermission() {
        // True only when both the camera and write-storage permissions are granted.
        return getCameraPermission() && getSDWritePermission();
    }


    /**
     * 获取相机权限
     */
    private Boolean getCameraPermission() {
        int hasWriteContactsPermission = ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        if (hasWriteContactsPermission != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        return true;
    }

    /**
     * 获取SD卡写权限
     */
    private Boolean getSDWritePermission() {
        int hasWriteContactsPermission = ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (hasWriteContactsPermission != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        return true;
    }


    /**
     * 选取照片监听
     */
    private View.OnClickListener itemsOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mPopWindow != null){
                // The popup closes before the chosen picker starts; gallery results come back with
                // request code 1 and camera results with request code 2.
                mPopWindow.dismiss();
            }
            switch (v.getId()){
                case R.id.select_pic:   //相册
                    Intent intent = new Intent("android.intent.action.GET_CONTENT");
                    intent.setType("image/*");
                    startActivityForResult(intent, 1);
                    break;
                case R.id.take_pic: //拍照
                    Intent intent1 = new Intent(mContext, CameraActivity.class);
                    startActivityForResult(intent1, 2);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 适应4.4以上的图片选择
     * @param data 获取图片数据
     */
    @TargetApi(19)
    private void handleImageOnKitKat(Intent data){
        // Turns the picked Uri into a file path, handling media documents, download documents, and
        // plain content and file Uris. If no path is found, nothing is shown and no slot changes.
        String imagePath = null;
        Uri uri = data.getData();
        if (DocumentsContract.isDocumentUri(this, uri)) {
            // 如果是document类型的Uri，则通过document id处理
            String docId = DocumentsContract.getDocumentId(uri);
            if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                // A media document id such as "image:42" splits into "42", giving the selection
                // "_id=42" against external images.
                String id = docId.split(":")[1]; // 解析出数字格式的id
                String selection = MediaStore.Images.Media._ID + "=" + id;
                imagePath = getImagePath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection);
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                if (docId.startsWith("raw:")) {
                    // Download ids starting with "raw:" already hold the path after those four
                    // characters. Any other id must parse as a long, and if it does not, the path
                    // stays null.
                    imagePath = docId.substring(4);
                } else {
                    try {
                        Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(docId));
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
        // Only a non-empty path goes on to displayImage; other Uri kinds fall through quietly.
        if (imagePath != null && !"".equals(imagePath)) {
            displayImage(imagePath); // 根据图片路径显示图片
        }
    }

    /**
     * 4.4以下图片选择
     * @param data 获取到的图片数据
     */
    private void handleImageBeforeKitKat(Intent data){
        Uri uri = data.getData();
        // On older platforms the Uri is always queried as content; a null path reaches
        // displayImage, which then shows the failure toast.
        String imagePath = getImagePath(uri, null);
        displayImage(imagePath);
    }

    /**
     * 从获取到的path 获取到图片
     * @param uri uri信息
     * @param selection
     * @return  返回path
     */
    private String getImagePath(Uri uri, String selection){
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
     * 选择完图片显示
     * @param imagePath 图片地址
     */
    private void displayImage(String imagePath) {
        // Records the file in slot `type` and then shows a thumbnail. The thumbnail step runs even
        // when the file was missing and no slot was filled.
        if (imagePath != null) {
            File temp = new File(imagePath);
            if (temp.exists()) {
                Map<String, String> item = new HashMap<String, String>();
                try {
                    // Files of 5 MB or more are resampled into a new timestamped JPEG in external
                    // storage. The rate is (int)(mb/5 + 1): a 12 MB file gives 2.4 + 1, so rate 3,
                    // and exactly 5 MB gives rate 2.
                    double fileSize = BitmapUtil.getFileSize(temp);
                    final float mb = (float) (fileSize / 1024 / 1024);
                    if (mb >= 5) {  //图片 >=5M 时压缩
                        float space = mb / 5;
                        item.put("path", BitmapUtil.samplingRateCompress(imagePath, new File(Environment.getExternalStorageDirectory(), System.currentTimeMillis() + ".jpg"), (int) (space + 1)));
                    } else {
                        item.put("path", imagePath);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    Toast.makeText(mContext, "照片返回失败，请重试", Toast.LENGTH_LONG).show();
                    return;
                }
                // These upload file names tie each slot to the field the server uses; the same
                // mapping is repeated for camera results in onActivityResult.
                if(type == 0){
                    item.put("name", "positive.jpg");
                }else if(type == 1){
                    item.put("name", "back.jpg");
                }else if(type == 2){
                    item.put("name", "idcardUrl.jpg");
                }else if(type == 3){
                    item.put("name", "licenseUrl.jpg");
                }
                mList.set(type, item);
            } else {
                Toast.makeText(mContext, "文件不存在", Toast.LENGTH_LONG).show();
            }

            Bitmap thumb = ImageUtil.getLocalThumbImg(imagePath, 180, 180, "jpg");
            if (thumb != null) {
                if(type == 0){
                    mPhotoUri = imagePath;
                    // Only the slot-0 photo goes to OCR, and mPhotoUri is set first because
                    // getPersonInfo reads the image path from it.
                    getPersonInfo();
                    photo_image2.setBackgroundResource(0);
                    photo_image2.setImageBitmap(thumb);
                }else if(type == 1){
                    photo_image3.setBackgroundResource(0);
                    photo_image3.setImageBitmap(thumb);
                }else if(type == 2){
                    photo_image.setBackgroundResource(0);
                    photo_image.setImageBitmap(thumb);
                }else if(type == 3) {
                    photo_image4.setBackgroundResource(0);
                    photo_image4.setImageBitmap(thumb);
                }
            }

        }else{
            Toast.makeText(mContext, "照片返回失败，请重试", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * 获取绝对路径uri
     * @param requestCode 标志
     * @param resultCode 标志
     * @param data     data 是否有返回数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // A successful result without an Intent cannot carry a photo, so both photo branches
            // need data before they go on.
            if (data == null){
                Toast.makeText(mContext, "照片返回失败，请重试或检查存储权限", Toast.LENGTH_LONG).show();
                return;
            }
            if (requestCode == 1){  //打开相册
                // 4.4以上手机需要处理图片
                if (Build.VERSION.SDK_INT >= 19) {
                    handleImageOnKitKat(data);
                } else {
                    handleImageBeforeKitKat(data);
                }
                return;
            } else if (requestCode == 2) {  //拍照
                // CameraActivity returns the saved file path in the "path" extra, and mPhotoUri
                // takes it for every slot, not only slot 0.
                mPhotoUri = data.getStringExtra("path");
                if (mPhotoUri != null) {
                    File temp = new File(mPhotoUri);
                    if (temp.exists()) {
                        final Map<String, String> item = new HashMap<String, String>();
                        item.put("path", mPhotoUri);
                        switch (type){
                            case 0:
                                item.put("name", "positive.jpg");
                                break;
                            case 1:
                                item.put("name", "back.jpg");
                                break;
                            case 2:
                                item.put("name", "idcardUrl.jpg");
                                break;
                            case 3:
                                item.put("name", "licenseUrl.jpg");
                                break;

                        }
                        // Any other type value falls through the switch without a name, so only
                        // 0–3 give a usable upload entry.
                        mList.set(type, item);
                    } else {
                        Toast.makeText(mContext, "文件不存在", Toast.LENGTH_LONG).show();
                    }

                    // The camera preview is decoded at 320×640, larger than the 180×180 gallery
                    // thumbnail, and the views keep their background here.
                    bitmap = ImageUtil.getLocalThumbImg(mPhotoUri, 320, 640, "jpg");
                    if (bitmap != null) {
                        switch (type) {
                            case 0:
                                photo_image2.setImageBitmap(bitmap);
                                getPersonInfo();
                                break;
                            case 1:
                                photo_image3.setImageBitmap(bitmap);
                                break;
                            case 2:
                                photo_image.setImageBitmap(bitmap);
                                break;
                            case 3:
                                photo_image4.setImageBitmap(bitmap);
                                break;
                        }
                    }

                } else{
                    Toast.makeText(mContext, "照片返回失败，请重试或检查存储权限", Toast.LENGTH_LONG).show();
                }
            }
        } else if(resultCode == 100) { //拍照银行卡
            // This and the next branch match on resultCode rather than requestCode, so the card
            // scanner must finish with 100 and the bank list with 200.
            if(data != null){
                char[] number = data.getCharArrayExtra("StringR");
                // The scanned number comes as a char array; all spaces are removed so a grouped
                // card number is stored as one unbroken digit string.
                String str = String.valueOf(number).trim().replaceAll(" ", "");
                tv_cardnum.setText(str.trim());

            }
        } else if (resultCode == 200){  // 开户银行的数据
            if (data != null){
                String bankName = data.getStringExtra("cardName");
                // The bank code goes into requestSend as transactionSystemNumber, and the bank
                // name is what checkSubmit checks for.
                bankCode = data.getStringExtra("bankCode");
                tv_bank.setText(bankName);
            }
        }
    }

    /**
     * 上传图片，调取商户信息
     */
    private void upLoadPic() {

        // Toasts for the first empty slot in index order and stops; the request goes out only when
        // all four slots hold a file.
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i) == null) {
                switch (i){
                    case 0:
                        AppToast.showLongText(mContext, "请拍摄身份证正面照");
                        break;
                    case 1:
                        AppToast.showLongText(mContext, "请拍摄身份证反面照");
                        break;
                    case 2:
                        AppToast.showLongText(mContext, "请拍摄开户许可证");
                        break;
                    case 3:
                        AppToast.showLongText(mContext, "请拍摄营业执照");
                        break;
                    default:
                        break;
                }
                return;
            } else {
                continue;
            }
        }
        String url = ActionOfUrl.getURL(ActionOfUrl.JsonAction.POST_URL,
                "zyb_pic/FileEnterpriseAuthImgUpload");
        Map<String, String> params = new HashMap<String, String>();

        // The phone number sent with the upload is CREATE_NAME when set, and the stored agent
        // number otherwise.
        if(!TextUtils.isEmpty(BuildConfig.CREATE_NAME)){
            params.put("mobilePhone", BuildConfig.CREATE_NAME);
        }else{
            params.put("mobilePhone", BuildConfig.getSharedPreferences(BuildConfig.AGENT_NUNBER));
        }

        String requestData = MyGson.toJson(params);
        params.clear();
        params.put("requestData", requestData);
        // Copies the four file entries and puts the wrapped request data at the end, so
        // HttpMultipartPost gets five maps, with the text fields in the last one.
        ArrayList<Map<String, String>> tempList = new ArrayList<Map<String, String>>();
        tempList.addAll(mList);
        tempList.add(tempList.size(), params);
        new HttpMultipart(mContext, tempList, url, "file").execute(new String[0]);
    }

    /**
     * Continues the submit chain: a retCode of 0 stores the four image URLs and starts
     * requestSend, and any other code shows the server's message.
     */
    public class HttpMultipart extends HttpMultipartPost{
        public HttpMultipart(Context context, List<Map<String, String>> tempList, String url, String fileField) {
            super(context, tempList, url, fileField);
        }

        @Override
        protected void handleResult(String result){
            // A null or empty body means the upload failed. The order of the checks matters less
            // because equals on a literal does not throw on null.
            if(!"".equals(result) && result != null){
                NewUploadDTO dto = (NewUploadDTO) MyGson.fromJson(mContext, result, NewUploadDTO.class);
                if(dto != null){
                    if(dto.getRetCode() == 0){

                        backUrl = dto.getBack();
                        positiveUrl = dto.getPositive();
                        idCardUrl = dto.getIdcardUrl();
                        licenseUrl = dto.getLicenseUrl();
                        autograph = dto.getAutograph();
                        // The form is sent only after the URL fields above are set, because
                        // requestSend reads them right away.
                        requestSend();
                    }else{
                        AppToast.showLongText(mContext, dto.getRetMessage());
                    }
                }

            }else{
                AppToast.showLongText(mContext, getString(R.string.upload_photo_fail));
            }

        }
    }

    /**
     * 获取失败和获取成功返回
     */
    private class NetCotnent extends NetAsyncTask{

        /**
         * result is written in handleNetworkProcess and read in handleResult; mType chooses which
         * response branch runs.
         */
        private String result;
        private int mType = 1;
        private Map<String, String> mParams;

        public NetCotnent(Handler handler, int Code, Map<String, String> params) {
            super(handler);
            mType = Code;
            mParams = params;
            setDialogId(1);
        }

        @Override
        protected String handleNetworkProcess(String... arg0) throws Exception {
            // The returned "0" or "1" only tells whether a body came back; handleResult works from
            // the stored result field.
            result = httptask.getRequestbyPOST(ActionOfUrl.JsonAction.POST_URL, arg0[0], mParams);

            if (result != null) {
                return "0";
            } else {
                return "1";
            }
        }

        @Override
        protected void handleResult() {
            // An empty or missing body ends quietly here, with no toast.
            if (result == null || "".equals(result)) {
                return;
            }

            if(mType == 2){  //实名认证
                BaseDTO tempDTO = (BaseDTO) MyGson.fromJson(mContext, result, BaseDTO.class);
                if (tempDTO != null) {
                    if (tempDTO.getRetCode() == 0) {
                        // On success the auth flag and the submitted name, ID number and account
                        // number are saved, both in BuildConfig fields and in preferences, before
                        // the result screen opens and this activity finishes.
                        BuildConfig.setBooleanPreferences("authstatus", true);
                        BuildConfig.SHORT_NAME = scanName;
                        BuildConfig.setSharedPreferences(BuildConfig.SHORT_NAME, scanName);
                        BuildConfig.RCR_ID = scanId;
                        BuildConfig.setSharedPreferences(BuildConfig.RCR_ID, scanId);
                        BuildConfig.BANK_NAME = tv_cardnum.getText().toString().trim();
                        BuildConfig.setSharedPreferences(BuildConfig.BANK_NAME, tv_cardnum.getText().toString().trim());
                        startActivity(new Intent(mContext, PublicAuthenticatingResultActivity.class));
                        AppToast.showLongText(mContext, "信息提交成功，请等待审核");
                        finish();
                    } else {
                        AppToast.showLongText(mContext, tempDTO.getRetMessage());
                    }
                }
            }

        }

        @Override
        protected void handlePreExecute() {
        }

    }

    /**
     * Turns the network task's messages into UI actions: show the progress dialog, show a string
     * resource as a long toast (resource id in arg1), or dismiss the dialog.
     */
    private Handler AuthenticationBeforeActivity = new Handler(){
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {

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
                case R.id.ui_dismiss_dialog:

                    HProgress.dismiss();
                    break;
            }
        }

    };

    /**
     * Message 100 comes from the OCR thread and writes the recognised ID number; the other cases
     * mirror AuthenticationBeforeActivity's dialog and toast handling.
     */
    private Handler mHandler2 = new Handler() {
        public void handleMessage(android.os.Message msg) {

            switch (msg.what) {
                case 100:
                    if (isNeed) {
                        tv_scannumber.setText(data.getNum());
                    }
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

                case R.id.ui_dismiss_dialog:
                    HProgress.dismiss();
                    break;
            }

        };
    };

    /**
     * 解析识别之后的身份证信息
     */
    public void getPersonInfo() {
        // Reads the photo at mPhotoUri into memory on the calling thread, Base64-encodes it, then
        // posts it from a new thread so the network call stays off the main thread. If the file
        // read fails, no request is sent.
        String imgFile = mPhotoUri;
        String host = "https://dm-51.data.aliyun.com";
        String path = "/rest/160601/ocr/ocr_idcard.json";
        String appcode = "YOUR_APPCODE";
        // Chooses between two request shapes: the "inputs" array wrapping typed parameters, or
        // flat image and configure fields.
        Boolean is_old_format = false;//如果文档的输入中含有inputs字段，设置为True， 否则设置为False
        JSONObject configObj = new JSONObject();
        try {
            // "face" asks for the side of the card with the photo, which is what the slot-0
            // pickers capture.
            configObj.put("side", "face");//face表示身份证带有照片的一面，back表示身份证带有国徽的一面
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String config_str = configObj.toString();
        Map<String, String> headers = new HashMap<String, String>();
        // Authorization is sent as the word APPCODE, a space, then the code.
        headers.put("Authorization", "APPCODE " + appcode);
        Map<String, String> querys = new HashMap<String, String>();

        byte[] bytes = null;
        try {
            File file = new File(imgFile);
            // The buffer is sized from the file length, so the whole image is held in memory for
            // encoding.
            bytes = new byte[(int) file.length()];
            InputStream inputStream = new FileInputStream(file);
            inputStream.read(bytes);
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        //对图像文件进行base64编码
        String imgBase64 = new String(Base64.encodeBase64(bytes));

        new Thread() {

            @Override
            public void run() {
                super.run();

                JSONObject requestObj = new JSONObject();
                try {
                    // Under the old format both values are wrapped by getParam with dataType 50
                    // and sent inside a one-element inputs array.
                    if (is_old_format) {
                        JSONObject obj = new JSONObject();
                        obj.put("image", getParam(50, imgBase64));
                        if (config_str.length() > 0) {
                            obj.put("configure", getParam(50, config_str));
                        }
                        JSONArray inputArray = new JSONArray();
                        inputArray.add(obj);
                        requestObj.put("inputs", inputArray);
                    } else {
                        requestObj.put("image", imgBase64);
                        if (config_str.length() > 0) {
                            requestObj.put("configure", config_str);
                        }
                    }
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
                String bodyString = requestObj.toString();

                try {
                    // Any status other than 200 is logged and ends the thread; the field stays
                    // empty.
                    HttpResponse response = HttpUtils.doPost(host, path, "POST", headers, querys, bodyString);
                    int stat = response.getStatusLine().getStatusCode();
                    if (stat != 200) {
                        System.out.println("Http code: " + stat);
                        System.out.println("http header error msg: " + response.getFirstHeader("X-Ca-Error-Message"));
                        System.out.println("Http body error msg:" + EntityUtils.toString(response.getEntity()));
                        return;
                    }

                    //获取response的body
                    JSONObject result = JSON.parseObject(EntityUtils.toString(response.getEntity()));
                    // Old-format responses are only parsed and logged; only the flat format fills
                    // data and notifies mHandler2.
                    if (is_old_format) {
                        JSONArray outputArray = result.getJSONArray("outputs");
                        JSONObject output = outputArray.getJSONObject(0);
                        JSONObject outputValue = output.getJSONObject("outputValue");
                        JSONObject outputJson = JSON.parseObject(outputValue.getString("dataValue"));
                        System.out.println(outputJson.toJSONString());
                    } else {
                        data = gson.fromJson(result.toJSONString(), AliyunResultDTO.class);
                        System.out.println(result.toJSONString());
                        // The handler message is sent after data is assigned, so the main thread
                        // sees the parsed result when it reads getNum.
                        mHandler2.sendEmptyMessage(100);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }.start();
    }

    /**
     * 封装参数信息
     * @param dataType 参数类型
     * @param dataValue 参数值
     * @return JSONObject
     */
    public static JSONObject getParam(int dataType, String dataValue){
        // Wraps a value as {"dataType": n, "dataValue": value}, the element shape used inside the
        // old-format inputs array.
        JSONObject obj = new JSONObject();
        try {
            obj.put("dataType", Integer.valueOf(dataType));
            obj.put("dataValue", dataValue);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj;
    }
}
