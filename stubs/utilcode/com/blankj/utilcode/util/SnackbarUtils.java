// Replacement of blankj utilcode's SnackbarUtils (old API, not served): the members this app calls, over the design library's Snackbar.
package com.blankj.utilcode.util;

import android.support.design.widget.Snackbar;
import android.view.View;
import android.widget.TextView;

import java.lang.ref.WeakReference;

public final class SnackbarUtils {

    public static final int LENGTH_INDEFINITE = Snackbar.LENGTH_INDEFINITE;

    /** The last snackbar shown, for {@link #dismiss()}. */
    private static WeakReference<Snackbar> shown;

    private final View parent;
    private CharSequence message = "";
    private int messageColor;
    private boolean hasMessageColor;
    private int duration = Snackbar.LENGTH_SHORT;
    private CharSequence actionText;
    private int actionColor;
    private View.OnClickListener actionListener;

    private SnackbarUtils(View parent) {
        this.parent = parent;
    }

    public static SnackbarUtils with(View parent) {
        return new SnackbarUtils(parent);
    }

    public SnackbarUtils setMessage(CharSequence message) {
        this.message = message;
        return this;
    }

    public SnackbarUtils setMessageColor(int color) {
        this.messageColor = color;
        this.hasMessageColor = true;
        return this;
    }

    public SnackbarUtils setDuration(int duration) {
        this.duration = duration;
        return this;
    }

    public SnackbarUtils setAction(CharSequence text, int color, View.OnClickListener listener) {
        this.actionText = text;
        this.actionColor = color;
        this.actionListener = listener;
        return this;
    }

    public void show() {
        Snackbar snackbar = Snackbar.make(parent, message, duration);
        if (hasMessageColor) {
            ((TextView) snackbar.getView().findViewById(android.support.design.R.id.snackbar_text)).setTextColor(messageColor);
        }
        if (actionText != null) {
            snackbar.setActionTextColor(actionColor).setAction(actionText, actionListener);
        }
        snackbar.show();
        shown = new WeakReference<>(snackbar);
    }

    /** Hides the last snackbar shown, if any. */
    public static void dismiss() {
        Snackbar snackbar = shown == null ? null : shown.get();
        if (snackbar != null) {
            snackbar.dismiss();
        }
        shown = null;
    }
}
