package com.cn.melritia.util;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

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
        listener.onSpannableBuilt(builder);
        return builder;
    }

    private abstract static class LinkSpan extends ClickableSpan {
        private final int color;

        LinkSpan(String color) {
            this.color = Color.parseColor(color);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(color);
            ds.setUnderlineText(false);
        }
    }

    public interface OnClickAgreePromptListener {
        void onSpannableBuilt(SpannableStringBuilder spannableStringBuilder);

        void onClickFirstLink();

        void onClickSecondLink();
    }
}
