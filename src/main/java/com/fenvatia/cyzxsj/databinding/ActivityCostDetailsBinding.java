/*
 * Declares the cost-details binding type that screens use. It holds the fee list container and the
 * costVM and costDetailsBean variables, and leaves to a subclass how setting them updates views.
 * The static inflate and bind methods all go through DataBindingUtil with layout
 * activity_cost_details, so the object returned is whatever binding the data binding library
 * creates for that layout.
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

import com.fenvatia.cyzxsj.R;
import com.fenvatia.cyzxsj.main.frag.order.bean.OrderDetailsBean;
import com.fenvatia.cyzxsj.main.frag.order.costdetails.CostDetailsViewModel;

/**
 * Base for the cost-details layout: the fee list container and the costVM and costDetailsBean
 * variables.
 * @see CostDetailsBinding
 */
public abstract class ActivityCostDetailsBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llCostDetails;
    /**
     * These are set only through the abstract setters; the getters return whatever a subclass
     * stored, or null before any set.
     */
    protected CostDetailsViewModel mCostVM;
    protected OrderDetailsBean mCostDetailsBean;

    protected ActivityCostDetailsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                              LinearLayout llCostDetails) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llCostDetails = llCostDetails;
    }

    public abstract void setCostVM(@Nullable CostDetailsViewModel costVM);

    @Nullable
    public CostDetailsViewModel getCostVM() {
        return mCostVM;
    }

    public abstract void setCostDetailsBean(@Nullable OrderDetailsBean costDetailsBean);

    @Nullable
    public OrderDetailsBean getCostDetailsBean() {
        return mCostDetailsBean;
    }

    @NonNull
    public static ActivityCostDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCostDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityCostDetailsBinding>inflate(inflater, R.layout.activity_cost_details, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityCostDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // There is no parent and no attach, so the caller must add the returned root view to a
        // hierarchy itself.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCostDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCostDetailsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Binds an already inflated view of activity_cost_details; the layout id tells the data
        // binding library which binding class to create.
        return (ActivityCostDetailsBinding) bind(bindingComponent, view, R.layout.activity_cost_details);
    }
}
