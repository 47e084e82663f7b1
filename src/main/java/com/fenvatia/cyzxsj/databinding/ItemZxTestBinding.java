/*
 * Gives typed access to the one TextView of the item_zx_test layout and creates the binding,
 * either by inflating that layout or by attaching to a view that already shows it. The overloads
 * that take no DataBindingComponent pass DataBindingUtil's default component, and every inflate
 * path ends in DataBindingUtil.inflate with R.layout.item_zx_test. The cast on each result expects
 * DataBindingUtil to return the binding made for that layout.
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

/**
 * @see ItemZxTestBindingImpl
 */
public abstract class ItemZxTestBinding extends ViewDataBinding {

    @NonNull
    public final TextView tv;

    protected ItemZxTestBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
    , TextView tv) {
        super(_bindingComponent, _root, _localFieldCount);
        // Set once here from the view the implementation found; the field is final, so it keeps
        // the same TextView for the life of the binding.
        this.tv = tv;
    }

    @NonNull
    public static ItemZxTestBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemZxTestBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // root and attachToRoot pass straight to the inflater: with attachToRoot false, root only
        // supplies layout params and the new tree is left unattached.
        return (ItemZxTestBinding)DataBindingUtil.inflate(inflater, R.layout.item_zx_test, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemZxTestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemZxTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent with attachToRoot false gives a detached tree without parent layout
        // params; the caller must add it to a container.
        return (ItemZxTestBinding)DataBindingUtil.inflate(inflater, R.layout.item_zx_test, null, false, bindingComponent);
    }

    public static ItemZxTestBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemZxTestBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // For a view that is already inflated: the view must be the root of an item_zx_test tree,
        // because the layout id passed here selects which binding is built.
        return (ItemZxTestBinding)bind(bindingComponent, view, R.layout.item_zx_test);
    }
}
