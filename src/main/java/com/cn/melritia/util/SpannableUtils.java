/*
 * Each helper wraps the given text in a new spannable and marks index ranges with spans. Colours
 * arrive as strings and go through Color.parseColor, which throws on a colour it can't parse. The
 * clickable variant reports taps through OnClickAgreePromptListener; the size and icon variants
 * reach resources through MelritiaApplication's instance, not a passed context.
 */
package com.cn.melritia.util;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.util.TypedValue;
import android.view.View;

import com.cn.melritia.MelritiaApplication;
import com.cn.melritia.R;

/**
 * Builds texts with coloured, clickable parts.
 */
public class SpannableUtils {

    /**
     * Makes [firstStart, firstEnd) and [secondStart, secondEnd) of text two links in the given
     * colours, reporting their taps to the listener.
     */
    public static SpannableStringBuilder buildClickableSpans(String text, int firstStart, int firstEnd, int secondStart, int secondEnd,
                                                             String firstColor, String secondColor, final OnClickAgreePromptListener listener) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        // Each link is an anonymous LinkSpan whose onClick calls one listener method; ranges
        // exclude their end, so on "ab" a range of 0 to 1 makes only "a" a link.
        builder.setSpan(new LinkSpan(firstColor) {
            @Override
            public void onClick(View widget) {
                listener.onClickFirstLink();
            }
        }, firstStart, firstEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new LinkSpan(secondColor) {
            @Override
            public void onClick(View widget) {
                listener.onClickSecondLink();
            }
        }, secondStart, secondEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The listener gets the finished builder before it is returned, so it can set the text on
        // a view itself.
        listener.onSpannableBuilt(builder);
        return builder;
    }

    /**
     * The text with [start, end) in the colour, and at textSize sp when textSize is above 0.
     */
    public static CharSequence getColoredText(int start, int end, String text, String color, int textSize) {
        SpannableString span = new SpannableString(text);
        span.setSpan(new ForegroundColorSpan(Color.parseColor(color)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (textSize > 0) {
            // Same sp-to-px rounding as SpanUtils: 12 sp at a scaled density of 3 gives 36 px. A
            // size of 0 or below skips this span.
            int px = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize,
                    MelritiaApplication.getInstance().getResources().getDisplayMetrics()));
            span.setSpan(new AbsoluteSizeSpan(px), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }

    /**
     * The text with [start, end) in the colour, its size unchanged.
     */
    public static CharSequence getColoredText(String text, String color, int start, int end) {
        // Passes 0 as the size, which the main overload reads as no size span.
        return getColoredText(start, end, text, color, 0);
    }

    /**
     * The text drawn as the reply mark (the mark before a comment's reply-to line).
     */
    public static CharSequence createIconSpan(String text) {
        SpannableString span = new SpannableString(text);
        // ALIGN_BASELINE rests the icon on the text baseline; the span covers every character, so
        // the icon is drawn in place of the text.
        span.setSpan(new ImageSpan(MelritiaApplication.getInstance(), R.drawable.ic_comment_reply, ImageSpan.ALIGN_BASELINE),
                0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    /**
     * Base for the two links: it parses its colour once, when built, and paints the link text in
     * it.
     */
    private abstract static class LinkSpan extends ClickableSpan {
        private final int color;

        LinkSpan(String color) {
            this.color = Color.parseColor(color);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(color);
            // Drops the underline that ClickableSpan draws by default, so a link looks like plain
            // coloured text.
            ds.setUnderlineText(false);
        }
    }

    public interface OnClickAgreePromptListener {
        void onSpannableBuilt(SpannableStringBuilder spannableStringBuilder);

        void onClickFirstLink();

        void onClickSecondLink();
    }
}
