/*
 * Typed handle for the dialog_take_order layout. It holds final references to the layout's images,
 * nested linear layouts, map view, progress bar, scroll view and text views, plus two bound
 * variables: the view model and the order. Both variable setters are abstract, so a subclass
 * decides how each assignment is tracked and which views it rebinds. The getters only return the
 * stored fields. Static inflate and bind overloads resolve the layout by its resource id through
 * the data-binding helper and cast the result to this type.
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
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.amap.api.maps.MapView;
import com.fenvatia.cyzxsj.R;
import com.fenvatia.cyzxsj.order.bean.TakeOrderBean;
import com.fenvatia.cyzxsj.order.take.TakeOrderViewModel;
import com.fenvatia.cyzxsj.weight.GestureTextView;

public abstract class DialogTakeOrderBinding extends ViewDataBinding {
    @NonNull
    public final ImageView leftImage;
    @NonNull
    public final ImageView centerImage;
    @NonNull
    public final ImageView rightImage;
    @NonNull
    public final ImageView bottomImage;
    @NonNull
    public final LinearLayout topLayout;
    @NonNull
    public final LinearLayout headLayout;
    @NonNull
    public final LinearLayout infoLayout;
    @NonNull
    public final LinearLayout priceLayout;
    @NonNull
    public final LinearLayout routeLayout;
    @NonNull
    public final LinearLayout bottomLayout;
    @NonNull
    public final LinearLayout actionLayout;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    public final LinearLayout buttonLayout;
    /**
     * Only a reference to the map view is kept here; this class calls no methods on it.
     */
    @NonNull
    public final MapView mapView;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final GestureTextView gestureTitleText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final GestureTextView gestureAddressText;
    @NonNull
    public final TextView addressText;
    @NonNull
    public final TextView distanceText;
    @NonNull
    public final TextView priceText;
    /**
     * Both fields are protected and mutable so subclass setters can assign them. They stay null
     * until a setter runs.
     */
    protected TakeOrderViewModel viewModel;
    protected TakeOrderBean order;

    /**
     * The argument order must match the field order exactly. Many arguments share the type
     * LinearLayout or ImageView, so swapping two would still compile but bind the wrong views.
     */
    protected DialogTakeOrderBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ImageView leftImage, ImageView centerImage, ImageView rightImage, ImageView bottomImage, LinearLayout topLayout, LinearLayout headLayout, LinearLayout infoLayout, LinearLayout priceLayout, LinearLayout routeLayout, LinearLayout bottomLayout, LinearLayout actionLayout, LinearLayout contentLayout, LinearLayout footerLayout, LinearLayout buttonLayout, MapView mapView, ProgressBar progressBar, ScrollView scrollView, GestureTextView gestureTitleText, TextView titleText, GestureTextView gestureAddressText, TextView addressText, TextView distanceText, TextView priceText) {
        super(bindingComponent, root, localFieldCount);
        this.leftImage = leftImage;
        this.centerImage = centerImage;
        this.rightImage = rightImage;
        this.bottomImage = bottomImage;
        this.topLayout = topLayout;
        this.headLayout = headLayout;
        this.infoLayout = infoLayout;
        this.priceLayout = priceLayout;
        this.routeLayout = routeLayout;
        this.bottomLayout = bottomLayout;
        this.actionLayout = actionLayout;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.buttonLayout = buttonLayout;
        this.mapView = mapView;
        this.progressBar = progressBar;
        this.scrollView = scrollView;
        this.gestureTitleText = gestureTitleText;
        this.titleText = titleText;
        this.gestureAddressText = gestureAddressText;
        this.addressText = addressText;
        this.distanceText = distanceText;
        this.priceText = priceText;
    }

    /**
     * getViewModel reads the viewModel field. An implementation that does not assign it would
     * leave the getter returning the previous value.
     */
    public abstract void setViewModel(@Nullable TakeOrderViewModel viewModel);

    @Nullable
    public TakeOrderViewModel getViewModel() {
        return this.viewModel;
    }

    /**
     * As with the view model, getOrder reflects only what this setter stores, and null is
     * accepted.
     */
    public abstract void setOrder(@Nullable TakeOrderBean order);

    @Nullable
    public TakeOrderBean getOrder() {
        return this.order;
    }

    @NonNull
    public static DialogTakeOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogTakeOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast relies on DataBindingUtil choosing the binding class from the layout id, so
        // this id must belong to this binding.
        return (DialogTakeOrderBinding)DataBindingUtil.inflate(inflater, R.layout.dialog_take_order, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DialogTakeOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogTakeOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached with no parent, so the layout parameters on the XML root are not
        // applied until the caller attaches the view.
        return (DialogTakeOrderBinding)DataBindingUtil.inflate(inflater, R.layout.dialog_take_order, null, false, bindingComponent);
    }

    public static DialogTakeOrderBinding bind(@NonNull View view) {
        // Uses the default component, which may be null.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static DialogTakeOrderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // view must already be the root of a dialog_take_order layout. This builds a binding over
        // it without inflating anything.
        return (DialogTakeOrderBinding)bind(bindingComponent, view, R.layout.dialog_take_order);
    }
}
