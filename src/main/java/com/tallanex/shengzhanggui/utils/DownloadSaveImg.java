/*
 * Downloads an image on a new background thread and re-encodes it as a JPEG in the external
 * storage root. It then asks the media scanner to index the file and posts a success or failure
 * toast back on the main thread.
 */
package com.tallanex.shengzhanggui.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

/**
 * 下载网络图片并保存到相册
 */
public class DownloadSaveImg {

    /**
     * 后台下载 url 的图片, 存为外部存储根目录下的 jpg 并通知图库, 完成后提示结果
     */
    public static void downloadImg(final Context context, final String url) {
        // Bound to the main looper so the toast runs on the UI thread; it is created here, before
        // the worker thread starts.
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Stays as the failure text unless every step below finishes. Any exception lands
                // in the catch, including the one raised on a null bitmap when the data is not an
                // image.
                String text = "图片保存失败！";
                try (InputStream in = new URL(url).openStream()) {
                    Bitmap bitmap = BitmapFactory.decodeStream(in);
                    // Named by the current time in milliseconds.
                    File f = new File(Environment.getExternalStorageDirectory(), System.currentTimeMillis() + ".jpg");
                    try (FileOutputStream fos = new FileOutputStream(f)) {
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                    }
                    // Lets the gallery list the new file.
                    context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(f)));
                    text = "保存成功";
                } catch (Exception e) {
                    e.printStackTrace();
                }
                final String result = text;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        AppToast.showShortText(context, result);
                    }
                });
            }
        }).start();
    }
}
