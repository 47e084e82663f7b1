/*
 * Declares the typed view fields and a nullable view-model variable for the activity_order_trace
 * layout, and leaves setViewModel to a concrete subclass. Every inflate and bind overload funnels
 * into DataBindingUtil.inflate or the base bind method with that layout id and casts the result.
 * Where no component is passed, DataBindingUtil.getDefaultComponent() is used.
 */
package com.fenvatia.cyzxsj.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.amap.api.maps.MapView;
import com.fenvatia.cyzxsj.R;
import com.fenvatia.cyzxsj.main.frag.order.trace.OrderTraceViewModel;

public abstract class OrderTraceBinding extends ViewDataBinding {

    protected OrderTraceViewModel viewModel;
    // views
    @NonNull
    public final ImageView ivFit;
    @NonNull
    public final LinearLayout llDisTime;
    @NonNull
    public final LinearLayout llTrace;
    @NonNull
    public final MapView mapView;
    @NonNull
    public final RadioButton rbOriginal;
    @NonNull
    public final RadioButton rbRoute;
    @NonNull
    public final RadioButton rbTrace;
    @NonNull
    public final RadioGroup rgTrace;
    @NonNull
    public final ToggleButton tbPlay;
    @NonNull
    public final TextView tvDistance;
    @NonNull
    public final TextView tvTime;

    /**
     * Only stores the views that the concrete subclass hands in; localFieldCount is the number of
     * observed slots that subclass uses.
     */
    protected OrderTraceBinding(DataBindingComponent component, View root, int localFieldCount
            , ImageView ivFit
            , LinearLayout llDisTime
            , LinearLayout llTrace
            , MapView mapView
            , RadioButton rbOriginal
            , RadioButton rbRoute
            , RadioButton rbTrace
            , RadioGroup rgTrace
            , ToggleButton tbPlay
            , TextView tvDistance
            , TextView tvTime
    ) {
        super(component, root, localFieldCount);
        this.ivFit = ivFit;
        this.llDisTime = llDisTime;
        this.llTrace = llTrace;
        this.mapView = mapView;
        this.rbOriginal = rbOriginal;
        this.rbRoute = rbRoute;
        this.rbTrace = rbTrace;
        this.rgTrace = rgTrace;
        this.tbPlay = tbPlay;
        this.tvDistance = tvDistance;
        this.tvTime = tvTime;
    }

    /**
     * Returns whatever the subclass last stored in viewModel; the field starts as null.
     */
    @Nullable
    public OrderTraceViewModel getViewModel() {
        return viewModel;

    }
    public abstract void setViewModel(@Nullable OrderTraceViewModel viewModel);
    @NonNull
    public static OrderTraceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static OrderTraceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout parameters. The cast requires that the layout's binding class extends
        // this type.
        return (OrderTraceBinding)DataBindingUtil.inflate(inflater, R.layout.activity_order_trace, root, attachToRoot, component);

    }
    @NonNull
    public static OrderTraceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());

    }

    @NonNull
    public static OrderTraceBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates with no parent, so the root view is neither attached nor given layout
        // parameters from a container.
        return (OrderTraceBinding)DataBindingUtil.inflate(inflater, R.layout.activity_order_trace, null, false, component);


    }

    public static OrderTraceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());

    }
    public static OrderTraceBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // view must be the root of an inflated activity_order_trace layout, since the base method
        // binds it as that layout id.
        return (OrderTraceBinding)bind(component, view, R.layout.activity_order_trace);


    }
}
