package com.huage.ui.listener;

import android.view.View;

/**
 * A click listener whose subclasses implement {@link #onViewClick(View)}.
 */
public abstract class BaseClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        onViewClick(v);
    }

    protected abstract void onViewClick(View v);
}
