/*
 * Formats the current date in fixed patterns, using the Chinese locale and the device time zone.
 */
package com.tallanex.shengzhanggui.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

    /** 当前月份，如 2024-03 */
    public static String getCurrentMonthTime() {
        return now("yyyy-MM");
    }

    /** 当前月份的显示文字，如 2024年03月 */
    public static String getCurrentMonthTimeText() {
        return now("yyyy年MM月");
    }

    /** 当天日期，如 2024-03-08 */
    public static String getCurrentDayTime() {
        return now("yyyy-MM-dd");
    }

    private static String now(String pattern) {
        // A new formatter per call means no SimpleDateFormat is shared between threads; the class
        // is not thread-safe.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date());
    }
}
