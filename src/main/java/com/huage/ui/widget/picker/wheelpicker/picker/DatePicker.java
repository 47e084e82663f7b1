/*
 * Keeps a year, month and day selection inside a range and shows it on three wheels. Every change,
 * from a setter or from turning the year or month wheel, goes through refresh. Refresh clamps the
 * year, then the month, then the day, and refills all three wheels with the values the clamped
 * selection allows. The day wheel only updates the day, since no other wheel depends on it. Wheel
 * items are zero-padded text, parsed back to numbers when a wheel turns.
 */
package com.huage.ui.widget.picker.wheelpicker.picker;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.huage.ui.widget.picker.wheelpicker.widget.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

/**
 * Year, month and day wheels in a row, limited to a range of days. Months count from 1; values
 * read back as text ("2019", "03", "07"). Turning a wheel keeps the others within the range and the
 * month's length.
 */
public class DatePicker {

    public interface OnWheelListener {
        void onYearWheeled(int index, String year);

        void onMonthWheeled(int index, String month);

        void onDayWheeled(int index, String day);
    }

    private final Activity activity;
    private final WheelView yearView;
    private final WheelView monthView;
    private final WheelView dayView;
    private boolean useWeight = true;
    private OnWheelListener onWheelListener;
    /**
     * Range bounds are inclusive; the month and day bounds only apply in the bound's own year and
     * month.
     */
    private int startYear = 1900, startMonth = 1, startDay = 1;
    private int endYear = 2099, endMonth = 12, endDay = 31;
    /**
     * The current selection, with the month counted from 1.
     */
    private int year, month, day;

    /**
     * @param mode 0: year, month and day (the only arrangement offered)
     */
    public DatePicker(Activity activity, int mode) {
        this.activity = activity;
        yearView = new WheelView(activity);
        monthView = new WheelView(activity);
        dayView = new WheelView(activity);
        Calendar today = Calendar.getInstance();
        // Calendar months start at 0, hence the +1; this first fill runs before the listeners are
        // attached.
        setSelectedItem(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH));
        yearView.setOnItemSelectListener(index -> {
            // Reads the number back from the padded text, then lets refresh re-clamp the month and
            // day for the new year.
            year = Integer.parseInt(yearView.getSelectedItem());
            refresh();
            if (onWheelListener != null) onWheelListener.onYearWheeled(index, getSelectedYear());
        });
        monthView.setOnItemSelectListener(index -> {
            month = Integer.parseInt(monthView.getSelectedItem());
            refresh();
            if (onWheelListener != null) onWheelListener.onMonthWheeled(index, getSelectedMonth());
        });
        dayView.setOnItemSelectListener(index -> {
            day = Integer.parseInt(dayView.getSelectedItem());
            if (onWheelListener != null) onWheelListener.onDayWheeled(index, getSelectedDay());
        });
    }

    private WheelView[] wheels() {
        return new WheelView[]{yearView, monthView, dayView};
    }

    /** Number of items visible above and below the selected one. */
    public void setOffset(int offset) {
        for (WheelView wheel : wheels()) wheel.setOffset(offset);
    }

    public void setDividerConfig(WheelView.DividerConfig config) {
        for (WheelView wheel : wheels()) wheel.setDividerConfig(config);
    }

    /** true: the wheels share the row's width equally; false: each is as wide as its text. */
    public void setUseWeight(boolean useWeight) {
        // Read only in getContentView, so set it before that call.
        this.useWeight = useWeight;
    }

    public void setTextColor(int selectedColor, int normalColor) {
        for (WheelView wheel : wheels()) wheel.setTextColor(selectedColor, normalColor);
    }

    /** Texts shown after the year, month and day values. */
    public void setLabel(String yearLabel, String monthLabel, String dayLabel) {
        yearView.setLabel(yearLabel);
        monthView.setLabel(monthLabel);
        dayView.setLabel(dayLabel);
    }

    /**
     * Refreshes at once against the current end, so set a start that is not after the end; if it
     * is, clamp returns the start year and the year wheel gets no items.
     */
    public void setRangeStart(int year, int month, int day) {
        startYear = year;
        startMonth = month;
        startDay = day;
        refresh();
    }

    public void setRangeEnd(int year, int month, int day) {
        endYear = year;
        endMonth = month;
        endDay = day;
        refresh();
    }

    public void setSelectedItem(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
        refresh();
    }

    public void setOnWheelListener(OnWheelListener listener) {
        onWheelListener = listener;
    }

    public String getSelectedYear() {
        return format(year);
    }

    public String getSelectedMonth() {
        return format(month);
    }

    public String getSelectedDay() {
        return format(day);
    }

    /** The three wheels in a row, to be added to a container. */
    public View getContentView() {
        // Each call makes a new row holding the same wheels, so call it once: a wheel that already
        // has a parent can't be added to another.
        LinearLayout row = new LinearLayout(activity);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setGravity(Gravity.CENTER);
        for (WheelView wheel : wheels()) {
            row.addView(wheel, useWeight ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
                    : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return row;
    }

    /** Brings the selection into the range and refills the wheels with the values it allows. */
    private void refresh() {
        year = clamp(year, startYear, endYear);
        // The allowed months depend on the year: only the start year begins at startMonth, and
        // only the end year stops at endMonth.
        int firstMonth = year == startYear ? startMonth : 1;
        int lastMonth = year == endYear ? endMonth : 12;
        month = clamp(month, firstMonth, lastMonth);
        int firstDay = year == startYear && month == startMonth ? startDay : 1;
        // GregorianCalendar counts months from 0; getActualMaximum gives the real length, for
        // example 29 for month 2 of 2020.
        int monthLength = new GregorianCalendar(year, month - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH);
        // For example, with a range ending 2021-02-15 and 2021, month 5, day 31 selected: the
        // month clamps to 2, which has 28 days, so days run 1 to 15 and the day becomes 15.
        int lastDay = year == endYear && month == endMonth ? Math.min(endDay, monthLength) : monthLength;
        day = clamp(day, firstDay, lastDay);
        fill(yearView, startYear, endYear, year);
        fill(monthView, firstMonth, lastMonth, month);
        fill(dayView, firstDay, lastDay, day);
    }

    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(value, max));
    }

    private static void fill(WheelView wheel, int from, int to, int selected) {
        List<String> items = new ArrayList<>();
        for (int value = from; value <= to; value++) {
            items.add(format(value));
        }
        // The index of the selection within the list; for example, month 3 in 1 to 12 is index 2.
        wheel.setItems(items, selected - from);
    }

    private static String format(int value) {
        // Pads to two digits (3 gives "03", 2019 stays "2019"); Locale.US keeps ASCII digits so
        // that Integer.parseInt can read them back.
        return String.format(Locale.US, "%02d", value);
    }
}
