/*
 * Finds the one date text view of a section header by id; nothing is bound, so callers set its
 * text.
 */
package com.fenvatia.cyzxsj.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.fenvatia.cyzxsj.R;

/**
 * Binding of item_order_title (the section date; no variables).
 */
public class ItemOrderTitleBinding extends NoVariableBinding {
    @NonNull
    public final TextView tvOrderDate;

    public ItemOrderTitleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // With a single id, slots maps tv_order_date to slot 1 and asks mapBindings for two slots,
        // the root taking slot 0.
        this(bindingComponent, root, slots(bindingComponent, root, R.id.tv_order_date));
    }

    private ItemOrderTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.tvOrderDate = (TextView) bindings[1];
    }
}
