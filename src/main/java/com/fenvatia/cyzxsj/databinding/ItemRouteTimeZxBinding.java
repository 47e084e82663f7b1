/*
 * Finds the single time text view of one route-time item by id; nothing is bound, so callers fill
 * it.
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
 * One departure time of a route.
 */
public class ItemRouteTimeZxBinding extends ViewsOnlyBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_route_time, 1);
    }
    @NonNull
    public final TextView tvTime;

    public ItemRouteTimeZxBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root in 0 and tv_route_time in 1; the field below takes slot 1 whatever
        // its name.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ItemRouteTimeZxBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, bindings);
        this.tvTime = (TextView) bindings[1];
    }
}
