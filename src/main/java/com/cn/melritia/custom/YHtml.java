/*
 * Wraps Html.fromHtml in legacy mode and turns a null source into empty text instead of failing.
 */
package com.cn.melritia.custom;

import android.text.Html;

/**
 * HTML text for TextViews: {@code <img src>} tags are drawn with the drawables the image getter
 * gives for them (a resource id or an image url, see util/HtmlImageGetter*).
 */
public class YHtml {

    public static CharSequence fromHtml(String source, Html.ImageGetter imageGetter, Html.TagHandler tagHandler) {
        return Html.fromHtml(source == null ? "" : source, Html.FROM_HTML_MODE_LEGACY, imageGetter, tagHandler);
    }
}
