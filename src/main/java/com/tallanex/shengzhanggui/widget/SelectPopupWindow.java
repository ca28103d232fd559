package com.tallanex.shengzhanggui.widget;

import android.app.Activity;
import android.view.View;

import com.tallanex.shengzhanggui.R;

/**
 * 底部弹出的退出登录窗口：退出登录(quitBtn)交给调用方的监听，取消直接关闭。
 */
public class SelectPopupWindow extends SelectPopWindow {

    public SelectPopupWindow(Activity context, View.OnClickListener itemsOnClick) {
        super(context, R.layout.select_popup_window, itemsOnClick, R.id.quitBtn);
    }
}
