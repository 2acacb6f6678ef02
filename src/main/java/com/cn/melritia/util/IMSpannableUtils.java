package com.cn.melritia.util;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

/**
 * Styled parts of live-room chat rows (IMMessageAdapter), each appended to the row's text.
 */
public class IMSpannableUtils {

    /** Speaker of a chat line. */
    private static final int SPEAKER_COLOR = Color.parseColor("#ffc600");
    /** The current user as speaker. */
    private static final int SELF_SPEAKER_COLOR = Color.parseColor("#00e4ff");
    /** Names, prizes and counts inside notices. */
    private static final int HIGHLIGHT_COLOR = Color.parseColor("#fff600");
    /** Sender of a horn (site-wide shout). */
    private static final int HORN_NAME_COLOR = Color.parseColor("#ff9b4a");
    /** Sender of a gift. */
    private static final int SENDER_COLOR = Color.parseColor("#7ee1ff");

    /**
     * The speaker's name ("xx说："), in its own colour when the speaker is the current user.
     */
    public static CharSequence buildSpeakerSpan(String name, boolean self) {
        return colored(name, self ? SELF_SPEAKER_COLOR : SPEAKER_COLOR, false);
    }

    /**
     * A highlighted part of a notice; bold as well when it is emphasised (the notice concerns
     * this room).
     */
    public static CharSequence buildHighlightSpan(String text, boolean emphasis) {
        return colored(text, HIGHLIGHT_COLOR, emphasis);
    }

    /**
     * The name of a horn's sender.
     */
    public static CharSequence buildHornNameSpan(String name) {
        return colored(name, HORN_NAME_COLOR, true);
    }

    /**
     * The name of a gift's sender.
     */
    public static CharSequence buildSenderSpan(String name) {
        return colored(name, SENDER_COLOR, false);
    }

    /**
     * Blank space as wide as the text: the text drawn transparent.
     */
    public static CharSequence buildSpacerSpan(String text) {
        return colored(text, Color.TRANSPARENT, false);
    }

    private static CharSequence colored(String text, int color, boolean bold) {
        SpannableString span = new SpannableString(text == null ? "" : text);
        span.setSpan(new ForegroundColorSpan(color), 0, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (bold) {
            span.setSpan(new StyleSpan(Typeface.BOLD), 0, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }
}
