/*
 * Abstract binding for the fragment_navi layout that exposes its single AMapNaviView and declares
 * no bindable variables. The static inflate and bind overloads route through DataBindingUtil with
 * R.layout.fragment_navi, substitute the default binding component when none is passed, and cast
 * the result to this type.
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

import com.amap.api.navi.AMapNaviView;
import com.fenvatia.cyzxsj.R;

public abstract class FragmentNaviBinding extends ViewDataBinding {
  /**
   * The map navigation view, already looked up by the concrete binding. The host must drive its
   * lifecycle itself, since this class calls nothing on it.
   */
  @NonNull
  public final AMapNaviView naviView;

  /**
   * _localFieldCount is forwarded to ViewDataBinding; the view arrives resolved from the inflated
   * hierarchy.
   */
  protected FragmentNaviBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      AMapNaviView naviView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.naviView = naviView;
  }

  @NonNull
  public static FragmentNaviBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentNaviBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true, the inflated view is also added to root. The cast relies on
    // fragment_navi mapping to this binding type.
    return (FragmentNaviBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_navi, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentNaviBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentNaviBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflated without a parent, so the returned root is detached and has no parent layout params.
    return (FragmentNaviBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_navi, null, false, bindingComponent);
  }

  public static FragmentNaviBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentNaviBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Only valid for a view that is the root of an inflated fragment_navi layout.
    return (FragmentNaviBinding)bind(bindingComponent, view, R.layout.fragment_navi);
  }
}
