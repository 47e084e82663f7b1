/*
 * Declares the binding for the activity_order_amount layout and exposes eighteen views. Two are
 * LinearLayouts and sixteen are TextViews, seven pairs named like tvAddAmount and tvAddAmountText
 * plus tvZxLineAmount and tvZxLinePriceText. It also holds two variables, an OrderAmountViewModel
 * and an OrderAmountWithRuleBean. Each variable has an abstract setter left to a subclass and a
 * getter that returns the protected field that subclass writes. The static factories inflate the
 * layout or bind an existing view, passing the default component unless the caller supplies one.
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
import android.widget.TextView;

import com.fenvatia.cyzxsj.R;
import com.fenvatia.cyzxsj.order.amount.OrderAmountViewModel;
import com.fenvatia.cyzxsj.order.bean.OrderAmountWithRuleBean;

public abstract class ActivityOrderAmountBinding extends ViewDataBinding {
  /**
   * Null until setViewModel stores a model; getViewModel returns whatever is held, null included.
   */
  protected OrderAmountViewModel mViewModel;

  /**
   * Held apart from mViewModel and read back through getAmountBean; both may be null.
   */
  protected OrderAmountWithRuleBean mAmountBean;

  /**
   * Public, final and non-null: each view is fixed when the binding is built, so callers use these
   * fields directly instead of looking views up by id.
   */
  @NonNull
  public final LinearLayout llCommonFee;

  @NonNull
  public final LinearLayout llChargeRule;

  @NonNull
  public final TextView tvAddAmount;

  @NonNull
  public final TextView tvAddAmountText;

  @NonNull
  public final TextView tvBackAmount;

  @NonNull
  public final TextView tvBackAmountText;

  @NonNull
  public final TextView tvBaseAmount;

  @NonNull
  public final TextView tvBaseAmountText;

  @NonNull
  public final TextView tvDistanceAmount;

  @NonNull
  public final TextView tvDistanceAmountText;

  @NonNull
  public final TextView tvMinAmount;

  @NonNull
  public final TextView tvMinAmountText;

  @NonNull
  public final TextView tvTimeAmount;

  @NonNull
  public final TextView tvTimeAmountText;

  @NonNull
  public final TextView tvWaitAmount;

  @NonNull
  public final TextView tvWaitAmountText;

  @NonNull
  public final TextView tvZxLineAmount;

  @NonNull
  public final TextView tvZxLinePriceText;

  /**
   * All sixteen TextView parameters share one type, so only the order of the arguments decides
   * which view ends up in which field; swapping two still compiles.
   */
  protected ActivityOrderAmountBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llCommonFee, LinearLayout llChargeRule, TextView tvAddAmount,
      TextView tvAddAmountText, TextView tvBackAmount, TextView tvBackAmountText, TextView tvBaseAmount,
      TextView tvBaseAmountText, TextView tvDistanceAmount, TextView tvDistanceAmountText,
      TextView tvMinAmount, TextView tvMinAmountText, TextView tvTimeAmount,
      TextView tvTimeAmountText, TextView tvWaitAmount, TextView tvWaitAmountText,
      TextView tvZxLineAmount, TextView tvZxLinePriceText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llCommonFee = llCommonFee;
    this.llChargeRule = llChargeRule;
    this.tvAddAmount = tvAddAmount;
    this.tvAddAmountText = tvAddAmountText;
    this.tvBackAmount = tvBackAmount;
    this.tvBackAmountText = tvBackAmountText;
    this.tvBaseAmount = tvBaseAmount;
    this.tvBaseAmountText = tvBaseAmountText;
    this.tvDistanceAmount = tvDistanceAmount;
    this.tvDistanceAmountText = tvDistanceAmountText;
    this.tvMinAmount = tvMinAmount;
    this.tvMinAmountText = tvMinAmountText;
    this.tvTimeAmount = tvTimeAmount;
    this.tvTimeAmountText = tvTimeAmountText;
    this.tvWaitAmount = tvWaitAmount;
    this.tvWaitAmountText = tvWaitAmountText;
    this.tvZxLineAmount = tvZxLineAmount;
    this.tvZxLinePriceText = tvZxLinePriceText;
  }

  /**
   * Left to a subclass to store the model and refresh the views; null is an accepted argument.
   */
  public abstract void setViewModel(@Nullable OrderAmountViewModel viewModel);

  @Nullable
  public OrderAmountViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Likewise left to a subclass; the getter below only returns the stored field.
   */
  public abstract void setAmountBean(@Nullable OrderAmountWithRuleBean amountBean);

  @Nullable
  public OrderAmountWithRuleBean getAmountBean() {
    return mAmountBean;
  }

  @NonNull
  public static ActivityOrderAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component, which may itself be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityOrderAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The inflated root is added to root only when attachToRoot is true and root is non-null.
    return (ActivityOrderAmountBinding)DataBindingUtil.inflate(inflater, R.layout.activity_order_amount, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOrderAmountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityOrderAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent, so the caller adds the root view to a container itself.
    return (ActivityOrderAmountBinding)DataBindingUtil.inflate(inflater, R.layout.activity_order_amount, null, false, component);
  }

  public static ActivityOrderAmountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityOrderAmountBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Reuses a view already inflated from activity_order_amount; the cast fails if the binding
    // found there is of another type.
    return (ActivityOrderAmountBinding)bind(component, view, R.layout.activity_order_amount);
  }
}
