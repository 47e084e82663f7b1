/*
 * Declares typed handles for four views of the activity_pwd layout and a protected pwdVm variable.
 * It also has static factories that inflate that layout or attach to a view that is already
 * inflated. Overloads without a component forward to their twins with DataBindingUtil's default
 * component. The subclass passes the views into the final fields and writes pwdVm in setPwdvm,
 * which getPwdvm returns unchanged.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvatia.cyzxsj.R;

public abstract class ActivityPwdBinding extends ViewDataBinding {
  /**
   * Holds the view model last passed to setPwdvm, or null before any call.
   */
  protected com.fenvatia.cyzxsj.login.password.PwdViewModel pwdVm;
  @NonNull
  public final Button btnNext;
  @NonNull
  public final EditText etPwd;
  @NonNull
  public final ImageView ivShowPwd;
  @NonNull
  public final TextView tvForgetPwd;

  protected ActivityPwdBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button btnNext, EditText etPwd, ImageView ivShowPwd,
      TextView tvForgetPwd) {
    // Each final view field is set exactly once here. The implementation passes 0 local fields, so
    // no variable is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.etPwd = etPwd;
    this.ivShowPwd = ivShowPwd;
    this.tvForgetPwd = tvForgetPwd;
  }
  /**
   * Implementations must store the argument in pwdVm for getPwdvm to return it.
   */
  public abstract void setPwdvm(@Nullable com.fenvatia.cyzxsj.login.password.PwdViewModel pwdvm);
  @Nullable
  public com.fenvatia.cyzxsj.login.password.PwdViewModel getPwdvm() {
    return pwdVm;
  }

  @NonNull
  public static ActivityPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // root gives layout parameters and, when attachToRoot is true, becomes the parent of the
    // inflated tree.
    return DataBindingUtil.<ActivityPwdBinding>inflate(inflater, R.layout.activity_pwd, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActivityPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates detached, so the caller must add the root view to a parent.
    return DataBindingUtil.<ActivityPwdBinding>inflate(inflater, R.layout.activity_pwd, null, false, bindingComponent);
  }
  public static ActivityPwdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityPwdBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The layout id selects which binding the library builds for view, and the cast relies on that
    // binding being this type.
    return (ActivityPwdBinding)bind(bindingComponent, view, R.layout.activity_pwd);
  }
}
