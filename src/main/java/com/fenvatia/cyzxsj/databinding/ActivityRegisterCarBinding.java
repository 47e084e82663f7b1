/*
 * Holds typed handles to seven views of the activity_register_car layout and offers static
 * factories that inflate that layout or attach to an existing view. It declares no variable,
 * setter or getter, so it only carries views. Overloads without a component supply
 * DataBindingUtil's default component and forward to their twins. As a result, inflating ends in
 * DataBindingUtil.inflate and attaching ends in ViewDataBinding.bind. A subclass fills the final
 * fields once through the protected constructor.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.fenvatia.cyzxsj.R;

import me.yokeyword.indexablerv.IndexableLayout;

public abstract class ActivityRegisterCarBinding extends ViewDataBinding {
  @NonNull
  public final IndexableLayout indexableLayout;
  @NonNull
  public final LinearLayout llContent;
  @NonNull
  public final RelativeLayout rlTitle;
  @NonNull
  public final RelativeLayout rlBottom;
  @NonNull
  public final TextView tvTitle;
  @NonNull
  public final TextView tvSubmit;
  @NonNull
  public final XRecyclerView xRecyclerView;

  protected ActivityRegisterCarBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, IndexableLayout indexableLayout, LinearLayout llContent,
      RelativeLayout rlTitle, RelativeLayout rlBottom, TextView tvTitle, TextView tvSubmit,
      XRecyclerView xRecyclerView) {
    // All seven views must be supplied here, because the fields are final and nothing else writes
    // them. _localFieldCount passes straight to the base class.
    super(_bindingComponent, _root, _localFieldCount);
    this.indexableLayout = indexableLayout;
    this.llContent = llContent;
    this.rlTitle = rlTitle;
    this.rlBottom = rlBottom;
    this.tvTitle = tvTitle;
    this.tvSubmit = tvSubmit;
    this.xRecyclerView = xRecyclerView;
  }
  @NonNull
  public static ActivityRegisterCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityRegisterCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // root provides layout parameters and, when attachToRoot is true, becomes the parent of the
    // inflated tree. root may be null.
    return DataBindingUtil.<ActivityRegisterCarBinding>inflate(inflater, R.layout.activity_register_car, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActivityRegisterCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityRegisterCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates without a parent, so the caller must attach the root view.
    return DataBindingUtil.<ActivityRegisterCarBinding>inflate(inflater, R.layout.activity_register_car, null, false, bindingComponent);
  }
  public static ActivityRegisterCarBinding bind(@NonNull View view) {
    // The default component is whatever was last set through DataBindingUtil, and is null if none
    // was set.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityRegisterCarBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The layout id tells the library which binding to create for view, and the cast relies on
    // that binding being this type.
    return (ActivityRegisterCarBinding)bind(bindingComponent, view, R.layout.activity_register_car);
  }
}
