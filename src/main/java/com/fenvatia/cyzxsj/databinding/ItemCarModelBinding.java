/*
 * Holds one car model row. The constructor maps the tree into a two-slot array, hands it to the
 * parent and keeps slot 1, the tv_model view, as tvModel.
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
 * One car model.
 */
public class ItemCarModelBinding extends ViewsOnlyBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_model, 1);
    }
    @NonNull
    public final TextView tvModel;

    public ItemCarModelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 2 is one more than the only slot read below, 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ItemCarModelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, bindings);
        this.tvModel = (TextView) bindings[1];
    }
}
