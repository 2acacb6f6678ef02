/*
 * Formats epoch-millisecond times into the fixed patterns the screens show, all through one
 * private helper. The text variants parse to a number first and return the text unchanged when it
 * isn't one. formatMessageTime compares the time with the current moment to choose a shorter
 * pattern.
 */
package com.cn.melritia.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date texts of the screens. Times are milliseconds since the epoch, as the server sends them.
 */
public class YDatetime {

    private static String format(String pattern, long time) {
        // A new SimpleDateFormat on every call, so threads never share one; it uses the device's
        // default time zone, so the same millis print differently in other zones.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }

    /**
     * "2024-03-05"
     */
    public static String formatDate(long time) {
        return format("yyyy-MM-dd", time);
    }

    /**
     * The day of the month, "05".
     */
    public static String formatDay(long time) {
        return format("dd", time);
    }

    /**
     * The month, "2024-03".
     */
    public static String formatMonth(long time) {
        return format("yyyy-MM", time);
    }

    /**
     * The time of day, "14:30".
     */
    public static String formatTime(long time) {
        return format("HH:mm", time);
    }

    /**
     * The date and time of day, "2024-03-05 14:30".
     */
    public static String formatDateTime(long time) {
        return format("yyyy-MM-dd HH:mm", time);
    }

    /**
     * A time sent as text (milliseconds) as "2024-03-05 14:30"; text that is not a number is kept
     * as it is.
     */
    public static String formatDateTimeText(String time) {
        if (time == null || time.length() == 0) return "";
        try {
            // Long.parseLong rejects spaces and decimals, so " 5" or "5.0" is returned as it is,
            // while "0" prints the start of the epoch in local time.
            return format("yyyy-MM-dd HH:mm", Long.parseLong(time));
        } catch (NumberFormatException e) {
            return time;
        }
    }

    /**
     * A time sent as text (milliseconds) as "2024-03-05"; text that is not a number is kept as it
     * is.
     */
    public static String formatDateText(String time) {
        if (time == null || time.length() == 0) return "";
        try {
            return formatDate(Long.parseLong(time));
        } catch (NumberFormatException e) {
            return time;
        }
    }

    /**
     * When a message was sent: "14:30" today, "03-05 14:30" earlier this year, else "2023-12-31".
     */
    public static String formatMessageTime(long time) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(time);
        // The year is checked first: a time from another year takes the date-only form, even when
        // it was only yesterday.
        if (now.get(Calendar.YEAR) != then.get(Calendar.YEAR)) {
            return formatDate(time);
        }
        // Days are compared only within the same year; a later time today still counts as today
        // and shows only its clock time.
        if (now.get(Calendar.DAY_OF_YEAR) != then.get(Calendar.DAY_OF_YEAR)) {
            return format("MM-dd HH:mm", time);
        }
        return formatTime(time);
    }
}
