/*
 * Builds a settings row in code from XML attributes. The constructor reads the styleable and adds
 * a left text that takes the spare width and a right text sized to its content; it adds a switch
 * only when stvShowSwitch is true. The right text and the switch are kept in fields for the
 * setters, and the left text is not kept.
 */
package com.huage.ui.widget.text;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.SwitchCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvatia.cyzxsj.R;
import com.huage.ui.widget.picker.common.util.ConvertUtils;

/**
 * A settings-style row: a left text, a right text and, with {@code stvShowSwitch}, a switch at the
 * end. Attributes: {@code stvLeftText}, {@code stvRightText}, {@code stvShowSwitch}.
 */
public class SuperTextView extends LinearLayout {

    private final TextView rightView;
    /**
     * Null unless stvShowSwitch was true; the switch setters need it set.
     */
    private SwitchCompat switchView;

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // 48 dp minimum height.
        setMinimumHeight(ConvertUtils.toPx(context, 48));
        // The layout's own padding wins; without any the row gets the usual side padding.
        if (getPaddingLeft() == 0 && getPaddingRight() == 0) {
            int pad = ConvertUtils.toPx(context, 15);
            setPadding(pad, getPaddingTop(), pad, getPaddingBottom());
        }
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SuperTextView);
        // A width of 0 with weight 1 gives the left text whatever space the right text and switch
        // leave, so a long left text is cut off instead of pushing them out.
        addText(a.getString(R.styleable.SuperTextView_stvLeftText), 15, 0xFF333333,
                new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        rightView = addText(a.getString(R.styleable.SuperTextView_stvRightText), 14, 0xFF999999,
                new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        if (a.getBoolean(R.styleable.SuperTextView_stvShowSwitch, false)) {
            switchView = new SwitchCompat(context);
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.leftMargin = ConvertUtils.toPx(context, 8);
            addView(switchView, lp);
        }
        // Comes after the last attribute read; the TypedArray must not be used after recycle.
        a.recycle();
    }

    private TextView addText(CharSequence text, float sp, int color, LayoutParams lp) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setTextColor(color);
        // Keeps each text to one line.
        view.setSingleLine();
        addView(view, lp);
        return view;
    }

    public void setRightString(String text) {
        rightView.setText(text);
    }

    public String getRightString() {
        return rightView.getText().toString();
    }

    public void setSwitchIsChecked(boolean checked) {
        switchView.setChecked(checked);
    }

    public void setSwitchCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        switchView.setOnCheckedChangeListener(listener);
    }
}
