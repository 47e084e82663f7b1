/*
 * Declares the binding type for the create-order screen's route list and confirm button, with no
 * variables. The static factories inflate or bind layout activity_create_order_zx through
 * DataBindingUtil, always with the default component.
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

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.fenvatia.cyzxsj.R;

/**
 * Base for activity_create_order_zx: the route list and the confirm button, no variables.
 * @see ActivityCreateOrderZxBindingImpl
 */
public abstract class ActivityCreateOrderZxBinding extends ViewDataBinding {
    @NonNull
    public final XRecyclerView recyclerView;
    @NonNull
    public final Button btnConfirm;

    protected ActivityCreateOrderZxBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                           XRecyclerView recyclerView, Button btnConfirm) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.btnConfirm = btnConfirm;
    }

    @NonNull
    public static ActivityCreateOrderZxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The layout id picks which binding class the data binding library creates for the
        // inflated view.
        return DataBindingUtil.<ActivityCreateOrderZxBinding>inflate(inflater, R.layout.activity_create_order_zx, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCreateOrderZxBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and attachToRoot false, so the caller must add the returned root view to the
        // hierarchy.
        return inflate(inflater, null, false);
    }

    public static ActivityCreateOrderZxBinding bind(@NonNull View view) {
        // For a view already inflated from activity_create_order_zx.
        return (ActivityCreateOrderZxBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_create_order_zx);
    }
}
