/*
 * Writes one file or a whole directory tree into a new zip file. The recursive zip method adds one
 * entry per regular file, and the output stream is closed even on failure.
 */
package com.tallanex.shengzhanggui.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * 压缩文件: 把一个文件或目录(含子目录)打进一个 zip 包
 */
public class ZipUtils {

    public void zipFiles(File src, File zipFile) throws IOException {
        ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zipFile));
        try {
            // Entry names start with the source's own name: a folder logs holding a.txt gives
            // logs/a.txt, and a lone file gives just its name.
            zip(src, src.getName(), out);
        } finally {
            out.close();
        }
    }

    private void zip(File file, String name, ZipOutputStream out) throws IOException {
        // Directories add no entry of their own, so empty folders do not appear in the archive.
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    zip(child, name + "/" + child.getName(), out);
                }
            }
            return;
        }
        out.putNextEntry(new ZipEntry(name));
        // Copies in 4 KB chunks; the input is closed even when reading fails.
        InputStream in = new FileInputStream(file);
        try {
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        } finally {
            in.close();
        }
        out.closeEntry();
    }
}
