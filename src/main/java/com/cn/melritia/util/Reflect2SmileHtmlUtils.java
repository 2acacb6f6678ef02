/*
 * Turns chat text into one HTML string, finding codes with the pattern and table shared from
 * Reflect2SmileUtils; a null text gives "".
 */
package com.cn.melritia.util;

import android.text.TextUtils;

import java.util.regex.Matcher;

/**
 * Chat text as HTML for YHtml: known smiley codes (see Reflect2SmileUtils) become
 * {@code <img src="resId">}, the rest is escaped text with its line breaks kept.
 */
public class Reflect2SmileHtmlUtils {

    public static String getSmiledText(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder html = new StringBuilder();
        Matcher matcher = Reflect2SmileUtils.CODE.matcher(text);
        int last = 0;
        while (matcher.find()) {
            Integer resId = Reflect2SmileUtils.emoticons.get(matcher.group());
            // A bracketed run that is not in the table leaves last where it was, so it stays
            // inside the next escaped stretch: "a[x]b" before a known code is escaped as one
            // piece.
            if (resId != null) {
                html.append(escape(text.substring(last, matcher.start())));
                html.append("<img src=\"").append(resId).append("\">");
                last = matcher.end();
            }
        }
        html.append(escape(text.substring(last)));
        return html.toString();
    }

    private static String escape(String text) {
        // Encoding runs first, so the <br> tags added after it are not escaped themselves.
        return TextUtils.htmlEncode(text).replace("\n", "<br>");
    }
}
