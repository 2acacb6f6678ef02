/*
 * Wraps images in HTML text so an image can change after the text is built. The span keeps one
 * HtmlDrawable with fixed bounds, and its inner content is swapped when an image arrives. resource
 * reads numeric sources as drawable ids, and widthFor scales a width to a given height. load
 * fetches url images through Glide and then re-sets the TextView's text so the new bounds are
 * measured.
 */
package com.cn.melritia.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * The drawable an HtmlImageGetter* hands to an {@code <img>}: it shows what it holds now (a
 * placeholder of the asked size, a resource) and can be given the loaded image later.
 */
class HtmlDrawable extends Drawable {

    /**
     * What is drawn; null draws nothing. It is sized to this drawable's bounds at the moment it is
     * set.
     */
    private Drawable content;

    HtmlDrawable(Drawable content, int width, int height) {
        // Bounds come first, so setContent sizes the content to them.
        setBounds(0, 0, width, height);
        setContent(content);
    }

    /**
     * Shows the drawable in place of the current one, in the same bounds, and redraws the text.
     */
    void setContent(Drawable drawable) {
        content = drawable;
        if (content != null) {
            // Callers that resize must call setBounds before setContent; content set earlier keeps
            // its old bounds.
            content.setBounds(getBounds());
        }
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        if (content != null) {
            content.draw(canvas);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        if (content != null) {
            content.setAlpha(alpha);
        }
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        if (content != null) {
            content.setColorFilter(colorFilter);
        }
    }

    @Override
    public int getOpacity() {
        // Fixed as translucent, since the content may hold transparent pixels and can change.
        return PixelFormat.TRANSLUCENT;
    }

    /**
     * The drawable of a resource id written as decimal text, or null when the source is no number.
     */
    static Drawable resource(Context context, String source) {
        if (source == null || !source.matches("\\d+")) {
            return null;
        }
        // The digits are read as a long, then narrowed to an int resource id.
        return ContextCompat.getDrawable(context, (int) Long.parseLong(source));
    }

    /**
     * Width for the height, keeping the drawable's proportions (square when it has none).
     */
    static int widthFor(Drawable drawable, int height) {
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return height;
        }
        // Example: a 40x20 drawable at height 30 gives 60; the floor of 1 keeps very thin images
        // from collapsing to zero width.
        return Math.max(1, Math.round(height * drawable.getIntrinsicWidth() / (float) drawable.getIntrinsicHeight()));
    }

    interface OnLoaded {
        void onLoaded(Bitmap bitmap);
    }

    /**
     * Loads the image at url (Glide) and hands it over on the main thread; the text view is laid
     * out again so the loaded image shows. A failed load keeps what is shown.
     */
    static void load(Context context, String url, final TextView textView, final OnLoaded onLoaded) {
        if (url == null || url.trim().isEmpty()) {
            return;
        }
        // The application context ties the request to the app rather than to one screen;
        // SimpleTarget without a size loads the image at its original size.
        Glide.with(context.getApplicationContext()).asBitmap().load(url).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                onLoaded.onLoaded(resource);
                // Re-setting the same text makes the TextView lay out its spans again, picking up
                // the drawable's new bounds.
                textView.setText(textView.getText());
            }
        });
    }
}
