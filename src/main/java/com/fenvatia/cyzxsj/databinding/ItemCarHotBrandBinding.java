/*
 * Holds one car brand row. The constructor maps the tree into a two-slot array, hands it to the
 * parent and keeps slot 1, the tv_brand view, as tvBrand.
 */
package com.fenvatia.cyzxsj.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.fenvatia.cyzxsj.R;

/**
 * One car brand.
 */
public class ItemCarHotBrandBinding extends ViewsOnlyBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_brand, 1);
    }
    @NonNull
    public final TextView tvBrand;

    public ItemCarHotBrandBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 2 is one more than the only slot read below, 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ItemCarHotBrandBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, bindings);
        this.tvBrand = (TextView) bindings[1];
    }
}
