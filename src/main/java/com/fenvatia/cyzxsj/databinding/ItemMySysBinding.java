/*
 * Declares the binding for one system message row. It has a content view and a time view, which a
 * subclass fixes through the constructor, and a message variable that implementations store
 * through setSysBean and callers read with getSysBean. The inflate and bind overloads without a
 * component fill in DataBindingUtil's default component and defer to the overloads that take one.
 * Those overloads inflate or bind item_my_sys.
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
import com.fenvatia.cyzxsj.main.frag.my.system.bean.SystemBean;

/**
 * One system message: its time and its text.
 */
public abstract class ItemMySysBinding extends ViewDataBinding {
    @NonNull
    public final TextView contentView;
    @NonNull
    public final TextView timeView;
    /**
     * Stays null until an implementation's setSysBean stores a message here.
     */
    protected SystemBean mSysBean;

    /**
     * The content view comes before the time view in the arguments; the implementation passes slot
     * 2 first, then slot 1.
     */
    protected ItemMySysBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            TextView contentView,
            TextView timeView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentView = contentView;
        this.timeView = timeView;
    }

    /**
     * Implementations must store the value in mSysBean, because getSysBean reads that field.
     */
    public abstract void setSysBean(@Nullable SystemBean sysBean);

    @Nullable
    public SystemBean getSysBean() {
        return mSysBean;
    }

    @NonNull
    public static ItemMySysBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMySysBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates item_my_sys under the given parent and returns the binding that DataBindingUtil
        // builds for it, cast to this type.
        return DataBindingUtil.<ItemMySysBinding>inflate(inflater, R.layout.item_my_sys, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemMySysBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMySysBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // No parent and no attaching, so the root view comes back detached.
        return DataBindingUtil.<ItemMySysBinding>inflate(inflater, R.layout.item_my_sys, null, false, bindingComponent);
    }

    public static ItemMySysBinding bind(@NonNull View view) {
        // Uses the default component, the same way the inflate overloads without one do.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemMySysBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of item_my_sys; the result is cast to this type.
        return (ItemMySysBinding) bind(bindingComponent, view, R.layout.item_my_sys);
    }
}
