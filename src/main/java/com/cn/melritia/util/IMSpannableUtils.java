/*
 * Builds styled fragments for chat rows. Colour-only pieces go through colored, optionally in
 * bold. Tappable pieces go through link, which wraps a Runnable that calls the adapter's click
 * listener. Each call returns a new SpannableString covering the whole text, so the caller can
 * append the pieces in any order; null text yields an empty fragment.
 */
package com.cn.melritia.util;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;

import com.cn.melritia.adapter.IMMessageAdapter.OnChatContentViewClickListener;
import com.cn.melritia.entity.im.Chat2UserUpGrade;
import com.cn.melritia.entity.im.ChatHorn;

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
    /** Tappable parts. */
    private static final int LINK_COLOR = Color.parseColor("#00e4ff");

    /**
     * The speaker's name ("xx说："), in its own colour when the speaker is the current user.
     */
    public static CharSequence buildSpeakerSpan(String name, boolean self) {
        // The two speaker styles differ only in colour and are never bold.
        return colored(name, self ? SELF_SPEAKER_COLOR : SPEAKER_COLOR, false);
    }

    /**
     * A highlighted part of a notice; bold as well when it is emphasised (the notice concerns
     * this room).
     */
    public static CharSequence buildHighlightSpan(String text, boolean emphasis) {
        // Always the highlight colour; emphasis only adds bold.
        return colored(text, HIGHLIGHT_COLOR, emphasis);
    }

    /**
     * The name of a horn's sender.
     */
    public static CharSequence buildHornNameSpan(String name) {
        // Always bold, unlike gift senders and speakers.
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
        // Transparent text still takes its full width in layout, so a row can be indented by
        // exactly the width of some text.
        return colored(text, Color.TRANSPARENT, false);
    }

    /**
     * The tappable text of a public-chat guide; a tap reports the current room (room id 0).
     */
    public static CharSequence buildGuideLinkSpan(String text, final OnChatContentViewClickListener listener) {
        // Guide and parking links behave alike: both report room id 0.
        return link(text, new Runnable() {
            @Override
            public void run() {
                // The listener is captured now and called only when the span is tapped.
                listener.onRoomClick(0);
            }
        });
    }

    /**
     * The tappable text of a horn or activity notice; a tap reports the horn (its room).
     */
    public static CharSequence buildHornLinkSpan(String text, final ChatHorn horn, final OnChatContentViewClickListener listener) {
        return link(text, new Runnable() {
            @Override
            public void run() {
                // The horn given when the span is built is the one reported on tap.
                listener.onHornClick(horn);
            }
        });
    }

    /**
     * The "go and park" link of the car guide: parking is in the current room's carport, so a tap
     * reports the current room (room id 0).
     */
    public static CharSequence buildParkingLinkSpan(String text, final OnChatContentViewClickListener listener) {
        return link(text, new Runnable() {
            @Override
            public void run() {
                listener.onRoomClick(0);
            }
        });
    }

    /**
     * The link after a level-up notice to what the new level brings; a tap reports the level-up.
     */
    public static CharSequence buildUpgradeLinkSpan(final Chat2UserUpGrade upGrade, final OnChatContentViewClickListener listener) {
        // The leading space separates the link from the notice text it is appended to.
        return link(" 查看等级特权>>", new Runnable() {
            @Override
            public void run() {
                listener.onUpgradeClick(upGrade);
            }
        });
    }

    /**
     * A ClickableSpan only reacts when the TextView routes link taps, for example with
     * LinkMovementMethod.
     */
    private static CharSequence link(String text, final Runnable onClick) {
        SpannableString span = new SpannableString(text == null ? "" : text);
        span.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                onClick.run();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Replaces the TextView's own link styling, since super is not called: a fixed
                // link colour plus underline.
                ds.setColor(LINK_COLOR);
                ds.setUnderlineText(true);
            }
        }, 0, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    private static CharSequence colored(String text, int color, boolean bold) {
        SpannableString span = new SpannableString(text == null ? "" : text);
        // Same exclusive range, so neighbouring appended parts keep their own colours.
        span.setSpan(new ForegroundColorSpan(color), 0, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (bold) {
            // Bold is a separate span over the same range, so colour and weight apply
            // independently.
            span.setSpan(new StyleSpan(Typeface.BOLD), 0, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }
}
