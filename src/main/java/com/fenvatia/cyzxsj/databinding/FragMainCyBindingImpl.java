/*
 * Connects an inflated fragment_main_cy layout to its four view stubs and, on each binding pass,
 * runs the pending bindings of whichever stubs have already been inflated. The constructor maps
 * the views into a five-slot array, wraps slots 1–4 in ViewStubProxy objects, links each proxy
 * back to this binding and marks the binding dirty. mDirtyFlags, guarded by synchronized(this), is
 * the only mutable state: invalidateAll sets it, hasPendingBindings reads it and executeBindings
 * clears it before visiting the stubs. The layout declares no variables, so no view is updated
 * directly here.
 */
package com.fenvatia.cyzxsj.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.fenvatia.cyzxsj.R;

public class FragMainCyBindingImpl extends FragMainCyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers index the array that mapBindings returns, and slot 0 is the root layout.
        // For example, vs_unregister lands in slot 1, which the private constructor passes as the
        // last superclass argument, unregisterStub.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vs_unregister, 1);
        sViewsWithIds.put(R.id.vs_register_in_review, 2);
        sViewsWithIds.put(R.id.vs_register_not_pass, 3);
        sViewsWithIds.put(R.id.vs_registered, 4);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;

    public FragMainCyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 5 covers the root plus the four stubs listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragMainCyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass parameters, not slot order: slots 2, 3, 4 and 1
        // become registerInReview, registerNotPass, registered and unregister. A local field count
        // of 0 means no observable fields are registered.
        super(bindingComponent, root, 0
            , new ViewStubProxy((android.view.ViewStub) bindings[2])
            , new ViewStubProxy((android.view.ViewStub) bindings[3])
            , new ViewStubProxy((android.view.ViewStub) bindings[4])
            , new ViewStubProxy((android.view.ViewStub) bindings[1])
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root view.
        this.rootLayout.setTag(null);
        // Linking each proxy to this binding lets a stub inflated later attach its own binding
        // under this one, so executeBindings can reach it.
        this.registerInReviewStub.setContainingBinding(this);
        this.registerNotPassStub.setContainingBinding(this);
        this.registeredStub.setContainingBinding(this);
        this.unregisterStub.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag this layout uses. Setting it makes hasPendingBindings
                // report true until executeBindings clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks only this binding's own flags. Pending work inside the bindings of inflated
            // stubs is not reported here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so an invalidation that arrives during
            // the pass sets them again and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // bind the layouts inflated from the view stubs
        if (registerInReviewStub.getBinding() != null) {
            // A stub that has not been inflated has no binding, so the null check skips it. Once
            // inflated, its child binding's pending work runs inside this pass.
            executeBindingsOn(registerInReviewStub.getBinding());
        }
        if (registerNotPassStub.getBinding() != null) {
            executeBindingsOn(registerNotPassStub.getBinding());
        }
        if (registeredStub.getBinding() != null) {
            executeBindingsOn(registeredStub.getBinding());
        }
        if (unregisterStub.getBinding() != null) {
            executeBindingsOn(unregisterStub.getBinding());
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to react to.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
