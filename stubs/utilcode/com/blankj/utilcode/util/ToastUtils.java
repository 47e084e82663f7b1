// Replacement of blankj utilcode's ToastUtils (old API, not served): the members this app calls.
package com.blankj.utilcode.util;

import android.app.ActivityThread;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public final class ToastUtils {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ToastUtils() {
    }

    /** Shows a long toast from the main thread. */
    public static void showLong(CharSequence text) {
        Toast.makeText(ActivityThread.currentApplication(), text, Toast.LENGTH_LONG).show();
    }

    /** Safe from any thread: the toast is posted to the main thread. */
    public static void showLongSafe(CharSequence text) {
        MAIN.post(() -> showLong(text));
    }
}
