package com.huage.ui.widget.picker.common.util;

import android.content.Context;

/**
 * Unit conversions for the widgets.
 */
public class ConvertUtils {

    /**
     * dp to whole pixels of the context's display, rounded.
     */
    public static int toPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
