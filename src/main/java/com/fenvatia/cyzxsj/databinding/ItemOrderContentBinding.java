/*
 * Finds the four text views of one order row by id and hands them out as fields; no value is
 * bound, so callers fill in the texts.
 */
package com.fenvatia.cyzxsj.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.fenvatia.cyzxsj.R;

/**
 * Binding of item_order_content (one order row; no variables).
 */
public class ItemOrderContentBinding extends NoVariableBinding {
    @NonNull
    public final TextView tvOrderTime;
    @NonNull
    public final TextView tvOrderState;
    @NonNull
    public final TextView tvStartAdd;
    @NonNull
    public final TextView tvEndAdd;

    public ItemOrderContentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // slots runs before the superclass constructor and gives each id its list index + 1, so
        // tv_order_time lands in slot 1 and tv_endAdd in slot 4, matching the casts below.
        this(bindingComponent, root, slots(bindingComponent, root, R.id.tv_order_time, R.id.tv_orderState, R.id.tv_startAdd, R.id.tv_endAdd));
    }

    private ItemOrderContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // The casts follow the order of the id list above; reordering that list reorders these
        // fields, since all four are TextViews.
        this.tvOrderTime = (TextView) bindings[1];
        this.tvOrderState = (TextView) bindings[2];
        this.tvStartAdd = (TextView) bindings[3];
        this.tvEndAdd = (TextView) bindings[4];
    }
}
