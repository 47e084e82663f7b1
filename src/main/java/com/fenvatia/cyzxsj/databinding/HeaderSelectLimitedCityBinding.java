/*
 * Abstract binding for the header_select_limited_city layout that exposes one TextView and no
 * bindable variables. Its static inflate and bind overloads route through DataBindingUtil with
 * R.layout.header_select_limited_city, use the default binding component when none is given, and
 * cast the result to this type.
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
import android.widget.TextView;

import com.fenvatia.cyzxsj.R;

public abstract class HeaderSelectLimitedCityBinding extends ViewDataBinding {
  /**
   * The limited-city label. This class never writes to it, so its text is whatever the host code
   * sets.
   */
  @NonNull
  public final TextView tvLimitedCity;

  /**
   * The text view is looked up from the inflated hierarchy before this constructor runs.
   * _localFieldCount is passed on unchanged.
   */
  protected HeaderSelectLimitedCityBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView tvLimitedCity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvLimitedCity = tvLimitedCity;
  }

  @NonNull
  public static HeaderSelectLimitedCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HeaderSelectLimitedCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // When attachToRoot is true, the new view is also added to root. The cast relies on the layout
    // mapping to this binding type.
    return (HeaderSelectLimitedCityBinding)DataBindingUtil.inflate(inflater, R.layout.header_select_limited_city, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static HeaderSelectLimitedCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HeaderSelectLimitedCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflated with no parent, so the root comes back detached and without parent layout params.
    return (HeaderSelectLimitedCityBinding)DataBindingUtil.inflate(inflater, R.layout.header_select_limited_city, null, false, bindingComponent);
  }

  public static HeaderSelectLimitedCityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static HeaderSelectLimitedCityBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view passed in must be the root of an inflated header_select_limited_city layout for the
    // cast to succeed.
    return (HeaderSelectLimitedCityBinding)bind(bindingComponent, view, R.layout.header_select_limited_city);
  }
}
