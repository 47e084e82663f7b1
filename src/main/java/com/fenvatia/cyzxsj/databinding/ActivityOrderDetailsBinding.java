/*
 * Declares the binding for the activity_order_details layout. It exposes fourteen views: two
 * ImageViews, two SuperTextViews, nine TextViews and a plain View. It also holds three variables:
 * an OrderDetailsViewModel, an OrderDetailsBean and an OrderDetailsItemBean. Each variable pairs
 * an abstract setter, left to a subclass, with a getter that returns the protected field. The
 * static factories inflate the layout or bind an existing view, using the default component unless
 * one is given.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.huage.ui.widget.text.SuperTextView;
import com.fenvatia.cyzxsj.R;
import com.fenvatia.cyzxsj.main.frag.order.bean.OrderDetailsBean;
import com.fenvatia.cyzxsj.main.frag.order.bean.OrderDetailsItemBean;
import com.fenvatia.cyzxsj.main.frag.order.details.OrderDetailsViewModel;

public abstract class ActivityOrderDetailsBinding extends ViewDataBinding {
  /**
   * Null until setDetailsViewModel stores a model; read back by getDetailsViewModel.
   */
  protected OrderDetailsViewModel mDetailsViewModel;

  /**
   * Set through setOrderdetails and kept apart from mOrderbean; both may hold null.
   */
  protected OrderDetailsBean mOrderdetails;

  /**
   * Set through setOrderbean and returned by getOrderbean.
   */
  protected OrderDetailsItemBean mOrderbean;

  @NonNull
  public final ImageView ivPassengerHead;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final SuperTextView stvGoTrip;

  @NonNull
  public final SuperTextView stvTrace;

  @NonNull
  public final TextView tvCostDetails;

  @NonNull
  public final TextView tvDestination;

  @NonNull
  public final TextView tvOrderDate;

  @NonNull
  public final TextView tvOrderDesc;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvPayDesc;

  @NonNull
  public final TextView tvPayMoney;

  @NonNull
  public final TextView tvPayStatus;

  @NonNull
  public final TextView tvReservationAddress;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewBottom;

  /**
   * Nine of the parameters are TextViews, so the argument order alone decides which view goes into
   * which field; swapping two still compiles.
   */
  protected ActivityOrderDetailsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView ivPassengerHead, ImageView ivHeader, SuperTextView stvGoTrip,
      SuperTextView stvTrace, TextView tvCostDetails, TextView tvDestination,
      TextView tvOrderDate, TextView tvOrderDesc, TextView tvOrderStatus, TextView tvPayDesc,
      TextView tvPayMoney, TextView tvPayStatus, TextView tvReservationAddress, View viewBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPassengerHead = ivPassengerHead;
    this.ivHeader = ivHeader;
    this.stvGoTrip = stvGoTrip;
    this.stvTrace = stvTrace;
    this.tvCostDetails = tvCostDetails;
    this.tvDestination = tvDestination;
    this.tvOrderDate = tvOrderDate;
    this.tvOrderDesc = tvOrderDesc;
    this.tvOrderStatus = tvOrderStatus;
    this.tvPayDesc = tvPayDesc;
    this.tvPayMoney = tvPayMoney;
    this.tvPayStatus = tvPayStatus;
    this.tvReservationAddress = tvReservationAddress;
    this.viewBottom = viewBottom;
  }

  /**
   * Implemented by a subclass; null is an accepted argument.
   */
  public abstract void setDetailsViewModel(@Nullable OrderDetailsViewModel detailsViewModel);

  @Nullable
  public OrderDetailsViewModel getDetailsViewModel() {
    return mDetailsViewModel;
  }

  public abstract void setOrderdetails(@Nullable OrderDetailsBean orderdetails);

  @Nullable
  public OrderDetailsBean getOrderdetails() {
    return mOrderdetails;
  }

  /**
   * Like the other two setters, left to a subclass; the getter only returns the stored field.
   */
  public abstract void setOrderbean(@Nullable OrderDetailsItemBean orderbean);

  @Nullable
  public OrderDetailsItemBean getOrderbean() {
    return mOrderbean;
  }

  @NonNull
  public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, which may be null; attachToRoot has no effect when root
    // is null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast holds only if the binding produced for activity_order_details is this type.
    return (ActivityOrderDetailsBinding)DataBindingUtil.inflate(inflater, R.layout.activity_order_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates without a parent, so the caller adds the root view to a container itself.
    return (ActivityOrderDetailsBinding)DataBindingUtil.inflate(inflater, R.layout.activity_order_details, null, false, component);
  }

  public static ActivityOrderDetailsBinding bind(@NonNull View view) {
    // Wraps a view tree already inflated from activity_order_details instead of inflating a new
    // one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityOrderDetailsBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Uses the supplied component, which may be null, to look up the binding for this layout.
    return (ActivityOrderDetailsBinding)bind(component, view, R.layout.activity_order_details);
  }
}
