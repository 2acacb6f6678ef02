/*
 * Changes only the url placeholder of HtmlImageGetter, making it twice as wide as it is high (for
 * example, 80x40); loaded images are sized as usual.
 */
package com.cn.melritia.util;

import android.content.Context;
import android.widget.TextView;

/**
 * Car images in chat text: as HtmlImageGetter, with a url placeholder twice as wide as high (cars
 * are wide).
 */
public class HtmlImageGetter2Car extends HtmlImageGetter {

    public HtmlImageGetter2Car(Context context, TextView textView, int tvHeight, boolean fillParent) {
        super(context, textView, tvHeight, fillParent);
    }

    @Override
    protected int placeholderWidth(int height) {
        return height * 2;
    }
}
