/*
 * A process-wide singleton, created lazily, that holds a context.
 */
package com.tallanex.shengzhanggui.utils;

import android.content.Context;

/**
 * 界面工具单例，启动时由 GuideActivity 设置上下文
 */
public class DRUiUtility {

    private static DRUiUtility instance;
    private Context mContext;

    public static synchronized DRUiUtility getUiUtilityInstance() {
        if (instance == null) {
            instance = new DRUiUtility();
        }
        return instance;
    }

    public void setContext(Context context) {
        // Keeps the application context, so the static instance never holds on to the activity
        // that was passed in.
        mContext = context.getApplicationContext();
    }
}
