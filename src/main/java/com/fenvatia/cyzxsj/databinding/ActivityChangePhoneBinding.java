/*
 * Connects the change-phone layout to a ChangePhoneViewModel. A click on the get-code label runs
 * sendSmsCommand and a click on the submit button runs submitCommand, while the two edit fields
 * are only located and passed to the base class. setViewModel stores the model, sets flag 0x1 and
 * requests a rebind, and invalidateAll sets 0x2. executeBindings swaps the flags for zero under
 * the lock and re-attaches both listeners when either bit is set.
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

import com.fenvatia.cyzxsj.BR;
import com.fenvatia.cyzxsj.R;
import com.fenvatia.cyzxsj.common.bindingadapter.view.CommandBindingAdapter;
import com.fenvatia.cyzxsj.main.frag.my.set.changephone.ChangePhoneViewModel;
import com.kelin.mvvmlight.command.ReplyCommand;

/**
 * Binds the send-code label and the submit button to the model's commands.
 */
public class ActivityChangePhoneBinding extends ChangePhoneBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the two edit fields are found by id, in slots 3 and 4; slot 0 is the root, and
        // slots 1 and 2, the label and the button, are not in this table.
        sViewsWithIds.put(R.id.et_phone, 3);
        sViewsWithIds.put(R.id.et_code, 4);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // flags: 0x1L viewModel, 0x2L invalidateAll
    private long mDirtyFlags = -1L;

    public ActivityChangePhoneBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityChangePhoneBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[2]
            , (EditText) bindings[4]
            , (EditText) bindings[3]
            , (TextView) bindings[1]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // tvGetCode and btnSubmit are base-class fields filled from slots 1 and 2 by the super
        // call above; their tags are cleared like the root's.
        this.tvGetCode.setTag(null);
        this.btnSubmit.setTag(null);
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
        if (BR.viewModel == variableId) {
            setViewModel((ChangePhoneViewModel) variable);
        }
        else {
            return false;
        }
        return true;
    }

    @Override
    public void setViewModel(@Nullable ChangePhoneViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Setting the bit under the lock that executeBindings uses keeps a model set mid-pass
            // pending for the next pass rather than lost.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChangePhoneViewModel viewModel = mViewModel;
        ReplyCommand sendSmsCommand = null;
        ReplyCommand submitCommand = null;
        // Bit 0x1 (new model) or bit 0x2 (full refresh) re-binds both listeners; with neither bit
        // set, nothing is touched.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null viewModel hands null commands on, which clears the click listeners.
            if (viewModel != null) {
                sendSmsCommand = viewModel.sendSmsCommand;
                submitCommand = viewModel.submitCommand;
            }
            CommandBindingAdapter.clickCommand(this.tvGetCode, sendSmsCommand);
            CommandBindingAdapter.clickCommand(this.btnSubmit, submitCommand);
        }
    }
}
