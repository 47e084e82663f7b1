/*
 * Declares the root of vs_main_unregister and a MainCyViewModel slot, plus static entry points
 * that inflate or bind that layout. The subclass implements setViewModel and does the binding;
 * this class only stores the root it is given and returns the stored model.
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
import android.widget.LinearLayout;

import com.fenvatia.cyzxsj.R;
import com.fenvatia.cyzxsj.main.frag.cygo.MainCyViewModel;

/**
 * Base for vs_main_unregister (a driver who has not registered yet: a text and a register button).
 * @see VsMainUnregisterBinding
 */
public abstract class MainUnregisteredBinding extends ViewDataBinding {
    /** Gives the register button its command on the next rebind. */
    protected MainCyViewModel viewModel;

    /** The root, shown or hidden as a whole. */
    @NonNull
    public final LinearLayout layoutRoot;

    protected MainUnregisteredBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                      LinearLayout layoutRoot) {
        // The local field count comes from the subclass, which owns any observing.
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutRoot = layoutRoot;
    }

    public abstract void setViewModel(@Nullable MainCyViewModel viewModel);

    @Nullable
    public MainCyViewModel getViewModel() {
        // Null until the subclass's setViewModel stores a model.
        return viewModel;
    }

    @NonNull
    public static MainUnregisteredBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.<MainUnregisteredBinding>inflate(inflater, R.layout.vs_main_unregister, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MainUnregisteredBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attaching, so the returned root is detached.
        return inflate(inflater, null, false);
    }

    public static MainUnregisteredBinding bind(@NonNull View view) {
        // The view must be the root of vs_main_unregister, otherwise the cast fails.
        return (MainUnregisteredBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.vs_main_unregister);
    }
}
