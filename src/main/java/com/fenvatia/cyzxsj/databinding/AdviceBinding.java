/*
 * Declares the feedback screen binding: the submit button, the feedback text field and the
 * input-count text as final views, plus a feedback model slot that a subclass fills through
 * setAdVM. Every inflate and bind factory resolves R.layout.activity_advice through
 * DataBindingUtil, with the default binding component unless one is passed in. Overloads without a
 * component forward to the ones that take one, so each path ends in one of two DataBindingUtil
 * inflate calls or in the cast in bind.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.fenvatia.cyzxsj.R;
import com.fenvatia.cyzxsj.main.frag.my.set.advice.AdviceViewModel;

/**
 * The feedback screen: the text, the count of characters left and the submit button, with the
 * feedback model.
 */
public abstract class AdviceBinding extends ViewDataBinding {
    @NonNull
    public final Button btnSubmit;
    @NonNull
    public final EditText etAdvice;
    @NonNull
    public final TextView tvInputCount;
    /**
     * Written only by a subclass's setAdVM. getAdVM returns it as stored, which is null until set.
     */
    protected AdviceViewModel mAdVM;

    /**
     * The three views arrive in parameter order, and a subclass must cast its found views to match
     * that order.
     */
    protected AdviceBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            Button btnSubmit, EditText etAdvice, TextView tvInputCount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSubmit = btnSubmit;
        this.etAdvice = etAdvice;
        this.tvInputCount = tvInputCount;
    }

    /**
     * A subclass implements this. The field above is what getAdVM reads.
     */
    public abstract void setAdVM(@Nullable AdviceViewModel adVM);

    @Nullable
    public AdviceViewModel getAdVM() {
        return mAdVM;
    }

    @NonNull
    public static AdviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Adds the default component and forwards. With attachToRoot true, the inflated root is
        // added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<AdviceBinding>inflate(inflater, R.layout.activity_advice, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AdviceBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes through the two-argument overload, so the result has no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdviceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // No parent and no attaching, so the root view comes back detached.
        return DataBindingUtil.<AdviceBinding>inflate(inflater, R.layout.activity_advice, null, false, bindingComponent);
    }

    public static AdviceBinding bind(@NonNull View view) {
        // Uses the default component. The two-argument bind holds the rule on what view must be.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static AdviceBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of activity_advice; the result is cast to this type.
        return (AdviceBinding) bind(bindingComponent, view, R.layout.activity_advice);
    }
}
