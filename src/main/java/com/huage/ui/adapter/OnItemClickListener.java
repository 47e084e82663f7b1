/*
 * Receives a tapped row's view, bound position and item.
 */
package com.huage.ui.adapter;

import android.view.View;

public interface OnItemClickListener<T> {

    void onClick(View view, int position, T data);
}
