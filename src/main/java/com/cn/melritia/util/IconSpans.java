/*
 * Maps icon keys to inline image spans. iconText looks the key up in the given map and covers the
 * whole key with an ImageSpan, and imageSpan loads the drawable at its natural size.
 */
package com.cn.melritia.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;

import java.util.Map;

/**
 * Turns a key of one of the Reflect2* maps into the drawable it names, shown as an inline image.
 */
class IconSpans {

    /**
     * The key as text, drawn as its drawable when the map knows it; an unknown key stays plain text,
     * a null key is empty.
     */
    static CharSequence iconText(Context context, String key, Map<String, Integer> map) {
        if (key == null) {
            return "";
        }
        Integer resId = map.get(key);
        if (resId == null) {
            return key;
        }
        SpannableString text = new SpannableString(key);
        // The key's characters stay in the text, so copying it gives the key, but they are drawn
        // as the image.
        text.setSpan(imageSpan(context, resId), 0, key.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return text;
    }

    /**
     * An image span of the drawable at its own size; its source is the resource id, as in
     * {@code <img src="id">}.
     */
    static ImageSpan imageSpan(Context context, int resId) {
        Drawable drawable = ContextCompat.getDrawable(context, resId);
        // ImageSpan sizes itself from the drawable's bounds, so without this the image would take
        // no space.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        // The source string is what getSource returns, and what Html.toHtml writes as the img src.
        return new ImageSpan(drawable, String.valueOf(resId));
    }
}
