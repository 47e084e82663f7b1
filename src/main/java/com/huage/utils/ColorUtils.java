package com.huage.utils;

import android.content.Context;
import android.support.v4.content.ContextCompat;

public class ColorUtils {

    /** The colour value of a colour resource. */
    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }
}
