/*
 * Concrete binding for activity_order_zx that maps nine views with ids to fixed slots and casts
 * each slot into the parent's fields. It tracks one observable order variable through a dirty-flag
 * word. setOrder registers the order in local field slot 0, so a change notification with field id
 * 0 reaches onChangeOrder and sets bit 0. The constructor and invalidateAll set bit 1 and request
 * a rebind. executeBindings only reads and clears the flags and writes nothing to any view.
 */
package com.fenvatia.cyzxsj.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.fenvatia.cyzxsj.BR;
import com.fenvatia.cyzxsj.R;
import com.fenvatia.cyzxsj.order.bean.TakeOrderBean;

public class ActivityOrderZxBindingImpl extends ActivityOrderZxBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot numbers here must match the indexes cast in the private constructor. Slot 0 is left
        // for the root, which is read as mboundView0.
        sViewsWithIds.put(R.id.nsv, 1);
        sViewsWithIds.put(R.id.tv_amount, 2);
        sViewsWithIds.put(R.id.rl_add_passenger, 3);
        sViewsWithIds.put(R.id.btn_add_passenger, 4);
        sViewsWithIds.put(R.id.rl_navi, 5);
        sViewsWithIds.put(R.id.btn_navi, 6);
        sViewsWithIds.put(R.id.tv_starttrip, 7);
        sViewsWithIds.put(R.id.xrv, 8);
        sViewsWithIds.put(R.id.rl_frag_navi, 9);
    }
    // bit 0: order changed, bit 1: full rebind requested
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public ActivityOrderZxBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the slot count: the root at index 0 plus the nine ids above at 1 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityOrderZxBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one observed local field, the order registered in setOrder. Views are
        // passed in the parent's parameter order rather than slot order; for example,
        // btnAddPassenger comes from slot 4 and nestedScrollView from slot 1.
        super(bindingComponent, root, 1
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (NestedScrollView) bindings[1]
            , (RelativeLayout) bindings[3]
            , (RelativeLayout) bindings[9]
            , (RelativeLayout) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[7]
            , (XRecyclerView) bindings[8]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the root's tag after mapping, then setRootTag stores this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with a full rebind pending, so hasPendingBindings reports true right after
        // construction.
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
            // Any set bit counts as pending. Once executeBindings zeroes the word, this returns
            // false until something marks it dirty again.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any id other than BR.order, so the caller can tell that the variable
        // does not belong to this layout.
        if (BR.order == variableId) {
            setOrder((TakeOrderBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOrder(@Nullable TakeOrderBean Order) {
        // Registration comes before the store. updateRegistration on slot 0 stops listening to the
        // previous order and listens to the new one instead.
        updateRegistration(0, Order);
        this.order = Order;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the order. Any other slot is ignored and reports no change.
                return onChangeOrder((TakeOrderBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOrder(TakeOrderBean order, int fieldId) {
        switch (fieldId) {
            // Field id 0 is the whole-object change id, and only that id sets bit 0. Other
            // property ids return false, so no rebind follows.
            case 0:
                {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                            return true;
                    }
                }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are read and cleared under the lock, so a change that arrives during
            // binding sets fresh bits for the next pass.
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
