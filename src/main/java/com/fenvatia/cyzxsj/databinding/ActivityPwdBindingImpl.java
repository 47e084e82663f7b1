/*
 * Concrete binding for activity_pwd that assigns four views with ids to slots 1 to 4 and casts
 * them into the parent's fields. It keeps a dirty-flag word, which construction and invalidateAll
 * set to bit 1 before requesting a rebind. setPwdvm only stores the view model, with no observer,
 * no dirty bit and no rebind. executeBindings clears the flags without writing to any view.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenvatia.cyzxsj.BR;
import com.fenvatia.cyzxsj.R;

public class ActivityPwdBindingImpl extends ActivityPwdBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These slot numbers line up with the casts in the private constructor, and index 0 is the
        // root read as mboundView0.
        sViewsWithIds.put(R.id.et_pwd, 1);
        sViewsWithIds.put(R.id.iv_show_pwd, 2);
        sViewsWithIds.put(R.id.tv_forget_pwd, 3);
        sViewsWithIds.put(R.id.btn_next, 4);
    }
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public ActivityPwdBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the slot count: the root plus the four ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityPwdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes views in its own order, so slot 4 comes first as btnNext and slot 1
        // second as etPwd.
        super(bindingComponent, root, 0
            , (Button) bindings[4]
            , (EditText) bindings[1]
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the root's tag after mapping, then setRootTag stores this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks a full rebind as pending from the start.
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
            // Any set bit counts as pending, including the initial -1 before invalidateAll sets
            // 0x2.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.pwdvm is accepted. Any other id returns false with no side effects.
        if (BR.pwdvm == variableId) {
            setPwdvm((com.fenvatia.cyzxsj.login.password.PwdViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPwdvm(@Nullable com.fenvatia.cyzxsj.login.password.PwdViewModel Pwdvm) {
        // A plain store: nothing is marked dirty and no rebind is requested.
        this.pwdVm = Pwdvm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields exist, so this always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Swapped under the lock, so a flag from a concurrent invalidateAll lands either in
            // this copy or in the word for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
