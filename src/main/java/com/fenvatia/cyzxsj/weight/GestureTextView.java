package com.fenvatia.cyzxsj.weight;

import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A one-line text (an address in the take-order dialog) that is never cut: when it is longer
 * than the view, a finger drags it sideways.
 */
public class GestureTextView extends TextView {

    public GestureTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontallyScrolling(true);
        setMovementMethod(new ScrollingMovementMethod());
    }
}
