/*
 * Shows a payment QR code for an order passed in through intent extras, and polls the server until
 * that order is reported paid. onCreate reads the extras and sets up sharing. Each resume redraws
 * the QR image, and the first resume starts a single polling chain. In that chain,
 * toRequstIsSucess sleeps on a worker thread, request builds the JSON body, NetCotnent posts it,
 * and handleResult either opens PaySuccessActivity or schedules the next poll. The fields count,
 * time, mStop and requestType are shared by these steps across the UI and worker threads.
 */
package com.tallanex.shengzhanggui.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.FileProvider;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;
import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.app.CloseActivity;
import com.tallanex.shengzhanggui.app.InitApplication;
import com.tallanex.shengzhanggui.jsondto.MyGson;
import com.tallanex.shengzhanggui.jsondto.PmsNoCardResultDTO;
import com.tallanex.shengzhanggui.jsondto.PmsNoCardTransInfoDTO;
import com.tallanex.shengzhanggui.net.ActionOfUrl;
import com.tallanex.shengzhanggui.net.NetAsyncTask;
import com.tallanex.shengzhanggui.utils.AppLog;
import com.tallanex.shengzhanggui.utils.AppToast;
import com.tallanex.shengzhanggui.utils.BuildConfig;
import com.tallanex.shengzhanggui.utils.FormatTools;
import com.tallanex.shengzhanggui.utils.HProgress;
import com.tallanex.shengzhanggui.utils.ImageUtil;
import com.tallanex.shengzhanggui.utils.QrCodeUtils;
import com.tallanex.shengzhanggui.widget.TopBarView;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class ScanPayActivity extends BaseActivity {

    private static final String TAG = "WeChatPay";
    @BindView(R.id.topbar)
    TopBarView mTopBar;
    @BindView(R.id.wxprice)
    TextView mwxMoney;
    @BindView(R.id.iv_QrCode)
    ImageView mIvQrCoce;
    private Context mContext = this;
    /**
     * Checked before each poll is scheduled and again after an unpaid status reply; set back to
     * false on every resume.
     */
    private Boolean mStop = false;
    private boolean isFirstInto = true;
    /**
     * Lets onResume redraw the QR code on every return to the screen while still starting only one
     * polling chain.
     */
    private boolean mPollStarted = false;
    private Bundle bundle;
    private String payAmount;
    private int payType;
    /**
     * Text encoded into the QR image and used as the shared web link; replaced by the codeUrl
     * extra in onCreate.
     */
    private String codeUrl = "";
    /**
     * Copy of orderNum made in initQrCode; it is the order number sent in status queries and
     * checked by the back-button guard.
     */
    private String mOrderNum;
    private String orderNum;
    private String message;

    /**
     * Request type codes shared by request, NetCotnent and mHandler to choose the body, the
     * endpoint and the reply handling.
     */
    private static final int SWIP_CARD = 1;
    private static final int QRCODE_CODE = 2;
    private static final int SUCESS_CODE = 3; //查询微信或支付宝交易状态
    private static final int CANCEL_CODE = 4; //取消微信或者支付宝

    /**
     * Created during construction on the main thread, so its messages are handled on the UI
     * thread; the keys are resource ids, not the request codes below.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case R.id.ui_show_dialog:
                    if (mContext != null) {
                        HProgress.show(mContext, null);
                    }
                    break;
                case R.id.ui_dismiss_dialog:
                    HProgress.dismiss();
                    break;
                case R.id.ui_show_text:
                    if (mContext != null) {
                        // While the last request was a status query, a text message continues
                        // polling instead of showing a toast, so errors during polling are retried
                        // silently.
                        if (requestType == SUCESS_CODE) {
                            toRequstIsSucess();
                        } else {
                            AppToast.showLongText(mContext, msg.arg1);
                        }
                    }

                    break;
            }
        }
    };
    private Bitmap bitmap;
    private int requestType;
    /**
     * Sleep before the next status query: 15000 ms before the first one, then 5000 ms once count
     * has reached 1.
     */
    private int time = 15000; //首次查询等待15s
    /**
     * Number of polls scheduled so far, compared with the cap in toRequstIsSucess.
     */
    private int count = 0;
    private UMShareListener mShareListener;
    private ShareAction mShareAction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_scan_pay);
        ButterKnife.bind(ScanPayActivity.this);
        mTopBar.setActivity(this);
        mTopBar.setTitle("扫码支付");
        mTopBar.setRightText("分享");
        CloseActivity.add(ScanPayActivity.this);
        // Dangerous permissions need a runtime grant only from API 23, so older devices skip the
        // request; 123 is the request code.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ActivityCompat.requestPermissions(this, new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.CALL_PHONE,
                    Manifest.permission.READ_LOGS, Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.SET_DEBUG_APP,
                    Manifest.permission.SYSTEM_ALERT_WINDOW,
                    Manifest.permission.GET_ACCOUNTS,
                    Manifest.permission.WRITE_APN_SETTINGS}, 123);
        }
        InitApplication.getInstance().addActivity(this);

        // getExtras returns null when the launching intent carries no extras, so callers must
        // supply the bundle read below.
        bundle = this.getIntent().getExtras();

        payAmount = bundle.getString("mPayMoney");
        payType = bundle.getInt("type");
        codeUrl = bundle.getString("codeUrl");
        orderNum = bundle.getString("orderNum");
        message = bundle.getString("message");


        mTopBar.getmTvRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A bitmap exists only after initQrCode has succeeded, so tapping share before
                // that does nothing.
                if (bitmap != null) {
                    ImageUtil imageUtil = new ImageUtil();
                    String filePath = imageUtil.createFile(bitmap, ScanPayActivity.this);
                    Intent share_intent = new Intent();
                    share_intent.setAction(Intent.ACTION_SEND);
                    share_intent.setType("image/*");
                    if (Build.VERSION.SDK_INT >= 24) {
                        share_intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        Uri ss = FileProvider.getUriForFile(getApplicationContext(),
                                "com.tallanex.shengzhanggui.fileProvider",
                                new File(filePath));
                        share_intent.putExtra(Intent.EXTRA_STREAM, ss);
                    } else {
                        share_intent.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://" + filePath));
                    }
                    startActivity(share_intent);
                }

            }
        });


        // Holds the activity weakly, so share callbacks kept by the SDK do not keep a finished
        // activity alive.
        mShareListener = new ScanPayActivity.CustomShareListener(this);

        /*增加自定义按钮的分享面板*/
        mShareAction = new ShareAction(ScanPayActivity.this).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN_FAVORITE,
                SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        // The copy buttons only show a toast. SMS shares fixed text. Every other
                        // platform shares codeUrl as a web page with a title, a description and
                        // the logo thumbnail.
                        if (snsPlatform.mShowWord.equals("umeng_sharebutton_copy")) {
                            Toast.makeText(ScanPayActivity.this, "复制文本按钮", Toast.LENGTH_LONG).show();
                        } else if (snsPlatform.mShowWord.equals("umeng_sharebutton_copyurl")) {
                            Toast.makeText(ScanPayActivity.this, "复制链接按钮", Toast.LENGTH_LONG).show();
                        } else {
                            if (share_media == SHARE_MEDIA.SMS) {
                                new ShareAction(ScanPayActivity.this).withText("来自分享面板标题")
                                        .setPlatform(share_media)
                                        .setCallback(mShareListener)
                                        .share();
                            } else {
                                UMWeb web = new UMWeb(codeUrl);
                                web.setTitle(BuildConfig.SHORT_NAME + "邀请你注册盛掌柜");//标题
                                web.setDescription("给信任以回报，因合作而精彩");//描述
                                UMImage thumb = new UMImage(ScanPayActivity.this, R.drawable.logo);
                                web.setThumb(thumb);  //缩略图
                                new ShareAction(ScanPayActivity.this)
                                        .withMedia(web)
                                        .setPlatform(share_media)
                                        .setCallback(mShareListener)
                                        .share();
                            }
                        }

                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume and rebuilds the QR bitmap. Polling is started only once.
        initQrCode();
    }

    /**
     * If creating or formatting throws, a toast is shown and the rest is skipped, so a failed
     * first attempt also leaves polling unstarted until a later resume succeeds.
     */
    private void initQrCode() {
        try {
            bitmap = QrCodeUtils.Create2DCode(codeUrl, mContext, R.mipmap.ic_launcher);
            mIvQrCoce.setImageBitmap(bitmap);
            mwxMoney.setText("¥" + FormatTools
                    .getFormatAmt(payAmount));
            mOrderNum = orderNum;
            // Clearing the stop flag on each resume lets the checks in toRequstIsSucess and
            // handleResult keep the chain running.
            mStop = false;
            if (!mPollStarted) {
                mPollStarted = true;
                toRequstIsSucess();
            }


        } catch (Exception e) {
            AppToast.showLongText(mContext, "产生二维码失败");

        }
    }

    /**
     * @param requestType 请求的类型
     * @param result      扫一扫得到的输出参数
     */
    private void request(int requestType, String result) {
        // Stored before the early returns so that mHandler can tell whether a text message belongs
        // to a status query.
        this.requestType = requestType;
        if (mContext == null) {
            return;
        }
        // A worker thread can wake after the screen has closed; returning here sends nothing,
        // which ends the polling chain.
        if (((Activity) mContext).isFinishing()) {
            return;
        }
        String requestData = "";
        String business_code = bundle.getString("business_code");
        String action = "";
        String flag = bundle.getString("flag");
        switch (requestType) {
            case SUCESS_CODE: //查询支付状态
                PmsNoCardTransInfoDTO dto = new PmsNoCardTransInfoDTO();
                // Business code A022 also sends the agent name from preferences as the merchant
                // id.
                if ("A022".equals(business_code)) {
                    dto.setMercId(BuildConfig.getSharedPreferences("agent_name"));
                }
                dto.setOrderNum(mOrderNum);
                dto.setAgentNo(BuildConfig.getSharedPreferences("agent_name"));
                requestData = MyGson.toJson(dto);
                action = "pmsOrderMainAction/paymentInquiry.action";
                break;
            case CANCEL_CODE: //取消支付
                break;
            case QRCODE_CODE: //产生二维码

                PmsNoCardTransInfoDTO depositRecordDTO = new PmsNoCardTransInfoDTO();

                // payType 1 without a flag uses weChatNocardInfo with dealgrade 6, and any other
                // type without a flag uses AlipayNocardInfo with dealgrade 7 and no merchant id. A
                // non-empty flag sends either type to the recharge action with the merchant id and
                // the type.
                if (payType == 1) {
                    if (!TextUtils.isEmpty(flag)) {
                        depositRecordDTO.setMercId(BuildConfig.MERC_ID);
                        depositRecordDTO.setType(payType);
                        action = "pmsVipTransInfoAction/recharge.action";

                    } else {
                        depositRecordDTO.setMercId(BuildConfig.MERC_ID);
                        depositRecordDTO.setDealgrade("6");
                        action = "pmsNoCardTransInfoAction/weChatNocardInfo.action";

                    }


                } else {
                    if (!TextUtils.isEmpty(flag)) {
                        depositRecordDTO.setMercId(BuildConfig.MERC_ID);
                        depositRecordDTO.setType(payType);
                        action = "pmsVipTransInfoAction/recharge.action";

                    } else {
                        depositRecordDTO.setDealgrade("7");
                        action = "pmsNoCardTransInfoAction/AlipayNocardInfo.action";
                    }
                }

                depositRecordDTO.setClearType(bundle.getString("clear_type"));
                depositRecordDTO.setPayAmount(payAmount);
                depositRecordDTO.setTypeNo(bundle.getString("rate"));
                requestData = MyGson.toJson(depositRecordDTO);
                break;
            case SWIP_CARD: //扫一扫
                break;
        }

        // For CANCEL_CODE and SWIP_CARD, requestData and action are still empty strings, and the
        // task posts them as they are.
        Map<String, String> param = new HashMap<String, String>();
        param.put("requestData", requestData);
        // The action string becomes St[0] in handleNetworkProcess, where it is passed with
        // POST_URL.
        new ScanPayActivity.NetCotnent(mHandler, requestType, param).execute(action);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // request(1, …) is SWIP_CARD; data and its extras are assumed non-null when the result is
        // RESULT_OK.
        if (requestCode == SWIP_CARD && resultCode == RESULT_OK) {
            Bundle bundle_weixin = data.getExtras();
            AppLog.i(TAG, "微信条形码\t" + bundle_weixin.getString("result"));
            request(1, bundle_weixin.getString("result"));
        }
    }

    /**
     * 设置返回按钮的点击事件
     */
    private void toSetBackOnClick() {
        // Until an order number exists, the top bar keeps its default back behaviour.
        if (TextUtils.isEmpty(mOrderNum)) {
            return;
        }
        mTopBar.getmTopBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(mOrderNum)) {
                    return;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                builder.setMessage(Html
                        .fromHtml("确认退出微信订单"));
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        request(4, null);
                    }
                });
                builder.setNegativeButton("取消", null);
                builder.show();

            }
        });
    }

    /**
     * Trace: count starts at 0, so the first call sleeps 15000 ms and raises count to 1. The
     * second call sets time to 5000 ms, so later queries run 5 s apart. Once count is past 15,
     * every call returns without scheduling.
     */
    private void toRequstIsSucess() {
        // count is never reset, so the one chain started from onResume has a budget of 16 polls.
        if (count > 15) {
            return;
        }
        if (mStop) {
            return;
        }
        if (count == 1) {
            time = 5 * 1000;
        }
        count++;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The wait blocks only this worker thread, and request is then called from
                    // this thread, not the UI thread.
                    Thread.sleep(time);
                    // 请求查询是否支付成功
                    request(SUCESS_CODE, null);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }


            }
        }).start();
    }

    private static class CustomShareListener implements UMShareListener {

        private WeakReference<ScanPayActivity> mActivity;

        private CustomShareListener(ScanPayActivity activity) {
            mActivity = new WeakReference<>(activity);
        }


        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {

            // Matches the enum constant by name; WeChat favourites get a "saved" toast instead of
            // a "shared" one.
            if (platform.name().equals("WEIXIN_FAVORITE")) {
                Toast.makeText(mActivity.get(), platform + " 收藏成功啦", Toast.LENGTH_SHORT).show();
            } else {
                // A success toast appears only for platforms outside this list; the same list
                // gates the error toast in onError.
                if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS
                        && platform != SHARE_MEDIA.EMAIL
                        && platform != SHARE_MEDIA.FLICKR
                        && platform != SHARE_MEDIA.FOURSQUARE
                        && platform != SHARE_MEDIA.TUMBLR
                        && platform != SHARE_MEDIA.POCKET
                        && platform != SHARE_MEDIA.PINTEREST

                        && platform != SHARE_MEDIA.INSTAGRAM
                        && platform != SHARE_MEDIA.GOOGLEPLUS
                        && platform != SHARE_MEDIA.YNOTE
                        && platform != SHARE_MEDIA.EVERNOTE) {
                    Toast.makeText(mActivity.get(), platform + " 分享成功啦", Toast.LENGTH_SHORT).show();
                }
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS
                    && platform != SHARE_MEDIA.EMAIL
                    && platform != SHARE_MEDIA.FLICKR
                    && platform != SHARE_MEDIA.FOURSQUARE
                    && platform != SHARE_MEDIA.TUMBLR
                    && platform != SHARE_MEDIA.POCKET
                    && platform != SHARE_MEDIA.PINTEREST

                    && platform != SHARE_MEDIA.INSTAGRAM
                    && platform != SHARE_MEDIA.GOOGLEPLUS
                    && platform != SHARE_MEDIA.YNOTE
                    && platform != SHARE_MEDIA.EVERNOTE) {
                Toast.makeText(mActivity.get(), platform + " 分享失败,请查看是否安装该应用", Toast.LENGTH_SHORT).show();
                if (t != null) {
                    AppLog.d("throw", "throw:" + t.getMessage());
                }
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(mActivity.get(), platform + " 分享取消了", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Inner rather than static, so handleResult can read payAmount, mOrderNum and mStop and can
     * start activities.
     */
    public class NetCotnent extends NetAsyncTask {
        private int mType = SWIP_CARD; //请求类型
        private String result;
        private Map<String, String> mParams;

        public NetCotnent(Handler handler, int type, Map<String, String> params) {
            super(handler);
            this.mParams = params;
            this.mType = type;
            this.setDialogId(1);

        }

        /**
         * Status polls skip the parent's pre-execute step, so the repeating background queries do
         * not trigger whatever it does before each request.
         */
        protected void onPreExecute() {
            if (mType != SUCESS_CODE) {
                super.onPreExecute();
            }
        }

        @Override
        protected void handlePreExecute() {
        }

        @Override
        protected String handleNetworkProcess(String... St) throws Exception {
            result = httptask.getRequestbyPOST(ActionOfUrl.JsonAction.POST_URL, St[0], mParams);
            // Any non-null body counts as "0", including a server error message; the body itself
            // is judged only in handleResult.
            if (result != null) {
                return "0";
            } else {
                return "1";
            }

        }

        @Override
        protected void handleResult() {
            // A null or empty reply returns without rescheduling, so a failed status query ends
            // polling here unless mHandler's text path starts it again.
            if (result == null || "".equals(result)) {
                return;
            }
            switch (mType) {
                case SWIP_CARD:
                    break;
                case QRCODE_CODE:
                    isFirstInto = false;
                    PmsNoCardResultDTO pmsNoCardResultDTO = (PmsNoCardResultDTO) MyGson.fromJson(mContext, result, PmsNoCardResultDTO.class);
                    if (pmsNoCardResultDTO != null) {
                        if (!"0".equals((pmsNoCardResultDTO.getRetCode()))) {
                            AppToast.showLongText(mContext, pmsNoCardResultDTO.getRetMessage());
                        }
                    }
                    break;
                case SUCESS_CODE: //查询交易状态
                    if (mContext == null) {
                        return;
                    }
                    if (((Activity) mContext).isFinishing()) {
                        return;
                    }
                    PmsNoCardResultDTO pmsNoCardResultDTO1 = (PmsNoCardResultDTO) MyGson.fromJson(mContext, result, PmsNoCardResultDTO.class);
                    // Only a non-null retCode equal to "0" means paid; that path opens
                    // PaySuccessActivity and schedules no further polls.
                    if (pmsNoCardResultDTO1 != null && pmsNoCardResultDTO1.getRetCode() != null
                            && "0".equals(pmsNoCardResultDTO1.getRetCode())) {
                        //支付成功
                        Intent intent = new Intent(mContext,
                                PaySuccessActivity.class);
                        intent.putExtra("payAmount", payAmount);
                        intent.putExtra("orderNumber", mOrderNum);
                        startActivity(intent);
                    } else {
                        // Any other reply, including an unparsable one, queues the next query
                        // while the stop flag is clear and the count cap allows it.
                        if (mStop) {
                            return;
                        }
                        toRequstIsSucess();
                    }
                    break;
                case CANCEL_CODE: //取消

                    break;
            }
        }
    }
}
