package com.tallanex.shengzhanggui.utils;

public class Utils {

    /** 当天日期，如 2024-03-08 */
    public static String getTime() {
        return TimeUtils.getCurrentDayTime();
    }
}
