/*
 * Abstract binding for the header_register_type layout. It exposes no views and no variables, only
 * the root reached through ViewDataBinding. Its static inflate and bind overloads all go through
 * DataBindingUtil with R.layout.header_register_type, supplying the default binding component when
 * none is given.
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

import com.fenvatia.cyzxsj.R;

public abstract class HeaderRegisterTypeBinding extends ViewDataBinding {

  /**
   * Only forwards to ViewDataBinding. There are no child view fields to fill, so callers work with
   * the root view alone.
   */
  protected HeaderRegisterTypeBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static HeaderRegisterTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HeaderRegisterTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true, the inflated view is also added to root. The cast holds because
    // header_register_type maps to this binding class.
    return (HeaderRegisterTypeBinding)DataBindingUtil.inflate(inflater, R.layout.header_register_type, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static HeaderRegisterTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HeaderRegisterTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates detached from any parent, so no parent layout params are applied to the returned
    // root.
    return (HeaderRegisterTypeBinding)DataBindingUtil.inflate(inflater, R.layout.header_register_type, null, false, bindingComponent);
  }

  public static HeaderRegisterTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static HeaderRegisterTypeBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must be the root of an already inflated header_register_type layout.
    return (HeaderRegisterTypeBinding)bind(bindingComponent, view, R.layout.header_register_type);
  }
}
