/*
 * Declares the binding for one withdrawal record row. It has three public text views, which a
 * subclass fixes once through the constructor, and a record variable. Subclasses store the record
 * through setRecordBean, and callers read it back with getRecordBean. The inflate and bind
 * overloads without a component fill in DataBindingUtil's default component and defer to the
 * overloads that take one. Those overloads inflate or bind item_forward_record.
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
import com.fenvatia.cyzxsj.main.frag.my.wallet.bean.PresentRecordBean;

/**
 * One withdrawal in the record list: amount, date and state.
 */
public abstract class ItemForwardRecordBinding extends ViewDataBinding {
    @NonNull
    public final TextView dateView;
    @NonNull
    public final TextView moneyView;
    @NonNull
    public final TextView stateView;
    /**
     * Stays null until an implementation's setRecordBean stores a record here.
     */
    protected PresentRecordBean mRecordBean;

    /**
     * The three views are stored as given; the caller decides which mapped slot goes to which
     * field.
     */
    protected ItemForwardRecordBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            TextView dateView,
            TextView moneyView,
            TextView stateView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dateView = dateView;
        this.moneyView = moneyView;
        this.stateView = stateView;
    }

    /**
     * Implementations must store the value in mRecordBean, because getRecordBean reads that field.
     */
    public abstract void setRecordBean(@Nullable PresentRecordBean recordBean);

    @Nullable
    public PresentRecordBean getRecordBean() {
        return mRecordBean;
    }

    @NonNull
    public static ItemForwardRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemForwardRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates item_forward_record under the given parent and returns the binding that
        // DataBindingUtil builds for it, cast to this type.
        return DataBindingUtil.<ItemForwardRecordBinding>inflate(inflater, R.layout.item_forward_record, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemForwardRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemForwardRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // No parent and no attaching, so the root view comes back detached.
        return DataBindingUtil.<ItemForwardRecordBinding>inflate(inflater, R.layout.item_forward_record, null, false, bindingComponent);
    }

    public static ItemForwardRecordBinding bind(@NonNull View view) {
        // Uses the default component, the same way the inflate overloads without one do.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemForwardRecordBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of item_forward_record; the result is cast to this type.
        return (ItemForwardRecordBinding) bind(bindingComponent, view, R.layout.item_forward_record);
    }
}
