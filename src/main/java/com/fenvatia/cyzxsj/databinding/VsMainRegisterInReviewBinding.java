/*
 * Exposes the root RelativeLayout of the vs_main_register_in_review layout and holds a
 * MainCyViewModel variable that the implementation binds to it. setViewModel is abstract so the
 * implementation can store the model, mark it dirty and schedule a rebind; getViewModel returns
 * the last stored value, or null until one is set. The static inflate and bind methods create the
 * binding from a LayoutInflater or an existing view of that layout, passing DataBindingUtil's
 * default component when none is given.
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
import android.widget.RelativeLayout;

import com.fenvatia.cyzxsj.R;
import com.fenvatia.cyzxsj.main.frag.cygo.MainCyViewModel;

/**
 * @see VsMainRegisterInReviewBindingImpl
 */
public abstract class VsMainRegisterInReviewBinding extends ViewDataBinding {
    /**
     * Protected so the implementation's setter can assign it; executeBindings and getViewModel
     * read it.
     */
    protected MainCyViewModel viewModel;

    /** The root. */
    @NonNull
    public final RelativeLayout rlRoot;

    protected VsMainRegisterInReviewBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
    , RelativeLayout rlRoot) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rlRoot = rlRoot;
    }

    /**
     * Writing the field directly would skip the dirty flag and rebind that the implementation's
     * setter performs, so callers go through this method.
     */
    public abstract void setViewModel(@Nullable MainCyViewModel viewModel);
    @Nullable
    public MainCyViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static VsMainRegisterInReviewBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VsMainRegisterInReviewBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // root and attachToRoot go to the inflater unchanged; the cast expects the binding for
        // vs_main_register_in_review.
        return (VsMainRegisterInReviewBinding)DataBindingUtil.inflate(inflater, R.layout.vs_main_register_in_review, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static VsMainRegisterInReviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VsMainRegisterInReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (VsMainRegisterInReviewBinding)DataBindingUtil.inflate(inflater, R.layout.vs_main_register_in_review, null, false, bindingComponent);
    }

    public static VsMainRegisterInReviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static VsMainRegisterInReviewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of a vs_main_register_in_review tree for the layout id to pick
        // this binding.
        return (VsMainRegisterInReviewBinding)bind(bindingComponent, view, R.layout.vs_main_register_in_review);
    }
}
