/*
 * Exposes the views of the layout_type_dj layout together with the nested binding of the
 * layout_type_common layout it includes, so callers reach both through one object. The protected
 * constructor stores a button, two CardViews, a LinearLayout and the nested
 * LayoutTypeCommonBinding, and it registers that nested binding as contained in this one. The
 * static inflate and bind methods create the binding from a LayoutInflater or an existing
 * layout_type_dj view, using DataBindingUtil's default component when none is passed.
 */
package com.fenvatia.cyzxsj.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.fenvatia.cyzxsj.R;

/**
 * @see LayoutTypeDjBindingImpl
 */
public abstract class LayoutTypeDjBinding extends ViewDataBinding {

    @NonNull
    public final Button btnCreateDj;
    @NonNull
    public final CardView cvCreateByDriver;
    @NonNull
    public final CardView cvShunfengchePublish;
    /**
     * A binding, not a view: the included views are reached through its own fields, and
     * LayoutTypeDjBindingImpl forwards invalidation, pending checks, the lifecycle owner and
     * execution to it.
     */
    @NonNull
    public final LayoutTypeCommonBinding layoutTypeCommon;
    @NonNull
    public final LinearLayout llTypeNotDj;

    protected LayoutTypeDjBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
    , Button btnCreateDj, CardView cvCreateByDriver, CardView cvShunfengchePublish
    , LayoutTypeCommonBinding layoutTypeCommon, LinearLayout llTypeNotDj) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCreateDj = btnCreateDj;
        this.cvCreateByDriver = cvCreateByDriver;
        this.cvShunfengchePublish = cvShunfengchePublish;
        this.layoutTypeCommon = layoutTypeCommon;
        // Links the included binding to this parent; it receives the value stored on the line
        // above, so the assignment must come first.
        setContainedBinding(this.layoutTypeCommon);
        this.llTypeNotDj = llTypeNotDj;
    }

    @NonNull
    public static LayoutTypeDjBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutTypeDjBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The caller's root and attachToRoot go to the inflater unchanged; the included layout is
        // inflated within the same tree.
        return (LayoutTypeDjBinding)DataBindingUtil.inflate(inflater, R.layout.layout_type_dj, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutTypeDjBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutTypeDjBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (LayoutTypeDjBinding)DataBindingUtil.inflate(inflater, R.layout.layout_type_dj, null, false, bindingComponent);
    }

    public static LayoutTypeDjBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutTypeDjBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of a layout_type_dj tree; the include inside it is mapped
        // along with it.
        return (LayoutTypeDjBinding)bind(bindingComponent, view, R.layout.layout_type_dj);
    }
}
