/*
 * Finds the search box, the AMap MapView and the place list of the location picker by id and
 * exposes them as fields; no model is bound. The public constructor builds a 4-slot array with
 * mapBindings, and the private one reads slots 1 to 3 by the indexes in the id map.
 */
package com.fenvatia.cyzxsj.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.util.SparseIntArray;
import android.view.View;

import com.amap.api.maps.MapView;
import com.fenvatia.cyzxsj.R;

/**
 * Picking a place: search box, map and the list of places.
 */
public class ActivitySelectLocationMapBinding extends ViewsOnlyBinding {

    /**
     * Indexes are per class: mapView is stored at 2 here but at 1 in ActivityTakeOrderBinding.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.et_search, 1);
        sViewsWithIds.put(R.id.mapView, 2);
        sViewsWithIds.put(R.id.rv_poi, 3);
    }
    @NonNull
    public final EditText etSearch;
    @NonNull
    public final MapView mapView;
    @NonNull
    public final RecyclerView rvPoi;

    public ActivitySelectLocationMapBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ActivitySelectLocationMapBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, bindings);
        this.etSearch = (EditText) bindings[1];
        this.mapView = (MapView) bindings[2];
        this.rvPoi = (RecyclerView) bindings[3];
    }
}
