package com.tallanex.shengzhanggui.utils;

public class Utils {

    /**
     * 是否全为数字(如手机号), 空串不算
     */
    public static boolean isInteger(String str) {
        return str != null && str.matches("[0-9]+");
    }
}
