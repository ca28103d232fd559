/*
 * Static helpers that wrap the support library's runtime permission calls, plus a digit-only check
 * and today's date.
 */
package com.tallanex.shengzhanggui.utils;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * 工具方法: 运行时权限, 数字检查, 当天日期
 */
public class Utils {

    /**
     * 当天日期，如 2024-03-08
     */
    public static String getTime() {
        return TimeUtils.getCurrentDayTime();
    }

    /**
     * 是否已有该权限
     */
    public static boolean checkPermission(String permission, Activity activity) {
        // Uses the activity as the context; true only for PERMISSION_GRANTED.
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 申请权限, 结果交给 activity 的 onRequestPermissionsResult
     */
    public static void getPermission(String permission, String[] permissions, Activity activity) {
        // Request code 1 identifies this request in onRequestPermissionsResult.
        ActivityCompat.requestPermissions(activity, permissions, 1);
    }

    /**
     * 是否全为数字(如手机号), 空串不算
     */
    public static boolean isInteger(String str) {
        // Allows no sign or decimal point and sets no length limit.
        return str != null && str.matches("[0-9]+");
    }
}
