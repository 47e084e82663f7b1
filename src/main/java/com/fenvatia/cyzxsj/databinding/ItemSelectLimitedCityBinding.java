/*
 * Finds the city name text view of one list item by id; nothing is bound, so callers set the name.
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
 * One city.
 */
public class ItemSelectLimitedCityBinding extends ViewsOnlyBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_city_name, 1);
    }
    @NonNull
    public final TextView tvCityName;

    public ItemSelectLimitedCityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root takes 0 and tv_city_name takes 1, as mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ItemSelectLimitedCityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, bindings);
        // Stays null if the inflated layout lacks tv_city_name.
        this.tvCityName = (TextView) bindings[1];
    }
}
