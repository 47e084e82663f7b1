package com.huage.utils;

import android.util.Log;

/**
 * Logcat output tagged with the calling class; the message carries the caller's method and line.
 */
public class LogUtil {

    /** Logs the calling method itself. */
    public static void i() {
        log(Log.INFO, "");
    }

    public static void i(Object msg) {
        log(Log.INFO, msg);
    }

    public static void d(Object msg) {
        log(Log.DEBUG, msg);
    }

    public static void e(String msg) {
        log(Log.ERROR, msg);
    }

    public static void a(String msg) {
        log(Log.ASSERT, msg);
    }

    private static void log(int priority, Object msg) {
        // [0] log, [1] the public method above, [2] its caller
        StackTraceElement caller = new Throwable().getStackTrace()[2];
        String cls = caller.getClassName();
        String tag = cls.substring(cls.lastIndexOf('.') + 1);
        Log.println(priority, tag, caller.getMethodName() + "(" + caller.getLineNumber() + ") " + msg);
    }
}
