/*
 * Builds composite badge images for img tags. getDrawable sizes the badge resource and returns a
 * kept composite if one exists for the key. Otherwise it shows the bare badge while
 * HtmlDrawable.load fetches the source image. When the image arrives, compose draws the badge and
 * then the image, the result goes into a static map shared by all instances and subclasses, and it
 * is swapped into the drawable. Subclasses change the size through badgeSize and add drawing
 * through compose.
 */
package com.cn.melritia.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

/**
 * A badge for {@code <img src="url">}: the local drawable resId, sizePx high, with the image at the
 * url drawn over it in SRC_ATOP mode (only where the badge is, clipped to its shape). Until the
 * image loads, or when it can't, the badge shows alone. Badges made with a loaded image are kept
 * under key and reused.
 */
public class HtmlImageGetter2SrcATop implements Html.ImageGetter {

    /**
     * Static and keyed only by key, so every getter with the same key reuses one composite
     * whatever its resId, size or source; nothing here removes entries.
     */
    private static final Map<String, Bitmap> loadedBadges = new HashMap<>();

    protected final Context context;
    protected final TextView textView;
    protected final int size;
    protected final int resId;
    protected final String key;

    public HtmlImageGetter2SrcATop(Context context, TextView textView, int sizePx, int resId, String key) {
        this.context = context;
        this.textView = textView;
        this.size = sizePx;
        this.resId = resId;
        this.key = key;
    }

    @Override
    public Drawable getDrawable(String source) {
        Drawable badge = ContextCompat.getDrawable(context, resId);
        int[] bounds = badgeSize(badge);
        final int width = bounds[0];
        final int height = bounds[1];
        Bitmap kept = loadedBadges.get(key);
        if (kept != null) {
            // A kept composite skips the load entirely and is drawn at the current bounds.
            return new HtmlDrawable(new BitmapDrawable(context.getResources(), kept), width, height);
        }
        // The bare badge is composed with no image; a null or blank source leaves it that way,
        // since load returns at once.
        final HtmlDrawable drawable = new HtmlDrawable(new BitmapDrawable(context.getResources(), compose(badge, null, width, height)), width, height);
        HtmlDrawable.load(context, source, textView, new HtmlDrawable.OnLoaded() {
            @Override
            public void onLoaded(Bitmap image) {
                // A fresh badge drawable is fetched for the composite rather than reusing the one
                // sized above.
                Bitmap made = compose(ContextCompat.getDrawable(context, resId), image, width, height);
                loadedBadges.put(key, made);
                drawable.setContent(new BitmapDrawable(context.getResources(), made));
            }
        });
        return drawable;
    }

    /**
     * Width and height of the badge: sizePx high, proportions of the drawable.
     */
    protected int[] badgeSize(Drawable badge) {
        // For example, a 60x30 badge with size 20 gives 40x20.
        return new int[]{HtmlDrawable.widthFor(badge, size), size};
    }

    /**
     * Draws the badge, then the image (if any) over it in SRC_ATOP mode.
     */
    protected Bitmap compose(Drawable badge, Bitmap image, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        badge.setBounds(0, 0, width, height);
        badge.draw(canvas);
        if (image != null) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
            // A null source rect takes the whole image and stretches it over the full badge area;
            // SRC_ATOP keeps only the pixels that lie over the badge's non-transparent ones.
            canvas.drawBitmap(image, null, new Rect(0, 0, width, height), paint);
        }
        return bitmap;
    }
}
