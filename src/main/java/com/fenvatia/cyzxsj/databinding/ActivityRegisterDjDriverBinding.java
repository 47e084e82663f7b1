/*
 * Wraps the root of the designated-driver registration layout and nothing else. mapBindings is
 * asked for a single slot with no id map, and no model is bound.
 */
package com.fenvatia.cyzxsj.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * The designated-driver registration screen (root only).
 */
public class ActivityRegisterDjDriverBinding extends ViewsOnlyBinding {

    public ActivityRegisterDjDriverBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private ActivityRegisterDjDriverBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, bindings);
    }
}
