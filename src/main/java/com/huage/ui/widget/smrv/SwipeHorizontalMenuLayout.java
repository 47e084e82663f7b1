package com.huage.ui.widget.smrv;

import android.content.Context;
import android.util.AttributeSet;

import com.fenvatia.cyzxsj.R;

/**
 * A {@link SwipeMenuLayout} whose children carry the ids {@code @id/smContentView} (the part that
 * is dragged) and {@code @id/smMenuViewLeft} (the menu behind it).
 */
public class SwipeHorizontalMenuLayout extends SwipeMenuLayout {

    public SwipeHorizontalMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void findViews() {
        contentView = findViewById(R.id.smContentView);
        beginMenu = findViewById(R.id.smMenuViewLeft);
    }
}
