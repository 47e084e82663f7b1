/*
 * Looks up the seven views of the car registration layout by id and passes them to the superclass,
 * which owns them as fields. The public constructor builds an 8-slot array with mapBindings, and
 * slot 0 is read as the root RelativeLayout. Because nothing is bound, the dirty-flag methods only
 * track whether the one forced pass after construction has run.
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
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import me.yokeyword.indexablerv.IndexableLayout;

/**
 * Finds the seven views of the car registration layout by id. The layout has no variable, so
 * nothing is bound.
 */
public class ActivityRegisterCarBindingImpl extends ActivityRegisterCarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rl_title, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.ll_content, 3);
        sViewsWithIds.put(R.id.x_recycler_view, 4);
        sViewsWithIds.put(R.id.indexable_layout, 5);
        sViewsWithIds.put(R.id.rl_bottom, 6);
        sViewsWithIds.put(R.id.tv_submit, 7);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Starts with all bits set and is set to 0x1 by invalidateAll in the constructor. After that
     * it only ever holds 0x1 or 0.
     */
    private long mDirtyFlags = -1L;

    public ActivityRegisterCarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ActivityRegisterCarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass's parameter order rather than the index order. So
        // indexable_layout at index 5 comes first, and x_recycler_view at index 4 comes last.
        super(bindingComponent, root, 0
            , (IndexableLayout) bindings[5]
            , (LinearLayout) bindings[3]
            , (RelativeLayout) bindings[1]
            , (RelativeLayout) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[7]
            , (XRecyclerView) bindings[4]);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
        // The layout has no variable, so no id belongs to it.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only clears the flags, under the same lock as invalidateAll, so hasPendingBindings turns
     * false after the first pass.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
