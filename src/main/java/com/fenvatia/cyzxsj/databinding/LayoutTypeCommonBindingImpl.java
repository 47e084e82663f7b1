/*
 * Builds LayoutTypeCommonBinding from an inflated layout_type_common tree by mapping seven ids
 * plus the root into an eight-slot array and casting each slot to its field. The layout binds no
 * variables, so the dirty-flag cycle only records that a first pass is pending, and
 * executeBindings clears it. setVariable reports every id as set without storing it, and
 * onFieldChange never reports a change.
 */
package com.fenvatia.cyzxsj.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenvatia.cyzxsj.R;

public class LayoutTypeCommonBindingImpl extends LayoutTypeCommonBinding {

    @Nullable private static final ViewDataBinding.IncludedLayouts mIncludes = null;
    @Nullable private static final SparseIntArray mViewsWithIds = new SparseIntArray();
    static {
        // These ids fill slots 1 to 7 and slot 0 is the root, which is why the constructor below
        // asks mapBindings for 8 slots.
        mViewsWithIds.put(R.id.ll_departure_time, 1);
        mViewsWithIds.put(R.id.tv_departure_time, 2);
        mViewsWithIds.put(R.id.tv_order_online, 3);
        // The id rl_complete_order fills the viewAssessment field, and rl_daily_order_amount
        // fills viewBill; both are cast to LinearLayout.
        mViewsWithIds.put(R.id.rl_complete_order, 4);
        mViewsWithIds.put(R.id.tv_complete_order, 5);
        mViewsWithIds.put(R.id.rl_daily_order_amount, 6);
        mViewsWithIds.put(R.id.tv_daily_order_amount, 7);
    }
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LayoutTypeCommonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, mIncludes, mViewsWithIds));
    }
    private LayoutTypeCommonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot to field: 0 rlRoot, 1 llDepartureTime, 4 viewAssessment, 6 viewBill, 5
        // tvOrderNumber, 7 tvOrderAmount, 2 tvDate, 3 tvOnlineTime; a change to the static id map
        // must keep these casts in step.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[6]
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        // initialize components
        this.rlRoot.setTag(null);
        // Stores this binding on the root view, after the root's own tag is cleared.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit replaces the all-ones starting value; nothing but this bit ever marks
                // the binding dirty.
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
        // Reading and clearing under one lock means a concurrent invalidateAll is either seen now
        // or kept for the next pass.
        synchronized(this) {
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
