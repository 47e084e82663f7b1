/*
 * Wraps the activity_contact_us layout: the phone TextView as a final field and a
 * ContactUsViewModel variable whose setter the concrete subclass implements, so getContactVM reads
 * null until setContactVM has run. The static inflate and bind factories all resolve through
 * DataBindingUtil or ViewDataBinding.bind with that layout id, and the short overloads add the
 * default DataBindingComponent.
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
import android.widget.TextView;

import com.fenvatia.cyzxsj.R;
import com.fenvatia.cyzxsj.main.frag.my.set.cotactus.ContactUsViewModel;

/**
 * The service phone number and a button that calls it.
 */
public abstract class ContactUsBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvPhone;
    /**
     * Only the subclass's setContactVM assigns this field.
     */
    protected ContactUsViewModel mContactVM;

    /**
     * The TextView is located in the inflated tree by the subclass, and _localFieldCount is passed
     * on to ViewDataBinding as given.
     */
    protected ContactUsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            TextView tvPhone) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvPhone = tvPhone;
    }

    public abstract void setContactVM(@Nullable ContactUsViewModel contactVM);

    @Nullable
    public ContactUsViewModel getContactVM() {
        return mContactVM;
    }

    /**
     * When attachToRoot is true the inflated view is added to root too; the binding is returned
     * either way.
     */
    @NonNull
    public static ContactUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ContactUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ContactUsBinding>inflate(inflater, R.layout.activity_contact_us, root, attachToRoot, bindingComponent);
    }

    /**
     * Detached inflate with the default component, delegating to the two-argument overload.
     */
    @NonNull
    public static ContactUsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ContactUsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // No parent and no attaching, so the root view comes back detached.
        return DataBindingUtil.<ContactUsBinding>inflate(inflater, R.layout.activity_contact_us, null, false, bindingComponent);
    }

    /**
     * Binds an existing view with the default component.
     */
    public static ContactUsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ContactUsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of activity_contact_us; the result is cast to this type.
        return (ContactUsBinding) bind(bindingComponent, view, R.layout.activity_contact_us);
    }
}
