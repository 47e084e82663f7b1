/*
 * A vertical wheel picker. Touches go to a GestureDetector that either moves pos directly or
 * starts an OverScroller fling, and the step runnable copies the scroller's position into pos on
 * each animation frame. When a drag ends with no scroll running, or a fling stops between items,
 * snap slides pos to the nearest multiple of itemHeight. Once the wheel rests on an item whose
 * index differs from selected, the listener is told. onDraw reads only pos and selected colours,
 * so drawing follows the scroll without other state.
 */
package com.huage.ui.widget.picker.wheelpicker.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewCompat;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import com.huage.ui.widget.picker.common.util.ConvertUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel of strings: the selected item sits in the middle between two divider lines,
 * {@link #setOffset(int) offset} items show above and below it. Dragged or flung, it comes to rest
 * on the nearest item and reports it.
 */
public class WheelView extends View {

    /** The two lines around the selected item. */
    public static class DividerConfig {
        private int color = 0xFF83CDE6;
        private int alpha = 220;
        private float ratio = 0.8f;
        private float thick = 1;

        public DividerConfig setColor(int color) {
            this.color = color;
            return this;
        }

        /** 0 (clear) to 255 (opaque). */
        public DividerConfig setAlpha(int alpha) {
            this.alpha = alpha;
            return this;
        }

        /** Length of the lines as a share of the wheel's width, 0 to 1. */
        public DividerConfig setRatio(float ratio) {
            this.ratio = ratio;
            return this;
        }

        /** Thickness in px. */
        public DividerConfig setThick(float thick) {
            this.thick = thick;
            return this;
        }
    }

    public interface OnItemSelectListener {
        void onSelected(int index);
    }

    private final List<String> items = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int itemHeight;
    private final OverScroller scroller;
    private final GestureDetector detector;
    private String label = "";
    private int offset = 1;
    private int selectedColor = 0xFF0288CE;
    private int normalColor = 0xFFBBBBBB;
    private DividerConfig divider = new DividerConfig();
    private OnItemSelectListener listener;
    /** Scroll position in px: item i is centred at i * itemHeight. */
    private float pos;
    /**
     * Index last reported; setItems sets it directly without calling the listener.
     */
    private int selected;
    /** Moves the wheel one animation frame on while the scroller runs, then settles on an item. */
    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            // Returns false only if the scroller had already finished before this frame; on the
            // final frame it returns true with isFinished now set, which lets the branches below
            // settle.
            if (!scroller.computeScrollOffset()) {
                return;
            }
            pos = scroller.getCurrY();
            if (!scroller.isFinished()) {
                ViewCompat.postOnAnimation(WheelView.this, this);
            } else if (pos % itemHeight != 0) {
                snap();
            } else if (Math.round(pos / itemHeight) != selected) {
                // With 70 px rows, pos 210 gives index 3; the listener hears only a change.
                selected = Math.round(pos / itemHeight);
                if (listener != null) {
                    listener.onSelected(selected);
                }
            }
            invalidate();
        }
    };

    public WheelView(Context context) {
        super(context);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
        // 16 sp text at density 2 is 32 px, giving rows of 70 px (32 × 2.2 = 70.4, truncated).
        itemHeight = (int) (paint.getTextSize() * 2.2f);
        scroller = new OverScroller(context);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // A touch stops any fling or snap, so the finger takes over from the current pos.
                scroller.forceFinished(true);
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                // dy is the distance since the last event, positive when the finger moves up, so
                // pos grows and later items move to the middle; clamped to 0..maxPos().
                pos = Math.max(0, Math.min(pos + dy, maxPos()));
                invalidate();
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                // vy is negated because a downward fling (positive vy) must lower pos; the fling
                // stays within 0..maxPos().
                scroller.fling(0, (int) pos, 0, (int) -vy, 0, 0, 0, maxPos());
                startScrolling();
                return true;
            }
        });
    }

    /**
     * Position of the last item; an empty list gives 0, and 5 items of 70 px give 280.
     */
    private int maxPos() {
        return Math.max(0, items.size() - 1) * itemHeight;
    }

    /** Shows {@code list} with the item at {@code index} selected. */
    public void setItems(List<String> list, int index) {
        items.clear();
        items.addAll(list);
        selected = index;
        // pos is put straight on the item, so nothing animates and no snap follows.
        pos = index * itemHeight;
        scroller.forceFinished(true);
        // New items can change the measured width.
        requestLayout();
        invalidate();
    }

    public String getSelectedItem() {
        return items.get(selected);
    }

    public void setOnItemSelectListener(OnItemSelectListener listener) {
        this.listener = listener;
    }

    /** Text shown after every item. */
    public void setLabel(String label) {
        this.label = label;
        requestLayout();
    }

    /** Number of items visible above and below the selected one. */
    public void setOffset(int offset) {
        this.offset = offset;
        requestLayout();
    }

    public void setTextColor(int selectedColor, int normalColor) {
        this.selectedColor = selectedColor;
        this.normalColor = normalColor;
        invalidate();
    }

    public void setDividerConfig(DividerConfig divider) {
        this.divider = divider;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        detector.onTouchEvent(event);
        int action = event.getActionMasked();
        // Only a plain drag ends with the scroller idle; after a fling, the step runnable snaps
        // once the fling ends.
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && scroller.isFinished()) {
            snap();
        }
        return true;
    }

    /** Slides to the nearest item, which is reported once there. */
    private void snap() {
        // With 70 px rows, pos 200 gives 200/70 = 2.86, which rounds to 3, so the target is 210, a
        // 10 px slide over 200 ms.
        int target = Math.round(pos / itemHeight) * itemHeight;
        scroller.startScroll(0, (int) pos, 0, target - (int) pos, 200);
        startScrolling();
    }

    private void startScrolling() {
        // Removing first keeps one copy of step queued, so a frame never advances the wheel twice.
        removeCallbacks(step);
        ViewCompat.postOnAnimation(this, step);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float textWidth = 0;
        for (String item : items) {
            // The label is measured with each item because it is drawn after each one.
            textWidth = Math.max(textWidth, paint.measureText(item + label));
        }
        int width = (int) textWidth + 2 * ConvertUtils.toPx(getContext(), 16);
        // Room for the selected row plus offset rows above and below: offset 1 with 70 px rows
        // gives 210 px.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(itemHeight * (2 * offset + 1), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Moves the baseline so the text's vertical centre lands on the row centre.
        float baseline = -(fm.ascent + fm.descent) / 2;
        int current = Math.round(pos / itemHeight);
        // One extra row on each side is drawn so rows sliding in at the edges appear before they
        // reach the visible rows.
        int first = Math.max(0, current - offset - 1);
        int last = Math.min(items.size() - 1, current + offset + 1);
        for (int i = first; i <= last; i++) {
            // setColor also resets the alpha the dividers left on the shared paint.
            paint.setColor(i == current ? selectedColor : normalColor);
            // Row i is centred at centerY + i * itemHeight - pos; with pos 210 and 70 px rows, row
            // 3 sits at centerY.
            canvas.drawText(items.get(i) + label, getWidth() / 2f, centerY + i * itemHeight - pos + baseline, paint);
        }
        paint.setColor(divider.color);
        // Must follow setColor, which replaces the alpha with the colour's own.
        paint.setAlpha(divider.alpha);
        paint.setStrokeWidth(divider.thick);
        float lineWidth = getWidth() * divider.ratio;
        float x = (getWidth() - lineWidth) / 2;
        // The lines lie half a row above and below the centre, framing the selected row.
        canvas.drawLine(x, centerY - itemHeight / 2f, x + lineWidth, centerY - itemHeight / 2f, paint);
        canvas.drawLine(x, centerY + itemHeight / 2f, x + lineWidth, centerY + itemHeight / 2f, paint);
    }
}
