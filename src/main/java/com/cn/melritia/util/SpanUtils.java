/*
 * Chains append calls into one SpannableStringBuilder and remembers where the latest part began,
 * so each style call spans just that part; create sets the whole builder as the view's text and
 * returns it.
 */
package com.cn.melritia.util;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * Builds a text of parts for a TextView: each setter styles the part appended last; create()
 * puts the text on the view.
 */
public class SpanUtils {

    private final TextView textView;
    private final SpannableStringBuilder builder = new SpannableStringBuilder();
    /**
     * Start index of the latest appended part; it stays 0 until the first append, so styling
     * before any append covers an empty range.
     */
    private int partStart;

    private SpanUtils(TextView textView) {
        this.textView = textView;
    }

    public static SpanUtils with(TextView textView) {
        return new SpanUtils(textView);
    }

    public SpanUtils append(CharSequence text) {
        partStart = builder.length();
        builder.append(text == null ? "" : text);
        return this;
    }

    /**
     * Size of the last part: in sp when isSp, else in px.
     */
    public SpanUtils setFontSize(int size, boolean isSp) {
        // In sp the view's display metrics scale the size and the result is rounded: 14 at a
        // scaled density of 2 becomes 28 px.
        int px = isSp ? Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size,
                textView.getResources().getDisplayMetrics())) : size;
        return style(new AbsoluteSizeSpan(px));
    }

    public SpanUtils setForegroundColor(int color) {
        return style(new ForegroundColorSpan(color));
    }

    public SpannableStringBuilder create() {
        textView.setText(builder);
        return builder;
    }

    private SpanUtils style(Object span) {
        builder.setSpan(span, partStart, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }
}
