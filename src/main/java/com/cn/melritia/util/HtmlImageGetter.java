/*
 * Supplies Html.fromHtml with drawables for img tags. A numeric source resolves at once to a sized
 * resource. Any other source gets a transparent placeholder that HtmlDrawable.load fills later.
 * heightOf and widthOf compute the final size from the configured height, and subclasses can
 * change only the placeholder width.
 */
package com.cn.melritia.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

import com.cn.bravatix.util.YUnitUtil;

/**
 * Images of {@code <img src>} in the text of a TextView: src is a drawable resource id (decimal)
 * or an image url. The image is tvHeight dp high. fillParent: scaled to that height keeping its
 * proportions; otherwise drawn at its own size, scaled down only when taller. A url shows an empty
 * placeholder of that height until the image has loaded.
 */
public class HtmlImageGetter implements Html.ImageGetter {

    protected final Context context;
    protected final TextView textView;
    private final int height;
    private final boolean fillParent;

    public HtmlImageGetter(Context context, TextView textView, int tvHeight, boolean fillParent) {
        this.context = context;
        this.textView = textView;
        // The height is given in dp and kept in pixels; for example, 20 dp at density 2 is 40 px.
        this.height = YUnitUtil.dp2px(context, tvHeight);
        this.fillParent = fillParent;
    }

    @Override
    public Drawable getDrawable(String source) {
        Drawable resource = HtmlDrawable.resource(context, source);
        if (resource != null) {
            return new HtmlDrawable(resource, widthOf(resource), heightOf(resource));
        }
        // ColorDrawable(0) is fully transparent, so the placeholder only reserves space.
        final HtmlDrawable drawable = new HtmlDrawable(new ColorDrawable(0), placeholderWidth(height), height);
        HtmlDrawable.load(context, source, textView, new HtmlDrawable.OnLoaded() {
            @Override
            public void onLoaded(Bitmap bitmap) {
                BitmapDrawable loaded = new BitmapDrawable(context.getResources(), bitmap);
                // Bounds are set before setContent so the loaded bitmap takes its own size rather
                // than the placeholder's.
                drawable.setBounds(0, 0, widthOf(loaded), heightOf(loaded));
                drawable.setContent(loaded);
            }
        });
        return drawable;
    }

    /**
     * The placeholder's width for a url image of the given height.
     */
    protected int placeholderWidth(int height) {
        return height;
    }

    private int heightOf(Drawable drawable) {
        int own = drawable.getIntrinsicHeight();
        // With height 40, an image 30 high stays 30 and one 80 high becomes 40. fillParent, or no
        // intrinsic height, always gives 40.
        return fillParent || own <= 0 || own > height ? height : own;
    }

    private int widthOf(Drawable drawable) {
        // Width follows the chosen height; for example, a 100x80 image at height 40 becomes 50
        // wide.
        return HtmlDrawable.widthFor(drawable, heightOf(drawable));
    }
}
