/*
 * Wires three click commands from a RegisterDateViewModel onto the date step's root and its two
 * buttons. setViewModel sets dirty bit 0x1 and requests a rebind, and invalidateAll sets 0x2.
 * executeBindings takes and clears the flags under the lock; if either bit is set, it reads the
 * three commands and hands each to CommandBindingAdapter.clickCommand. Nothing on the view model
 * is observed, so its command fields are read only when a rebind runs.
 */
package com.fenvatia.cyzxsj.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenvatia.cyzxsj.BR;
import com.fenvatia.cyzxsj.R;
import com.fenvatia.cyzxsj.common.bindingadapter.view.CommandBindingAdapter;
import com.fenvatia.cyzxsj.main.frag.cygo.register.common.date.RegisterDateViewModel;
import com.kelin.mvvmlight.command.ReplyCommand;

/**
 * The root takes the log command (and so keeps taps from the screen below), the cancel button
 * closes, the confirm button confirms the date.
 */
public class FragRegisterDateBindingImpl extends FragRegisterDateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 3 to 5 are found by id. Slots 1 and 2, the cancel and confirm buttons, carry binding
     * expressions and are located by mapBindings through their binding tags, which the constructor
     * clears afterwards.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_pic, 3);
        sViewsWithIds.put(R.id.tv_content, 4);
        sViewsWithIds.put(R.id.fl_container, 5);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    // flags: 0x1L viewModel, 0x2L invalidateAll
    private long mDirtyFlags = -1L;

    public FragRegisterDateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root at 0, the two buttons at 1 and 2, and the id-mapped views at 3 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragRegisterDateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 0: no observable is registered, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[5]
            , (TextView) bindings[4]
            , (Button) bindings[1]
            , (ImageView) bindings[3]
            , (Button) bindings[2]);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.btnCancel.setTag(null);
        this.btnConfirm.setTag(null);
        // Stores the binding on the root view and schedules the first bind with the invalidate
        // flag set.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only viewModel belongs to this layout; any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((RegisterDateViewModel) variable);
        }
        else {
            return false;
        }
        return true;
    }

    @Override
    public void setViewModel(@Nullable RegisterDateViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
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
            // Read and cleared under one lock, so a setViewModel racing with this bind keeps its
            // bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RegisterDateViewModel viewModel = mViewModel;
        ReplyCommand logCommand = null;
        ReplyCommand closeCommand = null;
        ReplyCommand confirmCommand = null;
        // 0x3 covers both setViewModel (0x1) and invalidateAll (0x2). For example, after
        // setViewModel the value 0x1 & 0x3 = 0x1 is non-zero, so all three listeners are rebound
        // together.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null viewModel hands null commands on, which clears the click listeners.
            if (viewModel != null) {
                logCommand = viewModel.logCommand;
                closeCommand = viewModel.closeCommand;
                confirmCommand = viewModel.confirmCommand;
            }
            CommandBindingAdapter.clickCommand(this.mboundView0, logCommand);
            CommandBindingAdapter.clickCommand(this.btnCancel, closeCommand);
            CommandBindingAdapter.clickCommand(this.btnConfirm, confirmCommand);
        }
    }
}
