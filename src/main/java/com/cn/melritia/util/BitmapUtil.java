/*
 * Turns streams and drawable resources into bitmaps. decodeStream always closes its stream, and
 * decodeResource draws the drawable itself when the resource is not an image file.
 */
package com.cn.melritia.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import java.io.IOException;
import java.io.InputStream;

/**
 * Bitmap decoding.
 */
public class BitmapUtil {

    /**
     * Decodes the stream into a bitmap (null when it holds no image) and closes it.
     */
    public static Bitmap decodeStream(InputStream in) {
        try {
            return BitmapFactory.decodeStream(in);
        } finally {
            // Runs whether decoding succeeded, returned null or threw; an error while closing is
            // dropped so it cannot hide the decode result.
            try {
                in.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * The drawable resource as a bitmap: an image file decoded, any other drawable (a shape, a
     * colour) drawn at its own size, or 1x1 when it has none.
     */
    public static Bitmap decodeResource(Context context, int drawableRes) {
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), drawableRes);
        if (bitmap != null) {
            return bitmap;
        }
        // BitmapFactory gives null for resources it cannot decode, such as XML shapes or vectors,
        // so the drawable is rendered instead.
        Drawable drawable = context.getResources().getDrawable(drawableRes, context.getTheme());
        // A drawable without its own size reports -1 (a plain colour does), which the floor of 1
        // turns into a 1x1 bitmap.
        int width = Math.max(drawable.getIntrinsicWidth(), 1);
        int height = Math.max(drawable.getIntrinsicHeight(), 1);
        bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(new Canvas(bitmap));
        return bitmap;
    }
}
