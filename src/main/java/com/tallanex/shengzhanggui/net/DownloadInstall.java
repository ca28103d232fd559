/*
 * Downloads the file at the first URL argument into update.apk in the external cache directory
 * while a non-cancelable horizontal progress dialog shows the percentage. It then asks the system
 * to open the file as a package through the app's FileProvider authority. onPreExecute creates the
 * dialog that onProgressUpdate and onPostExecute use, so the task must be started with execute. A
 * null result from any caught exception ends in a toast instead of the install intent.
 */
package com.tallanex.shengzhanggui.net;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.support.v4.content.FileProvider;

import com.tallanex.shengzhanggui.utils.AppToast;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载新版本安装包并打开安装界面
 */
public class DownloadInstall extends AsyncTask<String, Integer, File> {

    private Activity mContext;
    private ProgressDialog mDialog;

    public DownloadInstall(Activity context) {
        mContext = context;
    }

    @Override
    protected void onPreExecute() {
        mDialog = new ProgressDialog(mContext);
        mDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        mDialog.setTitle("正在下载");
        mDialog.setCancelable(false);
        mDialog.show();
    }

    @Override
    protected File doInBackground(String... urls) {
        // Same file name on each run, so a new download overwrites the previous one.
        File apk = new File(mContext.getExternalCacheDir(), "update.apk");
        HttpURLConnection conn = null;
        InputStream in = null;
        FileOutputStream out = null;
        try {
            conn = (HttpURLConnection) new URL(urls[0]).openConnection();
            // This is -1 when the server sends no length; then no progress is published and the
            // bar stays at 0.
            int total = conn.getContentLength();
            in = conn.getInputStream();
            out = new FileOutputStream(apk);
            byte[] buffer = new byte[8192];
            int len, done = 0;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
                done += len;
                if (total > 0) {
                    // Widened to long before multiplying so large files cannot overflow int;
                    // 3,000,000 bytes done of 6,000,000 gives 50.
                    publishProgress((int) ((long) done * 100 / total));
                }
            }
            // Closed here and again in finally; closeQuietly swallows any error from the second
            // close.
            out.close();
            in.close();
            conn.disconnect();
            return apk;
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception, including a missing URL argument or an I/O error, yields null for
            // onPostExecute.
            return null;
        } finally {
            closeQuietly(out);
            closeQuietly(in);
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    /**
     * Swallows close errors so the cleanup in finally cannot replace the method's return value.
     */
    private static void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException ignored) {
            }
        }
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        // Runs on the main thread with the percentage passed to publishProgress.
        mDialog.setProgress(values[0]);
    }

    @Override
    protected void onPostExecute(File apk) {
        mDialog.dismiss();
        if (apk == null) {
            AppToast.showLongText(mContext, "下载失败");
            return;
        }
        // The authority must match a FileProvider declared for the app, and the file must lie
        // under a path that provider exposes, or getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(mContext, "com.tallanex.shengzhanggui.fileProvider", apk);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // NEW_TASK lets the installer start from this context; READ_URI_PERMISSION lets it read
        // the content URI.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        mContext.startActivity(intent);
    }
}
