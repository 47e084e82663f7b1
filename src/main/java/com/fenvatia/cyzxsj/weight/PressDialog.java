package com.fenvatia.cyzxsj.weight;

import android.app.Activity;
import android.app.Dialog;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A dialog around a layout of the caller's, built with {@link PressDialogBuilder}. A view named
 * with {@link #setPressConfirm(int)} reports {@link PressCallback#onPressConfirm()}; cancelling
 * the dialog (back, outside touch, when allowed) reports {@link PressCallback#onPressCancel()}.
 * The window wraps the layout, at most the display's width and heightScale tenths of its height.
 */
public class PressDialog extends Dialog {

    public interface PressCallback {
        void onPressConfirm();

        void onPressCancel();
    }

    private final View view;
    private final PressCallback callback;

    private PressDialog(PressDialogBuilder builder) {
        super(builder.activity, builder.style);
        view = LayoutInflater.from(builder.activity).inflate(builder.layoutId, null);
        setContentView(view);
        setCancelable(builder.cancelable);
        setCanceledOnTouchOutside(builder.cancelTouchout);
        callback = builder.callback;
        setOnCancelListener(dialog -> callback.onPressCancel());
        DisplayMetrics metrics = new DisplayMetrics();
        builder.display.getMetrics(metrics);
        view.measure(View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(metrics.heightPixels * builder.heightScale / 10, View.MeasureSpec.AT_MOST));
        getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, view.getMeasuredHeight());
    }

    /** The view with this id confirms. */
    public void setPressConfirm(int viewId) {
        view.findViewById(viewId).setOnClickListener(v -> callback.onPressConfirm());
    }

    /** The caller's layout. */
    public View getView() {
        return view;
    }

    /** Shows the dialog with the window animation style given. */
    public void animShow(int animStyle) {
        getWindow().setWindowAnimations(animStyle);
        show();
    }

    public static class PressDialogBuilder {
        private final Activity activity;
        private Display display;
        private int heightScale = 10;
        private boolean cancelable = true;
        private boolean cancelTouchout = true;
        private int style;
        private int layoutId;
        private PressCallback callback;

        public PressDialogBuilder(Activity activity) {
            this.activity = activity;
        }

        public PressDialogBuilder setDisplay(Display display) {
            this.display = display;
            return this;
        }

        /** The most height the dialog takes, in tenths of the display's height. */
        public PressDialogBuilder setHeightScale(int heightScale) {
            this.heightScale = heightScale;
            return this;
        }

        public PressDialogBuilder cancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public PressDialogBuilder cancelTouchout(boolean cancelTouchout) {
            this.cancelTouchout = cancelTouchout;
            return this;
        }

        /** The dialog's theme. */
        public PressDialogBuilder style(int style) {
            this.style = style;
            return this;
        }

        public PressDialogBuilder view(int layoutId) {
            this.layoutId = layoutId;
            return this;
        }

        public PressDialogBuilder setPressCallback(PressCallback callback) {
            this.callback = callback;
            return this;
        }

        public PressDialog build() {
            return new PressDialog(this);
        }
    }
}
