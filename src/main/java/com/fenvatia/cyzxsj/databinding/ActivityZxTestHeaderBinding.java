/*
 * Typed handle for the activity_zx_test_header layout, exposing its single ImageView. Static
 * inflate and bind overloads pass this layout's resource id to the data-binding helper and cast
 * the result back to this type. Overloads without a component argument use the default component.
 */
package com.fenvatia.cyzxsj.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.fenvatia.cyzxsj.R;

public abstract class ActivityZxTestHeaderBinding extends ViewDataBinding {
    @NonNull
    public final ImageView headerImage;

    /**
     * Subclasses pass in the image view found during mapping. The field is final, so a binding
     * always refers to the view it was built with.
     */
    protected ActivityZxTestHeaderBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ImageView headerImage) {
        super(bindingComponent, root, localFieldCount);
        this.headerImage = headerImage;
    }

    @NonNull
    public static ActivityZxTestHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityZxTestHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When attachToRoot is true the inflated tree is added to root, but the returned binding
        // still covers only the header's own views.
        return (ActivityZxTestHeaderBinding)DataBindingUtil.inflate(inflater, R.layout.activity_zx_test_header, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityZxTestHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityZxTestHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With no parent the tree stays detached, and the XML root's layout parameters are not
        // applied until the caller attaches it.
        return (ActivityZxTestHeaderBinding)DataBindingUtil.inflate(inflater, R.layout.activity_zx_test_header, null, false, bindingComponent);
    }

    public static ActivityZxTestHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityZxTestHeaderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Builds a binding over an existing view that is the root of this layout; no inflation
        // happens.
        return (ActivityZxTestHeaderBinding)bind(bindingComponent, view, R.layout.activity_zx_test_header);
    }
}
