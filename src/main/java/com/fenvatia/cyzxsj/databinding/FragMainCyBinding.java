/*
 * Declares the typed handle for the fragment_main_cy layout: four ViewStubProxy fields, one per
 * registration-state stub, plus static factories that inflate or bind that layout. Every factory
 * goes to DataBindingUtil with R.layout.fragment_main_cy. The overloads that take no component
 * pass DataBindingUtil.getDefaultComponent(). The FragMainCyBindingImpl constructor fills the four
 * stub handles, so callers use these fields instead of looking views up by id.
 */
package com.fenvatia.cyzxsj.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenvatia.cyzxsj.R;

public abstract class FragMainCyBinding extends ViewDataBinding {
  @NonNull
  public final ViewStubProxy registerInReviewStub;

  @NonNull
  public final ViewStubProxy registerNotPassStub;

  @NonNull
  public final ViewStubProxy registeredStub;

  @NonNull
  public final ViewStubProxy unregisterStub;

  /**
   * Subclasses pass proxies already wrapped around the layout's ViewStub views. The fields are
   * final, so they stay fixed for the binding's lifetime.
   */
  protected FragMainCyBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      ViewStubProxy registerInReviewStub, ViewStubProxy registerNotPassStub, ViewStubProxy registeredStub,
      ViewStubProxy unregisterStub) {
    super(bindingComponent, root, localFieldCount);
    this.registerInReviewStub = registerInReviewStub;
    this.registerNotPassStub = registerNotPassStub;
    this.registeredStub = registeredStub;
    this.unregisterStub = unregisterStub;
  }

  @NonNull
  public static FragMainCyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the inflated hierarchy is added to root. Root may be null, and the cast
   * relies on DataBindingUtil mapping this layout id to a FragMainCyBinding.
   */
  @NonNull
  public static FragMainCyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (FragMainCyBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_main_cy, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragMainCyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragMainCyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Passes a null parent and attachToRoot false, so the returned root view is not attached
    // anywhere and the caller must place it.
    return (FragMainCyBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_main_cy, null, false, bindingComponent);
  }

  public static FragMainCyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view that already holds the fragment_main_cy hierarchy instead of inflating a new one.
   * The view must come from that layout.
   */
  public static FragMainCyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    return (FragMainCyBinding)bind(bindingComponent, view, R.layout.fragment_main_cy);
  }
}
