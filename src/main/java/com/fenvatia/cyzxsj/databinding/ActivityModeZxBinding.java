/*
 * Wraps the ZX mode layout's root view alone. No ids are looked up and no model is bound; the
 * constructor just hands the component and root to the superclass.
 */
package com.fenvatia.cyzxsj.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Binding of activity_mode_zx (no variables, only the root).
 */
public class ActivityModeZxBinding extends NoVariableBinding {

    public ActivityModeZxBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
