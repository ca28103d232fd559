/*
 * Shows a web page inside this screen. init builds an id from the signed-in user number, appends
 * it to a fixed page address and loads the result in the WebView, then attaches a JavaScript
 * bridge, two callback clients and the page settings. The WebViewClient shows the progress bar
 * while a page loads and cancels loads that hit certificate errors. The WebChromeClient feeds load
 * progress to the bar and turns page alerts into native dialogs. The back key walks the page
 * history before leaving the screen.
 */
package com.tallanex.shengzhanggui.activity;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.app.InitApplication;

public class RecommendationCardActivity extends BaseActivity {

    private WebView webView;
    private ProgressBar progressBar;
    private String id;
    /**
     * Base address; init appends the id straight after the trailing "qcode=-", so the final query
     * value is "-" followed by the id.
     */
    private String url ="http://pay.example/pmsNew/stepall.html?mid=106282&qcode=-";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommendation_card);
        init();
    }
    public void init(){
        progressBar = (ProgressBar) findViewById(R.id.progressbar);
        webView = (WebView) findViewById(R.id.webView);
      // An "H" is checked before an "h", so a number containing both has only its "H"s replaced.
      // For example, "H1234" becomes id "91234". With neither letter, id keeps its initial null,
      // and string concatenation then appends the text "null" to the address.
      if(InitApplication.userNumber.contains("H")){
          String id2 = InitApplication.userNumber.replace("H", "9");
          id=id2;
      }else if(InitApplication.userNumber.contains("h")){
          String id3 = InitApplication.userNumber.replace("h", "9");
          id=id3;
      }
        webView.loadUrl(url+id);
        // Exposes this activity to page scripts under the name "android", so a page can call
        // getClient through that object.
        webView.addJavascriptInterface(this,"android");
        webView.setWebChromeClient(webChromeClient);
        webView. setWebViewClient(webViewClient);
        WebSettings webSettings = webView.getSettings();
        //支持JavaScript
        webSettings.setJavaScriptEnabled(true);
        //WebView 加载页面不使用缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //支持缩放，默认为true。
        /*是下面那个的前提。*/
        webSettings.setSupportZoom(false);
        //设置内置的缩放控件。若为false，则该WebView不可缩放
        webSettings.setBuiltInZoomControls(true);
        //这个设置为true，会把html的width=device-width设置宽度进行浏览，这样页面宽度不会出现拉伸
        webSettings.setUseWideViewPort(true);
        //让网页自适应屏幕宽度
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setDisplayZoomControls(false);
        webSettings.setAllowFileAccess(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setSaveFormData(true);
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed only while the WebView has history: each press goes back one page, and
        // at the first page the default handling closes the activity.
        if ((webView.canGoBack()) && (keyCode == KeyEvent.KEYCODE_BACK)) {
            webView.goBack();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
    /**
     * Toggles the progress bar at page start and finish. Returning the default from
     * shouldOverrideUrlLoading keeps link navigation inside this WebView.
     */
    private WebViewClient webViewClient = new WebViewClient() {

        @Override
        public void onPageFinished(WebView view, String url) {
            progressBar.setVisibility(View.GONE);
        }

        @Override
        public void onPageStarted(WebView view,String url, Bitmap favicon) {
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
       public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error){
            // Any SSL certificate error cancels the load, so that page is never displayed.
            handler.cancel();
        }
    };

    private WebChromeClient webChromeClient = new WebChromeClient() {

        @Override
        //用对话框显示js alert
        public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
            AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
            builder.setMessage(message).setPositiveButton("确定", null);
            builder.setCancelable(false);
            AlertDialog dialog = builder.create();
            dialog.show();
            // Confirming right after show lets the page script continue at once; the dialog only
            // displays the message and does not wait for OK.
            result.confirm();
            return true;
        }
        @Override
        public void onReceivedTitle(WebView view, String titleStr) {
            super.onReceivedTitle(view, titleStr);
            Log.i("ansen", "网页标题:" + titleStr);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            //更新进度条
            progressBar.setProgress(newProgress);
        }

    };
    @JavascriptInterface
    public void getClient(String str) {
        Log.i("ansen", "html调用客户端:" + str);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is destroyed after the activity teardown and the reference is dropped, so
        // nothing may use webView after this point.
        webView.destroy();
        webView=null;
    }
}
