/*
 * Connects the complaints layout to a ComplaintViewModel and a ComplaintsListBean. Only the view
 * model drives views: setComplaintVM stores it, sets flag 0x1 and asks for a rebind.
 * executeBindings then points the submit button's click at the model's command, or clears it when
 * the model is null. setComplaintBean neither flags nor rebinds, so the bean can be set before or
 * after the model without causing a pass.
 */
package com.fenvatia.cyzxsj.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.kelin.mvvmlight.command.ReplyCommand;
import com.fenvatia.cyzxsj.BR;
import com.fenvatia.cyzxsj.R;
import com.fenvatia.cyzxsj.common.bindingadapter.view.CommandBindingAdapter;
import com.fenvatia.cyzxsj.main.frag.order.bean.ComplaintsListBean;
import com.fenvatia.cyzxsj.main.frag.order.complaint.ComplaintViewModel;

/**
 * Slot 0 is the root, slot 1 the submit button (tag binding_1), slot 2 the list (@id/rlv_complaint).
 * The button runs complaintVM.submitCommand; complaintBean is only held for the view model.
 */
public class ActivityComplaintsBinding extends ComplaintBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rlv_complaint, 2);
    }
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final Button btnSubmit;
    /** 0x1 complaintVM, 0x2 full refresh. */
    private long mDirtyFlags = -1L;

    public ActivityComplaintsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root, the button and the list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ActivityComplaintsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only the list goes to the base class; the root and the button stay private here.
        super(bindingComponent, root, 0, (RecyclerView) bindings[2]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.btnSubmit = (Button) bindings[1];
        this.btnSubmit.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR: a full refresh replaces any pending model bit, and 0x2 alone
            // still passes the 0x3 test in executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.complaintVM == variableId) {
            setComplaintVM((ComplaintViewModel) variable);
        } else if (BR.complaintBean == variableId) {
            setComplaintBean((ComplaintsListBean) variable);
        } else {
            // Any other id returns false and leaves both fields unchanged.
            return false;
        }
        return true;
    }

    @Override
    public void setComplaintVM(@Nullable ComplaintViewModel complaintVM) {
        this.mComplaintVM = complaintVM;
        synchronized (this) {
            // The bit is set under the same lock that executeBindings reads and clears it under,
            // so a model set during a pass is rebound on the next one.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.complaintVM);
        super.requestRebind();
    }

    @Override
    public void setComplaintBean(@Nullable ComplaintsListBean complaintBean) {
        // No view shows the bean; it is kept for getComplaintBean.
        this.mComplaintBean = complaintBean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ComplaintViewModel complaintVM = mComplaintVM;
        ReplyCommand submitCommand = null;
        // Either the model bit or the refresh bit is enough; the model's current submitCommand is
        // read at this moment, not when the model was set.
        if ((dirtyFlags & 0x3L) != 0) {
            if (complaintVM != null) {
                submitCommand = complaintVM.submitCommand;
            }
            CommandBindingAdapter.clickCommand(this.btnSubmit, submitCommand);
        }
    }
}
