/*
 * Hands an inflated layout's root and list view to MainOrderListBinding. It has no variables and
 * runs no bindings of its own.
 */
package com.fenvatia.cyzxsj.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.fenvatia.cyzxsj.R;

/**
 * Slot 0 is the root, slot 1 the list found by id; nothing is bound.
 */
public class VsMainRegisteredBinding extends MainOrderListBinding {

    public VsMainRegisteredBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The view array is built in the argument list because the super call must come first, so
        // no lookup can run before it.
        this(bindingComponent, root, slots(bindingComponent, root, R.id.recycler_view));
    }

    private VsMainRegisteredBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Either cast throws ClassCastException if the root is not a LinearLayout or if
        // R.id.recycler_view names a view that is not an XRecyclerView.
        super(bindingComponent, root, (LinearLayout) bindings[0], (XRecyclerView) bindings[1]);
    }
}
