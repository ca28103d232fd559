package com.tallanex.shengzhanggui.widget;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.bumptech.glide.Glide;

import java.io.File;

/**
 * 全屏查看大图的弹窗：有 bitmap 时显示它，否则按 path 加载(isNet 为 true 时 path 是网址，否则是本地文件)；点击图片关闭。
 */
public class ShowPhotoPopup extends PopupWindow {

    public ShowPhotoPopup(Activity context, String path, boolean isNet, Bitmap bitmap) {
        super(new ImageView(context), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        ImageView image = (ImageView) getContentView();
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        if (bitmap != null) {
            image.setImageBitmap(bitmap);
        } else if (isNet) {
            Glide.with(context).load(path).into(image);
        } else {
            Glide.with(context).load(new File(path)).into(image);
        }
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setBackgroundDrawable(new ColorDrawable(Color.BLACK));
    }
}
