/*
 * Declares the phone-change screen binding: the submit button, the code and phone inputs and the
 * get-code text as final views, plus a ChangePhoneViewModel slot that a subclass fills through
 * setViewModel. Every factory resolves R.layout.activity_change_phone through DataBindingUtil.
 * Overloads without a component add DataBindingUtil.getDefaultComponent() and forward to the one
 * that takes a component. The view fields are assigned once in the constructor and are never
 * changed afterwards.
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
import android.widget.TextView;

import com.fenvatia.cyzxsj.R;
import com.fenvatia.cyzxsj.main.frag.my.set.changephone.ChangePhoneViewModel;

/**
 * Changing the account's phone number: the new number, the SMS code with its send button, and
 * submit.
 */
public abstract class ChangePhoneBinding extends ViewDataBinding {
    @NonNull
    public final Button btnSubmit;
    @NonNull
    public final EditText etCode;
    @NonNull
    public final EditText etPhone;
    @NonNull
    public final TextView tvGetCode;
    /**
     * Written only by a subclass's setViewModel. getViewModel returns it as stored, which is null
     * until set.
     */
    protected ChangePhoneViewModel mViewModel;

    /**
     * The views arrive in parameter order (button, code, phone, get-code text), and a subclass
     * must pass its found views in that order.
     */
    protected ChangePhoneBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            Button btnSubmit,
            EditText etCode,
            EditText etPhone,
            TextView tvGetCode) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSubmit = btnSubmit;
        this.etCode = etCode;
        this.etPhone = etPhone;
        this.tvGetCode = tvGetCode;
    }

    /**
     * A subclass implements this and stores the model in mViewModel.
     */
    public abstract void setViewModel(@Nullable ChangePhoneViewModel viewModel);

    @Nullable
    public ChangePhoneViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ChangePhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Adds the default component and forwards. With attachToRoot true, the inflated root is
        // added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChangePhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ChangePhoneBinding>inflate(inflater, R.layout.activity_change_phone, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ChangePhoneBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes through the two-argument overload, so the inflated root has no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChangePhoneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // No parent and no attaching, so the root view comes back detached.
        return DataBindingUtil.<ChangePhoneBinding>inflate(inflater, R.layout.activity_change_phone, null, false, bindingComponent);
    }

    public static ChangePhoneBinding bind(@NonNull View view) {
        // Uses the default component. The two-argument bind holds the rule on what view must be.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ChangePhoneBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of activity_change_phone; the result is cast to this type.
        return (ChangePhoneBinding) bind(bindingComponent, view, R.layout.activity_change_phone);
    }
}
