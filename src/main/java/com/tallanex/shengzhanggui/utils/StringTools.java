/*
 * Strips whitespace from input text.
 */
package com.tallanex.shengzhanggui.utils;

public class StringTools {

    /**
     * 去掉卡号等输入里的空白(如每四位的分隔空格)
     */
    public static String subString(String str) {
        // \s also matches tabs and line breaks; null input throws.
        return str.replaceAll("\\s", "");
    }
}
