/*
 * Declares the binding for the activity_navi_set layout: three SuperTextView items plus one
 * NaviSetViewModel variable. Its static factories either inflate the layout or attach to a view
 * already inflated from it. The subclass ActivityNaviSetBindingImpl implements the setter: it
 * stores the model in the protected field and schedules a rebind that wires the model's commands
 * onto two of the items.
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

import com.huage.ui.widget.text.SuperTextView;
import com.fenvatia.cyzxsj.R;
import com.fenvatia.cyzxsj.main.frag.my.set.naviset.NaviSetViewModel;

public abstract class ActivityNaviSetBinding extends ViewDataBinding {
  /**
   * Written only by the subclass setter and returned by getNaviSetModel; stays null until a model
   * is set.
   */
  protected NaviSetViewModel mNaviSetModel;

  @NonNull
  public final SuperTextView stvHeadDirection;

  @NonNull
  public final SuperTextView stvNightMode;

  @NonNull
  public final SuperTextView stvRoadCondition;

  /**
   * The subclass passes views it has already located in the inflated tree, and 0 as
   * _localFieldCount because it observes no fields.
   */
  protected ActivityNaviSetBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      SuperTextView stvHeadDirection, SuperTextView stvNightMode, SuperTextView stvRoadCondition) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stvHeadDirection = stvHeadDirection;
    this.stvNightMode = stvNightMode;
    this.stvRoadCondition = stvRoadCondition;
  }

  public abstract void setNaviSetModel(@Nullable NaviSetViewModel naviSetModel);

  @Nullable
  public NaviSetViewModel getNaviSetModel() {
    return mNaviSetModel;
  }

  @NonNull
  public static ActivityNaviSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null; when root is null, attachToRoot has no effect.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNaviSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (ActivityNaviSetBinding)DataBindingUtil.inflate(inflater, R.layout.activity_navi_set, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNaviSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNaviSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent and no attaching, so the caller must add the returned root view to a container
    // itself.
    return (ActivityNaviSetBinding)DataBindingUtil.inflate(inflater, R.layout.activity_navi_set, null, false, component);
  }

  public static ActivityNaviSetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityNaviSetBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Wraps a view tree built from activity_navi_set instead of inflating a new one; the cast
    // requires the binding found for it to be this type.
    return (ActivityNaviSetBinding)bind(component, view, R.layout.activity_navi_set);
  }
}
