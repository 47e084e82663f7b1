package com.huage.ui.widget.marqueen.listener;

import android.view.View;

/**
 * Told when an item of a marquee is tapped: its view, its data and its position.
 */
public interface OnItemClickListener<V extends View, E> {

    void onItemClickListener(V view, E data, int position);
}
