/*
 * Builds request URLs by prefixing a relative path with one of several hosts, each read once from
 * a system property with a built-in default.
 */
package com.tallanex.shengzhanggui.net;

public class ActionOfUrl {
    private static final String BASE_URL = System.getProperty("szg.base", "http://partner.example/szg_partner/");
    public static final String HOST1 = System.getProperty("szg.host1", "http://pay.example:8033/");//商户图片路径
    private static final String HOST2 = System.getProperty("szg.host2", "http://pay.example:10007/");
    private static final String HOST3 = System.getProperty("szg.host3", "http://bank.example/");
    private static final String HOST4 = System.getProperty("szg.host4", "http://files.example/rhb_partner/");

    public enum JsonAction {GET_URL, POST_URL, MOBILE_URL}

    /**
     * Any method other than GET_URL or POST_URL, such as MOBILE_URL, yields an empty string; a
     * null url throws NullPointerException.
     */
    public static String getURL(JsonAction method, String url) {
        switch (method) {
            case GET_URL:
            case POST_URL:
                // Order matters: the wechatOrder check runs first, then the prefixes, so for
                // example POST_URL with "zyb_pic/a.png" gets HOST3 and anything unmatched gets
                // BASE_URL.
                if (url.contains("quickpay/pay/wechatOrder")) {
                    return HOST2 + url;

                } else {
                    if (url.startsWith("zyb_pic/")) {
                        return HOST3 + url;
                    } else if (url.startsWith("fileShProduct")) {
                        return HOST4 + url;
                    } else if (url.contains("dzgResign.html")) {
                        return BASE_URL + url;//电子签名也需要加上baseUrl;
                    } else {
                        return BASE_URL + url;
                    }
                }
            default:
                return "";
        }
    }
}
