/*
 * Holds the views of the verification-code layout (the phone tip, the code entry view and the
 * resend text) and builds itself by inflating that layout or by binding a root that is already
 * inflated. The static factories pass R.layout.activity_verification_code to DataBindingUtil and
 * cast the result. They therefore work only when the binding that DataBindingUtil makes for that
 * layout is this class or a subclass. The model field is read through getViewModel and written
 * only by a subclass through the abstract setter.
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
import android.widget.TextView;

import com.fenvatia.cyzxsj.R;
import com.fenvatia.cyzxsj.login.password.VerifyCodeViewModel;
import com.fenvatia.cyzxsj.weight.SecurityCodeView;

/**
 * Base for activity_verification_code: the phone tip, the code input and the resend text.
 * @see ActivityVerificationCodeBinding
 */
public abstract class ActivityVerifyCodeBinding extends ViewDataBinding {
    /** Gives the resend text its command on the next rebind. */
    protected VerifyCodeViewModel viewModel;

    /**
     * All three views are handed in by a subclass constructor and are never reassigned.
     */
    @NonNull
    public final TextView tvPhoneTip;
    @NonNull
    public final SecurityCodeView securityCodeView;
    @NonNull
    public final TextView tvResend;

    protected ActivityVerifyCodeBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                        TextView tvPhoneTip, SecurityCodeView securityCodeView, TextView tvResend) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvPhoneTip = tvPhoneTip;
        this.securityCodeView = securityCodeView;
        this.tvResend = tvResend;
    }

    /**
     * A subclass implements this. getViewModel returns whatever it last stored, or null before the
     * first call.
     */
    public abstract void setViewModel(@Nullable VerifyCodeViewModel viewModel);

    @Nullable
    public VerifyCodeViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Always uses the default binding component. With attachToRoot true, the inflated root is
     * added to root.
     */
    @NonNull
    public static ActivityVerifyCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.<ActivityVerifyCodeBinding>inflate(inflater, R.layout.activity_verification_code, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityVerifyCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The view must be the root of activity_verification_code. It is bound with the default
     * component and then cast.
     */
    public static ActivityVerifyCodeBinding bind(@NonNull View view) {
        return (ActivityVerifyCodeBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_verification_code);
    }
}
