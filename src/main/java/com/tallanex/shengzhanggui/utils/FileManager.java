/*
 * Builds the app's storage paths and clears cached files. Every path has a trailing separator
 * except the phone cache path.
 */
package com.tallanex.shengzhanggui.utils;

import android.content.Context;

import java.io.File;

public class FileManager {

    /**
     * 程序根目录(以分隔符结尾): 有 SD 卡时在扩展存储，否则在应用私有目录
     */
    public static String getRootPath(Context context) {
        // With mounted external storage the root is BuildConfig.EXTERNAL_STORAGE_PATH; otherwise
        // it is an OuDa folder inside the app's private files directory.
        String root = LPhone.sdcard() ? BuildConfig.EXTERNAL_STORAGE_PATH
                : context.getFilesDir() + File.separator + "OuDa";
        return root + File.separator;
    }

    /**
     * 图片缓存目录(以分隔符结尾)
     */
    public static String getImageCacheDirPath(Context context) {
        return getRootPath(context) + "image" + File.separator;
    }

    /**
     * 手机内部存储的缓存目录
     */
    public static String getImageCacheDirPathInPhone(Context context) {
        // Unlike the other paths, this one has no trailing separator.
        return context.getCacheDir().getPath();
    }

    /**
     * 清除缓存: 图片缓存目录与应用缓存目录下的所有文件
     */
    public static void clean(Context context) {
        deleteChildren(new File(getImageCacheDirPath(context)));
        deleteChildren(context.getCacheDir());
    }

    /**
     * Deletes everything under dir but keeps dir itself. Children are emptied first because
     * File.delete fails on a non-empty directory. listFiles returns null for plain files and
     * unreadable paths, which ends the recursion.
     */
    private static void deleteChildren(File dir) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            deleteChildren(file);
            file.delete();
        }
    }
}
