/*
 * Dialog that shows the emption_dialog layout and displays itself from each constructor, so
 * callers never need to call show().
 */
package com.tallanex.shengzhanggui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.tallanex.shengzhanggui.R;

/**
 * 自定义样式Dialog
 */
public class CustomStyleDialog extends Dialog {
    /**
     * 创建自定义样式并立即显示
     * @param context
     */
    public CustomStyleDialog(Context context) {
        super(context);
        show();
    }

    /**
     * 使用指定主题创建并立即显示
     * @param context
     * @param theme
     */
    public CustomStyleDialog(Context context, int theme) {
        super(context, theme);
        show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The show() call in each constructor triggers onCreate on first display, so this layout
        // is set during construction.
        setContentView(R.layout.emption_dialog);
    }
}
