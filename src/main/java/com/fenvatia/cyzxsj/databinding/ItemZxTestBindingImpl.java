/*
 * Concrete binding for item_zx_test: it finds the root LinearLayout and the TextView with id tv,
 * then runs a dirty-flag cycle that has no expressions to apply. The constructor maps the views,
 * tags the root and calls invalidateAll, whose requestRebind leads to executeBindings, and that
 * only clears the flags. setVariable reports every id as set without storing anything, and
 * onFieldChange never marks the binding dirty.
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

import com.fenvatia.cyzxsj.R;

public class ItemZxTestBindingImpl extends ItemZxTestBinding {

    @Nullable private static final ViewDataBinding.IncludedLayouts mIncludes = null;
    @Nullable private static final SparseIntArray mViewsWithIds = new SparseIntArray();
    static {
        // R.id.tv goes to slot 1 and slot 0 is the root, which is why mapBindings below is asked
        // for 2 slots.
        mViewsWithIds.put(R.id.tv, 1);
    }
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull private final LinearLayout rootLayout;

    public ItemZxTestBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, mIncludes, mViewsWithIds));
    }
    private ItemZxTestBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            );
        // initialize components
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's tag once mapping has used it, before setRootTag stores this binding on
        // the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed: it replaces the all-ones starting value with one
                // bit, so hasPendingBindings stays true until executeBindings clears it.
                mDirtyFlags = 0x1L;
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen under the same lock that invalidateAll uses, so a flag set
            // after this point stays for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(
            int localFieldId, Object object, int fieldId) {
        return false;
    }
}
