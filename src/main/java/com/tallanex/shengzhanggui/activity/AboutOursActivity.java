package com.tallanex.shengzhanggui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.zxing.WriterException;
import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.app.InitApplication;
import com.tallanex.shengzhanggui.jsondto.GetAgentInfoResponseDTO;
import com.tallanex.shengzhanggui.jsondto.MyGson;
import com.tallanex.shengzhanggui.net.ActionOfUrl;
import com.tallanex.shengzhanggui.net.NetAsyncTask;
import com.tallanex.shengzhanggui.utils.AppToast;
import com.tallanex.shengzhanggui.utils.BuildConfig;
import com.tallanex.shengzhanggui.utils.ConfigManager;
import com.tallanex.shengzhanggui.utils.FileManager;
import com.tallanex.shengzhanggui.utils.HProgress;
import com.tallanex.shengzhanggui.utils.ImageUtil;
import com.tallanex.shengzhanggui.utils.LPhone;
import com.tallanex.shengzhanggui.utils.QrCodeUtils;
import com.tallanex.shengzhanggui.widget.TopBarView;

import java.io.File;
import java.util.Map;

public class AboutOursActivity extends BaseActivity {

    @BindView(R.id.topbar)
    TopBarView mTopBar;
    @BindView(R.id.tv_title)
    TextView mTv_title;
    @BindView(R.id.tv_info)
    TextView mTv_info;
    @BindView(R.id.iv_qrcoce)
    ImageView mIvQrCode;
    @BindView(R.id.rv_username)
    RelativeLayout mRvUserName;
    @BindView(R.id.tv_share_qrcoce)
    TextView mShareQrcoce;
    @BindView(R.id.counselor)
    LinearLayout mCounselor;
    @BindView(R.id.tv_counselor_name)
    TextView mTvCounselorName;
    @BindView(R.id.tv_counselor_mobile_phone)
    TextView mTvCounselorMobilePhone;
    @BindView(R.id.tv_counselor_phone)
    TextView mTvCounselorPhone;
    @BindView(R.id.info_tv_username)
    TextView minfo_tv_username;
    @BindView(R.id.company_phone)
    LinearLayout mCompany_phone;
    @BindView(R.id.layout_assist)
    LinearLayout mAssist;
    @BindView(R.id.official_account)
    ImageView ivOfficialAccount;

    /**
     * Dialed by the counselor click handlers. Filled from the intent extras or by a successful
     * agent-info response, so null until then.
     */
    private String mobilephoneNum;
    /**
     * Landline number dialed by counselorPhone(); filled the same way as mobilephoneNum.
     */
    private String phoneNum;
    private Activity mContext = this;

    private int display;
    /**
     * Set to false only after a successful agent-info response, so onResume keeps requesting on
     * every resume until one succeeds.
     */
    private boolean isFirstInto = true;//是否第一次进入该界面

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about_ours);
        ButterKnife.bind(this);
        mTopBar.setActivity(this);
        InitApplication.getInstance().addActivity(this);
        display = getIntent().getIntExtra("display", 0);

        if (display == 0) {
            mTopBar.setRightVisible(true);
            mTopBar.mIvRight.setImageResource(R.mipmap.homehelp);
            mTopBar.mIvRight.setPadding(0, 0, 20, 0);
            mTopBar.mIvRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An empty configured agent telephone falls back to a fixed number, so the
                    // help button always has something to dial.
                    if (BuildConfig.AGENT_TELEPHONE.equals("")) {
                        telPhone("400-0000000");
                    } else {
                        telPhone(BuildConfig.AGENT_TELEPHONE);
                    }
                }
            });

            mTopBar.setTitle(this.getResources().getString(R.string.copyright));
            String versionCode = ConfigManager.getVersionName();
            // For version name "1.2.0" the label reads the version string, then the app name, then
            // "(1.2.0)".
            mTv_info.setText(getString(R.string.version) + getString(R.string.app_name) + "(" + versionCode + ")");
        }

        if (display == 2) {
            mTopBar.setTitle(this.getResources().getString(R.string.qrcode));
            mTv_info.setVisibility(View.GONE);
            ivOfficialAccount.setVisibility(View.GONE);
            mCompany_phone.setVisibility(View.GONE);
            mRvUserName.setVisibility(View.VISIBLE);
            mShareQrcoce.setVisibility(View.VISIBLE);
            // Shows the configured creator name, or, when that is empty, the stored preference
            // keyed by the agent number.
            if (!TextUtils.isEmpty(BuildConfig.CREATE_NAME)) {
                minfo_tv_username.setText(BuildConfig.CREATE_NAME);
            } else {
                minfo_tv_username.setText(BuildConfig.getSharedPreferences(BuildConfig.AGENT_NUNBER));
            }
            mTv_title.setText("");

            String agent_number = getIntent().getStringExtra("agent_number");
            String id = getIntent().getStringExtra("merc_id");

            // Both extras must be non-empty to build the code, but the link itself uses
            // BuildConfig.SHORT_NAME and BuildConfig.AGENT_NUNBER rather than the extras.
            if (!TextUtils.isEmpty(agent_number) && !TextUtils.isEmpty(id)) {
                String link = ActionOfUrl.getURL(ActionOfUrl.JsonAction.POST_URL, "dzgResign.html?mercId=" + BuildConfig.SHORT_NAME + "&refereeAgentNo=" + BuildConfig.AGENT_NUNBER);
                Bitmap qrImage = null;
                try {
                    // Encodes the link with the qr_pay mipmap; a WriterException skips all
                    // remaining setup, leaving no size change and no share listener.
                    qrImage = QrCodeUtils.Create2DCode(link,AboutOursActivity.this,R.mipmap.qr_pay);
                    mIvQrCode.setImageBitmap(qrImage);
                    ViewGroup.LayoutParams layoutParams = mIvQrCode.getLayoutParams();
                    // Sizes the image to a 300 dp square, converted to pixels for this screen
                    // density.
                    layoutParams.width = LPhone.dp2px(mContext, 300);
                    layoutParams.height = LPhone.dp2px(mContext, 300);
                    mIvQrCode.setLayoutParams(layoutParams);
                    // The cast requires the image's parent to be a LinearLayout; the margins are
                    // 30 raw pixels, not dp.
                    LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) mIvQrCode.getLayoutParams();
                    layoutParams1.gravity = Gravity.CENTER_HORIZONTAL;
                    layoutParams1.setMargins(30, 0, 30, 0);
                    mIvQrCode.setLayoutParams(layoutParams1);
                    final ImageUtil imageUtil = new ImageUtil();
                    // The bitmap is written to a file once here; the share click later reads that
                    // same path.
                    final String filePath = imageUtil.createFile(qrImage, AboutOursActivity.this);

                    mIvQrCode.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent shareInt = new Intent(Intent.ACTION_SEND);
                            shareInt.setType("image/*");
                            Uri imageFile = null;
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//7.0及以上
                                shareInt.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                imageFile = FileProvider.getUriForFile(getApplicationContext(), "com.tallanex.shengzhanggui.fileProvider", new File(filePath));
                                shareInt.putExtra(Intent.EXTRA_STREAM, imageFile);
                            } else {
                                imageFile = Uri.parse(
                                        "file://" + filePath);
                                shareInt.putExtra(Intent.EXTRA_STREAM, imageFile);
                            }
                            startActivity(shareInt);
                        }
                    });

                } catch (WriterException e) {
                    e.printStackTrace();
                }
            } else {
                // Without both extras no code can be built, so the image is hidden after the
                // toast.
                AppToast.showLongText(mContext, "产生二维码失败");
                mIvQrCode.setVisibility(View.GONE);
            }
        }

        if (display == 3) {
            mTopBar.setTitle(this.getResources().getString(R.string.server_counselor));
            mCounselor.setVisibility(View.VISIBLE);
            mTv_info.setVisibility(View.GONE);
            mIvQrCode.setVisibility(View.GONE);
            ivOfficialAccount.setVisibility(View.GONE);
            mTv_title.setVisibility(View.GONE);
            mCompany_phone.setVisibility(View.GONE);
        }

        if (display == 4) {
            mTopBar.setTitle(this.getResources().getString(R.string.assist));
            mAssist.setVisibility(View.VISIBLE);
            mTv_info.setVisibility(View.GONE);
            mIvQrCode.setVisibility(View.GONE);
            ivOfficialAccount.setVisibility(View.GONE);
            mTv_title.setVisibility(View.GONE);
            mCompany_phone.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only the counselor screen loads data here, and only until a request has succeeded.
        if (isFirstInto == true && display == 3) {
            // Counselor details passed in the intent are shown directly without a network call. In
            // that case the phone fields are taken from the intent.
            if (TextUtils.isEmpty(getIntent().getStringExtra("corporateName"))) {
                request(1);
            } else {
                mTvCounselorName.setText(getString(R.string.counselor_name) + "\t" + getIntent().getStringExtra("corporateName"));
                mobilephoneNum = getIntent().getStringExtra("mobile");
                phoneNum = getIntent().getStringExtra("landline");
                mTvCounselorMobilePhone.setText(getString(R.string.counselor_mobile_phone_num) + "\t" + mobilephoneNum);
                mTvCounselorPhone.setText(getString(R.string.counselor_phone_num) + "\t" + phoneNum);
            }
        }
    }

    @OnClick(R.id.company_phone)
    void companyPhone() {
        // Same fallback rule as the top-bar help button in mode 0.
        if (BuildConfig.AGENT_TELEPHONE.equals("")) {
            telPhone("400-0000000");
        } else {
            telPhone(BuildConfig.AGENT_TELEPHONE);
        }
    }

    @OnClick(R.id.counselor_mobile_phone)
    void counselorMobilePhone() {
        telPhone(mobilephoneNum);
    }

    @OnClick(R.id.counselor_phone)
    void counselorPhone() {
        telPhone(phoneNum);
    }

    @OnClick(R.id.change)
    void change() {
        Intent intent = new Intent(this, AssistActivity.class);
        // Opens AssistActivity in its mode 0.
        intent.putExtra("display", 0);
        startActivity(intent);
    }

    @OnClick(R.id.clear_cache)
    public void clean() {
        // The empty string argument is ignored by doInBackground.
        new DeleteTask().execute("");
    }

    /**
     * 拨打电话 @param str
     */
    private void telPhone(String str) {
        // ACTION_DIAL only opens the dialer with the number filled in; the user still places the
        // call, so no call permission is used.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + str));
        startActivity(intent);
    }

    //服务商家信息查询请求
    private void request(int i) {
        // Posts with no parameters to the agent-info action, resolved against POST_URL inside the
        // task; dialog and text messages come back to mHandler.
        new NetCotnent(mHandler, i, null).execute("commonAction/getAgentInfo.action");
    }

    /**
     * Receives the dialog and toast messages sent by NetAsyncTask; the mContext checks skip the UI
     * if the reference is null.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case R.id.ui_show_dialog:
                    if (null != mContext)
                        HProgress.show(mContext, null);
                    break;
                case R.id.ui_dismiss_dialog:
                    HProgress.dismiss();
                    break;
                case R.id.ui_show_text:
                    if (null != mContext)
                        AppToast.showLongText(mContext, msg.arg1);
                    break;
            }
        }
    };

    /**
     * Api调用请求网络交易之异步处理
     */
    public class NetCotnent extends NetAsyncTask {
        private int mType = 1;
        /**
         * Kept in a field so handleResult, which takes no arguments, can read the body fetched by
         * handleNetworkProcess.
         */
        private String result;// 请求返回结果
        private Map<String, String> mParams;

        public NetCotnent(Handler handler, int type, Map<String, String> params) {
            super(handler);
            mParams = params;
            mType = type;
            setDialogId(1);
        }

        @Override
        protected void handlePreExecute() {

        }

        @Override
        protected String handleNetworkProcess(String... params)
                throws Exception {
            // Returns "0" when any body came back and "1" for null; the parsed content is only
            // checked later, in handleResult.
            result = httptask.getRequestbyPOST(ActionOfUrl.JsonAction.POST_URL, params[0], mParams);
            if (result != null) {
                return "0";
            }
            return "1";
        }

        @Override
        protected void handleResult() {
            // A null or empty body ends silently, without a toast, and isFirstInto stays true so
            // the next resume retries.
            if (result == null || "".equals(result)) {
                return;
            }
            //请求查询服务商家信息
            GetAgentInfoResponseDTO getAgentInfoResponseDTO = (GetAgentInfoResponseDTO) MyGson.fromJson(mContext, result, GetAgentInfoResponseDTO.class);
            if (getAgentInfoResponseDTO != null) {
                // Return code 0 counts as success; any other code shows the server's message and
                // leaves the fields unchanged.
                if (getAgentInfoResponseDTO.getRetCode() == 0) {
                    // Stops onResume from requesting again once the details are loaded.
                    isFirstInto = false;
                    // Each value is applied only when non-empty, so a missing field keeps whatever
                    // the label and phone field already held.
                    if (!TextUtils.isEmpty(getAgentInfoResponseDTO.getAgentName())) {
                        mTvCounselorName.setText(getString(R.string.counselor_name) + "\t" + getAgentInfoResponseDTO.getAgentName());
                    }
                    if (!TextUtils.isEmpty(getAgentInfoResponseDTO.getPhoneNum())) {
                        mobilephoneNum = getAgentInfoResponseDTO.getPhoneNum();
                        mTvCounselorMobilePhone.setText(getString(R.string.counselor_mobile_phone_num) + "\t" + mobilephoneNum);
                    }
                    if (!TextUtils.isEmpty(getAgentInfoResponseDTO.getLandlineNum())) {
                        phoneNum = getAgentInfoResponseDTO.getLandlineNum();
                        mTvCounselorPhone.setText(getString(R.string.counselor_phone_num) + "\t" + phoneNum);
                    }
                } else {
                    AppToast.showLongText(mContext, getAgentInfoResponseDTO.getRetMessage());
                }
            }
        }
    }

    /**
     * Clears cached files off the main thread behind a progress prompt that cannot be cancelled.
     * Any exception from FileManager.clean is reported as "fail".
     */
    class DeleteTask extends AsyncTask<String, Integer, String> {

        @Override
        protected void onPreExecute() {
            HProgress.promptNoCancel(mContext, "正在删除缓存文件，请稍后。。。。。。");
        }

        @Override
        protected String doInBackground(String... params) {
            try {
                FileManager.clean(mContext);
                return "success";
            } catch (Exception ex) {
                return "fail";
            }
        }

        @Override
        protected void onPostExecute(String result) {
            // Runs on the main thread after the work, so the prompt is dismissed before either
            // toast.
            HProgress.dismiss();
            if ("success".equals(result)) {
                AppToast.showLongText(mContext, "删除成功，请退出应用后，清理内存，重启应用");
            } else {
                AppToast.showLongText(mContext, "删除失败");
            }
        }
    }

}
