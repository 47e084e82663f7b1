/*
 * Fills seven text views of a record detail screen from a PresentRecordDetailBean and a
 * RecordDetailViewModel. The setters raise bit 0 or bit 1 of mDirtyFlags and request a rebind.
 * executeBindings then copies and clears the flags under the lock. It formats amounts and
 * timestamps only when the bean, or a full invalidate, is dirty. It recomputes the status text
 * whenever any bit is set, because that text needs both the bean's status and the view model. Only
 * the bean is observed, through slot 0.
 */
package com.fenvatia.cyzxsj.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.TimeUtils;
import com.fenvatia.cyzxsj.BR;
import com.fenvatia.cyzxsj.main.frag.my.wallet.bean.PresentRecordDetailBean;
import com.fenvatia.cyzxsj.main.frag.my.wallet.record.detail.RecordDetailViewModel;
import com.fenvatia.cyzxsj.utils.NumberFormatUtils;

public class PresentRecordDetailBinding extends BasePresentRecordDetailBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No views are looked up by id. All eight views, root included, are found through their
     * binding tags, which is why the array size is 8.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout layoutRoot;
    @NonNull
    private final TextView amountText;
    @NonNull
    private final TextView bankNameText;
    @NonNull
    private final TextView bankNoText;
    @NonNull
    private final TextView poundageText;
    @NonNull
    private final TextView createTimeText;
    @NonNull
    private final TextView updateTimeText;
    @NonNull
    private final TextView statusText;
    // bit 0: bean, bit 1: viewModel, bit 2: invalidateAll
    private long mDirtyFlags = -1L;

    public PresentRecordDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private PresentRecordDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves one observable slot, which setBean fills through updateRegistration.
        super(bindingComponent, root, 1);
        this.layoutRoot = (LinearLayout)bindings[0];
        this.layoutRoot.setTag(null);
        this.amountText = (TextView)bindings[1];
        this.amountText.setTag(null);
        this.bankNameText = (TextView)bindings[2];
        this.bankNameText.setTag(null);
        this.bankNoText = (TextView)bindings[3];
        this.bankNoText.setTag(null);
        this.poundageText = (TextView)bindings[4];
        this.poundageText.setTag(null);
        this.createTimeText = (TextView)bindings[5];
        this.createTimeText.setTag(null);
        this.updateTimeText = (TextView)bindings[6];
        this.updateTimeText.setTag(null);
        this.statusText = (TextView)bindings[7];
        this.statusText.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending. executeBindings is the only method here that sets
            // the flags back to zero.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.bean == variableId) {
            this.setBean((PresentRecordDetailBean)variable);
        } else if (BR.viewModel == variableId) {
            this.setViewModel((RecordDetailViewModel)variable);
        } else {
            // Ids other than bean and viewModel return false, so callers can tell the variable is
            // not in this layout.
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setBean(@Nullable PresentRecordDetailBean Bean) {
        // Moves the change observer to the new bean, so later notifications from it reach
        // onFieldChange as slot 0.
        this.updateRegistration(0, Bean);
        this.bean = Bean;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable RecordDetailViewModel ViewModel) {
        // The view model is stored but not registered as observable, so its own changes do not
        // trigger a rebind. Only calling this setter again refreshes the status text.
        this.viewModel = ViewModel;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return this.onChangeBean((PresentRecordDetailBean)object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeBean(PresentRecordDetailBean Bean, int fieldId) {
        // Only whole-object notifications mark the bean dirty. A notification for a single
        // property id returns false and leaves the views as they are.
        if (fieldId == BR._all) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        double amountValue = 0.0D;
        String poundageString = null;
        String updateTimeString = null;
        String amountString = null;
        String bankName = null;
        long updateTime = 0L;
        String bankNo = null;
        long createTime = 0L;
        String createTimeString = null;
        double poundageValue = 0.0D;
        int status = 0;
        PresentRecordDetailBean bean = this.bean;
        RecordDetailViewModel viewModel = this.viewModel;
        // Example: after only setViewModel, the flags are 2. This mask is nonzero, so the status
        // text is rebuilt, while 2 & 5 is 0, so the six bean-driven texts keep their previous
        // values.
        long dirtyFlagsLocal = dirtyFlags & 7L;
        CharSequence statusText = null;
        if (dirtyFlagsLocal != 0L) {
            if ((dirtyFlags & 5L) != 0L) {
                // With a null bean, the zero defaults still pass through the formatters below. The
                // amount, poundage and time texts then show whatever the formatters return for 0.
                if (bean != null) {
                    poundageValue = bean.getPoundage();
                    bankName = bean.getBankName();
                    updateTime = bean.getUpdateTime();
                    amountValue = bean.getAmount();
                    bankNo = bean.getBankNo();
                    createTime = bean.getCreateTime();
                }

                poundageString = NumberFormatUtils.chineseAmount(poundageValue);
                updateTimeString = TimeUtils.millis2String(updateTime);
                amountString = NumberFormatUtils.chineseAmount(amountValue);
                createTimeString = TimeUtils.millis2String(createTime);
            }

            // Status is read outside the 0x5 block because the status text also depends on the
            // view model, which is bit 1.
            if (bean != null) {
                status = bean.getStatus();
            }

            // Without a view model, statusText stays null and the status view is cleared.
            if (viewModel != null) {
                statusText = viewModel.getStatusText(status);
            }
        }

        if ((dirtyFlags & 5L) != 0L) {
            TextViewBindingAdapter.setText(this.amountText, amountString);
            TextViewBindingAdapter.setText(this.bankNameText, bankName);
            TextViewBindingAdapter.setText(this.bankNoText, bankNo);
            TextViewBindingAdapter.setText(this.poundageText, poundageString);
            TextViewBindingAdapter.setText(this.createTimeText, createTimeString);
            TextViewBindingAdapter.setText(this.updateTimeText, updateTimeString);
        }

        if (dirtyFlagsLocal != 0L) {
            TextViewBindingAdapter.setText(this.statusText, statusText);
        }

    }
}
