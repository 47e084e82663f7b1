/*
 * Concrete binding for the advice layout that wires the view model's submit command to the submit
 * button. setAdVM stores the view model, sets dirty bit 0, notifies listeners of BR.adVM and
 * requests a rebind, while the constructor and invalidateAll set bit 1 instead. executeBindings
 * reads and clears the flags under the lock. When either bit is set, it reads submitCommand from
 * the current view model, or uses null if there is none, and hands it to
 * CommandBindingAdapter.clickCommand for btnSubmit. btnSubmit is the only view written.
 */
package com.fenvatia.cyzxsj.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kelin.mvvmlight.command.ReplyCommand;
import com.fenvatia.cyzxsj.BR;
import com.fenvatia.cyzxsj.R;
import com.fenvatia.cyzxsj.common.bindingadapter.view.CommandBindingAdapter;
import com.fenvatia.cyzxsj.main.frag.my.set.advice.AdviceViewModel;

public class AdviceBindingImpl extends AdviceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The button at slot 1 has no entry here, yet the constructor still reads it from
        // bindings[1] and clears its tag.
        sViewsWithIds.put(R.id.et_advice, 2);
        sViewsWithIds.put(R.id.tv_used_length, 3);
    }
    // bit 0: view model changed, bit 1: full rebind requested
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public AdviceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root at 0, the button at 1 and the two ids at 2 and 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AdviceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields means the view model is not observed. Changes inside it reach the button
        // only through another setAdVM or invalidateAll.
        super(bindingComponent, root, 0
            , (Button) bindings[1]
            , (EditText) bindings[2]
            , (TextView) bindings[3]
            );
        // Clears the button's tag after mapping, as is done for the root below.
        this.btnSubmit.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets bit 1 and requests a rebind, so the first pass attaches the command, or null, to
        // the button.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR. Bit 1 already triggers everything bit 0 would,
                // because executeBindings() checks both with mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero after setAdVM or invalidateAll, until executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Other ids return false and leave the view model unchanged.
        if (BR.adVM == variableId) {
            setAdVM((AdviceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdVM(@Nullable AdviceViewModel AdVM) {
        this.mAdVM = AdVM;
        synchronized(this) {
            // The OR keeps a pending bit 1. Bit 0 alone is enough, because executeBindings tests
            // it under mask 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.adVM);
        // The rebind is only requested here, so several setter calls in a row can share one
        // executeBindings pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AdviceViewModel adVM = mAdVM;
        ReplyCommand submitCommand = null;
            // With a null view model, submitCommand stays null, and the adapter call below still
            // runs with that null.
            if ((dirtyFlags & 0x3L) != 0 && adVM != null) {
                submitCommand = adVM.submitCommand;
            }
        if ((dirtyFlags & 0x3L) != 0) {
            // Runs whenever either bit is set, even if the command has not changed. For example,
            // after invalidateAll the flags are 0x2, and 0x2 & 0x3 is nonzero, so the button is
            // rebound.
            CommandBindingAdapter.clickCommand(this.btnSubmit, submitCommand);
        }
    }
}
