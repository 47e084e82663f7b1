/*
 * Builds the binding for an appointment order row with three named text views. The public
 * constructor gets an array from slots for the status, start and end ids. The private constructor
 * reads entries 1, 2 and 3 of that array in that order and passes only the component and the root
 * to the parent.
 */
package com.fenvatia.cyzxsj.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.fenvatia.cyzxsj.R;

/**
 * Binding of item_main_cy_order (an appointment order row; no variables).
 */
public class ItemMainCyOrderBinding extends NoVariableBinding {
    @NonNull
    public final TextView tvOrderStatus;
    @NonNull
    public final TextView tvStartAddress;
    @NonNull
    public final TextView tvEndAddress;

    public ItemMainCyOrderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Keep the ids in this order, because the private constructor casts entries 1 to 3 to the
        // status, start and end views.
        this(bindingComponent, root, slots(bindingComponent, root, R.id.tv_order_status, R.id.tv_start_address, R.id.tv_end_address));
    }

    private ItemMainCyOrderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.tvOrderStatus = (TextView) bindings[1];
        this.tvStartAddress = (TextView) bindings[2];
        this.tvEndAddress = (TextView) bindings[3];
    }
}
