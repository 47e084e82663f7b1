/*
 * A SwipeMenuLayout that takes its two children by position instead of by id, and reports open and
 * closed to its own SwipeListener type.
 */
package com.huage.ui.widget.swipereveallayout;

import android.content.Context;
import android.util.AttributeSet;

import com.huage.ui.widget.smrv.SwipeMenuLayout;

/**
 * Two children: the first lies behind, the second is dragged to the right to reveal it.
 */
public class SwipeRevealLayout extends SwipeMenuLayout {

    public interface SwipeListener {

        void onOpened(SwipeRevealLayout view);

        void onClosed(SwipeRevealLayout view);
    }

    /** A {@link SwipeListener} that ignores both events; override the one wanted. */
    public static class SimpleSwipeListener implements SwipeListener {

        @Override
        public void onOpened(SwipeRevealLayout view) {
        }

        @Override
        public void onClosed(SwipeRevealLayout view) {
        }
    }

    private SwipeListener swipeListener;

    public SwipeRevealLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void findViews() {
        // Order matters: child 0 is the menu behind, and child 1 is the dragged content, which the
        // base class brings to the front after findViews.
        beginMenu = getChildAt(0);
        contentView = getChildAt(1);
    }

    public void setSwipeListener(SwipeListener listener) {
        swipeListener = listener;
    }

    public void close(boolean animate) {
        // Without animation, the content jumps back and onClosed fires at once if it was open.
        closeBeginMenu(animate);
    }

    /**
     * Does not call super, so a listener given through setSwipeListener(SwipeSwitchListener) is
     * not called.
     */
    @Override
    protected void onSwitched(boolean open) {
        if (swipeListener == null) {
            return;
        }
        if (open) {
            swipeListener.onOpened(this);
        } else {
            swipeListener.onClosed(this);
        }
    }
}
