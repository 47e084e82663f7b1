/*
 * Gives the item_new_order layout a binding that holds only its root; the NoVariableBinding
 * constructor makes the root slot 0 and binds nothing.
 */
package com.fenvatia.cyzxsj.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Binding of item_new_order (no variables, only the root).
 */
public class ItemNewOrderBinding extends NoVariableBinding {

    public ItemNewOrderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
