/*
 * Finds the province text view of one picker item by id; the layout binds nothing, so callers set
 * the text.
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
 * One province short name of the plate picker.
 */
public class ItemRegisterProvinceBinding extends ViewsOnlyBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_province, 1);
    }
    @NonNull
    public final TextView tvProvince;

    public ItemRegisterProvinceBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 for the root and 1 for tv_province, matching the put above and the cast
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ItemRegisterProvinceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, bindings);
        // If the inflated layout lacks tv_province, slot 1 stays null and so does this field.
        this.tvProvince = (TextView) bindings[1];
    }
}
