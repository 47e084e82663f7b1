/*
 * Holds the header of a place list. The constructor maps the inflated tree into a two-slot array,
 * passes it to the parent and keeps slot 1, the tv_poi_header view, as tvTitle.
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
 * The header of the place list.
 */
public class HeaderSelectLocationPoiBinding extends ViewsOnlyBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // This index must match the one the private constructor reads into tvTitle.
        sViewsWithIds.put(R.id.tv_poi_header, 1);
    }
    @NonNull
    public final TextView tvTitle;

    public HeaderSelectLocationPoiBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private HeaderSelectLocationPoiBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, bindings);
        this.tvTitle = (TextView) bindings[1];
    }
}
