/*
 * Keeps at most one progress dialog in a static field; each show dismisses the previous dialog
 * first.
 */
package com.tallanex.shengzhanggui.utils;

import android.content.Context;

import com.tallanex.shengzhanggui.widget.CustomProgressDialog;

/**
 * 全局加载框: 同一时间只显示一个
 */
public class HProgress {

    private static CustomProgressDialog dialog;

    public static void show(Context context, String message) {
        dismiss();
        dialog = new CustomProgressDialog(context, message);
        dialog.show();
    }

    /**
     * 不可取消的加载框
     */
    public static void promptNoCancel(Context context, String message) {
        show(context, message);
        // Relies on show having just assigned the field.
        dialog.setCancelable(false);
    }

    public static void dismiss() {
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (IllegalArgumentException e) {
            // 所在界面已关闭
        }
        // Cleared even when dismissing failed, so the next show starts fresh.
        dialog = null;
    }
}
