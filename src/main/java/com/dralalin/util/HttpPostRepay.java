/*
 * Sends a URL-encoded form POST and returns the whole response body decoded as UTF-8. Any failure,
 * in encoding, connecting or reading, reaches the caller as an exception.
 */
package com.dralalin.util;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * 向服务器POST表单数据并返回应答文本
 */
public class HttpPostRepay {

    public String submitDataByDoPost(String url, Map<String, String> params) throws Exception {
        StringBuilder body = new StringBuilder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (body.length() > 0) {
                    body.append('&');
                }
                // Keys and values are encoded as UTF-8, so {a: "x y", b: "1"} becomes a=x+y&b=1 in
                // map iteration order. A null value makes encode throw; null or empty params send
                // an empty body.
                body.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(entry.getValue(), "UTF-8"));
            }
        }
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        // Only the connect phase is limited to 5 seconds.
        conn.setConnectTimeout(5000);
        conn.setRequestMethod("POST");
        conn.setDoOutput(true);
        conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = conn.getOutputStream()) {
            out.write(body.toString().getBytes("UTF-8"));
        }
        // For an HTTP error status this call throws instead of returning the error body.
        try (InputStream in = conn.getInputStream()) {
            ByteArrayOutputStream os = new ByteArrayOutputStream();
            byte[] buff = new byte[1024];
            int read;
            while ((read = in.read(buff)) != -1) {
                os.write(buff, 0, read);
            }
            return os.toString("UTF-8");
        }
    }
}
