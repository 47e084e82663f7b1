// Replacement of blankj utilcode's TimeUtils (old API, not served): the members this app calls.
package com.blankj.utilcode.util;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class TimeUtils {

    private TimeUtils() {
    }

    private static DateFormat defaultFormat() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    }

    public static String millis2String(long millis) {
        return millis2String(millis, defaultFormat());
    }

    public static String millis2String(long millis, DateFormat format) {
        return format.format(new Date(millis));
    }

    /** The time in ms, or -1 when the text does not match the format. */
    public static long string2Millis(String time, DateFormat format) {
        try {
            return format.parse(time).getTime();
        } catch (ParseException e) {
            return -1;
        }
    }

    public static String getNowString() {
        return millis2String(System.currentTimeMillis());
    }

    /** The distance between two times in the default pattern, in whole units of {@code unit} ms. */
    public static long getTimeSpan(String time0, String time1, int unit) {
        DateFormat format = defaultFormat();
        return Math.abs(string2Millis(time0, format) - string2Millis(time1, format)) / unit;
    }
}
