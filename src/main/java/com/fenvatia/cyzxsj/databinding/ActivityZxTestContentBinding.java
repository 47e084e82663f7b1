/*
 * Typed handle for the activity_zx_test_content layout that exposes its RecyclerView and builds
 * itself through the framework's data-binding helper. Every inflate overload ends in one of two
 * calls to DataBindingUtil.inflate with this layout's resource id. Both bind overloads end in the
 * inherited bind lookup. Each path casts the result back to this type.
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

public abstract class ActivityZxTestContentBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The concrete subclass calls this after it has located the views. localFieldCount tells the
     * base how many observable slots to reserve, and the list is stored once in a final field.
     */
    protected ActivityZxTestContentBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static ActivityZxTestContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the process-wide default component, which stays null unless the app
        // installed one with DataBindingUtil.setDefaultComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityZxTestContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityZxTestContentBinding)DataBindingUtil.inflate(inflater, R.layout.activity_zx_test_content, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityZxTestContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityZxTestContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Passing a null parent with attachToRoot false returns a detached tree, so layout
        // parameters declared on the XML root are not applied until the caller adds the view to a
        // container.
        return (ActivityZxTestContentBinding)DataBindingUtil.inflate(inflater, R.layout.activity_zx_test_content, null, false, bindingComponent);
    }

    public static ActivityZxTestContentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityZxTestContentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // view must be the root of an already inflated activity_zx_test_content layout; nothing is
        // inflated here.
        return (ActivityZxTestContentBinding)bind(bindingComponent, view, R.layout.activity_zx_test_content);
    }
}
