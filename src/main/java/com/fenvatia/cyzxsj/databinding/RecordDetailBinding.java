/*
 * Declares the withdrawal detail binding: a subclass implements the two setters and binds every
 * view, while this class holds the record and the view model and offers static entry points. Every
 * inflate overload ends in DataBindingUtil.inflate with activity_withdraw_record_detail, filling
 * in the default component or a null parent where the caller gives none; bind does the same for an
 * existing view.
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

import com.fenvatia.cyzxsj.R;
import com.fenvatia.cyzxsj.main.frag.my.wallet.bean.PresentRecordDetailBean;
import com.fenvatia.cyzxsj.main.frag.my.wallet.record.detail.RecordDetailViewModel;

/**
 * The details of one withdrawal: the record and the model that names its status. No view is handed
 * out; all of them are bound.
 */
public abstract class RecordDetailBinding extends ViewDataBinding {
    /**
     * Stored by the subclass's setBean and read back by getBean.
     */
    protected PresentRecordDetailBean bean;
    protected RecordDetailViewModel viewModel;

    protected RecordDetailBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
        // No view is passed in, so only the subclass holds references to the views.
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setBean(@Nullable PresentRecordDetailBean bean);

    @Nullable
    public PresentRecordDetailBean getBean() {
        // Null until setBean has stored a record.
        return bean;
    }

    public abstract void setViewModel(@Nullable RecordDetailViewModel viewModel);

    @Nullable
    public RecordDetailViewModel getViewModel() {
        // Null until setViewModel has stored a model.
        return viewModel;
    }

    @NonNull
    public static RecordDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Uses the default component, which stays null unless the app has set one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecordDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<RecordDetailBinding>inflate(inflater, R.layout.activity_withdraw_record_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RecordDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Chains to the component overload below, which inflates without a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecordDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // No parent and no attaching, so the root view comes back detached.
        return DataBindingUtil.<RecordDetailBinding>inflate(inflater, R.layout.activity_withdraw_record_detail, null, false, bindingComponent);
    }

    public static RecordDetailBinding bind(@NonNull View view) {
        // Same as the overload below with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static RecordDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of activity_withdraw_record_detail; the result is cast to this type.
        return (RecordDetailBinding) bind(bindingComponent, view, R.layout.activity_withdraw_record_detail);
    }
}
