/*
 * Wraps the activity_choose_bank layout: one RecyclerView field plus a ChooseBankViewModel
 * variable, with static inflate and bind factories that all go through DataBindingUtil or
 * ViewDataBinding.bind with that layout id. The concrete subclass built for the layout implements
 * setChooseBankVM and fills mChooseBankVM, so getChooseBankVM returns null until the setter has
 * run.
 */
package com.fenvatia.cyzxsj.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenvatia.cyzxsj.R;
import com.fenvatia.cyzxsj.main.frag.my.wallet.choosebank.ChooseBankViewModel;

/**
 * The list of banks to withdraw to.
 */
public abstract class ChooseBankBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rvBank;
    /**
     * Read back by getChooseBankVM; only the subclass's setter assigns it.
     */
    protected ChooseBankViewModel mChooseBankVM;

    /**
     * The subclass passes the RecyclerView it found in the inflated tree; _localFieldCount is
     * forwarded to ViewDataBinding unchanged.
     */
    protected ChooseBankBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            RecyclerView rvBank) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvBank = rvBank;
    }

    public abstract void setChooseBankVM(@Nullable ChooseBankViewModel chooseBankVM);

    @Nullable
    public ChooseBankViewModel getChooseBankVM() {
        return mChooseBankVM;
    }

    /**
     * Uses the default DataBindingComponent. When attachToRoot is true the new view is added to
     * root as well, and the binding is returned in both cases.
     */
    @NonNull
    public static ChooseBankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChooseBankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ChooseBankBinding>inflate(inflater, R.layout.activity_choose_bank, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates detached with the default component by way of the two-argument overload.
     */
    @NonNull
    public static ChooseBankBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChooseBankBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // No parent and no attaching, so the root view comes back detached.
        return DataBindingUtil.<ChooseBankBinding>inflate(inflater, R.layout.activity_choose_bank, null, false, bindingComponent);
    }

    /**
     * Binds a view inflated elsewhere, with the default component.
     */
    public static ChooseBankBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ChooseBankBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of activity_choose_bank; the result is cast to this type.
        return (ChooseBankBinding) bind(bindingComponent, view, R.layout.activity_choose_bank);
    }
}
