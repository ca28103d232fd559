/*
 * Shows an image loaded from the targetUrl intent extra and lets the user either save a snapshot
 * of the screen area to external storage or share it. Both save and sharePic first draw
 * father_layout into screenBitmap. saveBitmap then writes the snapshot as a JPEG and adds it to
 * the gallery. The share board callback reads screenBitmap when sharing, so the snapshot has to be
 * taken before the board opens. PicDetailActivity_ViewBinding attaches the save, share and back
 * click handlers.
 */
package com.tallanex.shengzhanggui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.bitmap.callback.BitmapLoadCallBack;
import com.lidroid.xutils.bitmap.callback.BitmapLoadFrom;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;
import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.app.CloseActivity;
import com.tallanex.shengzhanggui.app.InitApplication;
import com.tallanex.shengzhanggui.utils.AppToast;
import com.tallanex.shengzhanggui.utils.Utils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class PicDetailActivity extends BaseActivity {
    ImageView iv_pic_detail;
    ProgressBar pb_loading;
    RelativeLayout father_layout;
    private Bitmap screenBitmap;
    private ShareAction mShareAction;//分享
    private Activity mContext = this;
    private UMShareListener mShareListener;
    private String targetUrl;//分享的外链地址

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pic_detail);
        ButterKnife.bind(this);
        CloseActivity.add(this);
        InitApplication.getInstance().addActivity(this);
        Intent intent = getIntent();
        targetUrl = intent.getStringExtra("targetUrl");
        // Write access to external storage is checked up front because saveBitmap writes there. If
        // access is missing a request is started, and onCreate carries on without waiting for the
        // answer.
        String[] permissions = new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
        boolean sdCard = com.tallanex.shengzhanggui.utils.Utils.checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, this);
        if (!sdCard) {
            //不具备获取权限，需要进行权限申请
            com.tallanex.shengzhanggui.utils.Utils.getPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, permissions, this);
        }
        // The board lists WeChat, WeChat Moments and QQ; the click callback decides what gets sent
        // to the chosen platform.
        mShareAction = new ShareAction(PicDetailActivity.this)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ)
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        // The two copy buttons only show a toast and SMS shares plain text. Every
                        // other platform shares screenBitmap with a description and the launcher
                        // icon as thumbnail.
                        if (snsPlatform.mShowWord.equals("umeng_sharebutton_copy")) {
                            Toast.makeText(PicDetailActivity.this, "复制文本按钮", Toast.LENGTH_LONG).show();
                        } else if (snsPlatform.mShowWord.equals("umeng_sharebutton_copyurl")) {
                            Toast.makeText(PicDetailActivity.this, "复制链接按钮", Toast.LENGTH_LONG).show();
                        } else if (share_media == SHARE_MEDIA.SMS) {
                            new ShareAction(PicDetailActivity.this).withText("来自分享面板标题")
                                    .setPlatform(share_media)
                                    .setCallback(mShareListener)
                                    .share();
                        } else {
                            // screenBitmap was captured by sharePic just before the board opened.
                            UMImage image = new UMImage(mContext, screenBitmap);
                            image.setDescription("银盛聚英才，掌柜满天下。支付2.0新生态，从盛掌柜出发！ 欢迎您的加入！");
                            image.setThumb(new UMImage(PicDetailActivity.this, R.mipmap.ic_launcher));
                            new ShareAction(PicDetailActivity.this).withMedia(image)
                                    .setPlatform(share_media)
                                    .setCallback(mShareListener)
                                    .share();
                        }
                    }
                });
        initData();
    }

    /**
     * 保存图片到相册
     */
    public void save() {
        // Only a null snapshot, which happens when father_layout is null, triggers the failure
        // toast here; saveBitmap reports its own write failures.
        screenBitmap = loadBitmapFromView(father_layout);
        if (screenBitmap != null) {
            saveBitmap(screenBitmap);
        } else {
            AppToast.showShortText(this, "图片保存失败！");
        }
    }

    /**
     * 分享
     */
    public void sharePic() {
        screenBitmap = loadBitmapFromView(father_layout);
        // The board opens only once screenBitmap holds an image; with a null snapshot the tap does
        // nothing.
        if (screenBitmap != null) {
            mShareAction.open();
        }
    }

    /**
     * 返回
     */
    public void back() {
        finish();
    }

    private void initData() {
        // A null or empty targetUrl loads nothing.
        if (null != targetUrl && !targetUrl.equals("")) {
            BitmapUtils bitmapUtils = new BitmapUtils(this);
            bitmapUtils.display(iv_pic_detail, targetUrl, new BitmapLoadCallBack<View>() {
                @Override
                public void onLoadCompleted(View container, String uri, Bitmap bitmap,
                                            BitmapDisplayConfig config, BitmapLoadFrom from) {
                    // On a successful load the image is shown in place of the loading spinner.
                    iv_pic_detail.setVisibility(View.VISIBLE);
                    pb_loading.setVisibility(View.GONE);
                    iv_pic_detail.setImageBitmap(bitmap);
                }

                @Override
                public void onLoadFailed(View container, String uri, Drawable drawable) {

                }
            });
        }

    }

    /**
     * 保存bitmap到sd卡。
     *
     * @param mBitmap 需要保存的bitmap
     */
    public void saveBitmap(Bitmap mBitmap) {
        //这里保存jpg
        if (mBitmap == null) return;
        // The name is the current time in milliseconds, so each save gets a new file unless two
        // saves fall in the same millisecond.
        String imgName = System.currentTimeMillis() + ".jpg";
        // Files go straight into the external storage root; mkdir is tried only if that path is
        // missing.
        File path = new File(Environment.getExternalStorageDirectory().getPath() + "/");
        if (!path.exists()) path.mkdir();
        File f = new File(path, imgName);
        FileOutputStream fos = null;
        boolean saved = false;
        try {
            fos = new FileOutputStream(f);
            // Quality 100 asks the JPEG encoder for its highest quality setting.
            mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            // saved becomes true only after compress, flush and close all return without an
            // exception. Any exception is printed and leads to the failure toast below.
            saved = true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        if (!saved) {
            AppToast.showShortText(mContext, "图片保存失败！");
            return;
        }

        // 其次把文件插入到系统图库
        try {
            // Registers the written image with MediaStore under the same name. If this throws
            // FileNotFoundException, the error is printed and the method still broadcasts and
            // reports success.
            MediaStore.Images.Media.insertImage(mContext.getContentResolver(), f.getAbsolutePath(), imgName, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        // 最后通知图库更新
        Intent lastIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        // The scan broadcast asks the media scanner to index the new file so gallery apps can list
        // it.
        lastIntent.setData(Uri.fromFile(f));
        mContext.sendBroadcast(lastIntent);
        AppToast.showShortText(mContext, "保存成功");
    }

    /**
     * 获取view的图片
     *
     * @param view
     * @return
     */
    private Bitmap loadBitmapFromView(View view) {
        if (view == null) {
            return null;
        }
        // RGB_565 uses two bytes per pixel and no alpha, so transparent areas come out black; for
        // example, a 1080×1920 view needs 1080×1920×2 = 4,147,200 bytes. The view must already be
        // laid out, as createBitmap rejects a zero width or height.
        Bitmap screenshot = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.RGB_565);

        Canvas c = new Canvas(screenshot);
        // Shifting by the negative scroll offset draws the currently visible content at the
        // bitmap's origin instead of the unscrolled top-left.
        c.translate(-view.getScrollX(), -view.getScrollY());
        view.draw(c);// 将 view 画到画布上
        return screenshot;
    }
}
