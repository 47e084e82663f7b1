/*
 * Concrete binding for the set-password layout: it finds the password field, the eye icon and the
 * confirm button by id. It wires the eye's clicks to toggleVisibilityCommand and the button's to
 * submitCommand of the ResetPwdViewModel. setSetpwdViewModel stores the model, marks bit 0x1 and
 * asks for a rebind, and executeBindings takes and clears the flags under the lock and hands both
 * commands to CommandBindingAdapter. The constructor's invalidateAll forces a first pass, so with
 * no model yet both views get null commands.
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
import android.widget.ImageView;

import com.kelin.mvvmlight.command.ReplyCommand;
import com.fenvatia.cyzxsj.BR;
import com.fenvatia.cyzxsj.R;
import com.fenvatia.cyzxsj.common.bindingadapter.view.CommandBindingAdapter;
import com.fenvatia.cyzxsj.login.password.ResetPwdViewModel;

/**
 * Finds the three views by id; the eye runs toggleVisibilityCommand and the confirm button
 * submitCommand of setpwdViewModel.
 */
public class ActivitySetPwdBinding extends ActivityResetPwdBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.et_password, 1);
        sViewsWithIds.put(R.id.iv_password_eye, 2);
        sViewsWithIds.put(R.id.btn_confirm, 3);
    }
    /** 0x1 setpwdViewModel, 0x2 full invalidate. */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivitySetPwdBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivitySetPwdBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The three views go to the base class in index order, 1 to 3, matching its etPassword,
        // ivPasswordEye, btnConfirm parameters.
        super(bindingComponent, root, 0
            , (EditText) bindings[1]
            , (ImageView) bindings[2]
            , (Button) bindings[3]
            );
        ((View) bindings[0]).setTag(null);
        // Clears the root's tag and then attaches this binding to the root view. invalidateAll
        // comes last, once the base class has set every view field.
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
        // Only BR.setpwdViewModel is accepted; any other id returns false and leaves the state
        // unchanged. A value of another type fails at the cast with ClassCastException.
        if (BR.setpwdViewModel == variableId) {
            setSetpwdViewModel((ResetPwdViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setSetpwdViewModel(@Nullable ResetPwdViewModel setpwdViewModel) {
        this.setpwdViewModel = setpwdViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.setpwdViewModel);
        // requestRebind schedules executeBindings instead of running it here. So several setter
        // calls before it runs collapse into one pass with their bits OR-ed together.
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
        ResetPwdViewModel viewModel = this.setpwdViewModel;
        ReplyCommand toggleVisibilityCommand = null;
        ReplyCommand submitCommand = null;
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                toggleVisibilityCommand = viewModel.toggleVisibilityCommand;
                submitCommand = viewModel.submitCommand;
            }
            CommandBindingAdapter.clickCommand(this.ivPasswordEye, toggleVisibilityCommand);
            CommandBindingAdapter.clickCommand(this.btnConfirm, submitCommand);
        }
    }
}
