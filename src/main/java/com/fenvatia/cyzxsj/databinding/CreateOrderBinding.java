/*
 * Declares the view references and variables for the activity_create_order_dj layout, along with
 * the static ways to obtain a binding for it. Subclasses decide how the two variables, an
 * EstimatePriceBean and a CreateDjOrderViewModel, are applied to the views. The inflate and bind
 * methods pass the layout id to DataBindingUtil, which creates the concrete binding, and then cast
 * the result to this type.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenvatia.cyzxsj.R;
import com.fenvatia.cyzxsj.main.frag.cygo.bean.EstimatePriceBean;
import com.fenvatia.cyzxsj.main.frag.cygo.createorder.CreateDjOrderViewModel;

/**
 * Holds the views that other code reads directly; each is final and set once in the constructor.
 */
public abstract class CreateOrderBinding extends ViewDataBinding{
    @NonNull
    public final TextView tvAddress;
    @NonNull
    public final EditText etPhone;
    @NonNull
    public final TextView tvEndAddress;
    @NonNull
    public final ImageView ivEnd;
    @NonNull
    public final ImageView ivPhone;
    @NonNull
    public final ImageView ivStart;
    @NonNull
    public final LinearLayout llAddress;
    @NonNull
    public final RelativeLayout rlAmount;
    @NonNull
    public final TextView tvEstimatedAmount;
    @NonNull
    public final Button btnSubmit;
    // variables
    protected EstimatePriceBean estimatePriceBean;
    /**
     * Written by subclasses in setCreatedjVM and returned by getCreatedjVM.
     */
    protected CreateDjOrderViewModel createOrderVM;

    /**
     * Subclasses pass the views in this fixed order, starting with btnSubmit; localFieldCount is
     * the number of observable slots the subclass uses.
     */
    protected CreateOrderBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , Button btnSubmit
        , TextView tvAddress
        , EditText etPhone
        , TextView tvEndAddress
        , ImageView ivEnd
        , ImageView ivPhone
        , ImageView ivStart
        , LinearLayout llAddress
        , RelativeLayout rlAmount
        , TextView tvEstimatedAmount
    ){
        super(bindingComponent, root, localFieldCount);
        this.btnSubmit = btnSubmit;
        this.tvAddress = tvAddress;
        this.etPhone = etPhone;
        this.tvEndAddress = tvEndAddress;
        this.ivEnd = ivEnd;
        this.ivPhone = ivPhone;
        this.ivStart = ivStart;
        this.llAddress = llAddress;
        this.rlAmount = rlAmount;
        this.tvEstimatedAmount = tvEstimatedAmount;
    }
    public abstract void setEstimatePriceBean(@Nullable EstimatePriceBean estimatePriceBean);
    public abstract void setCreatedjVM(@Nullable CreateDjOrderViewModel CreatedjVM);

    @Nullable
    public EstimatePriceBean getEstimatePriceBean() {
        return estimatePriceBean;
    }
    @Nullable
    public CreateDjOrderViewModel getCreatedjVM() {
        return createOrderVM;
    }

    @NonNull
    public static CreateOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the app-wide default DataBindingComponent from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CreateOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                @Nullable DataBindingComponent bindingComponent) {
        // The cast succeeds only if activity_create_order_dj yields a binding of this type.
        return (CreateOrderBinding)DataBindingUtil.inflate(inflater, R.layout.activity_create_order_dj, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static CreateOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CreateOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, for callers that add the root view
        // themselves.
        return (CreateOrderBinding)DataBindingUtil.inflate(inflater, R.layout.activity_create_order_dj, null, false, bindingComponent);
    }
    public static CreateOrderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static CreateOrderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Binds to a view of this layout that is already inflated, instead of inflating a new one.
        return (CreateOrderBinding)bind(bindingComponent, view, R.layout.activity_create_order_dj);
    }
}
