/*
 * Finds the XRecyclerView with id xrv in the city list layout and exposes it as xRecyclerView.
 * Nothing is bound from a model.
 */
package com.fenvatia.cyzxsj.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.fenvatia.cyzxsj.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

/**
 * The city list.
 */
public class ActivitySelectCityBinding extends ViewsOnlyBinding {

    /**
     * The id xrv is stored under index 1. The array length of 2 passed to mapBindings must stay
     * one above the highest index, or the read of bindings[1] would go out of range.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.xrv, 1);
    }
    @NonNull
    public final XRecyclerView xRecyclerView;

    public ActivitySelectCityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ActivitySelectCityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, bindings);
        this.xRecyclerView = (XRecyclerView) bindings[1];
    }
}
