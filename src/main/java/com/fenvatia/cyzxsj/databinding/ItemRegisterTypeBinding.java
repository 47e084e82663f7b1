/*
 * Finds the name and remark text views of one service-type item by id; nothing is bound, so
 * callers set both texts.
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
 * One service type: its name and remark.
 */
public class ItemRegisterTypeBinding extends ViewsOnlyBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_name, 1);
        sViewsWithIds.put(R.id.tv_remark, 2);
    }
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvRemark;

    public ItemRegisterTypeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root in 0, tv_name in 1 and tv_remark in 2, as the map above assigns.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ItemRegisterTypeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, bindings);
        // The slot numbers of the map, not the id names, decide which view each field gets.
        this.tvName = (TextView) bindings[1];
        this.tvRemark = (TextView) bindings[2];
    }
}
