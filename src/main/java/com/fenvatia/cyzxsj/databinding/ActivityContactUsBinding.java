/*
 * Connects the contact-us layout to a ContactUsViewModel so that a click on the call button runs
 * the model's callCommand; the phone text view is only located and handed to the base class.
 * setContactVM stores the model, sets flag 0x1 and requests a rebind, and invalidateAll sets 0x2.
 * executeBindings reads and zeroes the flags under the lock, then rebinds the button when either
 * bit was set.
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
import com.fenvatia.cyzxsj.main.frag.my.set.cotactus.ContactUsViewModel;
import com.kelin.mvvmlight.command.ReplyCommand;

/**
 * Binds the call button to the model's call command.
 */
public class ActivityContactUsBinding extends ContactUsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The phone text is slot 2, found by id; slot 1, the call button, is not in this table,
        // and slot 0 is the root.
        sViewsWithIds.put(R.id.tv_phone, 2);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final Button callButton;
    // flags: 0x1L contactVM, 0x2L invalidateAll
    private long mDirtyFlags = -1L;

    public ActivityContactUsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ActivityContactUsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class receives only the phone view; the button stays a private field here.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.callButton = (Button) bindings[1];
        this.callButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 0x2 replaces any pending model bit; 0x2 alone still passes the 0x3 test,
            // so the model is re-read anyway.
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
        if (BR.contactVM == variableId) {
            setContactVM((ContactUsViewModel) variable);
        }
        else {
            return false;
        }
        return true;
    }

    @Override
    public void setContactVM(@Nullable ContactUsViewModel contactVM) {
        this.mContactVM = contactVM;
        // Setting the bit under the lock used by executeBindings means a model set during a pass
        // stays pending for the next one.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.contactVM);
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
        ContactUsViewModel contactVM = mContactVM;
        ReplyCommand callCommand = null;
        if ((dirtyFlags & 0x3L) != 0) {
            // A null contactVM hands null commands on, which clears the click listeners.
            if (contactVM != null) {
                callCommand = contactVM.callCommand;
            }
            CommandBindingAdapter.clickCommand(this.callButton, callCommand);
        }
    }
}
