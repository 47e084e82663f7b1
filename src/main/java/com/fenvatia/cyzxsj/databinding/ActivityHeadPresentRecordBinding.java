/*
 * Wraps the root of the withdraw-record list header and exposes no child views. mapBindings is
 * asked for a one-slot array with no id map, so only the root is looked up and no model is bound.
 */
package com.fenvatia.cyzxsj.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * The header of the withdraw-record list (root only).
 */
public class ActivityHeadPresentRecordBinding extends ViewsOnlyBinding {

    public ActivityHeadPresentRecordBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private ActivityHeadPresentRecordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, bindings);
    }
}
