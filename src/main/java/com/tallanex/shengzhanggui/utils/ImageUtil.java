/*
 * Image file helpers that save a bitmap as a JPEG in the image cache directory, decode a
 * downsampled thumbnail, rotate camera frames upright and resolve a gallery Uri to a file path.
 * The methods work independently; only createFile depends on FileManager's cache path.
 */
package com.tallanex.shengzhanggui.utils;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtil {

    /**
     * 把图片存为图片缓存目录下的 jpg 文件
     *
     * @return 文件路径，写入失败为 null
     */
    public String createFile(Bitmap bitmap, Context context) {
        File dir = new File(FileManager.getImageCacheDirPath(context));
        // The result is ignored; if the directory cannot be made, opening the stream throws and
        // the method returns null.
        dir.mkdirs();
        // Named by the current time in milliseconds.
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        try {
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return file.getPath();
    }

    /**
     * 读取本地图片的缩略图，按采样缩到不小于 width x height 的最小尺寸
     *
     * @param format 图片格式，如 "jpg"
     */
    public static Bitmap getLocalThumbImg(String path, float width, float height, String format) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the dimensions into outWidth and outHeight, without allocating
        // pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // Doubles the sample while one more halving keeps both sides at or above the target. For
        // example, 4000x3000 aimed at 800x600 goes 1, 2, 4 and then stops, because 4000/8 = 500 <
        // 800; the result decodes at 1000x750.
        while (options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * 把相机拍出的横向图片转正: 后置摄像头顺时针 90 度，前置摄像头 270 度
     *
     * @param front 是否前置摄像头
     */
    public static Bitmap changeRoate(Bitmap bitmap, boolean front) {
        if (bitmap == null) {
            return null;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(front ? 270 : 90);
        // Returns a new, filtered bitmap; the input bitmap is left for the caller as it is.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * 由媒体库的 Uri 取得图片的文件路径
     */
    public static String getPicPathFromUri(Uri uri, Activity activity) {
        if (uri == null) {
            return null;
        }
        // A file Uri already carries the path.
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String path = null;
        // Other Uris are asked for the media store's _data column. path stays null when there is
        // no cursor or no row, and the cursor is closed once it has been read.
        Cursor cursor = activity.getContentResolver().query(uri, new String[]{"_data"}, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(0);
            }
            cursor.close();
        }
        return path;
    }
}
