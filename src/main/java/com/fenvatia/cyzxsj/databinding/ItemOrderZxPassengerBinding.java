/*
 * Binds a passenger row whose only view is the root itself, used as the click area, and stores a
 * Passenger for callers to read back. Setting the passenger only notifies property listeners; no
 * rebind is requested because no view reads it.
 */
package com.fenvatia.cyzxsj.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.fenvatia.cyzxsj.BR;
import com.fenvatia.cyzxsj.R;
import com.fenvatia.cyzxsj.order.bean.Passenger;

/**
 * One passenger row; the whole row (the root) is the click area. The passenger variable (BR 43)
 * is held for the adapter, no view shows its fields.
 */
public class ItemOrderZxPassengerBinding extends ViewsOnlyBinding {
    @NonNull
    public final View clickArea;
    protected Passenger mPassenger;

    public ItemOrderZxPassengerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot with no id map and no includes, so mapBindings finds just the root, in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private ItemOrderZxPassengerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, bindings);
        // Read after the superclass constructor has cleared the root's tag; it is the same object
        // as root.
        this.clickArea = (View) bindings[0];
    }

    public void setPassenger(@Nullable Passenger passenger) {
        this.mPassenger = passenger;
        notifyPropertyChanged(BR.passenger);
    }

    @Nullable
    public Passenger getPassenger() {
        return mPassenger;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Overrides ViewsOnlyBinding, which accepts no id; any other id still returns false.
        if (BR.passenger == variableId) {
            setPassenger((Passenger) variable);
            return true;
        }
        return false;
    }

    public static ItemOrderZxPassengerBinding bind(@NonNull View view) {
        return (ItemOrderZxPassengerBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_order_zx_passenger);
    }
}
