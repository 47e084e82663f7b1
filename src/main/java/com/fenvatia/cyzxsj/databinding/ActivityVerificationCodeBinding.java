/*
 * Concrete binding for the verification-code layout: it finds the phone hint text, the code entry
 * view and the resend text by id. It wires clicks on the resend text to resendCommand of the
 * VerifyCodeViewModel. setViewModel stores the model in the inherited viewModel field, marks bit
 * 0x1 and requests a rebind, and executeBindings reads and clears the flags under the lock and
 * passes the command to CommandBindingAdapter. The constructor ends with invalidateAll, so the
 * first pass runs even if no model is ever set.
 */
package com.fenvatia.cyzxsj.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.kelin.mvvmlight.command.ReplyCommand;
import com.fenvatia.cyzxsj.BR;
import com.fenvatia.cyzxsj.R;
import com.fenvatia.cyzxsj.common.bindingadapter.view.CommandBindingAdapter;
import com.fenvatia.cyzxsj.login.password.VerifyCodeViewModel;
import com.fenvatia.cyzxsj.weight.SecurityCodeView;

/**
 * Finds the three views by id and binds the resend text to viewModel.resendCommand.
 */
public class ActivityVerificationCodeBinding extends ActivityVerifyCodeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_phone_tip, 1);
        sViewsWithIds.put(R.id.security_code_view, 2);
        sViewsWithIds.put(R.id.tv_resend, 3);
    }
    /** 0x1 viewModel, 0x2 full invalidate. */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityVerificationCodeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityVerificationCodeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (SecurityCodeView) bindings[2]
            , (TextView) bindings[3]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Must stay last, after the base constructor has received the views, because the pass it
        // schedules reads tvResend.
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
            setViewModel((VerifyCodeViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable VerifyCodeViewModel viewModel) {
        this.viewModel = viewModel;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VerifyCodeViewModel viewModel = this.viewModel;
        ReplyCommand resendCommand = null;
        // 0x3 matches both bits: after construction the flags are 0x2, and 0x2 & 0x3 = 0x2, so the
        // first pass binds. When viewModel is null, resendCommand stays null and null is handed to
        // the adapter.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                resendCommand = viewModel.resendCommand;
            }
            CommandBindingAdapter.clickCommand(this.tvResend, resendCommand);
        }
    }
}
