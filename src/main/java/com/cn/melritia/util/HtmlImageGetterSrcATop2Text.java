/*
 * Draws a text label over the composite badge. badgeSize fixes a 2:1 shape. compose adds centred
 * text to every composite the parent builds, with or without the loaded image, and the tint string
 * picks the text colour.
 */
package com.cn.melritia.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

/**
 * A team medal: drawn as HtmlImageGetter2SrcATop draws its badge, sizePx wide and half as high,
 * with the text (the team name) written across it in the colour tint (white when tint is no
 * colour). The text is the key the medal is kept under.
 */
public class HtmlImageGetterSrcATop2Text extends HtmlImageGetter2SrcATop {

    private final String tint;

    public HtmlImageGetterSrcATop2Text(Context context, TextView textView, int sizePx, int resId, String text, String tint) {
        super(context, textView, sizePx, resId, text);
        this.tint = tint;
    }

    @Override
    protected int[] badgeSize(Drawable badge) {
        // For example, size 80 gives 80x40, and size 1 gives 1x1 through the floor.
        return new int[]{size, Math.max(1, size / 2)};
    }

    @Override
    protected Bitmap compose(Drawable badge, Bitmap image, int width, int height) {
        Bitmap bitmap = super.compose(badge, image, width, height);
        if (key == null || key.isEmpty()) {
            return bitmap;
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(textColor());
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(height * 0.6f);
        float textWidth = paint.measureText(key);
        if (textWidth > width * 0.9f) {
            // Text starts at 60% of the height and shrinks to fit 90% of the width. For example,
            // with height 40 and width 80, size 24 measuring 90 px becomes 24*72/90 = 19.2.
            paint.setTextSize(paint.getTextSize() * width * 0.9f / textWidth);
        }
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // Ascent is negative and descent positive, so this baseline centres the glyphs vertically
        // on the middle.
        float baseline = height / 2f - (metrics.ascent + metrics.descent) / 2f;
        new Canvas(bitmap).drawText(key, width / 2f, baseline, paint);
        return bitmap;
    }

    private int textColor() {
        try {
            return Color.parseColor(tint);
        } catch (RuntimeException e) {
            return Color.WHITE;
        }
    }
}
