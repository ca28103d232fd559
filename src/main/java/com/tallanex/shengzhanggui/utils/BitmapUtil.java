/*
 * Helpers for image files: one reads a file's size in bytes, the other decodes an image at reduced
 * resolution and writes it back out as a JPEG.
 */
package com.tallanex.shengzhanggui.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtil {

    /**
     * 文件大小(字节)
     */
    public static double getFileSize(File file) {
        return file.length();
    }

    /**
     * 按采样率压缩图片(宽高各取 1/sampleSize)并写入 outFile
     *
     * @return 压缩后的文件路径
     */
    public static String samplingRateCompress(String path, File outFile, int sampleSize) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The decoder rounds the sample size down to a power of two, so 4 turns a 4000x3000 image
        // into 1000x750.
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            throw new IOException("无法解析图片: " + path);
        }
        FileOutputStream out = new FileOutputStream(outFile);
        // The stream is closed and the bitmap recycled even when compress throws.
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } finally {
            out.close();
            bitmap.recycle();
        }
        return outFile.getPath();
    }
}
