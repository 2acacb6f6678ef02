/*
 * Finds bracketed codes in chat text with one shared pattern and turns the known ones into image
 * spans; Reflect2SmileHtmlUtils reuses the same pattern and table for its HTML output.
 */
package com.cn.melritia.util;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;

import com.cn.melritia.R;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Smileys in chat text: a code "[name]" from the table below is drawn as its image; any other
 * bracketed text stays as typed.
 */
public class Reflect2SmileUtils {

    /**
     * Matches "[" then one or more characters that are neither bracket, then "]": "[[a]]" yields
     * only "[a]", and "[]" matches nothing.
     */
    static final Pattern CODE = Pattern.compile("\\[[^\\[\\]]+\\]");

    static final Map<String, Integer> emoticons = new HashMap<>();

    static {
        for (String name : new String[]{"微笑", "大笑", "害羞", "哭", "生气", "爱心", "鼓掌", "点赞"}) {
            emoticons.put("[" + name + "]", R.drawable.ic_smiley);
        }
    }

    /**
     * The text with each known smiley code drawn as its image.
     */
    public static Spannable getSmiledText(Context context, CharSequence text) {
        SpannableString spannable = new SpannableString(text == null ? "" : text);
        Matcher matcher = CODE.matcher(spannable);
        while (matcher.find()) {
            Integer resId = emoticons.get(matcher.group());
            if (resId != null) {
                // The span covers the code's exact range, so the image is drawn in place of its
                // characters.
                spannable.setSpan(IconSpans.imageSpan(context, resId), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannable;
    }
}
