/*
 * Wires one button's click to the view model's createOrderCommand through CommandBindingAdapter.
 * setViewModel sets dirty bit 0x1 and invalidateAll sets 0x2, and each then requests a rebind.
 * executeBindings takes and clears the flags under the lock. If either bit was set, it reads the
 * command, which is null when there is no view model, and hands it to the adapter. The adapter
 * therefore runs on the first pass even before any view model is set.
 */
package com.fenvatia.cyzxsj.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.kelin.mvvmlight.command.ReplyCommand;
import com.fenvatia.cyzxsj.BR;
import com.fenvatia.cyzxsj.common.bindingadapter.view.CommandBindingAdapter;
import com.fenvatia.cyzxsj.main.frag.cygo.MainCyViewModel;

/**
 * Slot 0 is the root, slot 1 the register button (tag binding_1), which runs
 * viewModel.createOrderCommand.
 */
public class VsMainUnregisterBinding extends MainUnregisteredBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /** 0x1 viewModel, 0x2 full invalidate. */
    private long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    private final Button btnRegister;

    public VsMainUnregisterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for two slots, the root and the button, with no included layouts and no id-only
        // views to look up.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private VsMainUnregisterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, which is why onFieldChange has nothing to
        // handle and returns false.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            );
        // Both tags are cleared once the views are taken, so the views no longer carry the binding
        // markers.
        this.layoutRoot.setTag(null);
        this.btnRegister = (Button) bindings[1];
        this.btnRegister.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings sets the button's command even with
        // no view model, passing null then.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs, since 0x2 already covers the view-model bit and
            // nothing older needs keeping.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only viewModel is accepted. Any other id returns false, so the caller can tell the
        // variable was not taken.
        if (BR.viewModel == variableId) {
            setViewModel((MainCyViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable MainCyViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // ORed so that a pending full invalidate (0x2) is not lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        // Schedules executeBindings instead of running it here, so several changes fold into one
        // pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The flags are read and cleared in one lock, so a bit set while binding runs survives
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MainCyViewModel viewModel = this.viewModel;
        ReplyCommand createOrderCommand = null;
        // The mask 0x3 passes either bit: flags 0x2 after invalidateAll or 0x1 after setViewModel
        // both rebind, and 0 leaves the button alone.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                createOrderCommand = viewModel.createOrderCommand;
            }
            CommandBindingAdapter.clickCommand(this.btnRegister, createOrderCommand);
        }
    }
}
