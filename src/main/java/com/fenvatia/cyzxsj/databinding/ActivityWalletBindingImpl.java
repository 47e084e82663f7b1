/*
 * Connects the wallet layout's rows and button to the wallet model's click commands. The
 * constructor maps six view slots, clears the tags of the views it binds, and calls invalidateAll,
 * so the first executeBindings applies every command. After that, setWalletViewModel sets bit 0x1
 * and asks for a rebind. executeBindings reads and clears the flags under the object lock, then
 * hands each command, or null, to CommandBindingAdapter.clickCommand for the bill, record and
 * rules rows and the withdraw button. setBalanceBean only stores the bean and never marks the
 * binding dirty.
 */
package com.fenvatia.cyzxsj.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvatia.cyzxsj.BR;
import com.fenvatia.cyzxsj.R;
import com.fenvatia.cyzxsj.common.bindingadapter.view.CommandBindingAdapter;
import com.fenvatia.cyzxsj.main.frag.my.wallet.WalletViewModel;
import com.fenvatia.cyzxsj.main.frag.my.wallet.bean.BalanceBean;
import com.huage.ui.widget.text.SuperTextView;
import com.kelin.mvvmlight.command.ReplyCommand;

/**
 * Wires the wallet model's commands to the bill, withdraw-record and rules rows and to the
 * withdraw button. The balance bean is only kept; the model writes the balance text itself.
 */
public class ActivityWalletBindingImpl extends ActivityWalletBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // tv_balance gets slot 5 by its id. Slots 1 to 4 have no id entry, and slot 0 is the root.
        sViewsWithIds.put(R.id.tv_balance, 5);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final SuperTextView billView;
    @NonNull
    private final SuperTextView recordView;
    @NonNull
    private final SuperTextView rulesView;
    // flags: 0x1L walletViewModel, 0x2L invalidateAll
    private long mDirtyFlags = -1L;

    public ActivityWalletBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the root LinearLayout, 1 to 3 are the bill, record and rules rows, 4 is
        // the withdraw button and 5 is the balance text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityWalletBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0, so no observable fields are watched. That is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (TextView) bindings[5]
            , (Button) bindings[4]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.billView = (SuperTextView) bindings[1];
        this.recordView = (SuperTextView) bindings[2];
        this.rulesView = (SuperTextView) bindings[3];
        // Clears the tags that were used to find these views during mapping. balanceView is left
        // alone.
        this.billView.setTag(null);
        this.recordView.setTag(null);
        this.rulesView.setTag(null);
        this.withdrawButton.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Leaves bit 0x2 set. The first pass therefore applies all four commands even if no model
        // is ever set, and in that case all four are null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Plain assignment: 0x2 alone passes the 0x3 mask, so a pending 0x1 would add nothing.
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
        // Only these two ids are accepted. A BalanceBean set this way is stored without a rebind.
        if (BR.walletViewModel == variableId) {
            setWalletViewModel((WalletViewModel) variable);
        }
        else if (BR.balanceBean == variableId) {
            setBalanceBean((BalanceBean) variable);
        }
        else {
            return false;
        }
        return true;
    }

    @Override
    public void setWalletViewModel(@Nullable WalletViewModel walletViewModel) {
        this.mWalletViewModel = walletViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property listeners hear of the new model before the rebind is requested.
        notifyPropertyChanged(BR.walletViewModel);
        super.requestRebind();
    }

    @Override
    public void setBalanceBean(@Nullable BalanceBean balanceBean) {
        // No flag and no requestRebind, so changing only the bean updates no view.
        this.mBalanceBean = balanceBean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reading and clearing happen in one lock. A setter that runs during the pass sets a bit
        // that the next pass sees.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WalletViewModel walletViewModel = mWalletViewModel;
        ReplyCommand billCommand = null;
        ReplyCommand recordCommand = null;
        ReplyCommand rulesCommand = null;
        ReplyCommand withdrawCommand = null;
        // After invalidateAll, 0x2 & 0x3 = 2. After setWalletViewModel, 0x1 & 0x3 = 1. Both are
        // nonzero, so all four commands are reapplied, while flags of 0 leave the views as they
        // are.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null walletViewModel hands null commands on, which clears the click listeners.
            if (walletViewModel != null) {
                billCommand = walletViewModel.billCommand;
                recordCommand = walletViewModel.recordCommand;
                rulesCommand = walletViewModel.rulesCommand;
                withdrawCommand = walletViewModel.withdrawCommand;
            }
            CommandBindingAdapter.clickCommand(this.billView, billCommand);
            CommandBindingAdapter.clickCommand(this.recordView, recordCommand);
            CommandBindingAdapter.clickCommand(this.rulesView, rulesCommand);
            CommandBindingAdapter.clickCommand(this.withdrawButton, withdrawCommand);
        }
    }
}
