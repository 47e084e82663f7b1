/*
 * Connects the withdraw layout's holder-name field, bank row and submit button to the click
 * commands of a WithDrawViewModel. The constructor maps nine slots, passes eight of them to
 * WithDrawBinding in that constructor's parameter order, clears the tags of the bound views, and
 * invalidates everything so the first pass runs. setTiXianVM stores the model in the inherited
 * mTiXianVM, sets bit 0x1 and requests a rebind. executeBindings reads and clears the flags under
 * the lock and reapplies all three commands when bit 0x1 or 0x2 is set. The other inputs and the
 * withdrawable-amount text are only exposed as views.
 */
package com.fenvatia.cyzxsj.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.fenvatia.cyzxsj.BR;
import com.fenvatia.cyzxsj.R;
import com.fenvatia.cyzxsj.common.bindingadapter.view.CommandBindingAdapter;
import com.fenvatia.cyzxsj.main.frag.my.wallet.withdraw.WithDrawViewModel;
import com.huage.ui.widget.text.SuperTextView;
import com.kelin.mvvmlight.command.ReplyCommand;

/**
 * Binds the holder field (a tip: it cannot be changed), the bank row (opens the bank list) and the
 * submit button to the model's commands.
 */
public class ActivityWithdrawBinding extends WithDrawBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 4 to 8 are found by id. Slots 1 to 3 are the views that receive commands, and slot
        // 0 is the root.
        sViewsWithIds.put(R.id.et_card_number, 4);
        sViewsWithIds.put(R.id.et_branch_name, 5);
        sViewsWithIds.put(R.id.et_amount, 6);
        sViewsWithIds.put(R.id.tv_can_tx_amount, 7);
        sViewsWithIds.put(R.id.et_password, 8);
    }
    // views
    @NonNull
    private final ScrollView mboundView0;
    // flags: 0x1L tiXianVM, 0x2L invalidateAll
    private long mDirtyFlags = -1L;

    public ActivityWithdrawBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: 0 is the root ScrollView, 1 is the holder name, 2 the bank row, 3 submit, 4
        // the card number, 5 the branch, 6 the amount, 7 the withdrawable amount and 8 the
        // password.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivityWithdrawBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow WithDrawBinding's constructor order, not slot order: 3, 6, 5, 4, 1, 8,
        // 2, 7. Swapping two EditText slots would still compile but would point the fields at the
        // wrong inputs.
        super(bindingComponent, root, 0
            , (Button) bindings[3]
            , (EditText) bindings[6]
            , (EditText) bindings[5]
            , (EditText) bindings[4]
            , (EditText) bindings[1]
            , (EditText) bindings[8]
            , (SuperTextView) bindings[2]
            , (TextView) bindings[7]);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Only the three views that get commands, plus the root, have their mapping tags cleared.
        this.etHolderName.setTag(null);
        this.stvBank.setTag(null);
        this.btnSubmit.setTag(null);
        setRootTag(root);
        // Sets 0x2, so the first executeBindings runs and passes null commands if no model has
        // been set.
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only tiXianVM is accepted. Any other id returns false and changes nothing.
        if (BR.tiXianVM == variableId) {
            setTiXianVM((WithDrawViewModel) variable);
        }
        else {
            return false;
        }
        return true;
    }

    @Override
    public void setTiXianVM(@Nullable WithDrawViewModel tiXianVM) {
        this.mTiXianVM = tiXianVM;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners are told of the new model before the rebind is requested.
        notifyPropertyChanged(BR.tiXianVM);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are watched, so a field change never calls for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WithDrawViewModel tiXianVM = mTiXianVM;
        ReplyCommand nameClickCommand = null;
        ReplyCommand chooseBankCommand = null;
        ReplyCommand submitCommand = null;
        // For example, the 0x1 flag from setTiXianVM gives 0x1 & 0x3 = 1, so all three commands
        // are set again. Each one is read fresh from the model, so a command the model has
        // replaced is picked up here.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null tiXianVM hands null commands on, which clears the click listeners.
            if (tiXianVM != null) {
                nameClickCommand = tiXianVM.nameClickCommand;
                chooseBankCommand = tiXianVM.chooseBankCommand;
                submitCommand = tiXianVM.submitCommand;
            }
            CommandBindingAdapter.clickCommand(this.etHolderName, nameClickCommand);
            CommandBindingAdapter.clickCommand(this.stvBank, chooseBankCommand);
            CommandBindingAdapter.clickCommand(this.btnSubmit, submitCommand);
        }
    }
}
