/*
 * Declares the two views of the vs_main_registered layout and the static entry points that inflate
 * or bind it; a subclass finds the views and passes them in. Because it extends NoVariableBinding,
 * nothing is bound.
 */
package com.fenvatia.cyzxsj.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.fenvatia.cyzxsj.R;

/**
 * Base for vs_main_registered (the registered driver's order and message list), no variables.
 * @see VsMainRegisteredBinding
 */
public abstract class MainOrderListBinding extends NoVariableBinding {
    /** The root, shown or hidden as a whole. */
    @NonNull
    public final LinearLayout layoutRoot;
    @NonNull
    public final XRecyclerView recyclerView;

    protected MainOrderListBinding(DataBindingComponent _bindingComponent, View _root, LinearLayout layoutRoot,
                                   XRecyclerView recyclerView) {
        // The superclass clears the root's tag and attaches this binding first, so the views are
        // assigned after that.
        super(_bindingComponent, _root);
        this.layoutRoot = layoutRoot;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static MainOrderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil creates the binding class for vs_main_registered; the cast assumes that
        // class extends this one.
        return DataBindingUtil.<MainOrderListBinding>inflate(inflater, R.layout.vs_main_registered, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MainOrderListBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, so the root comes back detached and the caller must add it.
        return inflate(inflater, null, false);
    }

    public static MainOrderListBinding bind(@NonNull View view) {
        return (MainOrderListBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.vs_main_registered);
    }
}
