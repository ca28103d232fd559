/*
 * Static helpers for long and short toasts, a press-twice-to-exit check, and a quit that hands off
 * to InitApplication.exit.
 */
package com.tallanex.shengzhanggui.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.tallanex.shengzhanggui.app.InitApplication;

/**
 * 提示与退出
 */
public class AppToast {

    /**
     * Time of the last hint press; static, so every activity calling exitSys shares it.
     */
    private static long exitTime;

    public static void showLongText(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_LONG).show();
    }

    public static void showLongText(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_LONG).show();
    }

    public static void showShortText(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void makeToast(Context context, String text) {
        showShortText(context, text);
    }

    /**
     * 两秒内连按两次返回键退出应用
     */
    public static void exitSys(Activity activity) {
        // Example: a first press at 10000 shows the hint; a second at 11500 is 1500 ms later and
        // quits, while one at 12500 only shows the hint again and resets the time.
        if (System.currentTimeMillis() - exitTime > 2000) {
            showShortText(activity, "再按一次退出程序");
            exitTime = System.currentTimeMillis();
        } else {
            quitApp(activity);
        }
    }

    /**
     * 关闭所有界面
     */
    public static void quitApp(Context context) {
        // The context argument is unused; the application instance does the closing.
        InitApplication.getInstance().exit();
    }
}
