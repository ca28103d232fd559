/*
 * Hosts one configurable web page. onCreate reads a display code from the intent, sets the top-bar
 * title and loads either a fixed URL or one passed in by the caller. It then always sends a
 * network request, and the reply can supply the page for a code that the switch leaves blank.
 * Links using two payment URL schemes are handed to outside apps. File-upload requests from the
 * page go through a camera-or-gallery dialog and onActivityResult, using shared callback fields
 * that are answered and then cleared by the result, by a cancel or by a newer request.
 */
package com.tallanex.shengzhanggui.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.app.InitApplication;
import com.tallanex.shengzhanggui.jsondto.MyGson;
import com.tallanex.shengzhanggui.jsondto.SearchTgAddressListResponseDTO;
import com.tallanex.shengzhanggui.net.ActionOfUrl;
import com.tallanex.shengzhanggui.net.NetAsyncTask;
import com.tallanex.shengzhanggui.utils.AppLog;
import com.tallanex.shengzhanggui.utils.AppToast;
import com.tallanex.shengzhanggui.utils.BuildConfig;
import com.tallanex.shengzhanggui.utils.FileManager;
import com.tallanex.shengzhanggui.utils.HProgress;
import com.tallanex.shengzhanggui.utils.LPhone;
import com.tallanex.shengzhanggui.widget.ProgressWebView;
import com.tallanex.shengzhanggui.widget.TopBarView;

import java.io.File;
import java.util.Map;

public class AssistActivity extends BaseActivity {


    @BindView(R.id.topbar)
    TopBarView mTopBar;
    @BindView(R.id.home_web)
    ProgressWebView home_web;
    private Context mContext = this;
    private String url;
    private String title;
    /**
     * Display code from the intent. It falls back to 1 when the extra is absent, so a bare launch
     * shows case 1.
     */
    private int display;

    /**
     * Request type for the network call made at the end of onCreate; handleResult acts only on
     * this type.
     */
    private static final int PIC_CODE = 100;
    /**
     * No onCreate case matches 5, so for this code nothing loads until the PIC_CODE reply supplies
     * picUrl.
     */
    private static final int PLANE_CODE = 5;
    private static final int MERGUIDE_CODE = 4;
    private static final int AGENTGUIDE_CODE = 6;
    private static final int NEWS_CODE = 7;//便民服务
    private static final int REGISTER_AGREEMENT = 16;//服务协议
    private static final int AUTH_HTML = 17;//授权书
    private static final int PRODITDES = 24;//收益说明
    /**
     * Request codes passed to startActivityForResult and matched again in both result handlers.
     */
    private final static int REQUEST_CAMERA = 1;
    private final static int REQUEST_CHOOSE = 2;
    private String agentCreateTime;
    /**
     * Handler given to each NetCotnent. It reacts to three message ids: show the progress dialog,
     * dismiss it, or show a long toast with the int carried in arg1.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case R.id.ui_dismiss_dialog:
                    HProgress.dismiss();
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
                default:
                    break;
            }
        }

    };
    /**
     * Static, so the last fetched link outlives this activity instance; it is written only from a
     * successful PIC_CODE reply.
     */
    private static String picUrl;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.assist_layout);
        ButterKnife.bind(this);
        mTopBar.setActivity(this);
        InitApplication.getInstance().addActivity(this);
        mTopBar.setTitle(getString(R.string.app_name));
        mTopBar.setRightText("刷新");
        // The right-hand top-bar text reloads whatever page is currently shown.
        mTopBar.getmTvRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                home_web.reload();
            }
        });
        // Wide viewport plus overview mode fit pages to the screen width. Zoom works by pinch only
        // because the on-screen controls are hidden. JavaScript is on and file access is off.
        home_web.getSettings().setUseWideViewPort(true);
        home_web.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        home_web.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        home_web.getSettings().setDisplayZoomControls(false);
        home_web.getSettings().setJavaScriptEnabled(true);
        home_web.getSettings().setAllowFileAccess(false);
        home_web.getSettings().setBuiltInZoomControls(true);
        home_web.getSettings().setSupportZoom(true);
        home_web.getSettings().setLoadWithOverviewMode(true);
        home_web.setWebViewClient(new MyWebViewClient());
        home_web.setWebChromeClient(new MyWebChromeClient());
        // The "date" extra is needed only by AUTH_HTML, and "targetUrl" only by codes 25 to 27.
        Intent i = getIntent();
        agentCreateTime = i.getStringExtra("date");
        display = i.getIntExtra("display", 1);
        url = i.getStringExtra("targetUrl");
        title = i.getStringExtra("name");
        switch (display) {
            case PRODITDES:
                mTopBar.setTitle("收益说明");
                home_web.loadUrl("https://g.eqxiu.com/s/Yr0uJtDw");
                break;

            case AGENTGUIDE_CODE:
                mTopBar.setTitle("考拉云管家指南");
                home_web.loadUrl("http://d.eqxiu.com/s/b4O9Q6rx");
                break;
            case NEWS_CODE:
                mTopBar.setTitle("盛掌柜便民服务");
                home_web.loadUrl("http://i.eqxiu.com/s/5RzwK6YN");
                break;
            case REGISTER_AGREEMENT:
                mTopBar.setTitle("盛掌柜协议");
                home_web.loadUrl("http://partner.example/partner/userProtocol.html");
                break;
            case AUTH_HTML:
                mTopBar.setTitle("授权书");
                String mercId = BuildConfig.SHORT_NAME;
                String refereeAgent = BuildConfig.AGENT_NUNBER;
                // The date must split on '-' into at least three parts, taken as year, month and
                // day; a missing extra or fewer parts throws here.
                String[] agentCreateTimes = agentCreateTime.split("-");
                String authorizationNumber = "RHB_" + refereeAgent;
                String shouquan = ActionOfUrl.getURL(ActionOfUrl.JsonAction.POST_URL, "shouquanshu.html");
                // The split literal joins to the parameter name refereeAgentNo. For example, agent
                // number N gives authorizationNumber "RHB_N". Values are appended without URL
                // encoding.
                String authUrl = shouquan + "?mercId=" + mercId +
                        "&refere" +
                        "eAgentNo=" + refereeAgent
                        + "&year=" + agentCreateTimes[0] + "&month=" + agentCreateTimes[1] + "&day=" + agentCreateTimes[2] +
                        "&authorizationNumber=" + authorizationNumber;
                home_web.loadUrl(authUrl);
                break;
            // Codes 25, 26 and 27 differ only in title; all three load the caller's targetUrl.
            case 25:
                mTopBar.setTitle("盛掌柜协议");
                home_web.loadUrl(url);
                break;

            case 3:
                mTopBar.setTitle("业务规则");
                String ghurl = "http://portal.example:8033/pms/yewuguize.jsp";
                home_web.loadUrl(ghurl);
                break;

            case 26:
                mTopBar.setTitle("活动细则");
                home_web.loadUrl(url);
                break;

            case 27:
                mTopBar.setTitle("隐私协议");
                home_web.loadUrl(url);
                break;
            case MERGUIDE_CODE:
                mTopBar.setTitle("盛掌柜指南");
                String huanhurl = "http://i.eqxiu.com/s/G6RmbkCW";
                home_web.loadUrl(huanhurl);
                break;
            case 0:
                mTopBar.setTitle("辅助功能");
                String url = "http://portal.example:8033/pms/change.jsp";
                home_web.loadUrl(url);
                break;
            case 1:
                mTopBar.setTitle("用户须知");
                String url1 = "http://portal.example:8023/app/user.html";
                home_web.loadUrl(url1);
                break;
            // Unknown codes, PLANE_CODE among them, load nothing here.
            default:
        }
        // Runs for every display code, but its reply changes the page only when display is
        // PLANE_CODE.
        request(PIC_CODE);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Posts to the merchant main action with no parameters; Code decides how handleResult treats
     * the reply.
     */
    private void request(int Code) {
        NetCotnent mNet = new NetCotnent(mHandler, Code, null);
        mNet.execute("MerchantAction/merchant_main.action");
    }

    /**
     * Runs the POST in handleNetworkProcess, keeps the body in result, and parses it in
     * handleResult.
     */
    public class NetCotnent extends NetAsyncTask {
        private int mType = 1;
        private String result;
        private Map<String, String> mParams;

        public NetCotnent(Handler handler, int type, Map<String, String> params) {
            super(handler);
            this.mParams = params;
            mType = type;
            setDialogId(1);
        }

        @Override
        protected String handleNetworkProcess(String... params) throws Exception {
            result = httptask.getRequestbyPOST(ActionOfUrl.JsonAction.POST_URL, params[0], mParams);
            // Reports "0" when a body came back and "1" when it did not; the body itself is read
            // later from the result field.
            return result != null ? "0" : "1";
        }

        @Override
        protected void handlePreExecute() {

        }

        @Override
        protected void handleResult() {
            // Null or empty bodies are dropped without any message.
            if (result != null && !"".equals(result)) {
                AppLog.e("TAG", result);
                SearchTgAddressListResponseDTO mResponse = (SearchTgAddressListResponseDTO) MyGson.fromJson(
                        mContext,
                        result,
                        SearchTgAddressListResponseDTO.class);
                // Worked case: with display 5 and retCode 0, a non-empty picUrl is loaded and an
                // empty one shows a toast. Any other display code only stores picUrl. A non-zero
                // retCode shows the server's message.
                switch (mType) {//获取美图链接
                    case PIC_CODE:
                        if (mResponse != null) {
                            if (mResponse.getRetCode() == 0) {
                                picUrl = mResponse.getPicUrl();
                                if (display == PLANE_CODE) {
                                    if (!TextUtils.isEmpty(picUrl)) {//加载飞机票链接
                                        home_web.loadUrl(picUrl);
                                    } else {
                                        AppToast.makeToast(mContext, "链接获取失败，请重新打开界面");
                                    }
                                }
                            } else {
                                AppToast.showLongText(
                                        mContext,
                                        mResponse.getRetMessage());
                            }
                        }
                        break;
                }
            }
        }
    }

    private class MyWebViewClient extends WebViewClient {

        public MyWebViewClient() {
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            //点击微信支付和支付宝支付调用手机中的相应应用
            if (url.startsWith("weixin://wap/pay?")
                    || url.startsWith("alipays://")) {
                try {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                } catch (Exception e) {
                    AppToast.showLongText(AssistActivity.this, "调用支付软件失败，请确定是否安装此支付软件");
                    return false;
                }
                return true;
            }
            return false;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

        }
    }


    /**
     * Pending upload callbacks: the single-Uri one for openFileChooser and the array one for
     * onShowFileChooser. Null means none is pending.
     */
    ValueCallback<Uri> mUploadMessage;
    ValueCallback<Uri[]> mUploadMessagesAboveL;

    private class MyWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (newProgress == 100) {
                home_web.getProgressbar().setVisibility(View.GONE);
            } else {
                if (home_web.getProgressbar().getVisibility() == View.GONE)
                    home_web.getProgressbar().setVisibility(View.VISIBLE);
                home_web.getProgressbar().setProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
            if (mUploadMessage != null) return;
            mUploadMessage = uploadMsg;
            selectImage();
        }

        /**
         * Both shorter and longer overloads funnel into the two-argument form; the accept type and
         * capture hint are not used.
         */
        public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture) {
            this.openFileChooser(uploadFile, acceptType);
        }

        public void openFileChooser(ValueCallback<Uri> uploadFile) {
            this.openFileChooser(uploadFile, "");
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                         FileChooserParams fileChooserParams) {
            // Returning true means this activity owns the request and must answer the callback.
            // Only one array callback is held at a time: a pending one is answered with null and
            // replaced by the new one.
            if (mUploadMessagesAboveL != null) {
                mUploadMessagesAboveL.onReceiveValue(null);
            }
            mUploadMessagesAboveL = filePathCallback;
            selectImage();
            return true;
        }
    }

    /**
     * 选择图片
     */
    private void selectImage() {
        // Without storage, the method returns before the picker appears and answers the stored
        // callbacks with null.
        if (!LPhone.sdcard()) {
            AppToast.showLongText(mContext, "SD卡读写失败");
            // Calls the listener directly with a null dialog so the same code answers and clears
            // both callbacks.
            new ReOnCancelListener().onCancel(null);
            return;
        }
        // Item 0 opens the camera and item 1 the gallery. Picking an item dismisses the dialog
        // rather than cancelling it, so the callbacks stay pending for onActivityResult.
        String[] selectPicTypeStr = {"拍照", "图库"};
        new AlertDialog.Builder(this).setOnCancelListener(new ReOnCancelListener())
                .setItems(selectPicTypeStr, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            // 相机拍摄
                            case 0:
                                openCarcme();
                                break;
                            // 手机相册
                            case 1:
                                chosePicture();
                                break;
                            default:
                                break;
                        }
                    }
                }).show();
    }

    /**
     * Answers each pending callback with null and clears it. The dialog argument is unused, which
     * is why a null is accepted.
     */
    private class ReOnCancelListener implements DialogInterface.OnCancelListener {
        @Override
        public void onCancel(DialogInterface arg0) {
            if (mUploadMessage != null) {
                mUploadMessage.onReceiveValue(null);
                mUploadMessage = null;
            }

            if (mUploadMessagesAboveL != null) {
                mUploadMessagesAboveL.onReceiveValue(null);
                mUploadMessagesAboveL = null;
            }

        }
    }

    /**
     * 调用相册
     */
    private void chosePicture() {
        // Wrapped in a chooser with no title, so the user picks which gallery app to use.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        Intent wrapperIntent = Intent.createChooser(intent, null);
        startActivityForResult(wrapperIntent, REQUEST_CHOOSE);
    }

    /**
     * 解析返回的图片
     */
    private Uri afterChosePic(Intent data) {
        // Returns the picked Uri only when it has a path; null means nothing usable was chosen.
        if (data != null && data.getData() != null && data.getData().getPath() != null) {
            return data.getData();
        }
        return null;
    }

    /**
     * Set just before the camera launches and read by both result handlers. It keeps the last
     * value if no new capture starts.
     */
    private Uri cameraUri;

    /**
     * 打开相机
     */
    private void openCarcme() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The path has the form <image cache dir>/webview/Images/<millis>.jpg.
        String imgPath = FileManager.getImageCacheDirPathInPhone(this) + "/webview/Images/"
                + System.currentTimeMillis() + ".jpg";
        File out = new File(imgPath);
        // If the file is absent, its parent directories are created; otherwise the old file is
        // deleted so the camera writes a fresh one.
        if (!out.exists()) {
            out.getParentFile().mkdirs();
        } else if (out.exists()) {
            out.delete();
        }
        cameraUri = Uri.fromFile(out);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The array callback is answered first; then the single-Uri callback, if pending, is
        // handled below.
        if (mUploadMessagesAboveL != null) {
            onActivityResultAboveL(requestCode, resultCode, data);
        }
        // With no single-Uri callback pending, the method returns here and skips the super call.
        if (mUploadMessage == null) return;
        // 5.0以下的拍照上传
        Uri result = requestCode == REQUEST_CAMERA && resultCode == RESULT_OK ? cameraUri : null;

        // 正常选择图片直接上传
        if (requestCode == REQUEST_CHOOSE && resultCode == RESULT_OK) {
            result = afterChosePic(data);

        }
        mUploadMessage.onReceiveValue(result);
        mUploadMessage = null;
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void onActivityResultAboveL(int requestCode, int resultCode, Intent data) {
        // Results stay null on cancel, on an unknown request code, or when the gallery returns no
        // data string. The callback is answered and cleared in every case.
        Uri[] results = null;
        if (requestCode == REQUEST_CAMERA) {
            if (resultCode == RESULT_OK) {
                results = new Uri[]{cameraUri};
            }
        }

        if (requestCode == REQUEST_CHOOSE) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    String dataString = data.getDataString();
                    if (dataString != null) {
                        results = new Uri[]{Uri.parse(dataString)};
                    }
                }
            }
        }

        mUploadMessagesAboveL.onReceiveValue(results);
        mUploadMessagesAboveL = null;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first walks the page history. On the first page it finishes the activity and still
        // passes the event to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (home_web.canGoBack()) {
                home_web.goBack();
                return true;
            } else {
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
