/*
 * Sends one POST with an optional JSON body through the Apache HTTP client. The URL is built from
 * a host, a path and a URL-encoded query map, and header entries are copied onto the request.
 */
package com.tallanex.shengzhanggui.utils;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;

import java.net.URLEncoder;
import java.util.Map;

/**
 * 身份证识别服务的请求
 */
public class HttpUtils {

    /**
     * POST 请求; 服务地址可由系统属性 szg.ocr 改指(如本机的替身服务)，否则用传入的 host
     */
    public static HttpResponse doPost(String host, String path, String method, Map<String, String> headers,
                                      Map<String, String> querys, String body) throws Exception {
        // System.getProperty returns host when szg.ocr is unset.
        StringBuilder url = new StringBuilder(System.getProperty("szg.ocr", host)).append(path);
        char sep = '?';
        for (Map.Entry<String, String> query : querys.entrySet()) {
            url.append(sep).append(URLEncoder.encode(query.getKey(), "UTF-8"))
                    .append('=').append(URLEncoder.encode(query.getValue(), "UTF-8"));
            sep = '&';
        }
        HttpPost request = new HttpPost(url.toString());
        for (Map.Entry<String, String> header : headers.entrySet()) {
            request.addHeader(header.getKey(), header.getValue());
        }
        if (body != null) {
            request.setEntity(new StringEntity(body, ContentType.APPLICATION_JSON));
        }
        // A new client is made on each call, and the response entity is left for the caller to
        // read.
        return new DefaultHttpClient().execute(request);
    }
}
