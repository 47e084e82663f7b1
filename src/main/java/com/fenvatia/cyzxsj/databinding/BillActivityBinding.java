/*
 * Declares the bill screen binding: the bill-type radio group, the bill list, the total amount and
 * the date text as final views, plus a BillViewModel slot that a subclass fills through setBillVM.
 * Every factory resolves R.layout.activity_bill through DataBindingUtil. Those without a component
 * parameter add the default one and forward. The view fields are set once in the constructor from
 * views a subclass has found, and are never reassigned.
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
import android.widget.RadioGroup;
import android.widget.TextView;

import com.fenvatia.cyzxsj.R;
import com.fenvatia.cyzxsj.main.frag.my.wallet.bill.BillViewModel;

/**
 * The bill list of one month: the month, its total, the all/income/expense filter and the list.
 */
public abstract class BillActivityBinding extends ViewDataBinding {
    @NonNull
    public final RadioGroup rgBillType;
    @NonNull
    public final RecyclerView rvBill;
    @NonNull
    public final TextView tvAllAmount;
    @NonNull
    public final TextView tvDate;
    /**
     * Set only through a subclass's setBillVM. getBillVM returns null until then.
     */
    protected BillViewModel mBillVM;

    /**
     * The four views arrive in parameter order, and a subclass must cast its found views to match
     * that order.
     */
    protected BillActivityBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            RadioGroup rgBillType,
            RecyclerView rvBill,
            TextView tvAllAmount,
            TextView tvDate) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rgBillType = rgBillType;
        this.rvBill = rvBill;
        this.tvAllAmount = tvAllAmount;
        this.tvDate = tvDate;
    }

    /**
     * A subclass implements this and stores the model in mBillVM.
     */
    public abstract void setBillVM(@Nullable BillViewModel billVM);

    @Nullable
    public BillViewModel getBillVM() {
        return mBillVM;
    }

    @NonNull
    public static BillActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // For example, inflate(inflater, parent, true) becomes inflate(inflater, parent, true,
        // defaultComponent), which adds the inflated root to parent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BillActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<BillActivityBinding>inflate(inflater, R.layout.activity_bill, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static BillActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards to the two-argument overload, which passes no parent and attachToRoot false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BillActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // No parent and no attaching, so the root view comes back detached.
        return DataBindingUtil.<BillActivityBinding>inflate(inflater, R.layout.activity_bill, null, false, bindingComponent);
    }

    public static BillActivityBinding bind(@NonNull View view) {
        // Uses the default component. The overload below holds the rule on what view must be.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static BillActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of activity_bill; the result is cast to this type.
        return (BillActivityBinding) bind(bindingComponent, view, R.layout.activity_bill);
    }
}
