package com.huage.ui.widget.smrv;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.huage.ui.widget.smrv.listener.SwipeSwitchListener;

/**
 * A layout whose content view is dragged to the right to uncover the begin (left) menu lying
 * behind it. Released past half the menu's width it opens fully, otherwise it falls back closed.
 * Subclasses name the two children in {@link #findViews()}.
 */
public abstract class SwipeMenuLayout extends FrameLayout {

    protected View contentView;
    protected View beginMenu;
    private final ViewDragHelper dragHelper;
    private SwipeSwitchListener swipeListener;
    /** How far the content is moved from where the frame lays it out. */
    private int offset;
    private boolean opened;
    /** Moves the content one animation frame on while it is settling. */
    private final Runnable settle = new Runnable() {
        @Override
        public void run() {
            if (dragHelper.continueSettling(true)) {
                ViewCompat.postOnAnimation(SwipeMenuLayout.this, this);
            }
        }
    };

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        dragHelper = ViewDragHelper.create(this, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                return child == contentView;
            }

            @Override
            public int getViewHorizontalDragRange(View child) {
                return beginMenu.getWidth();
            }

            @Override
            public int clampViewPositionHorizontal(View child, int left, int dx) {
                int base = child.getLeft() - offset;
                return Math.max(base, Math.min(left, base + beginMenu.getWidth()));
            }

            @Override
            public void onViewPositionChanged(View child, int left, int top, int dx, int dy) {
                offset += dx;
            }

            @Override
            public void onViewReleased(View child, float xvel, float yvel) {
                boolean open = offset > beginMenu.getWidth() / 2;
                dragHelper.settleCapturedViewAt(child.getLeft() - offset + (open ? beginMenu.getWidth() : 0), child.getTop());
                ViewCompat.postOnAnimation(SwipeMenuLayout.this, settle);
            }

            @Override
            public void onViewDragStateChanged(int state) {
                if (state == ViewDragHelper.STATE_DRAGGING) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                } else if (state == ViewDragHelper.STATE_IDLE) {
                    settled();
                }
            }
        });
    }

    /** Assigns {@link #contentView} and {@link #beginMenu} from the inflated children. */
    protected abstract void findViews();

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findViews();
        contentView.bringToFront();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        contentView.offsetLeftAndRight(offset);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        return true;
    }

    public void setSwipeListener(SwipeSwitchListener listener) {
        swipeListener = listener;
    }

    public void smoothCloseBeginMenu() {
        closeBeginMenu(true);
    }

    /** Moves the content back over the menu, sliding when {@code animate}, else at once. */
    protected void closeBeginMenu(boolean animate) {
        if (animate) {
            if (dragHelper.smoothSlideViewTo(contentView, contentView.getLeft() - offset, contentView.getTop())) {
                ViewCompat.postOnAnimation(this, settle);
            }
        } else {
            dragHelper.abort();
            contentView.offsetLeftAndRight(-offset);
            offset = 0;
            settled();
        }
    }

    /** Reports a change between fully open and closed once the content has come to rest. */
    private void settled() {
        boolean open = offset != 0;
        if (open != opened) {
            opened = open;
            onSwitched(open);
        }
    }

    /** Called when the menu has come fully open or closed. */
    protected void onSwitched(boolean open) {
        if (swipeListener == null) {
            return;
        }
        if (open) {
            swipeListener.beginMenuOpened(this);
        } else {
            swipeListener.beginMenuClosed(this);
        }
    }
}
