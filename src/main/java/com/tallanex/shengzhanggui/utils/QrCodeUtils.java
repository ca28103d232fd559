/*
 * Renders text into a QR code bitmap with ZXing and draws a resource image over its centre. The
 * two public entry points differ only in the quiet-zone margin they pass to the shared create
 * method.
 */
package com.tallanex.shengzhanggui.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.HashMap;
import java.util.Map;

/**
 * 二维码生成，中间叠加图标
 */
public class QrCodeUtils {

    /**
     * Requested width and height in pixels.
     */
    private static final int SIZE = 500;

    /** 带白边的二维码 */
    public static Bitmap Create2DCode(String str, Context context, int logoRes) throws WriterException {
        return create(str, context, logoRes, 1);
    }

    /** 不留白边的二维码 */
    public static Bitmap Create2DCode2(String str, Context context, int logoRes) throws WriterException {
        return create(str, context, logoRes, 0);
    }

    private static Bitmap create(String str, Context context, int logoRes, int margin) throws WriterException {
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        // 最高纠错，中间被图标盖住仍可识别
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        // Quiet-zone width in modules: 1 for Create2DCode, 0 for Create2DCode2.
        hints.put(EncodeHintType.MARGIN, margin);
        BitMatrix matrix = new QRCodeWriter().encode(str, BarcodeFormat.QR_CODE, SIZE, SIZE, hints);
        // Sizes are read back from the matrix rather than assumed to equal SIZE.
        int w = matrix.getWidth();
        int h = matrix.getHeight();
        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                // Row-major packing: pixel (x, y) sits at index y * w + x.
                pixels[y * w + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        Bitmap logo = BitmapFactory.decodeResource(context.getResources(), logoRes);
        // A resource that cannot be decoded leaves the plain code.
        if (logo != null) {
            // A fifth of the width: on a 500 px code, a 100 px square from (200, 200) to (300,
            // 300), covering 4% of the area.
            int size = w / 5;
            new Canvas(bitmap).drawBitmap(logo, null,
                    new Rect((w - size) / 2, (h - size) / 2, (w + size) / 2, (h + size) / 2), null);
        }
        return bitmap;
    }
}
