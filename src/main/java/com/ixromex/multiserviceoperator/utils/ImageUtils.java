package com.ixromex.multiserviceoperator.utils;

import android.graphics.Bitmap;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

/**
 * Image helpers for request bodies.
 */
public final class ImageUtils {
    private ImageUtils() {
    }

    /** The bitmap as plain Base64 text of a PNG (a signature keeps its sharp strokes). */
    public static String bitmapToBase64(Bitmap bitmap) {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
        return Base64.encodeToString(outputStream.toByteArray(), Base64.NO_WRAP);
    }
}
