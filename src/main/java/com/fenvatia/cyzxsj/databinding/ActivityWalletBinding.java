/*
 * Declares the wallet screen binding: the balance text and the withdraw button as final views,
 * plus slots for a wallet model and a balance bean that a subclass fills through the abstract
 * setters. Callers get an instance from the inflate and bind factories. Each one ends in a
 * DataBindingUtil call with R.layout.activity_wallet and either the default component or one
 * passed in. The overloads without a component add DataBindingUtil.getDefaultComponent() and
 * forward to the matching overload that takes one.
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
import android.widget.TextView;

import com.fenvatia.cyzxsj.R;
import com.fenvatia.cyzxsj.main.frag.my.wallet.WalletViewModel;
import com.fenvatia.cyzxsj.main.frag.my.wallet.bean.BalanceBean;

/**
 * The wallet screen: the balance and the withdraw button, with the wallet model and the balance it
 * last loaded.
 */
public abstract class ActivityWalletBinding extends ViewDataBinding {
    @NonNull
    public final TextView balanceView;
    @NonNull
    public final Button withdrawButton;
    /**
     * Both fields are written only by a subclass's setters. The getters return them as stored,
     * which is null until set.
     */
    protected WalletViewModel mWalletViewModel;
    protected BalanceBean mBalanceBean;

    protected ActivityWalletBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            TextView balanceView,
            Button withdrawButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.balanceView = balanceView;
        this.withdrawButton = withdrawButton;
    }

    /**
     * A subclass implements this. getWalletViewModel reads back what it stores.
     */
    public abstract void setWalletViewModel(@Nullable WalletViewModel walletViewModel);

    @Nullable
    public WalletViewModel getWalletViewModel() {
        return mWalletViewModel;
    }

    public abstract void setBalanceBean(@Nullable BalanceBean balanceBean);

    @Nullable
    public BalanceBean getBalanceBean() {
        return mBalanceBean;
    }

    /**
     * Forwards with the default component, so inflate(i, parent, false) becomes inflate(i, parent,
     * false, defaultComponent).
     */
    @NonNull
    public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The inflate overloads that take a parent end here. A null bindingComponent is passed on to
     * DataBindingUtil unchanged.
     */
    @NonNull
    public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityWalletBinding>inflate(inflater, R.layout.activity_wallet, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes through the two-argument overload, so the result is inflated with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // No parent and no attaching, so the root view comes back detached.
        return DataBindingUtil.<ActivityWalletBinding>inflate(inflater, R.layout.activity_wallet, null, false, bindingComponent);
    }

    /**
     * Uses the default component. The two-argument bind holds the rule on what view must be.
     */
    public static ActivityWalletBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityWalletBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of activity_wallet; the result is cast to this type.
        return (ActivityWalletBinding) bind(bindingComponent, view, R.layout.activity_wallet);
    }
}
