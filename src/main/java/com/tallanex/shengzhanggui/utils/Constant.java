/*
 * Holds three integer request codes and one string key as public static constants.
 */
package com.tallanex.shengzhanggui.utils;

public class Constant {

    public static final int REQ_QR_CODE = 11002;
    public static final int REQ_PERM_CAMERA = 11003;
    public static final int REQ_PERM_EXTERNAL_STORAGE = 11004;

    public final static String INTENT_EXTRA_KEY_QR_SCAN = "qr_scan_result";

}
