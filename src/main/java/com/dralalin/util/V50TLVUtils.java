/*
 * Parses a POS reply, given as space-separated hex bytes, into a map from field names to raw hex
 * values. The two leading length bytes are skipped. After them, each field is a tag byte, a hex
 * length byte and that many value bytes. infoMap names each tag, substringByIndex cuts values out
 * by byte position, and main runs the parser on a sample reply.
 */
package com.dralalin.util;

import java.util.HashMap;
import java.util.Map;

/**
 * 解析POS返回的结果
 */
public class V50TLVUtils {

    public static Map<String, String> infoMap;
    
    static {
        infoMap = new HashMap<String, String>();
        infoMap.put("01", "transresult");
        infoMap.put("02", "caerdnum");
        infoMap.put("03", "amount");
        infoMap.put("04", "batchnum");
        infoMap.put("05", "serialnum");
        infoMap.put("06", "pinkey");
        infoMap.put("07", "mackey");
        infoMap.put("08", "tdbkey");
        infoMap.put("09", "authdata");
        infoMap.put("10", "authcode");
        infoMap.put("11", "respcode");
        infoMap.put("12", "issuerscript");
        infoMap.put("13", "errmsg");
        infoMap.put("14", "time");
        infoMap.put("15", "date");
        infoMap.put("16", "refercode");
        infoMap.put("17", "merchantid");
        infoMap.put("18", "termid");
        infoMap.put("19", "merchantname");
		infoMap.put("20", "transexitflag");
		infoMap.put("21", "encodekey");
		infoMap.put("22", "emvresult");
		infoMap.put("23", "reverflag");
		infoMap.put("24", "settledata");
		infoMap.put("25", "unionpaymercid");
		infoMap.put("26", "unionpaymercname");
    }


    public static Map<String, String> parseReturnMessage(String msg) {

        System.out.println("总长度--->>" + substringByIndex(msg, 0, 1));

        Map<String, String> map = new HashMap<String, String>();

        String[] strs = msg.trim().split(" ");

        String key;
        String str;
        // Tracing main: index 2 reads tag 02 with length 09 as caerdnum, bytes 4 to 12. Index 13
        // gives respcode "30 30" and index 17 gives batchnum. Index 25 equals the token count and
        // ends the loop.
        int index = 2;
        int length = 0;
        int indexLength = 0;
        while (index < strs.length) {

            key = infoMap.get(strs[index]);
            // The length byte is hex, so "11" means 17 bytes. A tag with no length token after it
            // throws ArrayIndexOutOfBoundsException.
            length = Integer.parseInt(strs[index + 1], 16);
            if (length == 0) {
                str = null;
            } else {
                indexLength = index + 2;
                // An unknown tag stores its value under a null key.
                str = substringByIndex(msg, indexLength, indexLength + length - 1);
            }
            map.put(key, str);
            index += length + 2;

        }
        return map;
    }

    /**
     * 按以空格分隔的字节下标截取子串（含两端）
     */

    public static String substringByIndex(String msg, int index1, int index2) {
        // Byte i starts at char i*3, and j*3+2 ends after byte j's two digits, so (2, 3) on the
        // sample gives "02 09".
        return msg.substring(index1 * 3, index2 * 3 + 2);
    }


    // 拿到十六进制转换而来的字符串
    public static String getStringFromHex(String str) {

        return new String(ByteUtils.getByte(str));

    }

    public static void main(String[] args) {
        String str = "00 17 02 09 31 32 33 34 35 36 37 38 39 11 02 30 30 04 06 30 30 30 30 30 35";

        Map<String, String> infoMap = parseReturnMessage(str);
        System.out.println("--------------------------");
        for (Map.Entry<String, String> e : infoMap.entrySet()) {
            System.out.println(e.getKey() + " = " + e.getValue());
        }
    }
}
