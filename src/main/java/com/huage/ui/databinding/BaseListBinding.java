/*
 * Declares the views of the base_list layout that list screens reach directly: header and footer
 * frames around a SwipeRefreshLayout holding the RecyclerView. A concrete subclass supplies them
 * in the constructor; inflate and bind go through the data-binding mappers, which create that
 * subclass for this layout.
 */
package com.huage.ui.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.fenvatia.cyzxsj.R;

/**
 * Base type for the base_list layout: header and footer slots around a pull-to-refresh list. It
 * declares no variables.
 */
public abstract class BaseListBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout headerLayout;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final FrameLayout footerLayout;

    /**
     * The view fields are final, so subclasses must pass views already found in root.
     */
    protected BaseListBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                              FrameLayout headerLayout, SwipeRefreshLayout refreshLayout,
                              RecyclerView recyclerView, FrameLayout footerLayout) {
        super(bindingComponent, root, localFieldCount);
        this.headerLayout = headerLayout;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.footerLayout = footerLayout;
    }

    /**
     * Goes through DataBindingUtil so the mapper for base_list picks the concrete binding.
     */
    @NonNull
    public static BaseListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.base_list, root, attachToRoot);
    }

    public static BaseListBinding bind(@NonNull View view) {
        // Uses the default component; the library mapper throws when the view's tag is not
        // layout/base_list_0.
        return (BaseListBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.base_list);
    }
}
