package com.fenvatia.cyzxsj.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.fenvatia.cyzxsj.BR;
import com.fenvatia.cyzxsj.R;
import com.fenvatia.cyzxsj.common.bindingadapter.view.CommandBindingAdapter;
import com.fenvatia.cyzxsj.main.frag.my.set.naviset.NaviSetViewModel;

public class ActivityNaviSetBindingImpl extends ActivityNaviSetBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the road-condition item is found by id, in slot 3. The root and the other two items are
    // found through their binding tags, which is why only those tags are cleared below.
    sViewsWithIds.put(R.id.stv_road_condition, 3);
  }
  // views
  @NonNull
  private final LinearLayout rootLayout;

  public ActivityNaviSetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: the root at 0, the tagged items at 1 and 2, the id-mapped item at 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ActivityNaviSetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observed local fields. Changes inside the model never reach onFieldChange, which
    // therefore always returns false.
    super(bindingComponent, root, 0
        , (com.huage.ui.widget.text.SuperTextView) bindings[1]
        , (com.huage.ui.widget.text.SuperTextView) bindings[2]
        , (com.huage.ui.widget.text.SuperTextView) bindings[3]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.stvHeadDirection.setTag(null);
    this.stvNightMode.setTag(null);
    setRootTag(root);
    // Marks the bindings dirty so the first pass binds commands even before any model is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2L is the "null" flag. executeBindings() tests 0x3L, so either this flag or the model flag causes a
        // rebind.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 83 is the naviSetModel id. Any other id returns false so the caller knows the variable is
    // not used here.
    if (BR.naviSetModel == variableId) {
      setNaviSetModel((NaviSetViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setNaviSetModel(@Nullable NaviSetViewModel NaviSetModel) {
    this.mNaviSetModel = NaviSetModel;
    synchronized(this) {
        // Set under the lock because executeBindings() reads and clears the flags under the same lock.
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.naviSetModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  // binds the view model's commands to the clickable items
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // The flags are copied and reset in one step, so a change made during this pass stays set
      // for the next pass.
      mDirtyFlags = 0;
    }
    // field declaration
    // viewModel == null ? null : viewModel.headDirectionCommand
    // viewModel == null ? null : viewModel.nightModeCommand
    com.kelin.mvvmlight.command.ReplyCommand viewModelHeadDirectionCommand = null;
    com.kelin.mvvmlight.command.ReplyCommand viewModelNightModeCommand = null;
    NaviSetViewModel viewModel = mNaviSetModel;


    if ((dirtyFlags & 0x3L) != 0) {



            // A null model leaves both commands null, and null is what gets bound.
            if (viewModel != null) {
              // read viewModel.headDirectionCommand
              viewModelHeadDirectionCommand = viewModel.headDirectionCommand;
              // read viewModel.nightModeCommand
              viewModelNightModeCommand = viewModel.nightModeCommand;
            }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      CommandBindingAdapter.clickCommand(this.stvHeadDirection, viewModelHeadDirectionCommand);
      CommandBindingAdapter.clickCommand(this.stvNightMode, viewModelNightModeCommand);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): naviSetModel
      flag 1 (0x2L): null
    flag mapping end*/
}
