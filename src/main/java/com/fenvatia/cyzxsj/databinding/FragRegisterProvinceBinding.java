/*
 * Gives typed access to the frag_register_province layout (a CardView and an XRecyclerView) plus a
 * ProvinceRegisterViewModel variable that subclasses bind. Every inflate and bind overload
 * resolves through DataBindingUtil with R.layout.frag_register_province and uses the default
 * DataBindingComponent when none is passed. Callers get the binding from a factory and then call
 * setViewModel. The list has no binding expression in the code shown and is only exposed as the
 * provinceList field.
 */
package com.fenvatia.cyzxsj.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.fenvatia.cyzxsj.R;
import com.fenvatia.cyzxsj.main.frag.cygo.register.common.province.ProvinceRegisterViewModel;

public abstract class FragRegisterProvinceBinding extends ViewDataBinding {
  @NonNull
  public final CardView colorCard;

  @NonNull
  public final XRecyclerView provinceList;

  /**
   * Assigned only by a subclass's setViewModel. getViewModel returns it, and it is null until set.
   */
  protected ProvinceRegisterViewModel viewModel;

  /**
   * Views arrive already cast from the mapped hierarchy, in the order colorCard then provinceList.
   */
  protected FragRegisterProvinceBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      CardView colorCard, XRecyclerView provinceList) {
    super(bindingComponent, root, localFieldCount);
    this.colorCard = colorCard;
    this.provinceList = provinceList;
  }

  /**
   * Implementations store the model and schedule a binding pass. Null is allowed.
   */
  public abstract void setViewModel(@Nullable ProvinceRegisterViewModel viewModel);

  @Nullable
  public ProvinceRegisterViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static FragRegisterProvinceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragRegisterProvinceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // attachToRoot true adds the inflated view to root. The cast relies on DataBindingUtil mapping
    // this layout id to a FragRegisterProvinceBinding.
    return (FragRegisterProvinceBinding)DataBindingUtil.inflate(inflater, R.layout.frag_register_province, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragRegisterProvinceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragRegisterProvinceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and no attachment, leaving placement to the caller.
    return (FragRegisterProvinceBinding)DataBindingUtil.inflate(inflater, R.layout.frag_register_province, null, false, bindingComponent);
  }

  public static FragRegisterProvinceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragRegisterProvinceBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Wraps a hierarchy already inflated from frag_register_province instead of inflating a new
    // one.
    return (FragRegisterProvinceBinding)bind(bindingComponent, view, R.layout.frag_register_province);
  }
}
