/*
 * Holds the choose-bank layout's root and bank list for a ChooseBankViewModel without binding any
 * view to it. setChooseBankVM only stores the model: it sets no flag and requests no rebind, so
 * once a pass has cleared the flags, hasPendingBindings stays false after it.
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

import com.fenvatia.cyzxsj.BR;
import com.fenvatia.cyzxsj.R;
import com.fenvatia.cyzxsj.main.frag.my.wallet.choosebank.ChooseBankViewModel;

/**
 * Keeps the model; the list is filled by the screen.
 */
public class ActivityChooseBankBinding extends ChooseBankBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The bank list is slot 1 of the two-slot array; slot 0 is the root.
        sViewsWithIds.put(R.id.rv_bank, 1);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // flags: 0x1L invalidateAll
    private long mDirtyFlags = -1L;

    public ActivityChooseBankBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ActivityChooseBankBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // With no variable bits, 0x1 here is the full-refresh flag, not a model flag.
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
        // chooseBankVM is the only id accepted; any other returns false and stores nothing.
        if (BR.chooseBankVM == variableId) {
            setChooseBankVM((ChooseBankViewModel) variable);
        }
        else {
            return false;
        }
        return true;
    }

    @Override
    public void setChooseBankVM(@Nullable ChooseBankViewModel chooseBankVM) {
        // No notifyPropertyChanged or rebind follows, so listeners on this binding are not told of
        // the change.
        this.mChooseBankVM = chooseBankVM;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound from the variables, so a pass only clears the flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
