/*
 * Converts between the feed's date strings and Date objects. parseDate tries each known pattern in
 * turn, strictly and over the whole text, and toDisplayText reduces a Date to its month.
 */
package com.cn.melritia.util;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates of the feed's row titles: a date text (as YDatetime writes it) read back into a Date, and
 * the Date shown as its month ("3月") after the day.
 */
public class DateConvertor {

    /** The forms YDatetime writes (formatDate, formatMonth); the first that reads the whole text wins. */
    private static final String[] PATTERNS = {"yyyy-MM-dd", "yyyy-MM"};

    /**
     * The date the text names, or null when no known form reads it.
     */
    public static Date parseDate(String text) {
        if (text == null) {
            return null;
        }
        String trimmed = text.trim();
        for (String pattern : PATTERNS) {
            // A new formatter for each attempt, since SimpleDateFormat keeps parsing state and is
            // not thread-safe.
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
            // Strict parsing rejects out-of-range fields such as month 13 instead of rolling them
            // into the next year.
            format.setLenient(false);
            ParsePosition position = new ParsePosition(0);
            Date date = format.parse(trimmed, position);
            // Partial reads are refused: the month pattern stops after the month of a full day
            // text and leaves the day unread, so only the first pattern can accept such text.
            if (date != null && position.getIndex() == trimmed.length()) {
                return date;
            }
        }
        return null;
    }

    /**
     * The month of the date, as "M月"; empty for no date.
     */
    public static CharSequence toDisplayText(Date date) {
        // Month without a leading zero, so March becomes "3月".
        return date == null ? "" : new SimpleDateFormat("M月", Locale.CHINA).format(date);
    }
}
