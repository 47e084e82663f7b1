/*
 * Keeps the complaint list RecyclerView and two variables, each with a getter and an abstract
 * setter that the subclass for activity_complaints implements. The static factories all inflate or
 * bind that layout through DataBindingUtil or ViewDataBinding.bind. The getters return null until
 * the matching setter has run.
 */
package com.fenvatia.cyzxsj.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenvatia.cyzxsj.R;
import com.fenvatia.cyzxsj.main.frag.order.bean.ComplaintsListBean;
import com.fenvatia.cyzxsj.main.frag.order.complaint.ComplaintViewModel;

/**
 * Base for activity_complaints: the list of complaint types, with the complaintVM and
 * complaintBean variables.
 * @see ActivityComplaintsBinding
 */
public abstract class ComplaintBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rlvComplaint;
    protected ComplaintViewModel mComplaintVM;
    protected ComplaintsListBean mComplaintBean;

    /**
     * The RecyclerView arrives already located by the subclass; _localFieldCount is handed to
     * ViewDataBinding.
     */
    protected ComplaintBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                               RecyclerView rlvComplaint) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rlvComplaint = rlvComplaint;
    }

    public abstract void setComplaintVM(@Nullable ComplaintViewModel complaintVM);

    @Nullable
    public ComplaintViewModel getComplaintVM() {
        return mComplaintVM;
    }

    public abstract void setComplaintBean(@Nullable ComplaintsListBean complaintBean);

    @Nullable
    public ComplaintsListBean getComplaintBean() {
        return mComplaintBean;
    }

    /**
     * Fills in the default DataBindingComponent; attachToRoot true also adds the new view to root.
     */
    @NonNull
    public static ComplaintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ComplaintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ComplaintBinding>inflate(inflater, R.layout.activity_complaints, root, attachToRoot, bindingComponent);
    }

    /**
     * Passes null and false straight to the four-argument inflate, so the root view is not
     * attached to any parent.
     */
    @NonNull
    public static ComplaintBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ComplaintBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of activity_complaints, and the returned binding is cast to this
     * type.
     */
    public static ComplaintBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ComplaintBinding) bind(bindingComponent, view, R.layout.activity_complaints);
    }
}
