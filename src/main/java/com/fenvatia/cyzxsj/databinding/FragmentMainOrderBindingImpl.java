/*
 * Concrete binding for the order fragment layout: a LinearLayout root holding one XRecyclerView.
 * It tracks an OrderBean variable and a whole-object change flag in mDirtyFlags. executeBindings
 * only consumes the flags, because the layout has no expressions that write to a view. The list
 * itself is reached through the xrvOrders field rather than through binding expressions.
 */
package com.fenvatia.cyzxsj.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.fenvatia.cyzxsj.BR;
import com.fenvatia.cyzxsj.R;
import com.fenvatia.cyzxsj.main.frag.order.bean.OrderBean;

public class FragmentMainOrderBindingImpl extends FragmentMainOrderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The recycler view has an id but no expression, so mapBindings places it at index 1 of
        // the bindings array.
        sViewsWithIds.put(R.id.xrv, 1);
    }
    // views
    @NonNull
    private final LinearLayout mRoot;


    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 1 (0x2); nothing in executeBindings tests it, so a rebind just
                // clears the flags.
                mDirtyFlags = 0x2L;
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

    public FragmentMainOrderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // An array size of 2 holds the root at 0 and the recycler view at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentMainOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0, which onFieldChange treats as the OrderBean.
        super(bindingComponent, root, 1
            , (XRecyclerView) bindings[1]
            );
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than BR.orderBean returns false, so the caller knows the variable does not
        // belong here.
        if (BR.orderBean == variableId) {
            setOrderBean((OrderBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOrderBean(@Nullable OrderBean OrderBean) {
        // Only stores the reference. No registration or flag is set, so calling this neither
        // observes the bean nor schedules a rebind.
        this.mOrderBean = OrderBean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only case; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onOrderBeanChanged((OrderBean) object, fieldId);
        }
        return false;
    }
    private boolean onOrderBeanChanged(OrderBean OrderBean, int fieldId) {
        // A whole-object change sets flag 0 and returns true, which requests a rebind that
        // executeBindings completes by clearing the flags.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and zeroed under the lock, which leaves hasPendingBindings false
            // until another change arrives.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): orderBean
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
