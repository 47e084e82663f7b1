/*
 * Implements the system message binding. The public constructor maps the tree into a three-slot
 * array, and the private one passes slot 2 as the content view and slot 1 as the time view,
 * following the id table. setVariable routes the sysBean id to setSysBean, which only stores the
 * message. A dirty flag guarded by the object's lock records whether a pass is pending.
 */
package com.fenvatia.cyzxsj.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvatia.cyzxsj.BR;
import com.fenvatia.cyzxsj.R;
import com.fenvatia.cyzxsj.main.frag.my.system.bean.SystemBean;

/**
 * Keeps the message; the adapter writes the texts.
 */
public class ItemMySysBindingImpl extends ItemMySysBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_time, 1);
        // Time goes to slot 1 and content to slot 2. The constructor passes slot 2 first because
        // the parent takes the content view first.
        sViewsWithIds.put(R.id.tv_content, 2);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // flags: 0x1L invalidateAll
    private long mDirtyFlags = -1L;

    public ItemMySysBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 3 covers the root at slot 0, read as the LinearLayout, and the two mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemMySysBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[1]);
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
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
        // Any other id returns false. A null value is stored as a null message.
        if (BR.sysBean == variableId) {
            setSysBean((SystemBean) variable);
        }
        else {
            return false;
        }
        return true;
    }

    @Override
    public void setSysBean(@Nullable SystemBean sysBean) {
        // No flag is set and no rebind is requested, so storing a message does not by itself lead
        // to a pass.
        this.mSysBean = sysBean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so there are no observed fields and every change report is
        // ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound from the variables, so a pass only clears the flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
