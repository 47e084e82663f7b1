/*
 * Abstract binding for the fragment_main_my layout. It holds final references to the header image,
 * the brand, driver name and plate number text views, and seven SuperTextView rows, plus two
 * bindable variables: a LoginInfoBean and a MyViewModel. A subclass implements setBean and
 * setViewModel to store a variable and schedule a rebind, and the getters return what was last
 * stored. Every static inflate and bind overload goes through DataBindingUtil with
 * R.layout.fragment_main_my, using the default binding component when none is given, and casts the
 * result to this type.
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
import com.fenvatia.cyzxsj.main.frag.my.MyViewModel;
import com.fenvatia.cyzxsj.main.frag.my.bean.LoginInfoBean;

public abstract class FragmentMainMyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final TextView tvBrand;

  @NonNull
  public final TextView tvDriverName;

  @NonNull
  public final SuperTextView stvAuthInfo;

  @NonNull
  public final SuperTextView stvCarInfo;

  @NonNull
  public final SuperTextView stvCarModel;

  @NonNull
  public final SuperTextView stvRoute;

  @NonNull
  public final SuperTextView stvSettings;

  @NonNull
  public final SuperTextView stvNotice;

  @NonNull
  public final SuperTextView stvLogout;

  @NonNull
  public final TextView tvPlateNo;

  /**
   * Null until setBean runs; getBean returns the last value passed in, which may itself be null.
   */
  protected LoginInfoBean mBean;

  protected MyViewModel mViewModel;

  /**
   * The views arrive already resolved from the inflated hierarchy. _localFieldCount tells
   * ViewDataBinding how many observable registration slots to reserve for this binding.
   */
  protected FragmentMainMyBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView ivHeader, TextView tvBrand, TextView tvDriverName, SuperTextView stvAuthInfo,
      SuperTextView stvCarInfo, SuperTextView stvCarModel, SuperTextView stvRoute,
      SuperTextView stvSettings, SuperTextView stvNotice, SuperTextView stvLogout,
      TextView tvPlateNo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHeader = ivHeader;
    this.tvBrand = tvBrand;
    this.tvDriverName = tvDriverName;
    this.stvAuthInfo = stvAuthInfo;
    this.stvCarInfo = stvCarInfo;
    this.stvCarModel = stvCarModel;
    this.stvRoute = stvRoute;
    this.stvSettings = stvSettings;
    this.stvNotice = stvNotice;
    this.stvLogout = stvLogout;
    this.tvPlateNo = tvPlateNo;
  }

  /**
   * Implementations must both store the bean in mBean and mark the bound views for refresh, so
   * that getBean and the screen stay in step.
   */
  public abstract void setBean(@Nullable LoginInfoBean bean);

  @Nullable
  public LoginInfoBean getBean() {
    return mBean;
  }

  public abstract void setViewModel(@Nullable MyViewModel viewModel);

  @Nullable
  public MyViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentMainMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMainMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // The cast holds because DataBindingUtil creates the binding class mapped to
    // R.layout.fragment_main_my. With attachToRoot true, the inflated view is also added to root.
    return (FragmentMainMyBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_main_my, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentMainMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMainMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent, so the root view is not attached to anything and no parent layout
    // params are applied to it.
    return (FragmentMainMyBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_main_my, null, false, bindingComponent);
  }

  public static FragmentMainMyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentMainMyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Wraps a view that was already inflated from fragment_main_my; the view must be that layout's
    // root for the cast and the view lookup to succeed.
    return (FragmentMainMyBinding)bind(bindingComponent, view, R.layout.fragment_main_my);
  }
}
