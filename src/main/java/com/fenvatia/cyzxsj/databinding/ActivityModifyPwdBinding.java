/*
 * Binds the change-password layout: it finds the old and new password fields by id, keeps the root
 * layout, and wires the submit button's clicks to the submit command of the ChangePwdViewModel set
 * on it. Setting the model marks bit 0x1 and asks for a rebind. executeBindings then reads and
 * clears the flags under the lock and hands the command to CommandBindingAdapter. The first pass
 * is forced by invalidateAll in the constructor, so the button is bound even before any model is
 * set.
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

import com.fenvatia.cyzxsj.BR;
import com.fenvatia.cyzxsj.R;
import com.fenvatia.cyzxsj.common.bindingadapter.view.CommandBindingAdapter;
import com.fenvatia.cyzxsj.main.frag.my.set.changephone.ChangePwdViewModel;
import com.kelin.mvvmlight.command.ReplyCommand;

/**
 * Binds the submit button to the model's submit command.
 */
public class ActivityModifyPwdBinding extends ChangePwdBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.et_old_pwd, 2);
        sViewsWithIds.put(R.id.et_new_pwd, 3);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // flags: 0x1L changePwdModel, 0x2L invalidateAll
    private long mDirtyFlags = -1L;

    public ActivityModifyPwdBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 4 slots: 0 is read as the root LinearLayout, 1 as a Button, and 2 and 3 as
        // the two password fields named in the id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityModifyPwdBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[1]
            , (EditText) bindings[3]
            , (EditText) bindings[2]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.btnSubmit.setTag(null);
        setRootTag(root);
        // Runs last, after every view field is set, so the first executeBindings finds them all.
        // It also replaces the all-bits start value of mDirtyFlags with 0x2.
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
        if (BR.changePwdModel == variableId) {
            setChangePwdModel((ChangePwdViewModel) variable);
        }
        else {
            return false;
        }
        return true;
    }

    @Override
    public void setChangePwdModel(@Nullable ChangePwdViewModel changePwdModel) {
        this.mChangePwdModel = changePwdModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.changePwdModel);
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
        ChangePwdViewModel changePwdModel = mChangePwdModel;
        ReplyCommand submitCommand = null;
        // 0x3 covers both the model bit and the full-invalidate bit. After only setChangePwdModel
        // the flags are 0x1, and 0x1 & 0x3 = 0x1, so the button is rebound.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null changePwdModel hands null commands on, which clears the click listeners.
            if (changePwdModel != null) {
                submitCommand = changePwdModel.submitCommand;
            }
            CommandBindingAdapter.clickCommand(this.btnSubmit, submitCommand);
        }
    }
}
