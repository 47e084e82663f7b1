/*
 * Holds the eight views of the withdraw form and the WithDrawViewModel they show. A concrete
 * subclass passes the views in already resolved and implements setTiXianVM. The inflate overloads
 * all end in DataBindingUtil.inflate on activity_withdraw, and those without a component pass the
 * default one. bind casts the binding built for an existing root view.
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
import com.fenvatia.cyzxsj.main.frag.my.wallet.withdraw.WithDrawViewModel;
import com.huage.ui.widget.text.SuperTextView;

/**
 * The withdraw form: holder, card number, bank, branch, amount, the withdrawable amount, the
 * password and submit.
 */
public abstract class WithDrawBinding extends ViewDataBinding {
    @NonNull
    public final Button btnSubmit;
    @NonNull
    public final EditText etAmount;
    @NonNull
    public final EditText etBranchName;
    @NonNull
    public final EditText etCardNumber;
    @NonNull
    public final EditText etHolderName;
    @NonNull
    public final EditText etPassword;
    @NonNull
    public final SuperTextView stvBank;
    @NonNull
    public final TextView tvCanTxAmount;
    /**
     * Read by getTiXianVM. It is null until a setter stores a model.
     */
    protected WithDrawViewModel mTiXianVM;

    protected WithDrawBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            Button btnSubmit,
            EditText etAmount,
            EditText etBranchName,
            EditText etCardNumber,
            EditText etHolderName,
            EditText etPassword,
            SuperTextView stvBank,
            TextView tvCanTxAmount) {
        // _localFieldCount is the number of observable fields the subclass tracks, and it is
        // passed on unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSubmit = btnSubmit;
        this.etAmount = etAmount;
        this.etBranchName = etBranchName;
        this.etCardNumber = etCardNumber;
        this.etHolderName = etHolderName;
        this.etPassword = etPassword;
        this.stvBank = stvBank;
        this.tvCanTxAmount = tvCanTxAmount;
    }

    /**
     * Abstract, so the subclass decides how storing the model marks the views for rebinding. null
     * is allowed by the annotation.
     */
    public abstract void setTiXianVM(@Nullable WithDrawViewModel tiXianVM);

    @Nullable
    public WithDrawViewModel getTiXianVM() {
        // Returns whatever model was last stored, or null if none was.
        return mTiXianVM;
    }

    @NonNull
    public static WithDrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Uses the default component, so only the adapters registered as default apply.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WithDrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Every inflate overload with a parent ends here. attachToRoot adds the root view to root
        // only when root is not null.
        return DataBindingUtil.<WithDrawBinding>inflate(inflater, R.layout.activity_withdraw, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static WithDrawBinding inflate(@NonNull LayoutInflater inflater) {
        // The one-argument form chains through the component overload, so it also inflates without
        // a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WithDrawBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // No parent and no attaching, so the root view comes back detached.
        return DataBindingUtil.<WithDrawBinding>inflate(inflater, R.layout.activity_withdraw, null, false, bindingComponent);
    }

    public static WithDrawBinding bind(@NonNull View view) {
        // Same as the two-argument bind, with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static WithDrawBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of activity_withdraw; the result is cast to this type.
        return (WithDrawBinding) bind(bindingComponent, view, R.layout.activity_withdraw);
    }
}
