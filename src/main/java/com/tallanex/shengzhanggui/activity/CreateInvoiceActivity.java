/*
 * Shows a VAT special invoice form in either create mode ("0") or detail/edit mode ("1"), fills it
 * from the server, and lets the user attach an invoice photo and submit courier details. onCreate
 * reads the mode and creation time from the Intent and calls request(); the type 1 NetContent
 * response writes the company fields back into the views, and in detail mode it also fills the
 * sender fields and loads the saved image. Picking or shooting a photo goes through
 * onActivityResult to displayImage, which stores the local path in imageUrl. submitCode validates
 * the form, then either uploads that file through HttpMultipart, whose callback calls request2(),
 * or calls request2() directly when imageUrl is already a remote URL. A type 2 NetContent response
 * closes the screen on success.
 */
package com.tallanex.shengzhanggui.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.app.CloseActivity;
import com.tallanex.shengzhanggui.app.InitApplication;
import com.tallanex.shengzhanggui.jsondto.BaseDTO;
import com.tallanex.shengzhanggui.jsondto.InvoiceDetailDTO;
import com.tallanex.shengzhanggui.jsondto.MyGson;
import com.tallanex.shengzhanggui.jsondto.UploadFilesResponseDTO;
import com.tallanex.shengzhanggui.net.ActionOfUrl;
import com.tallanex.shengzhanggui.net.HttpMultipartPost;
import com.tallanex.shengzhanggui.net.NetAsyncTask;
import com.tallanex.shengzhanggui.permission.PermissionCallbacks;
import com.tallanex.shengzhanggui.permission.PermissionTools;
import com.tallanex.shengzhanggui.utils.AppToast;
import com.tallanex.shengzhanggui.utils.BuildConfig;
import com.tallanex.shengzhanggui.utils.HProgress;
import com.tallanex.shengzhanggui.utils.ImageUtil;
import com.tallanex.shengzhanggui.widget.SelectPopWindow;
import com.tallanex.shengzhanggui.widget.TopBarView;
import com.zxing.activity.CaptureActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CreateInvoiceActivity extends BaseActivity implements PermissionCallbacks {

    /**
     * The activity itself, kept as a field so the anonymous listeners and the inner task classes
     * can show toasts, dialogs and Glide loads against it.
     */
    private Context context = this;

    /**
     * ButterKnife fills these views in onCreate, so they are null until ButterKnife.bind(this) has
     * run.
     */
    @BindView(R.id.topBarView)
    TopBarView topBarView;
    @BindView(R.id.number)
    TextView number;
    @BindView(R.id.company_name)
    TextView company_name;
    @BindView(R.id.company_address)
    TextView company_address;
    @BindView(R.id.company_phone)
    TextView company_phone;
    @BindView(R.id.company_bank)
    TextView company_bank;
    @BindView(R.id.company_id_number)
    TextView company_id_number;
    @BindView(R.id.send_name)
    EditText send_name;
    @BindView(R.id.send_phone)
    EditText send_phone;
    @BindView(R.id.send_id)
    EditText send_id;
    @BindView(R.id.send_company)
    EditText send_company;
    @BindView(R.id.receive_address)
    TextView receive_address;
    @BindView(R.id.take_photo)
    ImageView take_photo;
    @BindView(R.id.money)
    EditText money;

    /**
     * 0 创建  1详情
     */
    private String detailType;

    /**
     * The createTime of an existing invoice, read from the Intent only in detail mode. It is sent
     * as the lookup key by both the detail query in request() and the update in request2().
     */
    private String time;

    /**
     * The big-image dialog from getBigImage(); it is kept so a tap on its page and onDestroy can
     * dismiss it.
     */
    private Dialog dialog;
    /**
     * Full-size image shown in the big-image dialog. It is set from the decoded file in
     * displayImage, from the Glide result in detail mode, or, as a fallback, from the thumbnail in
     * take_photo.
     */
    private  Drawable drawable;

    /**
     * Remote image URL sent as "imageUrl" by request2(). It comes either from the upload response
     * or from imageUrl when that value already contains "http".
     */
    private String responseImageUrl;


    /**
     * Every NetContent gets this handler, so the base task can post these message codes to show a
     * text toast or to show or hide the HProgress dialog on the main thread that created it.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case R.id.ui_show_text:
                    if (context != null) {
                        AppToast.showLongText(context, msg.arg1);
                    }
                    break;
                case R.id.ui_show_dialog:
                    if (context != null) {
                        HProgress.show(context, null);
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

    /**
     * Slot 0 holds a path/name map for the latest chosen image. onCreate adds one null entry
     * first, so the set(0, ...) calls in displayImage and setPicToView never hit an empty list.
     */
    private ArrayList<Map<String, String>> mList;
    /**
     * The map most recently placed in slot 0 of mList.
     */
    private Map<String, String> map;

    /**
     * Binding must come before any use of topBarView. The mode and time are read before request()
     * because that call builds its body from them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_invoice);
        ButterKnife.bind(this);
        topBarView.setActivity(this);
        CloseActivity.add(this);
        InitApplication.getInstance().addActivity(this);
        topBarView.setTitle("增值税专用发票");
        mList = new ArrayList<>();
        requestPermission();
        // A missing or empty "type" extra means create mode ("0"). request() treats any value
        // other than "0" as a detail lookup, while request2() builds a body only for "0" or "1".
        detailType = getIntent().getStringExtra("type");
        if (detailType == null || "".equals(detailType)){
            detailType = "0";
        }else {
            if (detailType.equals("1")){
                time = getIntent().getStringExtra("time");
            }
        }
        // The request runs asynchronously; its result fills the form later in
        // NetContent.handleResult with type 1.
        request();

        // Adds exactly one placeholder, giving mList the single index 0 that later set calls
        // replace.
        for (int i=0;i<1;i++){
            mList.add(null);
        }
        initEditTextSize();

    }

    /**
     * Gives each of the five input fields a grey hint drawn at 13 units through a span, and makes
     * a click on the field request focus.
     */
    public void initEditTextSize(){
        SpannableString ss = new SpannableString("请输入开票金额");// 定义hint的值
        // One span object is applied to all five hint strings, each time covering its full length.
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(13, true);
        ss.setSpan(ass, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The hint is passed as a SpannedString copy of the styled text, so it keeps the smaller
        // size.
        money.setHint(new SpannedString(ss));
        money.setHintTextColor(getResources().getColor(R.color.actionsheet_gray));
        money.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                money.requestFocus();
            }
        });

        SpannableString ss2 = new SpannableString("请输入寄件人姓名");// 定义hint的值
        // 设置字体大小 true表示单位是sp
        ss2.setSpan(ass, 0, ss2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        send_name.setHint(new SpannedString(ss2));
        send_name.setHintTextColor(getResources().getColor(R.color.actionsheet_gray));
        send_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send_name.requestFocus();
            }
        });

        SpannableString ss3 = new SpannableString("请输入寄件人手机号");// 定义hint的值
        // 设置字体大小 true表示单位是sp
        ss3.setSpan(ass, 0, ss3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        send_phone.setHint(new SpannedString(ss3));
        send_phone.setHintTextColor(getResources().getColor(R.color.actionsheet_gray));
        send_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send_phone.requestFocus();
            }
        });

        SpannableString ss4 = new SpannableString("请输入快递单号");// 定义hint的值
        // 设置字体大小 true表示单位是sp
        ss4.setSpan(ass, 0, ss4.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        send_id.setHint(new SpannedString(ss4));
        send_id.setHintTextColor(getResources().getColor(R.color.actionsheet_gray));
        send_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send_id.requestFocus();
            }
        });

        SpannableString ss5 = new SpannableString("请输入快递公司名称");// 定义hint的值
        // 设置字体大小 true表示单位是sp
        ss5.setSpan(ass, 0, ss5.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        send_company.setHint(new SpannedString(ss5));
        send_company.setHintTextColor(getResources().getColor(R.color.actionsheet_gray));
        send_company.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send_company.requestFocus();
            }
        });
    }

    /**
     * Request code 99 ties the result back to this activity's callbacks. Storage write and camera
     * are the permissions showCamera needs to write invoice.jpg to external storage and launch the
     * camera.
     */
    public void requestPermission(){
        permissionTools = new PermissionTools.Builder(context)
                .setRequestCode(99)
                .setOnPermissionCallbacks(this)
                .build();

        permissionTools.requestPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA);
    }

    private PermissionTools permissionTools;
    /**
     * Left empty, so a grant does not trigger any further step.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    /**
     * Left empty, so a denial does not block the photo or submit flows here.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }




    /**
     * Dismisses the big-image dialog if one was created, so no dialog window stays attached to the
     * destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    private AlertDialog.Builder alertDialog;
    /**
     * Builds a new dialog on each call. It prefers the cached full-size drawable; otherwise it
     * takes take_photo's current drawable and caches it for the next call.
     */
    public void getBigImage() {
        alertDialog = new AlertDialog.Builder(context,R.style.mydialog);
        View page = LayoutInflater.from(context).inflate(R.layout.layout_invoice_big_image, null);
        ImageView big_image = (ImageView) page.findViewById(R.id.big_image);
        alertDialog.setView(page);
        if (drawable != null) {
            big_image.setImageDrawable(drawable);
        }else {
            drawable = take_photo.getDrawable();
            if (drawable != null) {
                big_image.setImageDrawable(drawable);
            }
        }
        page.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the dialog field at tap time; by then it holds the dialog created below,
                // because the page cannot be tapped before show().
                dialog.dismiss();
            }
        });
        dialog = alertDialog.create();
        dialog.show();
    }

    /**
     * 相机相册
     * @param view
     */
    public void takeCamera(View view){
        // The popup is created once, with itemsOnClick handling its buttons, and reused on later
        // calls; both branches then show it anchored at the bottom centre.
        if (mPopWindow == null) {
            mPopWindow = new SelectPopWindow(((Activity) context), itemsOnClick);
            mPopWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        } else {
            mPopWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }

    /**
     * 扫码
     */
    public void scanCode(){
        // Request code 11002 is matched in onActivityResult, which puts the scanned text into the
        // tracking-number field.
        Intent intent = new Intent(CreateInvoiceActivity.this, CaptureActivity.class);
        startActivityForResult(intent,11002);
    }

    private SelectPopWindow mPopWindow;

    /**
     * Dismisses the popup first, then starts the gallery picker as request 1 or the camera as
     * request 2, depending on which popup button was pressed.
     */
    private View.OnClickListener itemsOnClick =new  View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mPopWindow != null){
                mPopWindow.dismiss();
            }

            switch (v.getId()) {
                case R.id.select_pic:
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.setType("image/*");
                    startActivityForResult(intent, 1);

                    break;
                case R.id.take_pic:
                    showCamera();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * The photo always goes to the same external-storage file, so each capture overwrites the last
     * one. onActivityResult case 2 reads this exact path back, so the two names must stay in sync.
     */
    private void showCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File file = new File(Environment.getExternalStorageDirectory(),
                "invoice.jpg");
        // 将拍的原始照片保存在本地文件夹
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        startActivityForResult(intent, 2);

    }


    /**
     * Either a local file path set by displayImage or a remote URL set from the detail response;
     * submitCode tells them apart by the "http" substring.
     */
    private String imageUrl;
    /**
     * Bitmap taken from a crop result in setPicToView.
     */
    private Bitmap photo;
    /**
     * Checks the fields in order and stops at the first empty one with a toast; only an exact
     * empty string fails, so whitespace passes. An image is required as well.
     */
    public void submitCode(){

        if ("".equals(money.getText().toString())){
            AppToast.showShortText(context,"开票金额不能为空");
            return;
        }

        if ("".equals(send_name.getText().toString())){
            AppToast.showShortText(context,"寄件人姓名不能为空");
            return;
        }

        if ("".equals(send_phone.getText().toString())){
            AppToast.showShortText(context,"寄件人手机号不能为空");
            return;
        }

        if ("".equals(send_id.getText().toString())){
            AppToast.showShortText(context,"快递单号不能为空");
            return;
        }

        if ("".equals(send_company.getText().toString())){
            AppToast.showShortText(context,"快递公司名称不能为空");
            return;
        }
        if (imageUrl == null || "".equals(imageUrl)){
            AppToast.showShortText(context,"请上传发票图片");
            return;
        }

        if (imageUrl.contains("http")){
            responseImageUrl = imageUrl;
            request2();
        }else {
            upLoadSign(imageUrl);
        }
    }

    /**
     * Create mode posts an empty map to the invoice-message action. Any other mode posts
     * agentNumber and createTime to the detail action. In both cases the result arrives in
     * NetContent type 1.
     */
    public void request(){
        Map<String, Object> map = new HashMap<String, Object>();

        String url = "ControInvoicesAction/invoicemessage.action";
        if (detailType != null && !"".equals(detailType)){
            if (!detailType.equals("0")){
                map.put("agentNumber",InitApplication.userNumber);
                map.put("createTime",time);
                url = "ControInvoicesAction/ControInvoicesDetail.action";
            }
        }

        // The JSON body travels as the single form parameter "requestData"; the action path is
        // passed to execute() and becomes params[0] in handleNetworkProcess.
        String data=MyGson.toJson(map);
        Map<String, String> mParams = new HashMap<String, String>();
        mParams.put("requestData", data);
        NetContent mContent = new NetContent(mHandler, 1, mParams);
        mContent.execute(url);

    }

    /**
     * Mode "1" sends only the editable courier, amount and image fields, with createTime
     * identifying the invoice to update. Mode "0" also sends the company fields, read back from
     * the TextViews that request()'s response filled in.
     */
    public void request2(){

        Map<String, Object> map = new HashMap<String, Object>();
        String url ="";
        if (detailType.equals("1")){
            map.put("agentNumber",InitApplication.userNumber);
            map.put("billAmount",money.getText().toString());
            map.put("imageUrl",responseImageUrl);
            map.put("sender",send_name.getText().toString());
            map.put("sendMobile",send_phone.getText().toString());
            map.put("trackingNumber",send_id.getText().toString());
            map.put("trackingConpany",send_company.getText().toString());
            map.put("createTime",time);
            url = "ControInvoicesAction/updateInvoice.action";

        }else if (detailType.equals("0")){
            map.put("agentNumber", InitApplication.userNumber);//用户账号
            map.put("creationName", BuildConfig.CREATE_NAME);//开票单位
            map.put("deliveryAddress", receive_address.getText().toString());//收货地址
            map.put("billCompany", company_name.getText().toString());// 发票抬头
            map.put("billDutyNo", number.getText().toString());//纳税识别码
            map.put("billAddress", company_address.getText().toString());//企业地址
            map.put("billTelephone", company_phone.getText().toString());//企业电话
            map.put("billBankName",company_bank.getText().toString());//开户银行
            map.put("billBankAccount",company_id_number.getText().toString());//银行账号
            map.put("billAmount",money.getText().toString());//金额
            map.put("sender",send_name.getText().toString());//寄件人姓名
            map.put("sendMobile",send_phone.getText().toString());//寄件人手机号
            map.put("trackingNumber",send_id.getText().toString());//快递单号
            map.put("trackingConpany",send_company.getText().toString());//快递公司
            map.put("imageUrl",responseImageUrl);//图片url
            url = "ControInvoicesAction/makeoutaninvoice.action";

        }
        String data=MyGson.toJson(map);
        Map<String, String> mParams = new HashMap<String, String>();
        mParams.put("requestData", data);
        NetContent mContent2 = new NetContent(mHandler, 2, mParams);
        mContent2.execute(url);
    }


    /**
     * Each request code maps to one flow: 1 gallery, 2 camera, 3 crop, 11002 scanner. Case 3
     * checks only that data is non-null, not resultCode. super is called after the switch.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        switch (requestCode) {
            case 1: // 选择系统图库

                if (resultCode == Activity.RESULT_OK) {
                    // API level 19 and above take the document-aware path. Older levels take the
                    // older path, which queries the returned Uri directly.
                    if (Build.VERSION.SDK_INT >= 19) {
                        handleImageOnKitKat(data);
                    } else {
                        handleImageBeforeKitKat(data);
                    }
                }
                break;
            case 2: // 拍照
                if (resultCode == Activity.RESULT_OK) {

                    // Builds the same path that showCamera passed as EXTRA_OUTPUT: external
                    // storage root plus "/invoice.jpg".
                    displayImage(Environment.getExternalStorageDirectory()
                            + "/invoice.jpg");
                }
                break;
            case 3: // 裁剪照片
                if (data != null) {
                    setPicToView(data);
                }
                break;
            case 11002:
                if (resultCode == RESULT_OK) {
                    // The scanner returns its decoded text under the extra key "qr_scan_result".
                    Bundle extras = data.getExtras();
                    String qrString = extras.getString("qr_scan_result");
                    send_id.setText(qrString);
                }

                break;
        }

        super.onActivityResult(requestCode, resultCode, data);
    }



    /**
     * 裁剪图片
     *
     * @param picData
     */

    private void setPicToView(Intent picData) {

        // Takes the bitmap from the "data" extra, writes it to a file through
        // ImageUtil.createFile, and stores that path in mList slot 0 before showing the bitmap.
        // imageUrl and drawable are left as they were.
        Bundle bundle = picData.getExtras();
        if (bundle != null) {
            photo = bundle.getParcelable("data");
            if (photo != null) {
                ImageUtil imageUtil = new ImageUtil();
                String backUrl = imageUtil.createFile(photo, context);
                map = new HashMap<>();
                map.put("path",backUrl);
                map.put("name","invoice.jpg");
                mList.set(0,map);
            }
            take_photo.setImageBitmap(photo);
        }
    }


    /**
     * Resolves the returned Uri to a filesystem path. Document Uris are split by provider
     * authority; plain content Uris are queried directly; file Uris give their path as is. When no
     * path is found, nothing is shown and no message appears.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void handleImageOnKitKat(Intent data) {
        String imagePath = null;
        Uri uri = data.getData();
        if (DocumentsContract.isDocumentUri(this, uri)) {

            // 如果是document类型的Uri,则通过document id 处理
            String docId = DocumentsContract.getDocumentId(uri);
            if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                // A media document id has the form type:number; for example "image:42" yields
                // "42", and the selection becomes "_id=42" against external images.
                String id = docId.split(":")[1];// 解析出数字格式的ID
                String selection = MediaStore.Images.Media._ID + "=" + id;
                imagePath = getImagePath(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection);
            } else if ("com.android.providers.downloads.documents".equals(uri
                    .getAuthority())) {
                // A "raw:" id holds the file's path. Any other id that is not all digits gives
                // no path.
                if (docId.startsWith("raw:")) {
                    imagePath = docId.substring(4);
                } else {
                    // A numeric id is appended to the public downloads Uri and queried. A
                    // non-numeric id throws NumberFormatException, which leaves imagePath null.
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

            // 如果是content类型的uri,则直接用获取
            imagePath = getImagePath(uri, null);
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            // 如果是file类型的Uri,直接获取图片路径就行
            imagePath = uri.getPath();
        }
        // 根据图片路径显示图片
        if (imagePath != null && !"".equals(imagePath)) {
            displayImage(imagePath);
        }

    }

    /**
     * 4.4版本前获取图片
     *
     * @param data
     */
    private void handleImageBeforeKitKat(Intent data) {
        // The returned Uri is queried directly. If the query finds nothing, displayImage receives
        // null and shows the retry toast.
        Uri uri = data.getData();
        String imagePath = getImagePath(uri, null);
        displayImage(imagePath);
    }

    /**
     * 显示图片
     *
     * @param imagePath
     */
    private void displayImage(String imagePath) {
        // A missing file only triggers a toast, and decoding is still attempted. imageUrl is set
        // only when a thumbnail decodes, so submitCode accepts only an image that is actually
        // shown.
        if (imagePath != null) {
            File file = new File(imagePath);
            if (file.exists()) {
                try {
                    file.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                map = new HashMap<>();
                map.put("path",imagePath);
                map.put("name","invoice.jpg");
                mList.set(0,map);
            } else {
                Toast.makeText(context, "文件不存在", Toast.LENGTH_LONG).show();
            }
            // decodeFile returns null when the file cannot be decoded, and in that case the
            // previous drawable is kept.
            Bitmap bm = BitmapFactory.decodeFile(imagePath);
            if (bm != null) {
                drawable = new BitmapDrawable(bm);
            }
            // The thumbnail is decoded through ImageUtil with the bounds 320 and 640 and shown in
            // take_photo; the full bitmap above feeds only the big-image dialog.
            Bitmap smallBit = ImageUtil.getLocalThumbImg(imagePath,
                    320.0f, 640.0f, "jpg");
            if (smallBit != null) {
                take_photo.setImageBitmap(smallBit);
                imageUrl = imagePath;
            }
        } else {
            Toast.makeText(context, "照片返回失败，请重试", Toast.LENGTH_LONG).show();
        }

    }

    /**
     * 根据Uri和selection获取真实图片路径
     *
     * @param uri
     * @param selection
     * @return
     */
    private String getImagePath(Uri uri, String selection) {
        // Reads the DATA column of the first matching row. The result is null when the query
        // returns no cursor or no rows, and the cursor is closed either way.
        String path = null;
        // 通过Uri,selection获取真实图片路径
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




    /**
     * One network call. Type 1 handles the form or detail load, and type 2 handles the create or
     * update submit. The raw response is kept in result for handleResult.
     */
    public class NetContent extends NetAsyncTask {
        private Map<String, String> mParams;
        private int type;
        private String result;

        public NetContent(Handler handler, int type,
                          Map<String, String> mParams) {
            super(handler);
            this.mParams = mParams;
            this.type = type;
            setDialogId(1);
        }

        @Override
        protected void handlePreExecute() {
        }

        @Override
        protected String handleNetworkProcess(String... params) throws Exception {
            // params[0] is the action path given to execute(); the full endpoint is POST_URL plus
            // that path, with mParams as the form body.
            result = httptask.getRequestByPOST(ActionOfUrl.JsonAction.POST_URL, params[0], mParams);
            if (result != null) {
                // The return value only says whether any response arrived; handleResult inspects
                // result itself.
                return "0";
            } else {
                return "1";
            }
        }

        /**
         * Responses that are empty or fail to parse are ignored silently. A non-zero retCode shows
         * the server's retMessage instead.
         */
        @Override
        protected void handleResult() {

            switch (type) {
                case 1:
                    if (result != null && !"".equals(result)) {
                        InvoiceDetailDTO invoiceDetailDTO = (InvoiceDetailDTO) MyGson.fromJson(context, result, InvoiceDetailDTO.class);
                        if (invoiceDetailDTO != null) {
                            if (invoiceDetailDTO.getRetCode() == 0) {
                                // The "" + value concatenation turns a null getter result into the
                                // literal text "null" in the view.
                                company_name.setText(""+invoiceDetailDTO.getBillCompany());//发票抬头
                                number.setText(""+invoiceDetailDTO.getBillDutyNo());//纳税识别码
                                company_address.setText(""+invoiceDetailDTO.getBillAddress());//公司地址
                                company_phone.setText(""+invoiceDetailDTO.getBillTelephone());//电话
                                company_bank.setText(""+invoiceDetailDTO.getBillBankName());//开户银行
                                company_id_number.setText(""+invoiceDetailDTO.getBillBankAccount());//银行账号
                                receive_address.setText(""+invoiceDetailDTO.getDeliveryAddress());//收货地址
                                // In detail mode the sender fields and the amount are filled as
                                // well. imageUrl is set to the remote URL, so a later submit
                                // reuses it without uploading.
                                if (detailType.equals("1")) {
                                    money.setText(""+invoiceDetailDTO.getBillAmount());//开票金额
                                    send_name.setText(""+invoiceDetailDTO.getSender());//寄件人姓名
                                    send_phone.setText(""+invoiceDetailDTO.getSendMobile());//寄件人手机号
                                    send_id.setText(""+invoiceDetailDTO.getTrackingNumber());//快递单号
                                    send_company.setText(""+invoiceDetailDTO.getTrackingConpany());//快递公司
                                    imageUrl = invoiceDetailDTO.getImageUrl();//图片地址

                                    // Glide loads the image asynchronously; the callback sets both
                                    // the thumbnail view and the drawable used by the big-image
                                    // dialog.
                                    Glide.with(context)
                                            .load(invoiceDetailDTO.getImageUrl())
                                            .into(new SimpleTarget<GlideDrawable>() {
                                                @Override
                                                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                                    take_photo.setImageDrawable(resource);
                                                    drawable = resource;
                                                }
                                            });
                                }
                            }else {
                                AppToast.showLongText(context,invoiceDetailDTO.getRetMessage());
                            }
                        }
                    }
                    break;
                case 2:
                    // A zero retCode toasts success and closes the screen; otherwise the message
                    // is shown and the user stays on the form.
                    if (result != null && !"".equals(result)) {
                        BaseDTO base = (BaseDTO) MyGson.fromJson(context, result, BaseDTO.class);
                        if (base != null) {
                            if (base.getRetCode() == 0){
                                AppToast.showShortText(context,"提交成功");
                                finish();
                            }else {
                                AppToast.showShortText(context,""+base.getRetMessage());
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
     * 上传
     * @param path
     */
    private void upLoadSign(String path) {
        // Sends one file entry, with the name invoice.jpg, as a multipart upload; this local list
        // shadows the mList field. The reply continues in HttpMultipart.handleResult.
        String url = ActionOfUrl.getURL(ActionOfUrl.JsonAction.POST_URL,"hk_upload/fileUnlinePamentImgUpload");
        List<Map<String, String>> mList = new ArrayList<Map<String, String>>();

        Map<String, String> mMap2 = new HashMap<>();
        mMap2.put("path", path);
        mMap2.put("name", "invoice.jpg");
        mList.add(mMap2);
        HttpMultipart mHttpMultipart = new HttpMultipart(context, mList,
                url);
        mHttpMultipart.execute();
    }

    /**
     * 上传图片类
     */
    public class HttpMultipart extends HttpMultipartPost {

        /**
         * Sends the given file list to the given URL through the HttpMultipartPost base and hands
         * the response string to handleResult.
         */
        public HttpMultipart(Context context, List<Map<String, String>> mList, String call_method_post) {
            super(context, mList, call_method_post);
        }

        /**
         * Parses the upload reply and, on retCode 0, chains into request2() so the invoice is
         * submitted with the returned picture URL.
         */
        @Override
        protected void handleResult(String result) {
            if (result != null && !"".equals(result)) {
                Object jsonObject = MyGson.fromJson(context, result, UploadFilesResponseDTO.class);
                if (jsonObject != null) {
                    UploadFilesResponseDTO uploadFilesResponseDTO = (UploadFilesResponseDTO) jsonObject;
                    int retCode = uploadFilesResponseDTO.getRetCode();
                    // responseImageUrl is stored before retCode is checked. imageUrl still lacks
                    // "http", so a retry after a failed upload uploads the file again.
                    responseImageUrl = uploadFilesResponseDTO.getPicUrl();//上传图片成功后返回的url
                    if (retCode == 0) {
                        request2();
                    } else {
                        AppToast.showLongText(context,uploadFilesResponseDTO.getRetMessage());
                    }
                } else {
                    AppToast.showShortText(context, "图片上传失败");
                }
            } else {
                AppToast.showShortText(context, "图片上传失败");
            }

        }
    }



}
