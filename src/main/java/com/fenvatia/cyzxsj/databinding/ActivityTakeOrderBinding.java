/*
 * Finds the map, the pickup address text and the take-order button of the offered-order layout by
 * id and exposes them as public final fields. No model is bound, so this class sets neither the
 * address nor the button's click.
 */
package com.fenvatia.cyzxsj.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.Button;
import android.widget.TextView;
import android.util.SparseIntArray;
import android.view.View;

import com.amap.api.maps.MapView;
import com.fenvatia.cyzxsj.R;

/**
 * An offered order on the map: pickup address and the take button.
 */
public class ActivityTakeOrderBinding extends ViewsOnlyBinding {

    /**
     * Field names differ from ids: tv_take_address at index 2 is exposed as tvAddress, and
     * btn_take_order at 3 as btnTakeOrder. The array length of 4 keeps index 3 in range.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.mapView, 1);
        sViewsWithIds.put(R.id.tv_take_address, 2);
        sViewsWithIds.put(R.id.btn_take_order, 3);
    }
    @NonNull
    public final MapView mapView;
    @NonNull
    public final TextView tvAddress;
    @NonNull
    public final Button btnTakeOrder;

    public ActivityTakeOrderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ActivityTakeOrderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, bindings);
        this.mapView = (MapView) bindings[1];
        this.tvAddress = (TextView) bindings[2];
        this.btnTakeOrder = (Button) bindings[3];
    }
}
