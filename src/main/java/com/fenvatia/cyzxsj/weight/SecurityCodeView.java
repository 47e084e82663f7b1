/*
 * Builds the code entry entirely in code: six framed boxes in a horizontal row, with a full-size
 * transparent EditText stacked over them in the FrameLayout, so a tap anywhere focuses the field.
 * Each text change goes through showCode. It repaints every box from the field's text and compares
 * the new length with the last one seen, which tells the listener whether a digit was removed.
 */
package com.fenvatia.cyzxsj.weight;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvatia.cyzxsj.R;

/**
 * The SMS code input: a row of {@link #CODE_LENGTH} boxes showing the digits typed into an
 * invisible number field laid over them (id security_code_input). A full code reports
 * {@link InputCompleteListener#inputComplete()}, any other change
 * {@link InputCompleteListener#deleteContent(boolean)} (true when a digit was removed).
 */
public class SecurityCodeView extends FrameLayout {

    public interface InputCompleteListener {
        void inputComplete();

        /**
         * isDelete is true when the text got shorter than at the previous change. It is false for
         * a partial code that grew or kept its length.
         */
        void deleteContent(boolean isDelete);
    }

    /** The SMS codes are six digits. */
    public static final int CODE_LENGTH = 6;

    /**
     * Holds one box per digit position; box i shows character i of the field's text.
     */
    private final TextView[] boxes = new TextView[CODE_LENGTH];
    private final EditText editText;
    private InputCompleteListener inputCompleteListener;
    /**
     * Holds the text length at the previous change, so showCode can detect deletions. It starts at
     * 0.
     */
    private int shownLength;

    public SecurityCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Sizes below are in dp, converted to pixels with the screen density; for example, 48dp at
        // density 3 gives a box height of 144 px.
        float density = getResources().getDisplayMetrics().density;
        LinearLayout row = new LinearLayout(context);
        for (int i = 0; i < CODE_LENGTH; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextSize(22);
            box.setTextColor(Color.parseColor("#333333"));
            GradientDrawable frame = new GradientDrawable();
            frame.setStroke(Math.round(density), Color.parseColor("#CCCCCC"));
            frame.setCornerRadius(4 * density);
            box.setBackground(frame);
            // Width 0 with weight 1 shares the row equally among the six boxes once the 4dp side
            // margins are taken off.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, Math.round(48 * density), 1);
            params.setMargins(Math.round(4 * density), 0, Math.round(4 * density), 0);
            row.addView(box, params);
            boxes[i] = box;
        }
        // The row is added first, so the field added after it draws on top and receives the
        // touches.
        addView(row, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        editText = new EditText(context);
        editText.setId(R.id.security_code_input);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        // LengthFilter caps the field at six characters, so there is never a digit without a box.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        editText.setCursorVisible(false);
        // Transparent text, no cursor and no background hide the field itself, so only the boxes
        // show the digits.
        editText.setTextColor(Color.TRANSPARENT);
        editText.setBackground(null);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showCode(s.toString());
            }
        });
        addView(editText, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    private void showCode(String code) {
        for (int i = 0; i < CODE_LENGTH; i++) {
            boxes[i].setText(i < code.length() ? String.valueOf(code.charAt(i)) : "");
        }
        // This is computed before shownLength is updated: going from 4 digits to 3 gives true, and
        // going from 3 to 4 gives false.
        boolean deleted = code.length() < shownLength;
        shownLength = code.length();
        // The boxes and shownLength stay current even with no listener, so a listener set later
        // gets correct deletion state.
        if (inputCompleteListener == null) {
            return;
        }
        // Six digits report completion; deleting back from six to five then reports
        // deleteContent(true).
        if (code.length() == CODE_LENGTH) {
            inputCompleteListener.inputComplete();
        } else {
            inputCompleteListener.deleteContent(deleted);
        }
    }

    public void setInputCompleteListener(InputCompleteListener inputCompleteListener) {
        this.inputCompleteListener = inputCompleteListener;
    }

    /** The digits typed so far. */
    public String getEditContent() {
        // Reads the hidden field, not the boxes; the length filter limits it to at most six
        // characters.
        return editText.getText().toString();
    }
}
