/*
 * Holds the views of activity_finish_order plus four bean and view model variables for the
 * finish-order screen. Each variable has a getter here and an abstract setter that the concrete
 * subclass implements, and that setter is the only writer of the protected field, so every getter
 * returns null until its setter has run. The static inflate and bind factories all resolve through
 * DataBindingUtil or ViewDataBinding.bind with that layout id, which returns the subclass.
 */
package com.fenvatia.cyzxsj.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huage.ui.widget.swipereveallayout.SwipeRevealLayout;
import com.fenvatia.cyzxsj.R;
import com.fenvatia.cyzxsj.order.bean.EditOrderAmountBean;
import com.fenvatia.cyzxsj.order.bean.OrderAmountWithRuleBean;
import com.fenvatia.cyzxsj.order.bean.TakeOrderBean;
import com.fenvatia.cyzxsj.order.finish.FinishOrderViewModel;

/**
 * Base for the finish-order layout: the header card, the fare rows with their labels and notes,
 * the fee editor and the swipe control, plus four variables.
 * @see FinishOrderAmountBinding
 */
public abstract class FinishOrderBinding extends ViewDataBinding {
    /** The layout root, the anchor of the pay popup. */
    @NonNull
    public final View rootLayout;
    @NonNull
    public final CardView cvController;
    @NonNull
    public final CardView cvHeader;
    @NonNull
    public final ImageView ivCallCustomer;
    @NonNull
    public final ImageView ivHead;
    @NonNull
    public final LinearLayout llAmountEdit;
    @NonNull
    public final LinearLayout llCommonFee;
    @NonNull
    public final LinearLayout llEnd;
    @NonNull
    public final LinearLayout llShowRule;
    @NonNull
    public final LinearLayout llStart;
    @NonNull
    public final LinearLayout llTaxiFee;
    @NonNull
    public final SwipeRevealLayout swipeLayout;
    /**
     * Apart from tvSlideText, the TextViews from here on come in Label/Text pairs per fare item,
     * with the zx line pair ending in PriceText instead.
     */
    @NonNull
    public final TextView tvAddAmountLabel;
    @NonNull
    public final TextView tvAddAmountText;
    @NonNull
    public final TextView tvBackAmountLabel;
    @NonNull
    public final TextView tvBackAmountText;
    @NonNull
    public final TextView tvBaseAmountLabel;
    @NonNull
    public final TextView tvBaseAmountText;
    @NonNull
    public final TextView tvDistanceAmountLabel;
    @NonNull
    public final TextView tvDistanceAmountText;
    @NonNull
    public final TextView tvMinAmountLabel;
    @NonNull
    public final TextView tvMinAmountText;
    @NonNull
    public final TextView tvSlideText;
    @NonNull
    public final TextView tvTimeAmountLabel;
    @NonNull
    public final TextView tvTimeAmountText;
    @NonNull
    public final TextView tvWaitAmountLabel;
    @NonNull
    public final TextView tvWaitAmountText;
    @NonNull
    public final TextView tvZxLineAmountLabel;
    @NonNull
    public final TextView tvZxLinePriceText;
    /**
     * These four fields back the getters. The setters that fill them are abstract here, so
     * anything a set does beyond storing, such as rebinding, is defined by the subclass.
     */
    protected OrderAmountWithRuleBean amountBean;
    protected TakeOrderBean orderBean;
    protected EditOrderAmountBean editAmountBean;
    protected FinishOrderViewModel viewModel;

    /**
     * Takes every widget except the root, which comes from _root. The arguments are assigned in
     * the order the parameters list them, so a subclass must pass the views in exactly this order
     * or the fields will point at the wrong widgets.
     */
    protected FinishOrderBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                 CardView cvController, CardView cvHeader, ImageView ivCallCustomer, ImageView ivHead,
                                 LinearLayout llAmountEdit, LinearLayout llCommonFee, LinearLayout llEnd,
                                 LinearLayout llShowRule, LinearLayout llStart, LinearLayout llTaxiFee,
                                 SwipeRevealLayout swipeLayout, TextView tvAddAmountLabel, TextView tvAddAmountText,
                                 TextView tvBackAmountLabel, TextView tvBackAmountText, TextView tvBaseAmountLabel,
                                 TextView tvBaseAmountText, TextView tvDistanceAmountLabel, TextView tvDistanceAmountText,
                                 TextView tvMinAmountLabel, TextView tvMinAmountText, TextView tvSlideText,
                                 TextView tvTimeAmountLabel, TextView tvTimeAmountText, TextView tvWaitAmountLabel,
                                 TextView tvWaitAmountText, TextView tvZxLineAmountLabel, TextView tvZxLinePriceText) {
        // _localFieldCount tells ViewDataBinding how many observable objects the subclass will
        // register.
        super(_bindingComponent, _root, _localFieldCount);
        // rootLayout reuses the layout root passed in, so it is the same view getRoot returns.
        this.rootLayout = _root;
        this.cvController = cvController;
        this.cvHeader = cvHeader;
        this.ivCallCustomer = ivCallCustomer;
        this.ivHead = ivHead;
        this.llAmountEdit = llAmountEdit;
        this.llCommonFee = llCommonFee;
        this.llEnd = llEnd;
        this.llShowRule = llShowRule;
        this.llStart = llStart;
        this.llTaxiFee = llTaxiFee;
        this.swipeLayout = swipeLayout;
        this.tvAddAmountLabel = tvAddAmountLabel;
        this.tvAddAmountText = tvAddAmountText;
        this.tvBackAmountLabel = tvBackAmountLabel;
        this.tvBackAmountText = tvBackAmountText;
        this.tvBaseAmountLabel = tvBaseAmountLabel;
        this.tvBaseAmountText = tvBaseAmountText;
        this.tvDistanceAmountLabel = tvDistanceAmountLabel;
        this.tvDistanceAmountText = tvDistanceAmountText;
        this.tvMinAmountLabel = tvMinAmountLabel;
        this.tvMinAmountText = tvMinAmountText;
        this.tvSlideText = tvSlideText;
        this.tvTimeAmountLabel = tvTimeAmountLabel;
        this.tvTimeAmountText = tvTimeAmountText;
        this.tvWaitAmountLabel = tvWaitAmountLabel;
        this.tvWaitAmountText = tvWaitAmountText;
        this.tvZxLineAmountLabel = tvZxLineAmountLabel;
        this.tvZxLinePriceText = tvZxLinePriceText;
    }

    public abstract void setAmountBean(@Nullable OrderAmountWithRuleBean amountBean);

    @Nullable
    public OrderAmountWithRuleBean getAmountBean() {
        return amountBean;
    }

    public abstract void setOrderBean(@Nullable TakeOrderBean orderBean);

    /**
     * Null until setOrderBean has been called, and null again if it is called with null.
     */
    @Nullable
    public TakeOrderBean getOrderBean() {
        return orderBean;
    }

    public abstract void setEditAmountBean(@Nullable EditOrderAmountBean editAmountBean);

    @Nullable
    public EditOrderAmountBean getEditAmountBean() {
        return editAmountBean;
    }

    public abstract void setViewModel(@Nullable FinishOrderViewModel viewModel);

    @Nullable
    public FinishOrderViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Inflates with the default DataBindingComponent. With attachToRoot true the new view is also
     * added to root, and the binding is returned either way.
     */
    @NonNull
    public static FinishOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FinishOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FinishOrderBinding>inflate(inflater, R.layout.activity_finish_order, root, attachToRoot, bindingComponent);
    }

    /**
     * Hands null and false to the four-argument inflate, so the result is not attached to any
     * parent.
     */
    @NonNull
    public static FinishOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds a view that was inflated elsewhere, using the default component.
     */
    public static FinishOrderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of activity_finish_order; the binding found for it is cast to this
     * type.
     */
    public static FinishOrderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (FinishOrderBinding) bind(bindingComponent, view, R.layout.activity_finish_order);
    }
}
