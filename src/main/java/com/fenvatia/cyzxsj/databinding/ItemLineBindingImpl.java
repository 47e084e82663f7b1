/*
 * Holds one inter-city line row. The constructor maps the tree into a three-slot array, passes it
 * to the parent and keeps slot 1 as the start text view and slot 2 as the end text view.
 */
package com.fenvatia.cyzxsj.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.TextView;
import android.util.SparseIntArray;
import android.view.View;

import com.fenvatia.cyzxsj.R;

/**
 * One inter-city line: start and end.
 */
public class ItemLineBindingImpl extends ViewsOnlyBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_start_address, 1);
        // Slots 1 and 2 must match the indexes the private constructor reads; the array size, 3,
        // is one more than the highest of them.
        sViewsWithIds.put(R.id.tv_end_address, 2);
    }
    @NonNull
    public final TextView tvStartAddress;
    @NonNull
    public final TextView tvEndAddress;

    public ItemLineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ItemLineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, bindings);
        this.tvStartAddress = (TextView) bindings[1];
        this.tvEndAddress = (TextView) bindings[2];
    }
}
