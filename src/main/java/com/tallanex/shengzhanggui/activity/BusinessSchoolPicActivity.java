/*
 * Shows one business-school article as a column of images. The key and title extras set the title
 * text and the type sent to the content action. When NetContent's reply has a zero return code and
 * a non-empty list, init configures the WebView and loads HTML with one img tag per entry.
 * webChromeClient turns script alerts into native dialogs, and webViewClient keeps the default
 * link handling.
 */
package com.tallanex.shengzhanggui.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.app.InitApplication;
import com.tallanex.shengzhanggui.jsondto.BussinessSchoolDetailDTO;
import com.tallanex.shengzhanggui.jsondto.MyGson;
import com.tallanex.shengzhanggui.net.ActionOfUrl;
import com.tallanex.shengzhanggui.net.NetAsyncTask;
import com.tallanex.shengzhanggui.utils.AppToast;
import com.tallanex.shengzhanggui.utils.HProgress;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商学院 -- 图文内容
 */
public class BusinessSchoolPicActivity extends BaseFragmentActivity {

    WebView webView;

    TextView titleText;


    private Context mContext = BusinessSchoolPicActivity.this;

    /**
     * Set from a successful reply; init iterates it, so init relies on handleResult having checked
     * that it is non-empty.
     */
    private List<BussinessSchoolDetailDTO.ListBean> listBeans;
    /**
     * The list item's target URL passed as the "key" extra; sent as the type of the content
     * request.
     */
    private String key;
    private String title;
    /**
     * Starts empty; init only appends one img tag per entry to it.
     */
    private String content = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bussiness_school_pic);
        ButterKnife.bind(this);
        InitApplication.getInstance().addActivity(this);
        key = getIntent().getStringExtra("key");
        title = getIntent().getStringExtra("title");
        titleText.setText(title);
        request();
    }


    public void finishThis() {
        finish();
    }

    private void request() {
        Map<String, String> mParams;
        Map<String, String> type = new HashMap<>();
        type.put("type", key);
        String tt = MyGson.toJson(type);
        mParams = new HashMap<>();
        mParams.put("requestData", tt);
        // Same action the list screen uses for its items, here queried with key as the type.
        new NetContent(mHandler, mParams).execute("pmsMerchantBankAction/commercialCollege.action");
    }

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
                default:
                    break;
            }
        }
    };

    public class NetContent extends NetAsyncTask {
        private Map<String, String> mParams;
        private String result;

        public NetContent(Handler handler, Map<String, String> params) {
            super(handler);
            this.mParams = params;
            setDialogId(1);
        }

        @Override
        protected void handlePreExecute() {
        }

        @Override
        protected String handleNetworkProcess(String... arg0) throws Exception {
            // The reply is kept for handleResult. The status is "0" when a reply came back and "1"
            // when it is null.
            result = httptask.getRequestByPOST(ActionOfUrl.JsonAction.POST_URL, arg0[0], mParams);
            String status = "1";
            if (result != null) {
                status = "0";
            }
            return status;
        }

        @Override
        protected void handleResult() {
            // A null or empty reply leaves the WebView blank.
            if (result != null && !"".equals(result)) {
                BussinessSchoolDetailDTO bussinessSchoolDetailTopDTO = null;
                bussinessSchoolDetailTopDTO = (BussinessSchoolDetailDTO) MyGson.fromJson(mContext,
                        result, BussinessSchoolDetailDTO.class);
                if (bussinessSchoolDetailTopDTO != null) {
                    if (bussinessSchoolDetailTopDTO.getRetCode() == 0) {
                        listBeans = bussinessSchoolDetailTopDTO.getList();
                        // init runs only for a non-empty list, which keeps its loop and HTML build
                        // from running on null.
                        if (listBeans != null && listBeans.size() > 0) init();
                    }
                }
            }

        }
    }

    public void init() {
        // Looks the WebView up again before configuring it.
        webView = findViewById(R.id.webView);
        // Makes this activity visible to page scripts as the object named android.
        webView.addJavascriptInterface(this, "android");
        webView.setWebChromeClient(webChromeClient);
        webView.setWebViewClient(webViewClient);
        WebSettings ws = webView.getSettings();
        // Combined with setBuiltInZoomControls(true) below, pinch zoom works without on-screen
        // zoom buttons.
        ws.setDisplayZoomControls(false);
        //支持javascript
        ws = webView.getSettings();
        ws.setJavaScriptEnabled(true);
        // 优先使用缓存
        ws.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        // 告诉WebView启用DOM storage API功能
        ws.setDomStorageEnabled(true);
        ws.setSupportZoom(true);
        ws.setBuiltInZoomControls(true);

        for (int i = 0; i < listBeans.size(); i++) {
            String picUrl = listBeans.get(i).getPicUrl();
            // 转义引号，避免图片地址破坏 HTML 属性
            content += "<img src= \"" + (picUrl == null ? null : picUrl.replace("\"", "&quot;")) + "\"" + "alt=" + "\"" + "\"" + " />";
        }

        String html = "<html>" +
                "<header>" +
                "<style type=\"text/css\"> " +
                "img {width:100%;" +
                "height:auto;" +
                "}" +
                "</style>" +
                "</header>" +
                content +
                "</body>" +
                "</html>";
        // Loads the HTML as plain text, not base64, declared as UTF-8.
        webView.loadData(html, "text/html", "UTF-8");
    }

    /**
     * 处理JavaScript的对话框,网站的一些交互功能,Alert确认框POPWindows消息提示
     */
    private WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            // Shows the script's message in a non-cancelable dialog whose 确定 button only dismisses
            // it.
            AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
            builder.setMessage(message).setPositiveButton("确定", null);
            builder.setCancelable(false);
            AlertDialog dialog = builder.create();
            dialog.show();
            // Confirming at once lets the script continue without waiting for the user to dismiss
            // the dialog.
            result.confirm();
            // Returning true tells the WebView the alert was handled, so it shows no dialog of its
            // own.
            return true;
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {

        }
    };

    /**
     * 处理Web页面的通知功能,WebView的生命周期,加载网页时候的处理,加载网页出错时的处理,对一些URL请求进行共有的拦截处理
     */
    private WebViewClient webViewClient = new WebViewClient() {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String s) {
            // Defers to the default, which lets the WebView load the link itself.
            return super.shouldOverrideUrlLoading(view, s);
        }

        @Override
        public void onPageFinished(WebView view, String url) {

        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {

        }
    };
}
