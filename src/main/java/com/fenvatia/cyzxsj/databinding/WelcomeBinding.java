/*
 * Holds the single ImageView of the welcome layout, and its constructor only stores that view. The
 * static inflate and bind methods go through DataBindingUtil with the default component for
 * R.layout.activity_welcome. They cast what comes back to this type, so the concrete subclass is
 * whatever the binding mapper creates for that layout.
 */
package com.fenvatia.cyzxsj.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.fenvatia.cyzxsj.R;

/**
 * Base for activity_welcome: the splash image, no variables.
 * @see ActivityWelcomeBinding
 */
public abstract class WelcomeBinding extends NoVariableBinding {
    @NonNull
    public final ImageView ivWelcome;

    protected WelcomeBinding(DataBindingComponent _bindingComponent, View _root, ImageView ivWelcome) {
        super(_bindingComponent, _root);
        this.ivWelcome = ivWelcome;
    }

    @NonNull
    public static WelcomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root may be null. In that case the inflated view comes back with no parent, whatever
        // attachToRoot says.
        return DataBindingUtil.<WelcomeBinding>inflate(inflater, R.layout.activity_welcome, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WelcomeBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, so the root view comes back detached.
        return inflate(inflater, null, false);
    }

    public static WelcomeBinding bind(@NonNull View view) {
        // The layout id tells the mapper which binding to build for the view. The view must be the
        // root of an activity_welcome layout for the cast to hold.
        return (WelcomeBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_welcome);
    }
}
