/*
 * Holds typed references to the views of the activity_common_order layout and the two variable
 * slots, a presenter and an order bean, and offers static factories that inflate that layout or
 * bind to a view already inflated from it. Every factory ends in DataBindingUtil, and the
 * overloads without a component pass DataBindingUtil.getDefaultComponent(). The constructor only
 * stores the views it is handed. A concrete subclass picks those views out of its bindings array,
 * implements setViewModel and setOrderBean, and writes mViewModel and mOrderBean, which the
 * getters here return unchanged.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.navi.AMapNaviView;
import com.huage.ui.widget.smrv.SwipeHorizontalMenuLayout;
import com.fenvatia.cyzxsj.R;
import com.fenvatia.cyzxsj.order.bean.TakeOrderBean;
import com.fenvatia.cyzxsj.order.common.CommonOrderPresenter;

public abstract class CommonOrderBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivNavigate;
    @NonNull
    public final ImageView ivCall;
    @NonNull
    public final ImageView ivUser;
    @NonNull
    public final LinearLayout llDisTime;
    @NonNull
    public final LinearLayout llEnd;
    @NonNull
    public final LinearLayout llHeader;
    @NonNull
    public final LinearLayout llOrderInfo;
    @NonNull
    public final LinearLayout llStart;
    @NonNull
    public final AMapNaviView mapView;
    @NonNull
    public final LinearLayout rlController;
    @NonNull
    public final RelativeLayout rlFragNavi;
    @NonNull
    public final RelativeLayout rlMapView;
    @NonNull
    public final SwipeHorizontalMenuLayout shmlController;
    @NonNull
    public final RelativeLayout smContentView;
    @NonNull
    public final RelativeLayout smMenuViewLeft;
    @NonNull
    public final TextView tvDistance;
    @NonNull
    public final TextView tvNavigate;
    @NonNull
    public final TextView tvOrderStatus;
    @NonNull
    public final TextView tvPhone;
    @NonNull
    public final TextView tvSlideText;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvTips;
    @NonNull
    public final TextView tvFinish;
    @NonNull
    public final TextView tvAmount;
    /**
     * Only the subclass setters assign these two fields, so each getter returns null until its
     * setter has run, or after the setter was given null.
     */
    protected CommonOrderPresenter mViewModel;
    protected TakeOrderBean mOrderBean;

    /**
     * _localFieldCount is the number of observable objects the subclass watches. The subclass
     * passes 1, which matches the single registration slot it uses for the order bean. The views
     * are stored exactly as received, so the subclass must pass them in this parameter order.
     */
    protected CommonOrderBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                 ImageView ivNavigate, ImageView ivCall, ImageView ivUser, LinearLayout llDisTime, LinearLayout llEnd, LinearLayout llHeader, LinearLayout llOrderInfo, LinearLayout llStart, AMapNaviView mapView, LinearLayout rlController, RelativeLayout rlFragNavi, RelativeLayout rlMapView, SwipeHorizontalMenuLayout shmlController, RelativeLayout smContentView, RelativeLayout smMenuViewLeft, TextView tvDistance, TextView tvNavigate, TextView tvOrderStatus, TextView tvPhone, TextView tvSlideText, TextView tvTime, TextView tvTips, TextView tvFinish, TextView tvAmount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivNavigate = ivNavigate;
        this.ivCall = ivCall;
        this.ivUser = ivUser;
        this.llDisTime = llDisTime;
        this.llEnd = llEnd;
        this.llHeader = llHeader;
        this.llOrderInfo = llOrderInfo;
        this.llStart = llStart;
        this.mapView = mapView;
        this.rlController = rlController;
        this.rlFragNavi = rlFragNavi;
        this.rlMapView = rlMapView;
        this.shmlController = shmlController;
        this.smContentView = smContentView;
        this.smMenuViewLeft = smMenuViewLeft;
        this.tvDistance = tvDistance;
        this.tvNavigate = tvNavigate;
        this.tvOrderStatus = tvOrderStatus;
        this.tvPhone = tvPhone;
        this.tvSlideText = tvSlideText;
        this.tvTime = tvTime;
        this.tvTips = tvTips;
        this.tvFinish = tvFinish;
        this.tvAmount = tvAmount;
    }

    /**
     * The subclass stores the presenter, marks it dirty and schedules a rebind. With null, the
     * next pass hands null commands to the click adapters.
     */
    public abstract void setViewModel(@Nullable CommonOrderPresenter viewModel);

    @Nullable
    public CommonOrderPresenter getViewModel() {
        return mViewModel;
    }

    /**
     * The subclass also registers the bean for change notifications, so later property changes on
     * the bean cause partial rebinds without another call to this setter.
     */
    public abstract void setOrderBean(@Nullable TakeOrderBean orderBean);

    @Nullable
    public TakeOrderBean getOrderBean() {
        return mOrderBean;
    }

    /**
     * With attachToRoot true, the new hierarchy is added to root. With false, root, if given, only
     * supplies layout parameters.
     */
    @NonNull
    public static CommonOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CommonOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The layout id selects which layout is inflated and which binding class DataBindingUtil
        // creates for it.
        return DataBindingUtil.<CommonOrderBinding>inflate(inflater, R.layout.activity_common_order, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static CommonOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This passes a null root and false, so the returned root view is detached and the caller must
     * add it to a parent.
     */
    @NonNull
    public static CommonOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return inflate(inflater, null, false, bindingComponent);
    }

    public static CommonOrderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Use this for a view already inflated from activity_common_order. The result of the base bind
     * call is cast to this type.
     */
    public static CommonOrderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (CommonOrderBinding) bind(bindingComponent, view, R.layout.activity_common_order);
    }
}
