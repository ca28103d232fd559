/*
 * Adapts a list of file paths and a map of form fields into the list-of-maps form that
 * HttpMultipartPost uploads.
 */
package com.tallanex.shengzhanggui.net;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 多图上传: paths 中的每个文件(文件名取自路径)放在 fileField 字段下，params 作为普通表单字段，其余同 HttpMultipartPost
 */
public abstract class HttpMultipartPost2 extends HttpMultipartPost {

    public HttpMultipartPost2(Context context, List<String> paths, String url, String fileField, Map<String, String> params) {
        super(context, toList(paths, params), url, fileField);
    }

    /**
     * Puts params first as one map of text fields, then one map per path holding "path" and the
     * file name as "name".
     */
    private static List<Map<String, String>> toList(List<String> paths, Map<String, String> params) {
        List<Map<String, String>> list = new ArrayList<>();
        // If params contains "path", the parent treats the whole map as a file. A null params map
        // makes the upload fail and deliver null.
        list.add(params);
        for (String path : paths) {
            Map<String, String> file = new HashMap<>();
            file.put("path", path);
            file.put("name", new File(path).getName());
            list.add(file);
        }
        return list;
    }
}
