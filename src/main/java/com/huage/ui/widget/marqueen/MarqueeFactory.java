package com.huage.ui.widget.marqueen;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns a list of data into the item views a {@link MarqueeView} scrolls through, one view per item.
 */
public abstract class MarqueeFactory<T extends View, E> {

    protected final Context mContext;
    private final List<E> data = new ArrayList<>();
    private final List<T> views = new ArrayList<>();

    public MarqueeFactory(Context context) {
        mContext = context;
    }

    /** Builds the view that shows one item. */
    protected abstract T generateMarqueeItemView(E item);

    public void setData(List<E> list) {
        data.clear();
        views.clear();
        for (E item : list) {
            data.add(item);
            views.add(generateMarqueeItemView(item));
        }
    }

    public List<E> getData() {
        return data;
    }

    public List<T> getMarqueeViews() {
        return views;
    }
}
