package com.tallanex.shengzhanggui.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.tallanex.shengzhanggui.R;

/**
 * 底部弹出的选择照片方式窗口：拍照(take_pic)、从相册选择(select_pic)交给调用方的监听，取消直接关闭。
 */
public class SelectPopWindow extends PopupWindow {

    public SelectPopWindow(Activity context, View.OnClickListener itemsOnClick) {
        this(context, R.layout.select_pop_window, itemsOnClick, R.id.take_pic, R.id.select_pic);
    }

    protected SelectPopWindow(Activity context, int layout, View.OnClickListener itemsOnClick, int... items) {
        super(LayoutInflater.from(context).inflate(layout, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        for (int id : items) {
            getContentView().findViewById(id).setOnClickListener(itemsOnClick);
        }
        getContentView().findViewById(R.id.pop_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // 有背景时点击窗口外即关闭
        setBackgroundDrawable(new ColorDrawable(0));
    }
}
