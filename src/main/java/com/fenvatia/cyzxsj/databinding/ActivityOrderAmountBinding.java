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

/**
 * Base type for activity_order_amount: two row layouts and sixteen value texts, plus the view
 * model and amount bean variables. The subclass implements their setters.
 */
public abstract class ActivityOrderAmountBinding extends ViewDataBinding {
  protected OrderAmountViewModel mViewModel;

  protected OrderAmountWithRuleBean mAmountBean;

  @NonNull
  public final LinearLayout llFirstRow;

  @NonNull
  public final LinearLayout llSecondRow;

  @NonNull
  public final TextView tvFirstValue;

  @NonNull
  public final TextView tvSecondValue;

  @NonNull
  public final TextView tvThirdValue;

  @NonNull
  public final TextView tvFourthValue;

  @NonNull
  public final TextView tvFifthValue;

  @NonNull
  public final TextView tvSixthValue;

  @NonNull
  public final TextView tvSeventhValue;

  @NonNull
  public final TextView tvEighthValue;

  @NonNull
  public final TextView tvNinthValue;

  @NonNull
  public final TextView tvTenthValue;

  @NonNull
  public final TextView tvEleventhValue;

  @NonNull
  public final TextView tvTwelfthValue;

  @NonNull
  public final TextView tvThirteenthValue;

  @NonNull
  public final TextView tvFourteenthValue;

  @NonNull
  public final TextView tvFifteenthValue;

  @NonNull
  public final TextView tvSixteenthValue;

  /**
   * The views must arrive in the fixed order the subclass takes from its bindings array. Swapping
   * two arguments of the same type still compiles but wires the wrong view to the field.
   */
  protected ActivityOrderAmountBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llFirstRow, LinearLayout llSecondRow, TextView tvFirstValue,
      TextView tvSecondValue, TextView tvThirdValue, TextView tvFourthValue, TextView tvFifthValue,
      TextView tvSixthValue, TextView tvSeventhValue, TextView tvEighthValue,
      TextView tvNinthValue, TextView tvTenthValue, TextView tvEleventhValue,
      TextView tvTwelfthValue, TextView tvThirteenthValue, TextView tvFourteenthValue,
      TextView tvFifteenthValue, TextView tvSixteenthValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llFirstRow = llFirstRow;
    this.llSecondRow = llSecondRow;
    this.tvFirstValue = tvFirstValue;
    this.tvSecondValue = tvSecondValue;
    this.tvThirdValue = tvThirdValue;
    this.tvFourthValue = tvFourthValue;
    this.tvFifthValue = tvFifthValue;
    this.tvSixthValue = tvSixthValue;
    this.tvSeventhValue = tvSeventhValue;
    this.tvEighthValue = tvEighthValue;
    this.tvNinthValue = tvNinthValue;
    this.tvTenthValue = tvTenthValue;
    this.tvEleventhValue = tvEleventhValue;
    this.tvTwelfthValue = tvTwelfthValue;
    this.tvThirteenthValue = tvThirteenthValue;
    this.tvFourteenthValue = tvFourteenthValue;
    this.tvFifteenthValue = tvFifteenthValue;
    this.tvSixteenthValue = tvSixteenthValue;
  }

  /**
   * The getter returns whatever was last set here, including null.
   */
  public abstract void setViewModel(@Nullable OrderAmountViewModel viewModel);

  @Nullable
  public OrderAmountViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Null is accepted; getAmountBean then returns null until another bean is set.
   */
  public abstract void setAmountBean(@Nullable OrderAmountWithRuleBean amountBean);

  @Nullable
  public OrderAmountWithRuleBean getAmountBean() {
    return mAmountBean;
  }

  @NonNull
  public static ActivityOrderAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component. Pass a component explicitly to supply different binding
    // adapter instances.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityOrderAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // This cast holds only while the resource is bound to this class.
    return (ActivityOrderAmountBinding)DataBindingUtil.inflate(inflater, R.layout.activity_order_amount, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOrderAmountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityOrderAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // The parent is null, so the root's layout params are not applied and the caller must attach
    // the root.
    return (ActivityOrderAmountBinding)DataBindingUtil.inflate(inflater, R.layout.activity_order_amount, null, false, component);
  }

  public static ActivityOrderAmountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityOrderAmountBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view must be the root of an inflated activity_order_amount.
    return (ActivityOrderAmountBinding)bind(component, view, R.layout.activity_order_amount);
  }
}
