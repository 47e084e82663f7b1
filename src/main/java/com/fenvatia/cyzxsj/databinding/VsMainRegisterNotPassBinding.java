/*
 * Exposes the views of the vs_main_register_not_pass layout and holds two variables, a
 * MainCyViewModel and a DriverLicenseInfoBean, that the implementation binds into them. The
 * setters are abstract so the implementation can store each value, mark its own dirty bit and
 * schedule a rebind; the getters return the last stored value, or null. The static inflate and
 * bind methods create the binding from a LayoutInflater or an existing view of that layout, using
 * DataBindingUtil's default component when none is passed.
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
import android.widget.ScrollView;
import android.widget.TextView;

import com.fenvatia.cyzxsj.R;
import com.fenvatia.cyzxsj.main.frag.cygo.MainCyViewModel;
import com.fenvatia.cyzxsj.main.frag.cygo.bean.DriverLicenseInfoBean;

/**
 * @see VsMainRegisterNotPassBindingImpl
 */
public abstract class VsMainRegisterNotPassBinding extends ViewDataBinding {
    /**
     * Protected so the implementation's setters can write them; they are null until set, and
     * executeBindings reads both.
     */
    protected MainCyViewModel viewModel;
    protected DriverLicenseInfoBean driverLicenseBean;

    /**
     * The implementation makes the view model's createOrderCommand the click command of this
     * button.
     */
    @NonNull
    public final Button btnRetry;
    /** The root. */
    @NonNull
    public final ScrollView svRoot;
    /**
     * tvReason (@id/tv_create_time) is located by id; the view model writes the submit time into it.
     */
    @NonNull
    public final TextView tvReason;

    /**
     * The argument order must match the casts in the implementation: Button from slot 3,
     * ScrollView from slot 0, TextView from slot 4.
     */
    protected VsMainRegisterNotPassBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
    , Button btnRetry, ScrollView svRoot, TextView tvReason) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnRetry = btnRetry;
        this.svRoot = svRoot;
        this.tvReason = tvReason;
    }

    public abstract void setViewModel(@Nullable MainCyViewModel viewModel);
    @Nullable
    public MainCyViewModel getViewModel() {
        return viewModel;
    }
    /**
     * The setter is spelled setDriverlicenseBean while the field is driverLicenseBean; the
     * implementation routes variable id 70 to this setter.
     */
    public abstract void setDriverlicenseBean(@Nullable DriverLicenseInfoBean driverLicenseBean);
    @Nullable
    public DriverLicenseInfoBean getDriverlicenseBean() {
        return driverLicenseBean;
    }

    @NonNull
    public static VsMainRegisterNotPassBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VsMainRegisterNotPassBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // root and attachToRoot go to the inflater unchanged; the cast expects the binding for
        // vs_main_register_not_pass.
        return (VsMainRegisterNotPassBinding)DataBindingUtil.inflate(inflater, R.layout.vs_main_register_not_pass, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static VsMainRegisterNotPassBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VsMainRegisterNotPassBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (VsMainRegisterNotPassBinding)DataBindingUtil.inflate(inflater, R.layout.vs_main_register_not_pass, null, false, bindingComponent);
    }

    public static VsMainRegisterNotPassBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static VsMainRegisterNotPassBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of a vs_main_register_not_pass tree for the layout id to
        // select this binding.
        return (VsMainRegisterNotPassBinding)bind(bindingComponent, view, R.layout.vs_main_register_not_pass);
    }
}
