/*
 * Finds the route list of the inter-city routes layout by id and exposes it as rvRoute. No model
 * is bound.
 */
package com.fenvatia.cyzxsj.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;

import com.fenvatia.cyzxsj.R;

/**
 * The driver's inter-city routes.
 */
public class ActivityRouteZxBinding extends ViewsOnlyBinding {

    /**
     * rv_route takes slot 1 of the 2-slot array that mapBindings fills, and the private
     * constructor reads it back as rvRoute. A new id would need index 2 and the length raised to
     * 3.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rv_route, 1);
    }
    @NonNull
    public final RecyclerView rvRoute;

    public ActivityRouteZxBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ActivityRouteZxBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, bindings);
        this.rvRoute = (RecyclerView) bindings[1];
    }
}
