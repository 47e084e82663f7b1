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

    /**
     * The fields are filled from mapped view slots, not in declaration order; the subclass
     * constructor shows which slot feeds which field.
     */
    @NonNull
    public final LinearLayout llDepartureTime;
    @NonNull
    public final LinearLayout llCompleteOrder;
    @NonNull
    public final LinearLayout llDailyOrderAmount;
    /**
     * rlRoot is the root view of layout_type_common, taken from slot 0.
     */
    @NonNull
    public final RelativeLayout rlRoot;
    @NonNull
    public final TextView tvCompleteOrder;
    @NonNull
    public final TextView tvDailyOrderAmount;
    @NonNull
    public final TextView tvDepartureTime;
    @NonNull
    public final TextView tvOrderOnline;

    /**
     * The subclass passes the views positionally, so reordering parameters of the same type
     * silently swaps views without any cast failure.
     */
    protected LayoutTypeCommonBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
    , LinearLayout llDepartureTime, LinearLayout llCompleteOrder, LinearLayout llDailyOrderAmount
    , RelativeLayout rlRoot, TextView tvCompleteOrder, TextView tvDailyOrderAmount
    , TextView tvDepartureTime, TextView tvOrderOnline) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llDepartureTime = llDepartureTime;
        this.llCompleteOrder = llCompleteOrder;
        this.llDailyOrderAmount = llDailyOrderAmount;
        this.rlRoot = rlRoot;
        this.tvCompleteOrder = tvCompleteOrder;
        this.tvDailyOrderAmount = tvDailyOrderAmount;
        this.tvDepartureTime = tvDepartureTime;
        this.tvOrderOnline = tvOrderOnline;
    }

    @NonNull
    public static LayoutTypeCommonBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutTypeCommonBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // attachToRoot true with a non-null root adds the inflated view to that root before
        // returning.
        return (LayoutTypeCommonBinding)DataBindingUtil.inflate(inflater, R.layout.layout_type_common, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutTypeCommonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutTypeCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent, so the caller must attach it, and layout_* attributes on the
        // layout root are not applied.
        return (LayoutTypeCommonBinding)DataBindingUtil.inflate(inflater, R.layout.layout_type_common, null, false, bindingComponent);
    }

    public static LayoutTypeCommonBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutTypeCommonBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of layout_type_common, or the cast to this type fails.
        return (LayoutTypeCommonBinding)bind(bindingComponent, view, R.layout.layout_type_common);
    }
}
