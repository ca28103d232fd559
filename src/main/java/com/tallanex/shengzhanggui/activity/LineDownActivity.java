/*
 * Runs the offline-payment screen for an order. On creation it loads the payee's account name,
 * card number and bank name from the server and shows them in views that copy their text to the
 * clipboard when tapped. The user attaches up to five photos from the gallery or camera to a grid.
 * `bitmaps` and `picUrls` change together, and `bitmaps` carries one extra "add" tile at the end
 * while there is room for more. Pressing the confirm button first uploads the photos as a
 * multipart request. Only when that succeeds is the order submitted, or resubmitted when `from` is
 * 1, with the returned photo URLs; `isUpload` then lets later presses skip the upload.
 */
package com.tallanex.shengzhanggui.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.adapter.LineDownPicAdapter;
import com.tallanex.shengzhanggui.app.InitApplication;
import com.tallanex.shengzhanggui.jsondto.EnsureOrderDTO;
import com.tallanex.shengzhanggui.jsondto.LineDownPicDTO;
import com.tallanex.shengzhanggui.jsondto.MaterialDTO;
import com.tallanex.shengzhanggui.jsondto.MyGson;
import com.tallanex.shengzhanggui.jsondto.PaymentDTO;
import com.tallanex.shengzhanggui.jsondto.Product;
import com.tallanex.shengzhanggui.jsondto.SettleRequestDTO;
import com.tallanex.shengzhanggui.net.ActionOfUrl;
import com.tallanex.shengzhanggui.net.HttpMultipartPost2;
import com.tallanex.shengzhanggui.net.NetAsyncTask;
import com.tallanex.shengzhanggui.utils.AppToast;
import com.tallanex.shengzhanggui.utils.BuildConfig;
import com.tallanex.shengzhanggui.utils.FormatTools;
import com.tallanex.shengzhanggui.utils.HProgress;
import com.tallanex.shengzhanggui.utils.ImageUtil;
import com.tallanex.shengzhanggui.widget.SelectPopWindow;
import com.tallanex.shengzhanggui.widget.ShowPhotoPopup;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LineDownActivity extends BaseActivity {

    @BindView(R.id.tv_open_bank)
    TextView tv_open_bank;
    @BindView(R.id.tv_amount)
    TextView amount;
    @BindView(R.id.tv_amount_name)
    TextView tv_amount_name;
    @BindView(R.id.tv_amount_txt)
    TextView tv_amount_txt;
    @BindView(R.id.tv_bank_num)
    TextView tv_bank_num;
    @BindView(R.id.tv_bank_name)
    TextView tv_bank_txt;
    @BindView(R.id.tv_openBank_txt)
    TextView tv_openBank_txt;
    @BindView(R.id.pic_grid_view)
    GridView pic_grid_view;

    /**
     * Points at this activity itself; it is used as the context for toasts, popups and the
     * progress dialog.
     */
    private Context mContext = this;
    private int tradeType = 0;
    /**
     * Activity request codes: picking from the gallery returns under `YINLIAN_CODE` and the camera
     * returns under `ZHIFUBAO_CODE`. `SUBMIT_CODE` and `SUBMIT_AGAIN_CODE` also double as the
     * `type` values 3 and 4 passed to `request`.
     */
    private static final int YINLIAN_CODE = 1;
    private static final int ZHIFUBAO_CODE = 2;
    private static final int SUBMIT_CODE = 3;
    private static final int SUBMIT_AGAIN_CODE = 4;
    private SelectPopWindow mPopWindow;
    /**
     * Permission request code for the camera, matched in `onRequestPermissionsResult`.
     */
    private static final int OPEN_CAMERA = 0x457;
    /**
     * Becomes true once the photo upload succeeds. `upLoadPic` then goes straight to submitting,
     * so a submit that fails later does not upload the photos again.
     */
    private boolean isUpload = false;
    /**
     * Replaced in `onCreate` by the "payment" intent extra and sent as is in the submit request.
     */
    private String payment = "";

    private Bitmap photo;// 上传至服务器的图片
    private List<String> picUrls;// 待上传的本地图片路径
    private List<String> photoUrl;// 上传至服务器的图片地址
    private String receiverAddress;
    private String receiverName;
    private String receiverPhone;
    private String receiverMoney;
    private String receiverNum;
    private String message;
    private String productId;
    private String posType;
    /**
     * Replaced in `onCreate` by the "ticket" intent extra, so this default only holds until then.
     */
    private String ticket = "0";
    private String ticketAmount;
    private int from;// 0,订单确认跳转过来的，1重新提交
    private String orderNum;
    /**
     * Parallel to `picUrls`: index i below `picUrls.size()` shows the photo at `picUrls.get(i)`,
     * and any entry past those is the add tile.
     */
    private List<Bitmap> bitmaps;
    private LineDownPicAdapter lineDownPicAdapter;
    private Bitmap bitmapFrom;
    /**
     * Image of the grid's add tile, decoded once in `onCreate` before `initPicAdapter` first
     * places it in `bitmaps`.
     */
    private Bitmap addBitmap;
    /**
     * Subtracted from `receiverMoney` to get the submitted actual amount, unless `free` is "0".
     */
    private String freight;
    private String free;
    private String newType;
    /**
     * Replaced in `onCreate` by the serialized "products" extra, which may be null; that case
     * makes the submit take its quantity from `receiverNum`.
     */
    private ArrayList<Product> products = new ArrayList<>();
    /**
     * Built with the no-argument constructor, so it is bound to the looper of the thread creating
     * the activity. `NetContent` receives it to show and hide the progress dialog and to post
     * toast text.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case R.id.ui_show_dialog:
                    if (mContext == null) {
                        return;
                    }
                    HProgress.show(mContext, null);
                    break;

                case R.id.ui_dismiss_dialog:
                    HProgress.dismiss();
                    break;

                case R.id.ui_show_text:
                    if (mContext == null) {
                        return;
                    }
                    // `arg1` carries the text to show, passed to `AppToast` as an int.
                    AppToast.showLongText(mContext, msg.arg1);

                    break;
                // Message 100 is accepted and deliberately does nothing.
                case 100:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pans the window instead of resizing it when the soft keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_line_down);
        ButterKnife.bind(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//判断操作系统版本
            String[] mPermissionList = new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.CALL_PHONE, android.Manifest.permission.READ_LOGS, android.Manifest.permission.READ_PHONE_STATE, android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.SET_DEBUG_APP, android.Manifest.permission.SYSTEM_ALERT_WINDOW, android.Manifest.permission.GET_ACCOUNTS, android.Manifest.permission.WRITE_APN_SETTINGS};
            // The result for request code 123 falls to the default branch of
            // `onRequestPermissionsResult` and is handed to the superclass.
            ActivityCompat.requestPermissions(this, mPermissionList, 123);
        }

        // Registers this screen in the application's activity list.
        InitApplication.getInstance().addActivity(this);
        // Every value below comes from the launching intent and may be null when that extra was
        // not set. `ticket` and `payment` lose their field defaults here.
        receiverAddress = getIntent().getStringExtra("receiverAddress");
        receiverName = getIntent().getStringExtra("receiverName");
        receiverPhone = getIntent().getStringExtra("receiverPhone");
        receiverMoney = getIntent().getStringExtra("receiverMoney");
        receiverNum = getIntent().getStringExtra("receiverNum");
        message = getIntent().getStringExtra("message");
        productId = getIntent().getStringExtra("productid");
        from = getIntent().getIntExtra("from", 0);
        orderNum = getIntent().getStringExtra("orderNum");
        freight = getIntent().getStringExtra("freight");
        posType = getIntent().getStringExtra("posType");
        ticket = getIntent().getStringExtra("ticket");
        payment = getIntent().getStringExtra("payment");
        free = getIntent().getStringExtra("free");
        newType = getIntent().getStringExtra("newType");
        ticketAmount = getIntent().getStringExtra("ticketAmount");
        // Shows the order total formatted by `FormatTools` from the raw `receiverMoney` string.
        amount.setText(FormatTools.formatDecimal(receiverMoney));

        products = (ArrayList<Product>) getIntent().getSerializableExtra("products");
        // Tapping the bank-name view opens the dialer pre-filled with that text, but only while
        // `tradeType` is 1 and the text is not blank. `ACTION_DIAL` places no call by itself.
        tv_openBank_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tradeType == 1) {
                    String phoneNumber = tv_openBank_txt.getText().toString().trim();
                    if (!phoneNumber.equals("")) {
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
                        startActivity(intent);
                    }
                } else {
                    return;
                }
            }
        });
        addBitmap = BitmapFactory.
                decodeStream(getResources().openRawResource(R.mipmap.line_down_add_icon));

        // Starts the asynchronous payee-info request; its reply fills the three copyable text
        // views in `NetContent.handleResult` case 1.
        request(1);
        initPicAdapter();

    }

    /**
     * Sets the photo grid to start with only the add tile and wires its click and delete
     * callbacks. Both callbacks rely on `bitmaps` and `picUrls` staying index-aligned.
     */
    private void initPicAdapter() {
        bitmaps = new ArrayList<>();
        picUrls = new ArrayList<>();
        bitmaps.add(addBitmap);
        lineDownPicAdapter = new LineDownPicAdapter(mContext, bitmaps, false);
        pic_grid_view.setAdapter(lineDownPicAdapter);

        pic_grid_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // 添加按钮排在所有图片之后
                if (position == picUrls.size()) {
                    if (mPopWindow == null) {
                        // The chooser popup is created once and reused for later taps;
                        // `itemsOnClick` handles its buttons.
                        mPopWindow = new SelectPopWindow((Activity) mContext, itemsOnClick);
                    }
                    mPopWindow.showAtLocation(pic_grid_view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

                } else {
                    // This local popup shadows the field. A new preview popup is built for each
                    // tap on a photo.
                    ShowPhotoPopup mPopWindow = new ShowPhotoPopup((Activity) mContext, picUrls.get(position), false, bitmapFrom);
                    mPopWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                }
            }
        });
        lineDownPicAdapter.setOnDeleteClick(new LineDownPicAdapter.OnDeleteClick() {
            @Override
            public void onDeleteClickListener(int position) {
                // At five photos the grid has no add tile, so after removing one the tile is
                // appended again. Example: [p0..p4] loses p2 and becomes [p0, p1, p3, p4, add].
                if (picUrls.size() == 5) {
                    bitmaps.remove(position);
                    picUrls.remove(position);
                    bitmaps.add(addBitmap);
                    // After any deletion the delete icons are hidden again. `displayImage` turns
                    // them back on only when the fifth photo is added.
                    lineDownPicAdapter.setShowDelete(false);
                } else {
                    bitmaps.remove(position);
                    picUrls.remove(position);
                    lineDownPicAdapter.setShowDelete(false);
                }

                lineDownPicAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 点击户名复制
     */
    @OnClick(R.id.ll_name)
    public void copyName() {
        // Copies the account name that `NetContent` case 1 set from `getSettlementname()`.
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData textCd = ClipData.newPlainText("Label", tv_amount_txt.getText().toString());
        cm.setPrimaryClip(textCd);
        AppToast.showShortText(mContext, "复制成功");

    }

    /**
     * 点击银行卡号复制
     */
    @OnClick(R.id.ll_bank_num)
    public void copyBankNumber() {
        // Copies the card number that `NetContent` case 1 set from `getClrMerc()`.
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData textCd = ClipData.newPlainText("Label", tv_bank_txt.getText().toString());
        cm.setPrimaryClip(textCd);
        AppToast.showShortText(mContext, "复制成功");
    }

    /**
     * 开户行复制
     */
    @OnClick(R.id.ll_bank_name)
    public void copyBankName() {
        // Copies the bank name that `NetContent` case 1 set from `getBankName()`.
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData textCd = ClipData.newPlainText("Label", tv_openBank_txt.getText().toString());
        cm.setPrimaryClip(textCd);
        AppToast.showShortText(mContext, "复制成功");
    }

    @OnClick(R.id.ll_back)
    public void finishThis() {
        // Closes only this screen, unlike the back key, which opens the bill list first when
        // `from` is 1.
        finish();
    }

    /**
     * 为弹出窗口实现监听类
     */
    private View.OnClickListener itemsOnClick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (mPopWindow != null) {
                mPopWindow.dismiss();
            }
            switch (v.getId()) {
                case R.id.select_pic:
                    // Any image picker may answer; its result comes back under `YINLIAN_CODE` and
                    // is resolved to a file path in `onActivityResult`.
                    Intent albumIntent = new Intent(Intent.ACTION_GET_CONTENT);
                    albumIntent.setType("image/*");
                    startActivityForResult(albumIntent, YINLIAN_CODE);

                    break;
                case R.id.take_pic:
                    // 适配android6.0后的权限管理
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // 检测权限启动Camera
                        if (ContextCompat.checkSelfPermission(LineDownActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                            // When permission is missing, the camera opens later from
                            // `onRequestPermissionsResult` if the user grants it.
                            ActivityCompat.requestPermissions(LineDownActivity.this, new String[]{Manifest.permission.CAMERA}, OPEN_CAMERA);
                        } else {
                            showCamera();
                        }

                    } else {
                        showCamera();
                    }

                    break;

                default:
                    break;
            }
        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        switch (requestCode) {
            case OPEN_CAMERA: {
                // Only the first entry is checked, because this request asks for the camera
                // permission alone.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    showCamera();
                } else {
                    Toast.makeText(this, "相机权限禁用了。请务必开启相机权", Toast.LENGTH_SHORT).show();
                }
                break;
            }

            default:
                // Covers request code 123 from `onCreate`, which this class does not handle
                // itself.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case YINLIAN_CODE:
                if (resultCode == Activity.RESULT_OK) {
                    // API level 19 and above take the document-URI path. Older levels use the
                    // plain content query.
                    if (Build.VERSION.SDK_INT >= 19) {
                        // Gallery results can be document URIs, which `handleImageOnKitKat` maps
                        // to a file path by provider. Both branches end in `displayImage`.
                        handleImageOnKitKat(data);
                    } else {
                        handleImageBeforeKitKat(data);
                    }
                }
                break;
            case ZHIFUBAO_CODE:
                if (resultCode == Activity.RESULT_OK) {
                    // `showCamera` told the camera app to write the full-size picture to this
                    // file. The result Intent is not read, and the image is taken from the file.
                    String path = Environment.getExternalStorageDirectory() + "/hand.jpg";
                    displayImage(path);
                }
                break;
            case SUBMIT_CODE:
                // A result under this code is expected to carry a bitmap in its "data" extra,
                // which `setPicToView` stores and shows.
                if (data != null) {
                    setPicToView(data);
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // When this screen was opened to resubmit an order, back opens the bill list and
            // closes this screen. The superclass still receives the key afterwards.
            if (from == 1) {
                startActivity(new Intent(this, NewMyBillActivity.class));
                finish();
            } else {
                return super.onKeyDown(keyCode, event);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Resolves a picked image URI to a local file path. Media-provider documents are looked up by
     * row id, and download documents either carry a raw path or a numeric id. Plain content URIs
     * are queried directly, and file URIs give their path. Any other case leaves the path null,
     * and nothing is shown.
     */
    @TargetApi(19)
    private void handleImageOnKitKat(Intent data) {
        String imagePath = null;
        Uri uri = data.getData();
        if (DocumentsContract.isDocumentUri(this, uri)) {

            String docId = DocumentsContract.getDocumentId(uri);
            if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                // Example: a document id of "image:42" gives the id "42" and the selection
                // "_id=42" against external images.
                String id = docId.split(":")[1];

                String selection = MediaStore.Images.Media._ID + "=" + id;
                imagePath = getImagePath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection);
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                if (docId.startsWith("raw:")) {
                    // Example: "raw:/storage/emulated/0/Download/a.jpg" loses its four-character
                    // prefix and leaves the plain path.
                    imagePath = docId.substring(4);
                } else {
                    try {
                        Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"),
                                Long.valueOf(docId));
                        imagePath = getImagePath(contentUri, null);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            imagePath = getImagePath(uri, null);
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            imagePath = uri.getPath();
        }
        // Unlike the pre-KitKat path, a null or empty result ends here without a toast.
        if (imagePath != null && !"".equals(imagePath)) {
            displayImage(imagePath);
        }
    }

    private void handleImageBeforeKitKat(Intent data) {
        String imagePath = null;
        Uri uri = data.getData();
        imagePath = getImagePath(uri, null);
        // A null path is passed on, and `displayImage` reports it with a toast.
        displayImage(imagePath);
    }

    /**
     * Adds a chosen photo to the grid. It replaces the trailing add tile with a 360x640 thumbnail
     * and appends the path. The add tile comes back while fewer than five photos are held. The
     * last entry of `bitmaps` is always the add tile here, because the gallery and camera are only
     * reachable by tapping that tile.
     */
    private void displayImage(String imagePath) {
        if (imagePath != null) {
            File file = new File(imagePath);
            if (file.exists()) {
                Bitmap bitmap = ImageUtil.getLocalThumbImg(imagePath, 360, 640, "jpg");


                if (bitmap != null) {
                    bitmaps.remove(bitmaps.size() - 1);
                    bitmaps.add(bitmap);
                    picUrls.add(imagePath);
                    // Example: with [p0..p3, add], the add tile is removed and p4 is appended.
                    // `picUrls` now holds five paths, so no tile is re-added and delete icons are
                    // shown.
                    if (picUrls.size() < 5) {
                        bitmaps.add(addBitmap);
                        lineDownPicAdapter.setShowDelete(false);
                    } else {
                        lineDownPicAdapter.setShowDelete(true);
                    }
                    lineDownPicAdapter.notifyDataSetChanged();
                }
            } else {
                // The path resolved but no file exists there, so nothing is added.
                Toast.makeText(mContext, "文件不存在", Toast.LENGTH_LONG).show();
            }

        } else {
            Toast.makeText(mContext, "照片返回失败，请重试", Toast.LENGTH_LONG).show();
        }

    }

    private String getImagePath(Uri uri, String selection) {
        String path = null;
        // Returns the `DATA` column of the first row, or null when the query gives no cursor or no
        // rows. The cursor is closed in both cases.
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
     * 获取到返回的图片，并保存到本地
     *
     * @param picdata
     */
    private void setPicToView(Intent picdata) {
        Bundle extras = picdata.getExtras();
        if (extras != null) {
            photo = extras.getParcelable("data");
            if (photo != null) {
                String path = null;
                path = new ImageUtil().createFile(photo, this);
                bitmaps.remove(bitmaps.size() - 1);
                bitmaps.add(photo);
                picUrls.add(path);
                // Here the add tile is re-appended while `picUrls` holds fewer than six paths.
                if (picUrls.size() < 6) {
                    bitmaps.add(addBitmap);
                    lineDownPicAdapter.setShowDelete(false);
                } else {
                    lineDownPicAdapter.setShowDelete(true);
                }
                lineDownPicAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 手动打开相机获取图片，并回调
     */
    private void showCamera() {
        Intent intent = new Intent(
                MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri
                .fromFile(new File(Environment
                        .getExternalStorageDirectory(), "hand.jpg")));
        startActivityForResult(intent, ZHIFUBAO_CODE);
    }

    @OnClick(R.id.btn_pay_next)
    void confirm() {
        upLoadPic();
    }

    // 判断图片是否上传至服务器处理
    private void upLoadPic() {
        if (isUpload) {
            if (from == 1) {
                request(SUBMIT_AGAIN_CODE);
            } else {
                request(SUBMIT_CODE);
            }
        } else {
            // 上传图片到服务器
            if (picUrls.size() <= 0) {
                AppToast.showLongText(mContext, getString(R.string.info_complete_photo1));
            } else {

                String url = ActionOfUrl.getURL(ActionOfUrl.JsonAction.POST_URL,
                        "zyb_pic/picsUpload");

                Map<String, String> body = new HashMap<>();
                // The uploader's phone is taken from `BuildConfig.CREATE_NAME` when it is
                // non-empty, otherwise from the stored agent number.
                if (!TextUtils.isEmpty(BuildConfig.CREATE_NAME)) {
                    body.put("mobilePhone", BuildConfig.CREATE_NAME);
                } else {
                    body.put("mobilePhone", BuildConfig.getSharedPreferences(BuildConfig.AGENT_NUNBER));
                }

                String body2 = MyGson.toJson(body);
                Map<String, String> params = new HashMap<>();

                params.put("requestData", body2);
                // Sends every path in `picUrls` under the multipart field name "file", with the
                // JSON body in the "requestData" parameter.
                HttpMultipart task = new HttpMultipart(mContext, picUrls, url, "file",
                        params);
                task.execute();
            }
        }
    }

    /**
     * 网络连接
     *
     * @param type 1，获取收款人等信息 3，提交订单 4，重新提交
     */
    private void request(final int type) {
        String url = "";
        Map<String, String> params = new HashMap<>();
        if (1 == type) {
            Map<String, String> body = new HashMap<>();
            body.put("type", "1");
            String body1 = MyGson.toJson(body);
            params.put("requestData", body1);
            url = "pmsOrderMainAction/underLinePayment.action";

        }
        // Submits a new order built from the intent extras, the uploaded photo URLs in `photoUrl`
        // and the stored agent values.
        if (SUBMIT_CODE == type) {
            SettleRequestDTO transactionRequestDTO = new SettleRequestDTO();
            if (productId != null) {
                transactionRequestDTO.setId(productId);
            }
            transactionRequestDTO.setPayment(payment);
            transactionRequestDTO.setTicketBalance(ticketAmount);
            transactionRequestDTO.setTicket(ticket);
            transactionRequestDTO.setAgentNo(BuildConfig.getSharedPreferences("agent_name"));
            transactionRequestDTO.setTgName(receiverName);
            transactionRequestDTO.setBuyPosType(posType);
            transactionRequestDTO.setTgMobile(receiverPhone);
            transactionRequestDTO.setTgAddress(receiverAddress);

            // Example: with `free` not "0", `receiverMoney` "100.00" and `freight` "10", the
            // actual amount is 90.0, sent as the string "90.0". Both strings must parse as numbers
            // here.
            if (free != null && free.equals("0")) {
                transactionRequestDTO.setFactAmount(receiverMoney);
            } else {

                if (freight != null && !"".equals(freight)) {
                    double mo = Double.parseDouble(receiverMoney) - Double.parseDouble(freight);
                    transactionRequestDTO.setFactAmount(mo + "");
                } else {
                    transactionRequestDTO.setFactAmount(receiverMoney);
                }
            }
            transactionRequestDTO.setUrlList(photoUrl);
            transactionRequestDTO.setDeliveryMethod("0");
            transactionRequestDTO.setFreight(freight);
            transactionRequestDTO.setType("4");
            transactionRequestDTO.setNewType(newType);
            // Commodity type "2" is set whenever a product list was passed, even an empty one.
            if (products != null) {
                transactionRequestDTO.setCommodityType("2");
            }
            transactionRequestDTO.setPaymentMobile(BuildConfig.getSharedPreferences("login_agentnum"));
            if (message != null && !message.equals("")) {
                transactionRequestDTO.setMessage(message);
            }
            int num = 0;
            ArrayList<MaterialDTO> al = new ArrayList<>();
            // Only products with a positive count are sent. Example: count 3 at price "20" gives
            // amount "60" and single number "3", and adds 3 to `num`. Price must be an integer
            // string for `Integer.parseInt`.
            if (products != null && products.size() > 0) {

                for (int i = 0; i < products.size(); i++) {
                    if (products.get(i).getCount() > 0) {
                        num += products.get(i).getCount();
                        MaterialDTO mat = new MaterialDTO();
                        mat.setId(products.get(i).getId());
                        mat.setAmount(products.get(i).getCount() *
                                Integer.parseInt(products.get(i).getPrice()) + "");
                        mat.setSingleNum(products.get(i).getCount() + "");
                        mat.setSize(products.get(i).getMaterielSize());
                        al.add(mat);
                    }
                }
            } else {
                // Without a product list, the quantity comes from the "receiverNum" extra, which
                // must be an integer string.
                num = Integer.parseInt(receiverNum);
            }

            transactionRequestDTO.setNum(num + "");
            transactionRequestDTO.setMateriel(al);

            String body = MyGson.toJson(transactionRequestDTO);
            params.put("requestData", body);
            url = "pmsOrderMainAction/submitOrder.action";
        }
        if (SUBMIT_AGAIN_CODE == type) {
            // A resubmission sends only the existing order number and the newly uploaded photo
            // URLs.
            Map<String, Object> body = new HashMap<>();
            body.put("orderNum", orderNum);
            body.put("url", photoUrl);
            String body1 = MyGson.toJson(body);
            params.put("requestData", body1);
            url = "pmsOrderMainAction/submitAgain.action";
        }
        // `mHandler` lets the base task drive the progress dialog. The relative URL becomes
        // `params[0]` in `handleNetworkProcess`.
        LineDownActivity.NetContent task = new LineDownActivity.NetContent(mHandler, type,
                params);
        task.execute(url);


    }

    /**
     * 网络请求AsyncTask.
     */
    public class NetContent extends NetAsyncTask {

        private int mType = 1;
        private Map<String, String> mParams;
        private String result;

        /**
         * 传输数据网络连接.
         *
         * @param handler
         * @param params
         * @param type
         */
        public NetContent(Handler handler, int type,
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
            // `httptask` is provided by `NetAsyncTask`; the path passed to `execute` arrives as
            // `params[0]`.
            result = httptask.getRequestbyPOST(ActionOfUrl.JsonAction.POST_URL, params[0], mParams);
            if (result != null) {
                // The string returned is only a status: "0" when any reply came back, "1" when
                // none did.
                return "0";
            }

            return "1";
        }

        @Override
        protected void handleResult() {
            // A null or empty reply is ignored with no message to the user.
            if (result != null && !"".equals(result)) {
                switch (mType) {
                    case 1:
                        // Fills the account name, card number and bank name views that the copy
                        // handlers read.
                        PaymentDTO paymentDTO = (PaymentDTO) MyGson.fromJson(LineDownActivity.this, result, PaymentDTO.class);
                        if (paymentDTO != null) {
                            if (paymentDTO.getRetCode() == 0) {
                                tv_amount_txt.setText(paymentDTO.getSettlementname());
                                tv_bank_txt.setText(paymentDTO.getClrMerc());
                                tv_openBank_txt.setText(paymentDTO.getBankName());
                            } else {
                                AppToast.showLongText(LineDownActivity.this, paymentDTO.getRetMessage());
                            }
                        }
                        break;
                    case 3:
                        EnsureOrderDTO ensureOrderDTO = (EnsureOrderDTO) MyGson.fromJson(LineDownActivity.this, result, EnsureOrderDTO.class);
                        if (ensureOrderDTO != null) {
                            if (ensureOrderDTO.getRetCode() == 0) {
                                AppToast.showLongText(LineDownActivity.this, ensureOrderDTO.getRetMessage());
                                // Also closes the order confirmation screen through its static
                                // instance, while that screen is still alive.
                                if (OrderEnsureActivity.instance != null) {
                                    OrderEnsureActivity.instance.finish();
                                }
                                finish();
                            } else {
                                AppToast.showLongText(LineDownActivity.this, ensureOrderDTO.getRetMessage());
                            }
                        }
                        break;
                    case 4:
                        EnsureOrderDTO ensureOrderDTO2 = (EnsureOrderDTO) MyGson.fromJson(LineDownActivity.this, result, EnsureOrderDTO.class);
                        if (ensureOrderDTO2 != null) {
                            if (ensureOrderDTO2.getRetCode() == 0) {
                                AppToast.showLongText(LineDownActivity.this, ensureOrderDTO2.getRetMessage());
                                // After a successful resubmission the user is taken to the bill
                                // list, matching the back-key path used when `from` is 1.
                                startActivity(new Intent(LineDownActivity.this, NewMyBillActivity.class));
                                finish();
                            } else {
                                AppToast.showLongText(LineDownActivity.this, ensureOrderDTO2.getRetMessage());
                            }
                        }
                        break;
                }
            }
        }

    }

    // 上传图片到服务器
    public class HttpMultipart extends HttpMultipartPost2 {

        public HttpMultipart(Context context, List<String> picUrls, String url,
                             String type, Map<String, String> params) {
            super(context, picUrls, url, type, params);
        }

        @Override
        protected void handleResult(String result) {

            // The empty-string check is safe on null because `"".equals(null)` is false, and null
            // then fails the second test.
            if (!"".equals(result) && result != null) {
                LineDownPicDTO photoDTO = (LineDownPicDTO) MyGson.fromJson(LineDownActivity.this.mContext,
                        result, LineDownPicDTO.class);
                if (photoDTO != null) {
                    if (photoDTO.getRetCode() == 0) {
                        photoUrl = photoDTO.getPics();
                        if (from == 1) {
                            // `request` only starts an asynchronous task, so setting `isUpload`
                            // afterwards still happens before its reply is handled.
                            request(SUBMIT_AGAIN_CODE);
                        } else {
                            request(SUBMIT_CODE);
                        }
                        isUpload = true;
                    } else {
                        AppToast.showLongText(LineDownActivity.this.mContext, photoDTO.getRetMessage());
                    }
                }
            } else {
                // Covers a null or empty upload reply; a non-zero return code shows the server's
                // own message instead.
                AppToast.showLongText(LineDownActivity.this.mContext,
                        getString(R.string.upload_photo_fail));
            }

        }

    }
}
