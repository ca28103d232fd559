/*
 * Opens a payment web page in a WebView, taking the amount and order number from the launching
 * intent, and shows a progress bar while the page loads. onCreate binds the views and reads the
 * extras, then getUrl starts the load and configures the WebView. The two client objects update
 * progressBar, and page alerts are shown as a native dialog.
 */
package com.tallanex.shengzhanggui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.app.InitApplication;
import com.tallanex.shengzhanggui.widget.TopBarView;

public class QuickPaymentActivity extends BaseActivity {

    TopBarView mTopBar;
    WebView webView;
    private String orderNum;
    private String money;
    /**
     * getUrl appends the money extra to this base address, followed by an orderNum parameter. An
     * extra that is missing becomes the text null.
     */
    private String url2 = "http://shb.paygate.example:8600/ky_appposp/OrderCommit/wapShortcut.jsp?amount=";
    private ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quick_payment);
        ButterKnife.bind(this);
        mTopBar.setActivity(this);
        InitApplication.getInstance().addActivity(this);
        mTopBar.setTitle("快捷支付");

        Intent intent = getIntent();
        money = intent.getStringExtra("money");
        orderNum = intent.getStringExtra("orderNum");
        getUrl();
    }

    public void getUrl() {
        // progressBar is assigned before loadUrl, because both client objects below use it in
        // their callbacks.
        progressBar = (ProgressBar) findViewById(R.id.progressbar);
        String url = url2 + money + "&orderNum=" + orderNum;

        webView.loadUrl(url);
        webView.addJavascriptInterface(this, "android");
        webView.setWebChromeClient(webChromeClient);
        webView.setWebViewClient(webViewClient);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true); //允许执行js脚本
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setSupportZoom(false); // 关闭缩放支持
        webSettings.setBuiltInZoomControls(true); // 内置缩放控件
        webSettings.setUseWideViewPort(true); //将图片调整到适合webview的大小
        webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小

    }

    private WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
            AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
            builder.setMessage(message).setPositiveButton("确定", null);
            builder.setCancelable(false);
            AlertDialog dialog = builder.create();
            dialog.show();
            result.confirm();
            return true;
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }

        // WebView reports newProgress from 0 to 100, and the value is passed straight to the bar.
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            //更新H5页面加载进度条//
            progressBar.setProgress(newProgress);
        }

    };

    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returns the default, so WebView itself loads each link followed inside the page.
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            progressBar.setVisibility(View.VISIBLE);
            //进度条可见//
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // When the page finishes, the bar is hidden and the WebView is made visible.
            progressBar.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
            //加载结束
        }
    };
}
