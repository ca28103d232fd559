/*
 * Uploads a multipart form in the background. doInBackground turns each map of the list into
 * parts, measures the entity, posts it with a new DefaultHttpClient and returns the body of a 200
 * response. The CustomMultipartEntity reports bytes written, and these become percentages on a
 * progress dialog that onPreExecute creates and onPostExecute dismisses. Subclasses implement
 * handleResult, which runs on the main thread after the dialog closes.
 */
package com.tallanex.shengzhanggui.net;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

import java.io.File;
import java.nio.charset.Charset;
import java.util.List;
import java.util.Map;

/**
 * 多文件上传: list 中带 "path" 的项作为文件(文件名取 "name")放在 fileField 字段下，
 * 其余项的键值作为普通表单字段(如 requestData)；上传时显示进度，结果在主线程交给 handleResult，失败为 null
 */
public abstract class HttpMultipartPost extends AsyncTask<String, Integer, String> {
    private final Context context;
    private final List<Map<String, String>> list;
    private final String url;
    private final String fileField;
    private ProgressDialog dialog;
    /**
     * Set from the entity before sending and read by the progress listener while execute writes,
     * so progress appears only once this is positive.
     */
    private long totalSize;

    public HttpMultipartPost(Context context, List<Map<String, String>> list, String url) {
        // The file field name defaults to "file".
        this(context, list, url, "file");
    }

    public HttpMultipartPost(Context context, List<Map<String, String>> list, String url, String fileField) {
        this.context = context;
        this.list = list;
        this.url = url;
        this.fileField = fileField;
    }

    @Override
    protected void onPreExecute() {
        dialog = new ProgressDialog(context);
        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        dialog.setMessage("正在上传...");
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    protected String doInBackground(String... params) {
        try {
            Charset utf8 = Charset.forName("UTF-8");
            CustomMultipartEntity entity = new CustomMultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE, null, utf8,
                    new CustomMultipartEntity.ProgressListener() {
                        @Override
                        public void transferred(long num) {
                            if (totalSize > 0) {
                                // Example: 512,000 of 2,048,000 bytes written gives 25.
                                publishProgress((int) (num * 100 / totalSize));
                            }
                        }
                    });
            for (Map<String, String> item : list) {
                // A map with "path" becomes one file part named from "name"; any other keys in
                // that map are ignored.
                if (item.containsKey("path")) {
                    entity.addPart(fileField, new FileBody(new File(item.get("path")), ContentType.DEFAULT_BINARY, item.get("name")));
                } else {
                    // Each entry becomes a UTF-8 text part under its own key.
                    for (Map.Entry<String, String> field : item.entrySet()) {
                        entity.addPart(field.getKey(), new StringBody(field.getValue(), ContentType.create("text/plain", utf8)));
                    }
                }
            }
            // Measured after all parts are added; if the entity cannot tell its length, the value
            // is not positive and no progress is shown.
            totalSize = entity.getContentLength();
            HttpPost post = new HttpPost(url);
            post.setEntity(entity);
            DefaultHttpClient client = new DefaultHttpClient();
            try {
                HttpResponse response = client.execute(post);
                // Only status 200 returns a body; for other statuses the entity is drained and the
                // method falls through to null.
                if (response.getStatusLine().getStatusCode() == 200) {
                    return EntityUtils.toString(response.getEntity(), "UTF-8");
                }
                EntityUtils.consume(response.getEntity());
            } finally {
                // Shuts the connection manager down on every path, including the early return.
                client.getConnectionManager().shutdown();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached on non-200 responses and on any exception.
        return null;
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        dialog.setProgress(values[0]);
    }

    @Override
    protected void onPostExecute(String result) {
        dialog.dismiss();
        handleResult(result);
    }

    /**
     * Receives the response body, or null on failure, on the main thread.
     */
    protected abstract void handleResult(String result);
}
