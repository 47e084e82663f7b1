/*
 * Binding class for the activity_order_detection layout that holds final references to its views
 * and three bound variables: a detection bean, a display bean and a view model. The views are
 * supplied once through the constructor. The variable setters are abstract, so a concrete subclass
 * decides how a new value reaches the views, while the getters only return the protected fields,
 * which stay null until set. The static inflate and bind methods create an instance through
 * DataBindingUtil, and each overload without a component uses
 * DataBindingUtil.getDefaultComponent().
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

import com.huage.ui.widget.text.SuperTextView;
import com.fenvatia.cyzxsj.R;
import com.fenvatia.cyzxsj.main.frag.my.bean.OrderDetectionBean;
import com.fenvatia.cyzxsj.main.frag.my.bean.OrderDetectionShowBean;
import com.fenvatia.cyzxsj.main.frag.my.help.detection.DetectionViewModel;

public abstract class ActivityOrderDetectionBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivDetect;

    @NonNull
    public final LinearLayout llAfterDetect;

    @NonNull
    public final LinearLayout llDetectFailure;

    @NonNull
    public final LinearLayout llDetectSuccess;

    @NonNull
    public final LinearLayout llDetecting;

    @NonNull
    public final LinearLayout llDriverStatusRow;

    @NonNull
    public final LinearLayout llLocationRow;

    @NonNull
    public final LinearLayout llNetRow;

    @NonNull
    public final LinearLayout llServerRow;

    @NonNull
    public final LinearLayout llPreDetect;

    @NonNull
    public final RelativeLayout rlDetect;

    @NonNull
    public final SuperTextView stvDriverStatus;

    @NonNull
    public final SuperTextView stvLocationPermission;

    @NonNull
    public final SuperTextView stvNetStatus;

    @NonNull
    public final TextView tvStartDetect;

    @NonNull
    public final TextView tvDetectResult;

    @NonNull
    public final TextView tvSubmitData;

    /**
     * Protected so the subclass's setBean can store the value that getBean later returns; the
     * other two variable fields work the same way.
     */
    protected OrderDetectionBean bean;

    protected OrderDetectionShowBean showBean;

    protected DetectionViewModel viewModel;

    /**
     * The subclass passes each view already pulled from the inflated root, and _localFieldCount
     * goes to ViewDataBinding as the number of observable slots it will track.
     */
    protected ActivityOrderDetectionBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , ImageView ivDetect
            , LinearLayout llAfterDetect
            , LinearLayout llDetectFailure
            , LinearLayout llDetectSuccess
            , LinearLayout llDetecting
            , LinearLayout llDriverStatusRow
            , LinearLayout llLocationRow
            , LinearLayout llNetRow
            , LinearLayout llServerRow
            , LinearLayout llPreDetect
            , RelativeLayout rlDetect
            , SuperTextView stvDriverStatus
            , SuperTextView stvLocationPermission
            , SuperTextView stvNetStatus
            , TextView tvStartDetect
            , TextView tvDetectResult
            , TextView tvSubmitData
    ) {
        super(_bindingComponent, _root, _localFieldCount);

        // Each view reference is final and set only here, so one binding instance always points at
        // the same view objects for its lifetime.
        this.ivDetect = ivDetect;
        this.llAfterDetect = llAfterDetect;
        this.llDetectFailure = llDetectFailure;
        this.llDetectSuccess = llDetectSuccess;
        this.llDetecting = llDetecting;
        this.llDriverStatusRow = llDriverStatusRow;
        this.llLocationRow = llLocationRow;
        this.llNetRow = llNetRow;
        this.llServerRow = llServerRow;
        this.llPreDetect = llPreDetect;
        this.rlDetect = rlDetect;
        this.stvDriverStatus = stvDriverStatus;
        this.stvLocationPermission = stvLocationPermission;
        this.stvNetStatus = stvNetStatus;
        this.tvStartDetect = tvStartDetect;
        this.tvDetectResult = tvDetectResult;
        this.tvSubmitData = tvSubmitData;
    }

    @Nullable
    public DetectionViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Left abstract so the subclass can store the value and schedule a rebind; getViewModel does
     * nothing but read the field.
     */
    public abstract void setViewModel(@Nullable DetectionViewModel viewModel);

    @Nullable
    public OrderDetectionBean getBean() {
        return bean;
    }

    public abstract void setBean(@Nullable OrderDetectionBean bean);

    @Nullable
    public OrderDetectionShowBean getShowBean() {
        return showBean;
    }

    public abstract void setShowBean(@Nullable OrderDetectionShowBean showBean);

    @NonNull
    public static ActivityOrderDetectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default component, so both paths
        // inflate the same layout resource.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityOrderDetectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true the inflated view is added to root; the generic result is cast
        // back to this binding type.
        return (ActivityOrderDetectionBinding) DataBindingUtil.<ActivityOrderDetectionBinding>inflate(inflater, R.layout.activity_order_detection, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityOrderDetectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityOrderDetectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Passes a null root and false, so the returned view has no parent and no layout params
        // taken from a container; the caller must add it itself.
        return (ActivityOrderDetectionBinding) DataBindingUtil.<ActivityOrderDetectionBinding>inflate(inflater
                , R.layout.activity_order_detection, null, false, bindingComponent);
    }

    public static ActivityOrderDetectionBinding bind(@NonNull View view) {
        // Wraps a view that was already inflated from this layout instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityOrderDetectionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout id is passed so the binding created matches activity_order_detection.
        return (ActivityOrderDetectionBinding) bind(bindingComponent, view, R.layout.activity_order_detection);
    }
}
