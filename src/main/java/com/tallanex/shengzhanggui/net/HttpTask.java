/*
 * Sends form-encoded POSTs: parameters are URL-encoded into key=value pairs joined by &, written
 * as the body to the address ActionOfUrl.getURL builds, and the UTF-8 body of a 200 response is
 * returned. Network and encoding errors propagate as exceptions; only a non-200 status returns
 * null.
 */
package com.tallanex.shengzhanggui.net;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * HTTP 请求: 以表单方式 POST 参数到 ActionOfUrl 拼出的地址, 返回应答正文; 失败返回 null
 */
public class HttpTask {

    /**
     * Milliseconds, applied to both connecting and reading.
     */
    private static final int TIMEOUT = 30000;

    public String getRequestbyPOST(ActionOfUrl.JsonAction method, String url, Map<String, String> params) throws Exception {
        StringBuilder body = new StringBuilder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // The separator goes only between pairs, so {a=1, b=x y} gives a=1&b=x+y; pair
                // order follows the map's iteration order.
                if (body.length() > 0) {
                    body.append('&');
                }
                body.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(entry.getValue() == null ? "" : entry.getValue(), "UTF-8"));
            }
        }
        HttpURLConnection conn = (HttpURLConnection) new URL(ActionOfUrl.getURL(method, url)).openConnection();
        try {
            conn.setConnectTimeout(TIMEOUT);
            conn.setReadTimeout(TIMEOUT);
            conn.setDoOutput(true);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            OutputStream out = conn.getOutputStream();
            out.write(body.toString().getBytes("UTF-8"));
            out.close();
            // Any status other than 200, including other 2xx codes, returns null without reading
            // the body.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream data = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                data.write(buffer, 0, len);
            }
            in.close();
            return data.toString("UTF-8");
        } finally {
            // Runs after the return value is computed, on every path.
            conn.disconnect();
        }
    }

    /**
     * Alternate spelling that delegates unchanged.
     */
    public String getRequestByPOST(ActionOfUrl.JsonAction method, String url, Map<String, String> params) throws Exception {
        return getRequestbyPOST(method, url, params);
    }
}
