/*
 * Small device helpers: dp conversion through DensityUtil and a storage state check.
 */
package com.tallanex.shengzhanggui.utils;

import android.content.Context;
import android.os.Environment;

/**
 * 手机相关工具
 */
public class LPhone {

    public static int dp2px(Context context, float dp) {
        return DensityUtil.dip2px(context, dp);
    }

    /**
     * SD 卡是否可读写
     */
    public static boolean sdcard() {
        // Only MEDIA_MOUNTED counts, so read-only media returns false.
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
