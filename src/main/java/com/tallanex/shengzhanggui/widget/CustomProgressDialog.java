/*
 * Dialog that shows the progressdialog layout centred in its window. It closes itself as soon as
 * its window loses focus.
 */
package com.tallanex.shengzhanggui.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.WindowManager;

import com.tallanex.shengzhanggui.R;

/**
 * 自定义加载框
 */
public class CustomProgressDialog extends Dialog {

    /**
     * Passes the CustomProgressDialog style as the theme. The content text is forwarded unchanged.
     */
    public CustomProgressDialog(Context context, String content) {
        this(context, R.style.CustomProgressDialog, content);
    }

    public CustomProgressDialog(Context context, int theme, String strMessage) {
        super(context, theme);
        this.setContentView(R.layout.progressdialog);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // When the dialog loses focus, for example because another window comes to the front, it
        // is closed rather than left behind.
        if (!hasFocus) {

            dismiss();
        }
    }
}
