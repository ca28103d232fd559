/*
 * Shows a QR code that encodes a referral link built from the logged-in user's number. It also
 * lets the user share that link or open the card-application screen. onCreate derives id from
 * InitApplication.userNumber and builds codeUrl, then init wires the buttons and share board and
 * resizes the image. The QR bitmap is generated in onResume, which runs after onCreate and again
 * on each return to the screen. That bitmap is reused as the share thumbnail, so the share board
 * opens only once a bitmap exists.
 */
package com.tallanex.shengzhanggui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;
import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.app.InitApplication;
import com.tallanex.shengzhanggui.utils.AppToast;
import com.tallanex.shengzhanggui.utils.BuildConfig;
import com.tallanex.shengzhanggui.utils.DensityUtil;
import com.tallanex.shengzhanggui.utils.QrCodeUtils;
import com.tallanex.shengzhanggui.widget.TopBarView;

public class QRCodeActivity extends BaseActivity implements View.OnClickListener {

    TopBarView mTopBar;

    private ImageView imageView;
    private Button intentCard, share;
    /**
     * Link encoded in the QR code and shared as a web page. It is set once in onCreate as url
     * followed by id.
     */
    private String codeUrl = "";

    /**
     * Base link ending in the query parameter that receives the user's id.
     */
    private String url = "http://mwxpay.paygate.example/pms_new/stepall.html?mid=106282&qcode=-";
    private String id;

    /**
     * Last generated QR image. It is null until initQrCode first succeeds and also serves as the
     * share thumbnail.
     */
    private Bitmap bitmap;
    /**
     * Share board built once in init and opened from onClick.
     */
    private ShareAction mShareAction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qrcode);
        InitApplication.getInstance().addActivity(this);
        // Binding has to come before the mTopBar calls, because ButterKnife fills mTopBar here.
        ButterKnife.bind(this);
        mTopBar.setActivity(this);
        mTopBar.setTitle("立即推荐");


        // Uppercase H is checked first, and replace swaps every occurrence, so H12H3 becomes
        // 91293. If neither letter appears, id keeps its null value and the concatenation below
        // appends the text null.
        if (InitApplication.userNumber.contains("H")) {
            id = InitApplication.userNumber.replace("H", "9");
        } else if (InitApplication.userNumber.contains("h")) {
            id = InitApplication.userNumber.replace("h", "9");
        }
        codeUrl = url + id;
        init();
    }

    public void init() {
        // These views are looked up by id rather than bound by ButterKnife, so init has to run
        // after setContentView.
        imageView = (ImageView) findViewById(R.id.QR_card);
        share = (Button) findViewById(R.id.share_icon);
        intentCard = (Button) findViewById(R.id.intent_to_card);

        share.setOnClickListener(this);
        intentCard.setOnClickListener(this);

        // The share board lists three platforms. The callback chooses an action from the clicked
        // entry's display word or its platform.
        mShareAction = new ShareAction(this).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ).setShareboardclickCallback(new ShareBoardlistener() {
            @Override
            public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {

                // The two copy entries are matched by their display word and only show a toast.
                if (snsPlatform.mShowWord.equals("umeng_sharebutton_copy")) {
                    Toast.makeText(QRCodeActivity.this, "复制文本按钮", Toast.LENGTH_LONG).show();
                } else if (snsPlatform.mShowWord.equals("umeng_sharebutton_copyurl")) {
                    Toast.makeText(QRCodeActivity.this, "复制链接按钮", Toast.LENGTH_LONG).show();

                } else if (share_media == SHARE_MEDIA.SMS) {
                    new ShareAction(QRCodeActivity.this).withText("来自分享面板标题").setPlatform(share_media).share();
                } else {
                    // Default case: shares codeUrl as a web page with a fixed title, a fixed
                    // description and the current QR bitmap as thumbnail.
                    UMWeb web = new UMWeb(codeUrl);

                    web.setTitle(BuildConfig.USER_NAME + "邀请您免费办理信用卡，额度高，下卡快！");
                    web.setDescription("多家银行，满足不同需求。参与推荐办卡活动，百万商家一起玩，做自己朋友圈的金融专家！");
                    web.setThumb(new UMImage(QRCodeActivity.this, bitmap));
                    new ShareAction(QRCodeActivity.this).withMedia(web).setPlatform(share_media).share();

                }
            }
        });

        // Runs last in init, after imageView has been assigned, because it replaces that view's
        // layout params.
        getAndroidScreenProperty();
    }

    //初始化二维码
    private void initQrCode() {
        try {
            // Encodes codeUrl and passes the launcher icon resource. If this throws, bitmap keeps
            // its previous value, which is null on the first try, and a toast is shown.
            bitmap = QrCodeUtils.Create2DCode2(codeUrl, QRCodeActivity.this, R.mipmap.ic_launcher);
            imageView.setImageBitmap(bitmap);
        } catch (Exception e) {
            AppToast.showLongText(QRCodeActivity.this, "产生二维码失败");
        }
    }

    @Override
    protected void onResume() {
        // Because generation happens here, the code is rebuilt every time the screen comes back to
        // the foreground.
        super.onResume();
        //重新生成二维码
        initQrCode();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //跳转办卡申请页面
            case R.id.intent_to_card:
                startActivity(new Intent(QRCodeActivity.this, RecommendationCardActivity.class));
                break;
            //分享到第三方平台
            case R.id.share_icon:
                // The share board opens only after a QR bitmap exists, since that bitmap becomes
                // the share thumbnail.
                if (bitmap != null) {
                    mShareAction.open();
                }
                break;
        }
    }


    /**
     * 获取手机屏幕信息
     */
    public void getAndroidScreenProperty() {
        // Sizes the QR image from the screen's pixel size. On a 480×800 screen the height is
        // 800/2.6 = 307 and the width is 480/1.2 = 400.
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;      //屏幕宽（像素，如：480px）
        int screenHeight = dm.heightPixels;     //屏幕高（像素，如：800px）
        float density = dm.density;            //屏幕密度（像素比例：0.75/1.0/1.5/2.0）
        int screenDensity = dm.densityDpi;     //屏幕密度（每寸像素：120/160/240/320）

        //获取imageView的布局参数
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //重新设置imageView的高
        layoutParams.height = (int) (screenHeight / 2.6);
        //重新设置imageView的宽
        layoutParams.width = (int) (screenWidth / 1.2);
        // Integer division: on a 480×800 screen, 800*10/480 = 16 dp, which is then converted to
        // pixels.
        layoutParams.topMargin = DensityUtil.dip2px(this, screenHeight * 10 / screenWidth);  //getting margin between interface elements;
        //设置imageView的布局参数，此上面设置的参数一致
        imageView.setLayoutParams(layoutParams);

    }

}
