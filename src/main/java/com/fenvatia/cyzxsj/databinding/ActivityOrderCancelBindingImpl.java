/*
 * Concrete binding for activity_order_cancel: the constructor finds the root layout, the cancel
 * button and the RecyclerView, clears their binding tags and schedules a first pass. Setting the
 * view model raises a dirty flag and requests a rebind. executeBindings then takes and clears the
 * flags under the object lock and passes the model's cancel command to the button's click binding,
 * or null when there is no model. The bean is observed as local field 0 and can raise its own
 * flag, but no view reads it.
 */
package com.fenvatia.cyzxsj.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.fenvatia.cyzxsj.BR;
import com.fenvatia.cyzxsj.R;
import com.fenvatia.cyzxsj.common.bindingadapter.view.CommandBindingAdapter;
import com.fenvatia.cyzxsj.main.frag.order.bean.OrderCancelListBean;
import com.fenvatia.cyzxsj.main.frag.order.cancle.OrderCancelViewModel;

public class ActivityOrderCancelBindingImpl extends ActivityOrderCancelBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The RecyclerView is found by id into slot 2; slots 0 and 1, the root and the button, come
    // from their binding tags.
    sViewsWithIds.put(R.id.rlv_order_cancel, 2);
  }
  // views
  @NonNull
  private final LinearLayout rootLayout;
  @NonNull
  private final Button btnCancel;

  public ActivityOrderCancelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots are mapped: 0 root, 1 button, 2 RecyclerView.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ActivityOrderCancelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field is tracked, slot 0, which onFieldChange routes to the bean handler.
    super(bindingComponent, root, 1
        , (RecyclerView) bindings[2]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.btnCancel = (Button) bindings[1];
    this.btnCancel.setTag(null);
    setRootTag(root);
    // Replaces the all-ones initial value of mDirtyFlags with 0x4L and schedules the first binding
    // pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4L is the "null" flag. executeBindings() tests 0x6L, so this flag or the view model flag causes a
        // rebind; the bean flag 0x1L alone does not.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  /**
   * Any nonzero flag counts, so a pending bean flag 0x1L alone still reports true.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  /**
   * Returns false for ids this layout does not declare; a value of the wrong type throws
   * ClassCastException at the cast.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.cancelVM == variableId) {
      setCancelVM((OrderCancelViewModel) variable);
    }
    else if (BR.cancelBean == variableId) {
      setCancelBean((OrderCancelListBean) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setCancelVM(@Nullable OrderCancelViewModel CancelVM) {
    this.mCancelViewModel = CancelVM;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.cancelVM);
    // Example: with flags cleared, this leaves 0x2L; executeBindings computes 0x2L & 0x6L = 0x2L,
    // nonzero, so the button is rebound.
    super.requestRebind();
  }
  @Override
  public void setCancelBean(@Nullable OrderCancelListBean CancelBean) {
    // Stores the bean only. No flag is set and no rebind is requested, and executeBindings() reads nothing from
    // the bean.
    this.mCancelBean = CancelBean;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeCancelBean((OrderCancelListBean) object, fieldId);
    }
    return false;
  }
  /**
   * Only a whole-object change (BR._all) marks the bean dirty; any other field id returns false.
   * Example: flags 0x1L & 0x6L = 0, so the next pass clears the flag without touching the button.
   */
  private boolean onChangeCancelBean(OrderCancelListBean CancelBean, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  // binds the view model's cancel command to the button
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing under the lock means a setter that runs after this point sets its
      // flag for the next pass rather than having it wiped.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // field declaration
    // viewModel == null ? null : viewModel.cancelCommand
    com.kelin.mvvmlight.command.ReplyCommand viewModelCancelCommand = null;

    com.fenvatia.cyzxsj.main.frag.order.cancle.OrderCancelViewModel viewModel = mCancelViewModel;


    if ((dirtyFlags & 0x6L) != 0) {



            if (viewModel != null) {
              // read viewModel.cancelCommand
              viewModelCancelCommand = viewModel.cancelCommand;
            }
    }
    if ((dirtyFlags & 0x6L) != 0) {

      // Receives null whenever no view model is set.
      CommandBindingAdapter.clickCommand(this.btnCancel, viewModelCancelCommand);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): cancelBean
      flag 1 (0x2L): cancelVM
      flag 2 (0x4L): null
    flag mapping end*/
}
