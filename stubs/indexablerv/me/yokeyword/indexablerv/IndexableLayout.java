// Replacement of the IndexableRecyclerView library (not served): its layout, which this app only declares in a binding.
package me.yokeyword.indexablerv;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A container that lays out the views put in it; the app adds no index or adapter to it. */
public class IndexableLayout extends FrameLayout {

    public IndexableLayout(Context context) {
        super(context);
    }

    public IndexableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IndexableLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
