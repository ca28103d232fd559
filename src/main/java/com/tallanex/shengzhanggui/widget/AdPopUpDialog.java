/*
 * An ad dialog whose layout holds an image, a quick-enter button and a close button. The quick
 * flag picks which button is visible and whether back can cancel. All three views send their
 * clicks to one onClick, which decides by view id.
 */
package com.tallanex.shengzhanggui.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.tallanex.shengzhanggui.R;

/**
 * 广告弹窗：显示广告图片，点击图片回调enterClick；quick为true时显示"立即进入"按钮，点击后关闭并回调quickClick。
 */
public class AdPopUpDialog extends Dialog implements View.OnClickListener {

    private final ImageView mImage;
    private AdOnClickListener mListener;

    public interface AdOnClickListener {
        /** 点击广告图片 */
        void enterClick();

        /** 点击立即进入 */
        void quickClick();
    }

    /**
     * quick为true时没有"关闭"，也不能用返回键关闭，只能点"立即进入"继续。
     */
    public AdPopUpDialog(Context context, int theme, boolean quick) {
        super(context, theme);
        setContentView(R.layout.dialog_ad_pop_up);
        // Not cancelable in quick mode, so the back key does nothing.
        setCancelable(!quick);
        mImage = (ImageView) findViewById(R.id.ad_image);
        mImage.setOnClickListener(this);
        findViewById(R.id.ad_quick).setVisibility(quick ? View.VISIBLE : View.GONE);
        findViewById(R.id.ad_quick).setOnClickListener(this);
        findViewById(R.id.ad_close).setVisibility(quick ? View.GONE : View.VISIBLE);
        findViewById(R.id.ad_close).setOnClickListener(this);
    }

    /** 设置广告图片地址 */
    public void setUrl(String url) {
        // Glide loads the image asynchronously into the view.
        Glide.with(getContext()).load(url).into(mImage);
    }

    public void setAdOnClickListener(AdOnClickListener listener) {
        mListener = listener;
    }

    @Override
    public void onClick(View v) {
        // Close dismisses even when no listener is set; without a listener, image and quick clicks
        // do nothing.
        if (v.getId() == R.id.ad_close) {
            dismiss();
        } else if (mListener != null && v.getId() == R.id.ad_image) {
            // The dialog stays open after an image click.
            mListener.enterClick();
        } else if (mListener != null) {
            // Only ad_quick reaches here; the dialog closes before quickClick runs.
            dismiss();
            mListener.quickClick();
        }
    }
}
