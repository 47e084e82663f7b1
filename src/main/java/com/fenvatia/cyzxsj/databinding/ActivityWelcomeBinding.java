/*
 * Builds the welcome binding by taking the image view from the array that slots returns for the
 * root and the iv_welcome id, and passes it to WelcomeBinding. No variables or commands are bound.
 */
package com.fenvatia.cyzxsj.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.fenvatia.cyzxsj.R;

/**
 * Finds the splash image (slot 1) by id; nothing is bound.
 */
public class ActivityWelcomeBinding extends WelcomeBinding {

    public ActivityWelcomeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, slots(bindingComponent, root, R.id.iv_welcome));
    }

    private ActivityWelcomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 must hold the iv_welcome ImageView for this cast to succeed.
        super(bindingComponent, root, (ImageView) bindings[1]);
    }
}
