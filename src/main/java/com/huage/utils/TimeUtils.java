package com.huage.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats the server's times, which are epoch milliseconds (sent as numbers or numeric strings).
 */
public class TimeUtils {

    /** "yyyy-MM-dd HH:mm:ss", the pattern the app re-parses these strings with. */
    public static String getStrTimes(String millis) {
        return getStrTimes(Long.parseLong(millis));
    }

    public static String getStrTimes(long millis) {
        return format(millis, "yyyy-MM-dd HH:mm:ss");
    }

    public static String getTime(String millis, String pattern) {
        return format(Long.parseLong(millis), pattern);
    }

    /** "yyyy-MM-dd HH:mm". */
    public static String getTimes(String millis) {
        return getTime(millis, "yyyy-MM-dd HH:mm");
    }

    /** The current month as "yyyy-MM". */
    public static String getYearMonth() {
        return format(System.currentTimeMillis(), "yyyy-MM");
    }

    private static String format(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }
}
