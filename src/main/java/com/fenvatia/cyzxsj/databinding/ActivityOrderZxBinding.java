/*
 * Declares typed handles for nine views of the activity_order_zx layout and a protected order
 * variable. It also has static factories that build the binding either by inflating that layout or
 * by attaching to a view that is already inflated. Each overload without a component passes
 * DataBindingUtil's default component to its twin, so inflating ends in DataBindingUtil.inflate
 * and attaching ends in ViewDataBinding.bind. The concrete subclass supplies the views to the
 * constructor and implements setOrder, and getOrder reads back the field that setter writes.
 */
package com.fenvatia.cyzxsj.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.fenvatia.cyzxsj.R;
import com.fenvatia.cyzxsj.order.bean.TakeOrderBean;

public abstract class ActivityOrderZxBinding extends ViewDataBinding {
  /**
   * Holds the order last passed to setOrder. It is null until then, and getOrder returns it as is.
   */
  protected TakeOrderBean order;
  @NonNull
  public final TextView btnAddPassenger;
  @NonNull
  public final TextView btnNavi;
  @NonNull
  public final NestedScrollView nestedScrollView;
  @NonNull
  public final RelativeLayout rlAddPassenger;
  @NonNull
  public final RelativeLayout rlFragNavi;
  @NonNull
  public final RelativeLayout rlNavi;
  @NonNull
  public final TextView tvAmount;
  @NonNull
  public final TextView tvStarttrip;
  @NonNull
  public final XRecyclerView xRecyclerView;

  protected ActivityOrderZxBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView btnAddPassenger, TextView btnNavi,
      NestedScrollView nestedScrollView,
      RelativeLayout rlAddPassenger, RelativeLayout rlFragNavi, RelativeLayout rlNavi,
      TextView tvAmount, TextView tvStarttrip, XRecyclerView xRecyclerView) {
    // The view fields are final, so the subclass must pass every view here, already taken from the
    // layout. _localFieldCount goes to the base class as the number of observed variables, and the
    // implementation passes 1 for the order.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddPassenger = btnAddPassenger;
    this.btnNavi = btnNavi;
    this.nestedScrollView = nestedScrollView;
    this.rlAddPassenger = rlAddPassenger;
    this.rlFragNavi = rlFragNavi;
    this.rlNavi = rlNavi;
    this.tvAmount = tvAmount;
    this.tvStarttrip = tvStarttrip;
    this.xRecyclerView = xRecyclerView;
  }
  /**
   * Implementations must write the order field for getOrder to see it. The implementation shown
   * also registers the order for change notifications.
   */
  public abstract void setOrder(@Nullable TakeOrderBean order);
  @Nullable
  public TakeOrderBean getOrder() {
    return order;
  }

  @NonNull
  public static ActivityOrderZxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityOrderZxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // root supplies layout parameters and, when attachToRoot is true, becomes the parent of the
    // inflated tree. root may be null.
    return DataBindingUtil.<ActivityOrderZxBinding>inflate(inflater, R.layout.activity_order_zx, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActivityOrderZxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityOrderZxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and no attach, so the caller must add the returned root view to a
    // container.
    return DataBindingUtil.<ActivityOrderZxBinding>inflate(inflater, R.layout.activity_order_zx, null, false, bindingComponent);
  }
  public static ActivityOrderZxBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityOrderZxBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The layout id tells the library which binding to build for view, and the cast relies on that
    // binding being this type.
    return (ActivityOrderZxBinding)bind(bindingComponent, view, R.layout.activity_order_zx);
  }
}
