/*
 * Gives item_empty a binding that holds only its root; the NoVariableBinding constructor makes the
 * root slot 0 and binds nothing.
 */
package com.fenvatia.cyzxsj.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Binding of item_empty (no variables, only the root).
 */
public class RelativeLayoutBindingImpl extends NoVariableBinding {

    public RelativeLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
