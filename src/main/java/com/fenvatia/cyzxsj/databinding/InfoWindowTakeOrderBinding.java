/*
 * Holds the info window over an offered order's pickup point. The constructor maps the tree into a
 * two-slot array, hands it to the parent and keeps slot 1, the tv_info_title view, as tvTitle.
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
 * The info window over an offered order's pickup point on a map.
 */
public class InfoWindowTakeOrderBinding extends ViewsOnlyBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_info_title, 1);
    }
    @NonNull
    public final TextView tvTitle;

    public InfoWindowTakeOrderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 2 is one more than the highest slot read below, 1; a smaller size would leave no
        // room for the title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private InfoWindowTakeOrderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, bindings);
        this.tvTitle = (TextView) bindings[1];
    }
}
