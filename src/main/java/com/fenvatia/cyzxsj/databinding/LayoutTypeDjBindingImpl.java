/*
 * Builds LayoutTypeDjBinding from an inflated layout_type_dj tree, where slot 1 holds the included
 * layout_type_common binding, and forwards each step of the binding cycle to that nested binding.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each act on this
 * binding and then on layoutTypeCommon, so the included views are refreshed with the outer ones.
 * The nested binding is watched as local field 0: a change it reports with field id 0 sets dirty
 * bit 0x1. setVariable reports every id as set without storing it.
 */
package com.fenvatia.cyzxsj.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.fenvatia.cyzxsj.R;

public class LayoutTypeDjBindingImpl extends LayoutTypeDjBinding {

    @Nullable private static final ViewDataBinding.IncludedLayouts mIncludes;
    @Nullable private static final SparseIntArray mViewsWithIds;
    static {
        // Sized to the six binding slots; the include entry says the view in slot 0 contains
        // layout_type_common, whose binding goes to slot 1 and is built from
        // R.layout.layout_type_common.
        mIncludes = new ViewDataBinding.IncludedLayouts(6);
        mIncludes.setIncludes(0,
            new String[] { "layout_type_common" },
            new int[] { 1 },
            new int[] { R.layout.layout_type_common });
        mViewsWithIds = new SparseIntArray();
        // These ids take slots 2 to 5, after the root in slot 0 and the include in slot 1, giving
        // the 6 slots requested from mapBindings.
        mViewsWithIds.put(R.id.btn_create_dj, 2);
        mViewsWithIds.put(R.id.ll_type_not_dj, 3);
        mViewsWithIds.put(R.id.cv_shunfengche_publish, 4);
        mViewsWithIds.put(R.id.cv_create_by_driver, 5);
    }
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull private final LinearLayout rootLayout;

    public LayoutTypeDjBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, mIncludes, mViewsWithIds));
    }
    private LayoutTypeDjBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves one watched slot, which onFieldChange handles as id 0
        // for layoutTypeCommon.
        super(bindingComponent, root, 1
            , (Button) bindings[2]
            , (CardView) bindings[5]
            , (CardView) bindings[4]
            ,  (LayoutTypeCommonBinding) bindings[1]
            , (LinearLayout) bindings[3]
            );
        // initialize components
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full invalidation, apart from bit 0x1, which the nested
                // binding's changes set; the nested binding is invalidated before this one
                // requests its rebind.
                mDirtyFlags = 0x2L;
        }
        layoutTypeCommon.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending pass in the nested binding counts as pending here even when this binding's own
        // flags are zero.
        if (layoutTypeCommon.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the nested binding the same owner, so both follow one lifecycle.
        layoutTypeCommon.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(
            int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onLayoutTypeCommonChanged((LayoutTypeCommonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onLayoutTypeCommonChanged(LayoutTypeCommonBinding layoutTypeCommon, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // OR-ing keeps bit 0x2 if a full invalidation is also waiting; returning
                        // true tells the base class the change matters, so a rebind gets
                        // scheduled.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the nested binding's pending pass inside this parent's pass, so the included views
        // update in the same frame.
        executeBindingsOn(layoutTypeCommon);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }
}
