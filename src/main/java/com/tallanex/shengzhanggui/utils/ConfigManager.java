/*
 * Reads this app's own package info to report its version code and version name. When the lookup
 * fails, it falls back to 0 and an empty string.
 */
package com.tallanex.shengzhanggui.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.tallanex.shengzhanggui.app.InitApplication;

/**
 * 应用版本信息
 */
public class ConfigManager {

    private Context mContext;

    public ConfigManager(Context context) {
        mContext = context;
    }

    /**
     * Returns null instead of throwing when the package manager cannot find the app's own package.
     */
    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public int getVersionCode() {
        PackageInfo info = packageInfo(mContext);
        return info == null ? 0 : info.versionCode;
    }

    /**
     * Static, so no instance is needed; it uses the application object instead of a stored
     * context.
     */
    public static String getVersionName() {
        PackageInfo info = packageInfo(InitApplication.getInstance());
        return info == null ? "" : info.versionName;
    }
}
