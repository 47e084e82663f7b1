/*
 * Holds the five views of frag_register_date and a RegisterDateViewModel variable, with static
 * inflate and bind factories that resolve through DataBindingUtil or ViewDataBinding.bind with
 * that layout id. The concrete subclass implements setViewModel and is the one writer of
 * mViewModel, so getViewModel returns null until the setter has run. Which button gets which
 * command is decided in that subclass.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvatia.cyzxsj.R;
import com.fenvatia.cyzxsj.main.frag.cygo.register.common.date.RegisterDateViewModel;

/**
 * The date step of the registration: a picture, a hint, the container the wheel date picker goes
 * into, and cancel / confirm.
 */
public abstract class FragRegisterDateBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final TextView contentView;
    @NonNull
    public final Button btnCancel;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final Button btnConfirm;
    protected RegisterDateViewModel mViewModel;

    /**
     * Views are assigned in parameter order, so the subclass must pass container, content view,
     * cancel button, image and confirm button in exactly that sequence; _localFieldCount goes to
     * ViewDataBinding unchanged.
     */
    protected FragRegisterDateBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            FrameLayout container,
            TextView contentView,
            Button btnCancel,
            ImageView imageView,
            Button btnConfirm) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.contentView = contentView;
        this.btnCancel = btnCancel;
        this.imageView = imageView;
        this.btnConfirm = btnConfirm;
    }

    public abstract void setViewModel(@Nullable RegisterDateViewModel viewModel);

    @Nullable
    public RegisterDateViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Default-component shortcut; attachToRoot true also adds the inflated view to root, and the
     * binding is returned either way.
     */
    @NonNull
    public static FragRegisterDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * All inflate overloads end here or in the detached one below. Both pass frag_register_date,
     * so DataBindingUtil builds the matching subclass.
     */
    @NonNull
    public static FragRegisterDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragRegisterDateBinding>inflate(inflater, R.layout.frag_register_date, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates detached with the default component through the two-argument overload.
     */
    @NonNull
    public static FragRegisterDateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragRegisterDateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // No parent and no attaching, so the root view comes back detached.
        return DataBindingUtil.<FragRegisterDateBinding>inflate(inflater, R.layout.frag_register_date, null, false, bindingComponent);
    }

    /**
     * Binds a view inflated elsewhere, with the default component.
     */
    public static FragRegisterDateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragRegisterDateBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of frag_register_date; the result is cast to this type.
        return (FragRegisterDateBinding) bind(bindingComponent, view, R.layout.frag_register_date);
    }
}
