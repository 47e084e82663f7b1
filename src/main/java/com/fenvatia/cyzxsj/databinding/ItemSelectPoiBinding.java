/*
 * Finds the title and address text views of one place item by id; nothing is bound, so callers set
 * both texts.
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
 * One place of the place list: name and address.
 */
public class ItemSelectPoiBinding extends ViewsOnlyBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_poi_title, 1);
        sViewsWithIds.put(R.id.tv_poi_address, 2);
    }
    @NonNull
    public final TextView tvPoiTitle;
    @NonNull
    public final TextView tvPoiAddress;

    public ItemSelectPoiBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root in 0, tv_poi_title in 1 and tv_poi_address in 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ItemSelectPoiBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, bindings);
        // Both casts follow the slot numbers of the map, so the puts above and these lines must
        // change together.
        this.tvPoiTitle = (TextView) bindings[1];
        this.tvPoiAddress = (TextView) bindings[2];
    }
}
