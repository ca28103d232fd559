/*
 * Checks the server for a newer app build, shows an update dialog, and otherwise moves a launch
 * screen on to login or home. versionRequest posts a version query through the inner NetContent
 * task, whose handleResult parses the reply by request type and calls update to compare the
 * server's version id with the installed version code. When no dialog is shown, or the user
 * postpones, a loading page goes through loginOrGoHome. That method may show an ad dialog, may
 * post a login request whose reply fills BuildConfig statics, and ends by opening HomeActivity or
 * LoginActivity and finishing the current activity. picUrl is shared state written only by an
 * AD_CODE reply and read by loginOrGoHome.
 */
package com.tallanex.shengzhanggui.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.activity.HomeActivity;
import com.tallanex.shengzhanggui.activity.LoginActivity;
import com.tallanex.shengzhanggui.app.InitApplication;
import com.tallanex.shengzhanggui.jsondto.MerchantLoginRequestDTO;
import com.tallanex.shengzhanggui.jsondto.MerchantLoginResponseDTO;
import com.tallanex.shengzhanggui.jsondto.MyGson;
import com.tallanex.shengzhanggui.jsondto.PmsStartUpAdResponse;
import com.tallanex.shengzhanggui.jsondto.PmsVersionUpgradeRequest;
import com.tallanex.shengzhanggui.jsondto.PmsVersionUpgradeResponse;
import com.tallanex.shengzhanggui.net.ActionOfUrl;
import com.tallanex.shengzhanggui.net.DownloadInstall;
import com.tallanex.shengzhanggui.net.NetAsyncTask;
import com.tallanex.shengzhanggui.widget.AdPopUpDialog;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class UpdateApk {
    private static final String TAG = "UpdateApk";
    /**
     * Handler given at construction; login requests report through it, while versionRequest uses
     * its own handler argument.
     */
    private Handler mHandler;
    private String picUrl;
    /**
     * Request types passed to NetContent and switched on in handleResult; the leading zeros make
     * these octal literals, but their values are still 0, 1 and 2.
     */
    private static final int UPDATE_INFO = 00;
    private static final int LOGIN_CODE = 01;
    private static final int AD_CODE = 02;
    /**
     * True when created from a launch screen: a finished or declined version check then continues
     * to login or home instead of showing a toast.
     */
    boolean isLoadingPage = false;
    private Activity mContext;

    public UpdateApk(Activity activity, boolean isLoadingPage, Handler handler) {
        this.isLoadingPage=isLoadingPage;
        this.mContext = activity;
        this.mHandler = handler;
    }

    /**
     * Posts the version query asynchronously; the handler argument goes to NetAsyncTask, and the
     * reply is processed in NetContent.handleResult under UPDATE_INFO.
     */
    public void versionRequest(Handler handler) {
        //连接网络
        PmsVersionUpgradeRequest mPmsVersionUpgradeRequest = new PmsVersionUpgradeRequest();
        mPmsVersionUpgradeRequest.setMerchantType("1");
        mPmsVersionUpgradeRequest.setVersionType("100959");
        String requestString = MyGson.toJson(mPmsVersionUpgradeRequest);
        AppLog.i("升级请求：", requestString);
        // The JSON body is sent as the single form field requestData, the same shape requestLogin
        // uses.
        Map<String, String> map = new HashMap<String, String>();
        map.put("requestData", requestString);
        new NetContent(handler, UPDATE_INFO, map).execute("PmsVersionUpgradeAction/queryviewKyMerchantinfo.action");
    }

    /**
     * Returns true only when the server version id is numerically greater than the installed
     * version code, after showing a dialog; e.g. id "12" against code 11 shows it, "11" returns
     * false. A null or empty id counts as 0, so it never triggers an update. A non-numeric id or a
     * null update flag throws before the dialog is shown, and handleResult catches that and treats
     * it as no update.
     */
    private boolean update(final PmsVersionUpgradeResponse mPmsVersionUpgradeResponse) {
        final String downUrl = mPmsVersionUpgradeResponse.getDownUrl();
        final String versionInt = mPmsVersionUpgradeResponse.getVersionId();
        int versionCode = 0;
        if (versionInt != null && !"".equals(versionInt)) {
            versionCode = Integer.parseInt(versionInt);
        }
        final String updateFlag = mPmsVersionUpgradeResponse.getUpdateFlag();
        final String updatInfo = mPmsVersionUpgradeResponse.getUpdatInfo();
        final String versionNo = mPmsVersionUpgradeResponse.getVersionNo();

        ConfigManager manager = new ConfigManager(mContext);
        final int curVersionCode = manager.getVersionCode();
        final String versionName = ConfigManager.getVersionName();

        if (versionCode > curVersionCode) {

            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
            builder.setIcon(R.mipmap.ic_launcher);
            builder.setTitle("更新");
            // Not cancelable, so the back key cannot dismiss it and the user must pick a button.
            builder.setCancelable(false);
            builder.setMessage("版本" + versionName + "升级为" + versionNo + "\n" + updatInfo);
            builder.setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    dialog.cancel();
                    // DownloadInstall fetches the package from downUrl; this path does not
                    // continue to login or home.
                    final DownloadInstall downloadInstall = new DownloadInstall(mContext);
                    downloadInstall.execute(downUrl);
                }

            });

            // Flag "0" allows postponing and "1" only offers quitting; any other value leaves just
            // the update button.
            if (updateFlag.equals("0")) {
                builder.setNegativeButton("稍候再说", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        dialog.cancel();
                        // Postponing behaves like being up to date: a loading page proceeds to
                        // login or home, other screens only get the toast.
                        if (isLoadingPage) {
                            loginOrGoHome();
                        } else {
                            AppToast.showLongText(mContext, "您已经是最新版本！");
                        }
                    }
                });
            } else if (updateFlag.equals("1")) {
                builder.setNegativeButton("退出", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        dialog.cancel();
                        AppToast.quitApp(mContext);
                    }
                });
            }
            builder.create().show();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Decides the next screen after the version check. With an ad picture URL it shows the ad
     * dialog and waits for its quick-click callback; otherwise it goes straight on. isAutoLogin
     * returns false, so every path ends in toLoginActivity and the stored-credential login
     * branches do not run.
     */
    public void loginOrGoHome() {
        if (!TextUtils.isEmpty(picUrl)) {
            AdPopUpDialog adPopUpDialog = new AdPopUpDialog(mContext, R.style.adpopdialog, true);
            adPopUpDialog.setUrl(picUrl);
            adPopUpDialog.show();
            adPopUpDialog.setAdOnClickListener(new AdPopUpDialog.AdOnClickListener() {
                @Override
                public void enterClick() {

                }

                @Override
                public void quickClick() {
                    // The stored password is decoded and then MD5-hashed, so the login request
                    // carries the hash rather than the decoded text.
                    if (isAutoLogin()) {
                        String userName = BuildConfig.getSharedPreferences(BuildConfig.AGENT_NUNBER);
                        String password = null;
                        try {
                            password = new HttpEncode().parseDecode(BuildConfig
                                    .getSharedPreferences("login_pwd"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        //md5加密
                        password = MyMd5.getMD5Code(password);
                        requestLogin(userName, password);
                    } else {
                        toLoginActivity();
                    }
                }
            });
        } else if (isAutoLogin()) {
            String userNumber = BuildConfig.getSharedPreferences(BuildConfig.AGENT_NUNBER);
            String password = null;
            try {
                password = new HttpEncode().parseDecode(BuildConfig
                        .getSharedPreferences("login_pwd"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            //md5加密
            password = MyMd5.getMD5Code(password);
            requestLogin(userNumber, password);
        } else {
            toLoginActivity();
        }
    }

    /**
     * Passes merchant id, agent number, ad URL and the home notices (cast to Serializable) to
     * HomeActivity, then finishes the current activity so back does not return to it; the
     * transition override follows startActivity so it applies to this switch.
     */
    private void toHomeActivity(MerchantLoginResponseDTO mMerchantLoginResponseDTO) {
        Intent intent = new Intent(mContext, HomeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("merc_id", mMerchantLoginResponseDTO.getMercId());
        bundle.putString("agent_number", mMerchantLoginResponseDTO.getAgentNumber());
        bundle.putString("adpicurl", mMerchantLoginResponseDTO.getUrl());
        intent.putExtras(bundle);
        intent.putExtra("pageNotice", (Serializable) mMerchantLoginResponseDTO.getHomePageNotice());
        intent.putExtra("imgUrl", mMerchantLoginResponseDTO.getUrl());
        mContext.startActivity(intent);
        mContext.finish();
        mContext.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    /**
     * The bundle is empty, so LoginActivity starts without extras.
     */
    public void toLoginActivity() {
        Intent intent = new Intent(mContext, LoginActivity.class);
        Bundle bundle = new Bundle();
        intent.putExtras(bundle);
        mContext.startActivity(intent);
        mContext.finish();
        mContext.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    /**
     * Builds the login DTO from stored preferences and device info and posts it under LOGIN_CODE
     * through mHandler; the account name is read from the login_agentnum preference.
     */
    private void requestLogin(String userName, String password) {
        MerchantLoginRequestDTO mMerchantLoginRequestDTO = new MerchantLoginRequestDTO();
        mMerchantLoginRequestDTO.setCreationName(BuildConfig.getSharedPreferences("login_agentnum"));
        mMerchantLoginRequestDTO.setPassword(password);
        mMerchantLoginRequestDTO.setPhoneModel(android.os.Build.MODEL);
        mMerchantLoginRequestDTO.setSysVersionNumber(android.os.Build.VERSION.RELEASE);
        mMerchantLoginRequestDTO.setAppName(mContext.getResources().getString(R.string.app_name) + "---20180116");
        mMerchantLoginRequestDTO.setCityCode(InitApplication.getInstance().getCityCode());
        // 当前版本号
        ConfigManager configManager = new ConfigManager(mContext);
        String appVersion = ConfigManager.getVersionName();
        mMerchantLoginRequestDTO.setAppVersion(appVersion);
        // 当前版本代码
        mMerchantLoginRequestDTO.setAppBuild(configManager.getVersionCode() + "");
        // 渠道信息
        mMerchantLoginRequestDTO.setAgentNumber("100959");

        String requestString = MyGson.toJson(mMerchantLoginRequestDTO);
        Map<String, String> map = new HashMap<>();
        map.put("requestData", requestString);
        new NetContent(mHandler, LOGIN_CODE, map).execute("pmsMerchantInfoAction/merchantLoginNew.action");
    }

    private boolean isAutoLogin() {
        return false;
    }

    /**
     * One POST per instance: the action path given to execute is combined with POST_URL, the raw
     * reply is kept in result, and handleResult dispatches on mType.
     */
    public class NetContent extends NetAsyncTask {
        private Map<String, String> mParams;
        private int mType = 1;
        private String result;

        public NetContent(Handler handler, int type, Map<String, String> params) {
            super(handler);
            mParams = params;
            mType = type;
            setDialogId(1);
        }

        @Override
        protected String handleNetworkProcess(String... paras) throws Exception {
            // Returns "1" when no reply arrived and "0" otherwise; handleResult does not use this
            // status and reads the stored result field instead.
            result = httptask.getRequestbyPOST(ActionOfUrl.JsonAction.POST_URL, paras[0], mParams);
            if (result == null) {
                return "1";
            } else {
                return "0";
            }
        }

        @Override
        protected void handlePreExecute() {

        }

        @Override
        protected void handleResult() {
            // A null or empty reply does nothing, so a failed version check on a loading page
            // leaves the screen where it is.
            if (result != null && !"".equals(result)) {
                switch (mType) {
                    case UPDATE_INFO:
                        PmsVersionUpgradeResponse mPmsVersionUpgradeResponse = (PmsVersionUpgradeResponse) MyGson.fromJson(mContext, result, PmsVersionUpgradeResponse.class);
                        if (mPmsVersionUpgradeResponse != null) {
                            Integer mRetCode = mPmsVersionUpgradeResponse.getRetCode();
                            // A non-zero retCode skips the update check; only a loading page then
                            // continues, without the toast.
                            if (mRetCode.intValue() == 0) {
                                boolean up = false;
                                try {
                                    up = update(mPmsVersionUpgradeResponse);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                if (!up) {
                                    if (isLoadingPage) {
                                        loginOrGoHome();
                                    } else {
                                        AppToast.showLongText(mContext, "您已经是最新版本！");
                                    }
                                }
                            } else if (isLoadingPage) {
                                loginOrGoHome();
                            }
                        }
                        break;
                    case LOGIN_CODE:
                        MerchantLoginResponseDTO mMerchantLoginResponseDTO = (MerchantLoginResponseDTO) MyGson.fromJson(mContext, result, MerchantLoginResponseDTO.class);
                        if (mMerchantLoginResponseDTO != null) {
                            // The agent number is stored even for a failed login, before retCode
                            // is checked.
                            InitApplication.userNumber = mMerchantLoginResponseDTO.getAgentNumber();
                            if (mMerchantLoginResponseDTO.getRetCode() == 0) {
                                // On success the reply fields are copied into static BuildConfig
                                // fields and the agent_name preference for the rest of the app,
                                // before the home screen opens.
                                BuildConfig.USER_NAME = mMerchantLoginResponseDTO.getShortName();
                                BuildConfig.SHORT_NAME = mMerchantLoginResponseDTO.getShortName();
                                BuildConfig.AUTHENTICATION_STATE = mMerchantLoginResponseDTO.getMercSts();
                                BuildConfig.CREATE_NAME = mMerchantLoginResponseDTO.getCreationName();
                                BuildConfig.AGENT_NUNBER = mMerchantLoginResponseDTO.getAgentNumber();
                                BuildConfig.MERC_ID = mMerchantLoginResponseDTO.getMercId();
                                BuildConfig.RCR_ID = mMerchantLoginResponseDTO.getCrpId();
                                BuildConfig.BANK_NAME = mMerchantLoginResponseDTO.getBankNo();
                                BuildConfig.AGENT_TELEPHONE = mMerchantLoginResponseDTO.getTelePhone();
                                InitApplication.userNumber = mMerchantLoginResponseDTO.getAgentNumber();
                                BuildConfig.homePageList = mMerchantLoginResponseDTO.getHomePageNotice();
                                BuildConfig.homeAnBeans = mMerchantLoginResponseDTO.getPmsList2();
                                BuildConfig.setSharedPreferences("agent_name", mMerchantLoginResponseDTO.getAgentNumber());
                                BuildConfig.REASON = mMerchantLoginResponseDTO.getAgenttext();
                                BuildConfig.SHAREADDRESS = mMerchantLoginResponseDTO.getRXshareAddress();
                                toHomeActivity(mMerchantLoginResponseDTO);
                            } else {
                                // On failure the server message is shown and the user is sent to
                                // the login screen.
                                AppToast.showLongText(mContext, mMerchantLoginResponseDTO.getRetMessage());
                                toLoginActivity();
                            }
                        }
                        break;
                    case AD_CODE:
                        PmsStartUpAdResponse mPmsStartUpAdResponse = (PmsStartUpAdResponse) MyGson.fromJson(mContext, result, PmsStartUpAdResponse.class);
                        if (mPmsStartUpAdResponse != null) {
                            // The only place picUrl is set; loginOrGoHome shows the ad dialog only
                            // if this reply arrived before it ran.
                            picUrl = mPmsStartUpAdResponse.getPicUrl();
                        }
                        break;

                }
            }
        }
    }
}
