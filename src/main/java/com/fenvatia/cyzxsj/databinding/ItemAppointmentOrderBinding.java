/*
 * Wraps the root of an appointment order row that has no variables and no named child views, and
 * passes both arguments straight to the parent.
 */
package com.fenvatia.cyzxsj.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Binding of item_appointment_order (no variables, only the root).
 */
public class ItemAppointmentOrderBinding extends NoVariableBinding {

    public ItemAppointmentOrderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
