/*
 * Connects the bill layout to a BillViewModel so that clicks on the previous-month and next-month
 * labels run the model's two commands; the date, total, type group and list are only located and
 * passed to the base class. setBillVM stores the model, sets flag 0x1 and requests a rebind, and
 * invalidateAll sets 0x2. executeBindings reads and zeroes the flags under the lock, then
 * re-attaches both listeners when either bit was set. The commands are read during that pass, not
 * when the model is set.
 */
package com.fenvatia.cyzxsj.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.fenvatia.cyzxsj.BR;
import com.fenvatia.cyzxsj.R;
import com.fenvatia.cyzxsj.common.bindingadapter.view.CommandBindingAdapter;
import com.fenvatia.cyzxsj.main.frag.my.wallet.bill.BillViewModel;
import com.kelin.mvvmlight.command.ReplyCommand;

/**
 * Binds the previous and next month labels to the bill model's month commands.
 */
public class ActivityBillBinding extends BillActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only slots 3 to 6 are found by id; slot 0 is the root, and slots 1 and 2, the month
        // labels, are absent from this table.
        sViewsWithIds.put(R.id.tv_date, 3);
        sViewsWithIds.put(R.id.tv_all_amount, 4);
        sViewsWithIds.put(R.id.rg_bill_type, 5);
        sViewsWithIds.put(R.id.rv_bill, 6);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView previousMonthView;
    @NonNull
    private final TextView nextMonthView;
    // flags: 0x1L billVM, 0x2L invalidateAll
    private long mDirtyFlags = -1L;

    public ActivityBillBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivityBillBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields are observed, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (RadioGroup) bindings[5]
            , (RecyclerView) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[3]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.previousMonthView = (TextView) bindings[1];
        this.nextMonthView = (TextView) bindings[2];
        this.previousMonthView.setTag(null);
        this.nextMonthView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 0x2 drops any pending model bit, but 0x2 alone passes the 0x3 test in
            // executeBindings, so the model is still re-read.
            mDirtyFlags = 0x2L;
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
        if (BR.billVM == variableId) {
            setBillVM((BillViewModel) variable);
        }
        else {
            // Any other id returns false and leaves the model unchanged.
            return false;
        }
        return true;
    }

    @Override
    public void setBillVM(@Nullable BillViewModel billVM) {
        this.mBillVM = billVM;
        synchronized(this) {
            // Setting the bit under the lock that executeBindings uses keeps a model set mid-pass
            // pending for the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.billVM);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BillViewModel billVM = mBillVM;
        ReplyCommand previousMonthCommand = null;
        ReplyCommand nextMonthCommand = null;
        if ((dirtyFlags & 0x3L) != 0) {
            // A null billVM hands null commands on, which clears the click listeners.
            if (billVM != null) {
                previousMonthCommand = billVM.previousMonthCommand;
                nextMonthCommand = billVM.nextMonthCommand;
            }
            CommandBindingAdapter.clickCommand(this.previousMonthView, previousMonthCommand);
            CommandBindingAdapter.clickCommand(this.nextMonthView, nextMonthCommand);
        }
    }
}
