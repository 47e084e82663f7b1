/*
 * Exposes typed final references to eight views of the layout_type_common layout: the root
 * RelativeLayout, three LinearLayout sections and four TextViews. The implementation class finds
 * these views in the inflated tree and hands them in once through the protected constructor. The
 * static inflate and bind methods build the binding from a LayoutInflater or an existing view,
 * filling in DataBindingUtil's default component when none is given. The class holds no variables,
 * so callers read or change these views directly.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenvatia.cyzxsj.R;

/**
 * @see LayoutTypeCommonBindingImpl
 */
public abstract class LayoutTypeCommonBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout llDepartureTime;
    @NonNull
    public final LinearLayout viewAssessment;
    @NonNull
    public final LinearLayout viewBill;
    @NonNull
    public final RelativeLayout rlRoot;
    /**
     * tvOrderNumber is filled from the view with id tv_complete_order and tvOrderAmount from
     * tv_daily_order_amount, following the slot order in LayoutTypeCommonBindingImpl.
     */
    @NonNull
    public final TextView tvOrderNumber;
    @NonNull
    public final TextView tvOrderAmount;
    /**
     * tvDate holds the view with id tv_departure_time and tvOnlineTime the view with id
     * tv_order_online, so the field names do not match the ids.
     */
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvOnlineTime;

    /**
     * The argument order must match the casts in the implementation's super call; swapping two
     * arguments of the same type would still compile but put the wrong view in a field.
     */
    protected LayoutTypeCommonBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
    , LinearLayout llDepartureTime, LinearLayout viewAssessment, LinearLayout viewBill
    , RelativeLayout rlRoot, TextView tvOrderNumber, TextView tvOrderAmount
    , TextView tvDate, TextView tvOnlineTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llDepartureTime = llDepartureTime;
        this.viewAssessment = viewAssessment;
        this.viewBill = viewBill;
        this.rlRoot = rlRoot;
        this.tvOrderNumber = tvOrderNumber;
        this.tvOrderAmount = tvOrderAmount;
        this.tvDate = tvDate;
        this.tvOnlineTime = tvOnlineTime;
    }

    @NonNull
    public static LayoutTypeCommonBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutTypeCommonBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Passes the caller's root and attachToRoot to the inflater unchanged; the cast expects
        // the binding for layout_type_common.
        return (LayoutTypeCommonBinding)DataBindingUtil.inflate(inflater, R.layout.layout_type_common, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutTypeCommonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutTypeCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Detached inflation: no parent, so the tree gets no parent layout params and must be
        // added by the caller.
        return (LayoutTypeCommonBinding)DataBindingUtil.inflate(inflater, R.layout.layout_type_common, null, false, bindingComponent);
    }

    public static LayoutTypeCommonBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutTypeCommonBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of a layout_type_common tree for the layout id passed here to
        // pick this binding.
        return (LayoutTypeCommonBinding)bind(bindingComponent, view, R.layout.layout_type_common);
    }
}
