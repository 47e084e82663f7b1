/*
 * Abstract binding for the fragment_main_order layout. It exposes the XRecyclerView that lists
 * orders and holds one variable, an OrderBean, which the subclass stores through setOrderBean. The
 * static inflate and bind overloads all go through DataBindingUtil with
 * R.layout.fragment_main_order, filling in the default binding component when none is passed, and
 * cast the result to this type.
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

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.fenvatia.cyzxsj.R;
import com.fenvatia.cyzxsj.main.frag.order.bean.OrderBean;

public abstract class FragmentMainOrderBinding extends ViewDataBinding {
  @NonNull
  public final XRecyclerView xrvOrders;

  /**
   * Null until setOrderBean is called; getOrderBean returns exactly what was last stored.
   */
  protected OrderBean mOrderBean;

  /**
   * _localFieldCount is the number of observable slots to reserve; the list view arrives already
   * resolved from the inflated layout.
   */
  protected FragmentMainOrderBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      XRecyclerView xrvOrders) {
    super(_bindingComponent, _root, _localFieldCount);
    this.xrvOrders = xrvOrders;
  }

  /**
   * Implemented by the concrete subclass, which decides whether setting the bean affects any view.
   */
  public abstract void setOrderBean(@Nullable OrderBean orderBean);

  @Nullable
  public OrderBean getOrderBean() {
    return mOrderBean;
  }

  @NonNull
  public static FragmentMainOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMainOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // The cast holds because R.layout.fragment_main_order maps to this binding type. With
    // attachToRoot true, the new view is also added to root.
    return (FragmentMainOrderBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_main_order, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentMainOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMainOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent is given, so the view is inflated detached and no parent layout params are
    // applied.
    return (FragmentMainOrderBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_main_order, null, false, bindingComponent);
  }

  public static FragmentMainOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentMainOrderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The view passed in must be the root of an already inflated fragment_main_order layout.
    return (FragmentMainOrderBinding)bind(bindingComponent, view, R.layout.fragment_main_order);
  }
}
