/*
 * Declares typed handles for four views of the activity_phone layout and a protected loginVm
 * variable. It also has static factories that inflate that layout or attach to an existing view.
 * Overloads that take no component pass DataBindingUtil's default component to their twins. The
 * subclass fills the final view fields through the constructor and writes loginVm in setLoginvm,
 * which getLoginvm reads back.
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
import android.widget.EditText;
import android.widget.TextView;

import com.fenvatia.cyzxsj.R;

public abstract class ActivityPhoneBinding extends ViewDataBinding {
  /**
   * Holds the presenter last passed to setLoginvm, and is null until that call.
   */
  protected com.fenvatia.cyzxsj.login.LoginPresenter loginVm;
  @NonNull
  public final Button btnLogin;
  @NonNull
  public final EditText etPhone;
  @NonNull
  public final TextView tv86;
  @NonNull
  public final TextView tvPolicy;

  /**
   * Each view is assigned once. The implementation passes slot 3 as btnLogin, 2 as etPhone, 1 as
   * tv86 and 4 as tvPolicy.
   */
  protected ActivityPhoneBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button btnLogin, EditText etPhone, TextView tv86,
      TextView tvPolicy) {
    // _localFieldCount is the number of observed variables. The implementation passes 0, since the
    // presenter is stored without registering for changes.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.etPhone = etPhone;
    this.tv86 = tv86;
    this.tvPolicy = tvPolicy;
  }
  public abstract void setLoginvm(@Nullable com.fenvatia.cyzxsj.login.LoginPresenter loginvm);
  @Nullable
  public com.fenvatia.cyzxsj.login.LoginPresenter getLoginvm() {
    return loginVm;
  }

  @NonNull
  public static ActivityPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // Both inflate paths use the activity_phone layout id, so the result is the binding the
    // library maps to that layout, typed as this class.
    return DataBindingUtil.<ActivityPhoneBinding>inflate(inflater, R.layout.activity_phone, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActivityPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and no attach, so the caller must add the root view to a container.
    return DataBindingUtil.<ActivityPhoneBinding>inflate(inflater, R.layout.activity_phone, null, false, bindingComponent);
  }
  public static ActivityPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityPhoneBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The layout id selects the binding built for view, and the cast relies on that binding being
    // this type.
    return (ActivityPhoneBinding)bind(bindingComponent, view, R.layout.activity_phone);
  }
}
