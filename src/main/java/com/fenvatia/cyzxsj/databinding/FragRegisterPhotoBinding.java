/*
 * Exposes the views of frag_register_photo as typed final fields (two buttons, an image, a handle
 * layout and two text views), plus a RegisterPhotoViewModel variable that subclasses store and
 * bind. The static inflate and bind overloads all route to DataBindingUtil with
 * R.layout.frag_register_photo and fill in the default DataBindingComponent when none is given.
 * Callers create the binding through these factories and then call setViewModel so that
 * FragRegisterPhotoBindingImpl can wire the model's commands onto the views.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenvatia.cyzxsj.R;
import com.fenvatia.cyzxsj.main.frag.cygo.register.common.photo.RegisterPhotoViewModel;

public abstract class FragRegisterPhotoBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RelativeLayout handleLayout;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView contentView;

  /**
   * Kept here so that getViewModel works for any subclass. Only a subclass's setViewModel assigns
   * it.
   */
  protected RegisterPhotoViewModel viewModel;

  /**
   * Subclasses supply the views already taken from the inflated hierarchy, in this parameter
   * order.
   */
  protected FragRegisterPhotoBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      Button btnCancel, Button btnConfirm, ImageView imageView, RelativeLayout handleLayout,
      TextView titleView, TextView contentView) {
    super(bindingComponent, root, localFieldCount);
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.imageView = imageView;
    this.handleLayout = handleLayout;
    this.titleView = titleView;
    this.contentView = contentView;
  }

  /**
   * Implementations store the model and request a binding pass. Null is accepted, and in that case
   * null commands are passed to the views on the next pass.
   */
  public abstract void setViewModel(@Nullable RegisterPhotoViewModel viewModel);

  @Nullable
  public RegisterPhotoViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static FragRegisterPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragRegisterPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // The cast relies on DataBindingUtil mapping this layout id to a FragRegisterPhotoBinding.
    return (FragRegisterPhotoBinding)DataBindingUtil.inflate(inflater, R.layout.frag_register_photo, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragRegisterPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragRegisterPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null parent and attachToRoot false leave the returned root detached.
    return (FragRegisterPhotoBinding)DataBindingUtil.inflate(inflater, R.layout.frag_register_photo, null, false, bindingComponent);
  }

  public static FragRegisterPhotoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragRegisterPhotoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Wraps a hierarchy already inflated from frag_register_photo instead of inflating a new one.
    return (FragRegisterPhotoBinding)bind(bindingComponent, view, R.layout.frag_register_photo);
  }
}
