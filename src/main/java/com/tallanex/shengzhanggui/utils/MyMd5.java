/*
 * Hashes UTF-8 text with MD5 into lowercase hex, returning null on any failure, null input
 * included.
 */
package com.tallanex.shengzhanggui.utils;

import java.security.MessageDigest;

/**
 * 密码的 MD5 摘要(32 位小写十六进制)
 */
public class MyMd5 {

    public static String getMD5Code(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))) {
                // Masking with 0xff and printing with %02x keeps each byte as exactly two digits,
                // so 0x0a becomes "0a".
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            return null;
        }
    }
}
