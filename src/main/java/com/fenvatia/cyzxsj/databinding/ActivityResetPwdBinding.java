/*
 * Abstract base for the set-password layout binding: it owns the three views and the
 * ResetPwdViewModel field, while a subclass supplies setSetpwdViewModel and the rebind logic. The
 * static inflate and bind methods go through DataBindingUtil with layout activity_set_pwd and the
 * default binding component, and cast the result to this type. Screen code can therefore inflate
 * or bind, then call setSetpwdViewModel, without naming the concrete class.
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

import com.fenvatia.cyzxsj.R;
import com.fenvatia.cyzxsj.login.password.ResetPwdViewModel;

/**
 * Base for activity_set_pwd: the password input, its show/hide eye and the confirm button.
 * @see ActivitySetPwdBinding
 */
public abstract class ActivityResetPwdBinding extends ViewDataBinding {
    /** Gives the eye and the confirm button their commands on the next rebind. */
    protected ResetPwdViewModel setpwdViewModel;

    @NonNull
    public final EditText etPassword;
    @NonNull
    public final ImageView ivPasswordEye;
    @NonNull
    public final Button btnConfirm;

    /**
     * The views arrive already found by the subclass. The subclass also chooses the count of
     * observed fields passed on to ViewDataBinding.
     */
    protected ActivityResetPwdBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                      EditText etPassword, ImageView ivPasswordEye, Button btnConfirm) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etPassword = etPassword;
        this.ivPasswordEye = ivPasswordEye;
        this.btnConfirm = btnConfirm;
    }

    public abstract void setSetpwdViewModel(@Nullable ResetPwdViewModel setpwdViewModel);

    @Nullable
    public ResetPwdViewModel getSetpwdViewModel() {
        return setpwdViewModel;
    }

    @NonNull
    public static ActivityResetPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.<ActivityResetPwdBinding>inflate(inflater, R.layout.activity_set_pwd, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityResetPwdBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and attachToRoot false, the view is inflated without parent layout params
        // and left detached for the caller to add.
        return inflate(inflater, null, false);
    }

    public static ActivityResetPwdBinding bind(@NonNull View view) {
        return (ActivityResetPwdBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_set_pwd);
    }
}
