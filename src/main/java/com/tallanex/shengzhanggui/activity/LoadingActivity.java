/*
 * Runs the start-up screen: it starts location and the app version check, and then passes control
 * on to login. onCreate registers the activity with the application and builds an UpdateApk that
 * holds mHandler. Only the first onResume does work. On Android O and later without install
 * permission, it shows a dialog that offers the system unknown-sources settings. Every branch ends
 * in updateApk.versionRequest: directly, after the dialog is declined, or in onActivityResult once
 * the settings screen returns. A ui_show_text message on mHandler calls updateApk.toLoginActivity.
 */
package com.tallanex.shengzhanggui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;

import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.app.InitApplication;
import com.tallanex.shengzhanggui.net.ActionOfUrl;
import com.tallanex.shengzhanggui.net.NetAsyncTask;
import com.tallanex.shengzhanggui.utils.UpdateApk;
import com.tallanex.shengzhanggui.widget.CommomAlertDialog;

import java.util.Map;

public class LoadingActivity extends BaseActivity {
    private InitApplication initApp;
    private Activity mContext = this;
    /**
     * Created in onCreate. The handler and the resume logic both dereference it, so it must exist
     * before the first resume or message.
     */
    UpdateApk updateApk = null;
    /**
     * Limits the start-up work to the first resume. Later resumes, such as the return from the
     * settings screen, neither restart location nor call the version check from here.
     */
    private boolean mFirstEnter = true;
    /**
     * Built with no Looper argument, so it binds to the thread that creates the activity, the main
     * thread. Messages with any other what value are ignored.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case R.id.ui_show_text:
                    updateApk.toLoginActivity();
                    break;
            }
        }
    };
    private boolean haveInstallPermission;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loading);
        initApp = InitApplication.getInstance();
        initApp.addActivity(this);
        updateApk = new UpdateApk(mContext, true, mHandler);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mFirstEnter) {
            //定位
            initApp.getLocationService().start();
            mFirstEnter = false;
            // The install-permission query exists only from Android O on; older versions skip
            // straight to the version check.
            int currentApiVersion = android.os.Build.VERSION.SDK_INT;
            if (currentApiVersion >= android.os.Build.VERSION_CODES.O) {
                haveInstallPermission = getPackageManager().canRequestPackageInstalls();
                if (!haveInstallPermission) {
                    // Confirm opens the settings screen and closes the dialog, leaving the version
                    // check to onActivityResult. Declining runs the check at once, without the
                    // permission.
                    CommomAlertDialog commomAlertDialog = new CommomAlertDialog(mContext, R.style.dialog_new, "需要打开允许来自此来源，请去设置中开启此权限", new CommomAlertDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            if (confirm) {
                                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                                    startInstallPermissionSettingActivity();
                                }
                                dialog.dismiss();
                            } else {
                                updateApk.versionRequest(mHandler);
                            }
                        }
                    });
                    commomAlertDialog.setTitle("安装权限").show();
                } else {
                    updateApk.versionRequest(mHandler);
                }
            } else {
                updateApk.versionRequest(mHandler);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both OK and CANCELED results are accepted, so the version check runs however the user
        // leaves the settings screen, whether or not permission was granted.
        if (resultCode == RESULT_OK || resultCode == RESULT_CANCELED) {
            switch (requestCode) {
                case 10086:
                    updateApk.versionRequest(mHandler);
                    break;
            }
        }
    }

    /**
     * 开启安装未知来源权限
     */
    private void startInstallPermissionSettingActivity() {
        // The package: URI opens this app's own entry in the unknown-sources settings; 10086 is
        // the request code that onActivityResult matches.
        Uri packageURI = Uri.parse("package:" + getPackageName());
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
        startActivityForResult(intent, 10086);
    }

    //异步提交数据获取网络状态
    public class NetCotnent extends NetAsyncTask {
        private String result;
        private int mType = 1;
        private Map<String, String> mParams;

        public NetCotnent(Handler handler, Map<String, String> params) {
            super(handler);
            this.mParams = params;
            setDialogId(1);
        }

        @Override
        protected void handlePreExecute() {
        }

        @Override
        protected String handleNetworkProcess(String... params) throws Exception {
            result = httptask.getRequestbyPOST(
                    ActionOfUrl.JsonAction.POST_URL, params[0],
                    mParams);
            // Returns "0" when a response body came back and "1" when the request returned null.
            return result != null ? "0" : "1";
        }

        @Override
        protected void handleResult() {
            if (result == null) {
            } else {
                if ("".equals(result)) {

                }
            }
        }
    }

}
