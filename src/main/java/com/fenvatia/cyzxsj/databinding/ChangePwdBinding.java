/*
 * Holds the three views of the activity_modity_pwd layout and the view model variable, and offers
 * static inflate and bind factories. Every factory ends in DataBindingUtil or ViewDataBinding.bind
 * with that layout id, which hands back the concrete subclass. The subclass implements
 * setChangePwdModel and is the only writer of mChangePwdModel, so the getter reads null until the
 * setter has run.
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

import com.fenvatia.cyzxsj.R;
import com.fenvatia.cyzxsj.main.frag.my.set.changephone.ChangePwdViewModel;

/**
 * Changing the login password: the old and the new password and the submit button.
 */
public abstract class ChangePwdBinding extends ViewDataBinding {
    @NonNull
    public final Button btnSubmit;
    @NonNull
    public final EditText etNewPwd;
    @NonNull
    public final EditText etOldPwd;
    protected ChangePwdViewModel mChangePwdModel;

    /**
     * Called by the subclass with views it has already located in the inflated tree;
     * _localFieldCount goes to ViewDataBinding as the count of observables the subclass tracks.
     */
    protected ChangePwdBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            Button btnSubmit,
            EditText etNewPwd,
            EditText etOldPwd) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSubmit = btnSubmit;
        this.etNewPwd = etNewPwd;
        this.etOldPwd = etOldPwd;
    }

    public abstract void setChangePwdModel(@Nullable ChangePwdViewModel changePwdModel);

    @Nullable
    public ChangePwdViewModel getChangePwdModel() {
        return mChangePwdModel;
    }

    /**
     * Shortcut that fills in the default DataBindingComponent. With attachToRoot true the inflated
     * view is also added to root, and either way the binding for it is returned.
     */
    @NonNull
    public static ChangePwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChangePwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ChangePwdBinding>inflate(inflater, R.layout.activity_modity_pwd, root, attachToRoot, bindingComponent);
    }

    /**
     * Detached inflate with the default component, passed on to the two-argument overload below.
     */
    @NonNull
    public static ChangePwdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChangePwdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // No parent and no attaching, so the root view comes back detached.
        return DataBindingUtil.<ChangePwdBinding>inflate(inflater, R.layout.activity_modity_pwd, null, false, bindingComponent);
    }

    /**
     * Binds an already inflated view using the default component.
     */
    public static ChangePwdBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ChangePwdBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of activity_modity_pwd; the result is cast to this type.
        return (ChangePwdBinding) bind(bindingComponent, view, R.layout.activity_modity_pwd);
    }
}
