/*
 * Holds typed references to the views of the activity_common_register layout and a presenter slot,
 * and offers static factories that inflate that layout or bind to a view already inflated from it.
 * Each factory resolves through DataBindingUtil. The short overloads fill in the default binding
 * component, and the root-less inflate also passes a null parent with attachToRoot false. The
 * constructor stores the views a subclass picks out of its bindings array. The subclass implements
 * setViewModel and writes mViewModel, which getViewModel returns.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huage.ui.widget.text.SuperTextView;
import com.fenvatia.cyzxsj.R;
import com.fenvatia.cyzxsj.main.frag.cygo.register.common.CommonRegisterPresenter;

public abstract class CommonRegisterBinding extends ViewDataBinding {
    /**
     * The subclass attaches presenter commands to btnSubmit, tvTitle and each of the twelve
     * SuperTextView fields. The remaining fields are plain view references with no binding
     * expression.
     */
    @NonNull
    public final Button btnSubmit;
    @NonNull
    public final ImageView ivDrivingCarNoArrow;
    @NonNull
    public final RelativeLayout rlDriverLicense;
    @NonNull
    public final RelativeLayout rlDrivingLicense;
    @NonNull
    public final RelativeLayout rlFrag;
    @NonNull
    public final SuperTextView stDriverName;
    @NonNull
    public final SuperTextView stIdNumber;
    @NonNull
    public final SuperTextView stCarColor;
    @NonNull
    public final SuperTextView stCarModel;
    @NonNull
    public final SuperTextView stCarLength;
    @NonNull
    public final SuperTextView stPlateNumber;
    @NonNull
    public final SuperTextView stEngine;
    @NonNull
    public final SuperTextView stVehicleType;
    @NonNull
    public final SuperTextView stDriverLicense;
    @NonNull
    public final SuperTextView stDrivingLicense;
    @NonNull
    public final SuperTextView stRegion;
    @NonNull
    public final SuperTextView stVehicleLoad;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvDrivingCarNoProvince;
    @NonNull
    public final TextView tvTip;
    /**
     * Only the subclass setter assigns this field, so it is null until setViewModel runs.
     */
    protected CommonRegisterPresenter mViewModel;

    /**
     * The subclass passes 0 for _localFieldCount because it observes nothing. Views are stored as
     * received, so the call must follow this parameter order.
     */
    protected CommonRegisterBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                    Button btnSubmit, ImageView ivDrivingCarNoArrow, RelativeLayout rlDriverLicense, RelativeLayout rlDrivingLicense, RelativeLayout rlFrag, SuperTextView stDriverName, SuperTextView stIdNumber, SuperTextView stCarColor, SuperTextView stCarModel, SuperTextView stCarLength, SuperTextView stPlateNumber, SuperTextView stEngine, SuperTextView stVehicleType, SuperTextView stDriverLicense, SuperTextView stDrivingLicense, SuperTextView stRegion, SuperTextView stVehicleLoad, TextView tvTitle, TextView tvDrivingCarNoProvince, TextView tvTip) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSubmit = btnSubmit;
        this.ivDrivingCarNoArrow = ivDrivingCarNoArrow;
        this.rlDriverLicense = rlDriverLicense;
        this.rlDrivingLicense = rlDrivingLicense;
        this.rlFrag = rlFrag;
        this.stDriverName = stDriverName;
        this.stIdNumber = stIdNumber;
        this.stCarColor = stCarColor;
        this.stCarModel = stCarModel;
        this.stCarLength = stCarLength;
        this.stPlateNumber = stPlateNumber;
        this.stEngine = stEngine;
        this.stVehicleType = stVehicleType;
        this.stDriverLicense = stDriverLicense;
        this.stDrivingLicense = stDrivingLicense;
        this.stRegion = stRegion;
        this.stVehicleLoad = stVehicleLoad;
        this.tvTitle = tvTitle;
        this.tvDrivingCarNoProvince = tvDrivingCarNoProvince;
        this.tvTip = tvTip;
    }

    /**
     * The subclass stores the presenter and re-attaches every click command on the next pass. With
     * null, it passes null commands.
     */
    public abstract void setViewModel(@Nullable CommonRegisterPresenter viewModel);

    @Nullable
    public CommonRegisterPresenter getViewModel() {
        return mViewModel;
    }

    /**
     * With attachToRoot true, the hierarchy is added to root. Otherwise root, if given, only
     * supplies layout parameters.
     */
    @NonNull
    public static CommonRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CommonRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<CommonRegisterBinding>inflate(inflater, R.layout.activity_common_register, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static CommonRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This passes a null root and false, so the caller must add the returned root view to a
     * parent.
     */
    @NonNull
    public static CommonRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return inflate(inflater, null, false, bindingComponent);
    }

    public static CommonRegisterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Use this for a view already inflated from activity_common_register. The base bind result is
     * cast to this type.
     */
    public static CommonRegisterBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (CommonRegisterBinding) bind(bindingComponent, view, R.layout.activity_common_register);
    }
}
