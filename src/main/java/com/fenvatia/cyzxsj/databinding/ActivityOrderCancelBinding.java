/*
 * Declares the binding for the activity_order_cancel layout and exposes its RecyclerView and two
 * variables, an OrderCancelViewModel and an OrderCancelListBean. Each variable has an abstract
 * setter implemented by ActivityOrderCancelBindingImpl and a getter that returns the protected
 * field that subclass writes. The static factories inflate the layout or bind an existing view.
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
import com.fenvatia.cyzxsj.main.frag.order.bean.OrderCancelListBean;
import com.fenvatia.cyzxsj.main.frag.order.cancle.OrderCancelViewModel;

public abstract class ActivityOrderCancelBinding extends ViewDataBinding {
  /**
   * Returned by getCancelVM; the field and accessor names differ, so a rename has to cover both.
   */
  protected OrderCancelViewModel mCancelViewModel;

  /**
   * The subclass setter only stores this bean, so setting it alone does not refresh any view.
   */
  protected OrderCancelListBean mCancelBean;

  @NonNull
  public final RecyclerView rlvOrderCancel;

  /**
   * Called from the subclass with one tracked local field, the bean, and the RecyclerView it found
   * by id.
   */
  protected ActivityOrderCancelBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rlvOrderCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlvOrderCancel = rlvOrderCancel;
  }

  public abstract void setCancelVM(@Nullable OrderCancelViewModel cancelVM);

  @Nullable
  public OrderCancelViewModel getCancelVM() {
    return mCancelViewModel;
  }

  public abstract void setCancelBean(@Nullable OrderCancelListBean cancelBean);

  @Nullable
  public OrderCancelListBean getCancelBean() {
    return mCancelBean;
  }

  @NonNull
  public static ActivityOrderCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityOrderCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast holds because the binding produced for activity_order_cancel is this type.
    return (ActivityOrderCancelBinding)DataBindingUtil.inflate(inflater, R.layout.activity_order_cancel, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOrderCancelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityOrderCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent and no attaching: the caller places the returned root view itself.
    return (ActivityOrderCancelBinding)DataBindingUtil.inflate(inflater, R.layout.activity_order_cancel, null, false, component);
  }

  public static ActivityOrderCancelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityOrderCancelBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Binds a view tree already inflated from activity_order_cancel, using the given component,
    // which may be null.
    return (ActivityOrderCancelBinding)bind(component, view, R.layout.activity_order_cancel);
  }
}
