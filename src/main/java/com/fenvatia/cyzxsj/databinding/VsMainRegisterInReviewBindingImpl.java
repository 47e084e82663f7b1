/*
 * Binds a MainCyViewModel to the vs_main_register_in_review layout by making the model's
 * refreshCommand the click command of the root RelativeLayout. setViewModel, or setVariable with
 * id 109, stores the model, sets dirty bit 0x1 and requests a rebind, while invalidateAll sets bit
 * 0x2. executeBindings reads and clears the flags under the lock and, when either bit is set,
 * passes the current command to CommandBindingAdapter.clickCommand, or null when no model is set.
 */
package com.fenvatia.cyzxsj.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.fenvatia.cyzxsj.BR;
import com.fenvatia.cyzxsj.common.bindingadapter.view.CommandBindingAdapter;
import com.fenvatia.cyzxsj.main.frag.cygo.MainCyViewModel;

public class VsMainRegisterInReviewBindingImpl extends VsMainRegisterInReviewBinding {

    @Nullable private static final ViewDataBinding.IncludedLayouts mIncludes = null;
    /**
     * No id map is needed: the only view used is the root in slot 0, so mapBindings is asked for
     * one slot.
     */
    @Nullable private static final SparseIntArray mViewsWithIds = null;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public VsMainRegisterInReviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, mIncludes, mViewsWithIds));
    }
    private VsMainRegisterInReviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[0]
            );
        // initialize components
        this.rlRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 stays apart from the model bit 0x1, and both fall inside the mask 0x3 that
                // executeBindings tests.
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
        switch (variableId) {
            // Any other id makes this return false, telling the caller this binding has no such
            // variable.
            case 109 :
                setViewModel((MainCyViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MainCyViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding are told about the new model before the rebind is scheduled.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field declarations
        com.kelin.mvvmlight.command.ReplyCommand refreshCommand = null;
        // variable declarations
        com.fenvatia.cyzxsj.main.frag.cygo.MainCyViewModel viewModel = this.viewModel;

        // Example: after setViewModel the flags are 0x1, and 0x1 & 0x3 is nonzero, so the click
        // command is rebound; a pass that finds the flags at 0 touches no view.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                // read ViewModel.refreshCommand
                refreshCommand = viewModel.refreshCommand;
            }


            if ((dirtyFlags & 0x3L) != 0) {
                CommandBindingAdapter.clickCommand(this.rlRoot, refreshCommand);
            }
        }
    }

    @Override
    protected boolean onFieldChange(
            int localFieldId, Object object, int fieldId) {
        // Fields inside the model are not watched, so a new refreshCommand shows up only after
        // setViewModel is called again.
        return false;
    }
}
