/*
 * Wraps the root of the service-mode settings layout only. mapBindings is asked for one slot with
 * no id map, no child view is exposed and no model is bound.
 */
package com.fenvatia.cyzxsj.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * The service-mode settings screen (root only).
 */
public class ActivitySetModelBinding extends ViewsOnlyBinding {

    public ActivitySetModelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private ActivitySetModelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, bindings);
    }
}
