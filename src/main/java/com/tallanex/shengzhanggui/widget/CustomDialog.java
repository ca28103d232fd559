package com.tallanex.shengzhanggui.widget;

import android.app.Dialog;
import android.content.Context;

/**
 * 使用调用方给定布局的对话框，布局里的按钮由调用方查找并设置监听。
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context, int theme, int layout) {
        super(context, theme);
        setContentView(layout);
    }
}
