package com.huage.utils;

import android.content.Context;

/**
 * Resource look-ups through the application context given to {@link #init(Context)}.
 */
public class ResUtils {
    private static Context sContext;

    /** Called once from Application.onCreate; the context-free helpers of this library use it. */
    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    public static Context getContext() {
        return sContext;
    }

    public static String getString(int resId) {
        return getString(sContext, resId);
    }

    public static String getString(Context context, int resId) {
        return context.getString(resId);
    }

    public static int getColor(int resId) {
        return ColorUtils.getColor(sContext, resId);
    }
}
