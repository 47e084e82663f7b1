/*
 * Declares the assessment screen's binding: eight views that a subclass finds and passes in, plus
 * the view model and statistics bean that the subclass's setters store. The getters return those
 * fields as stored, null until set. The static inflate and bind entry points go through
 * DataBindingUtil with activity_asessment and the default component, then cast the result to this
 * type.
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
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.fenvatia.cyzxsj.R;
import com.fenvatia.cyzxsj.main.frag.my.assessment.AssessmentViewModel;
import com.fenvatia.cyzxsj.main.frag.my.bean.StatisticsBean;

/**
 * Base for activity_asessment: the period picker, the no-data view and the statistics list.
 * @see StatisticsBindingImpl
 */
public abstract class StatisticsBinding extends ViewDataBinding {
    /** Stored only; no expression of the layout reads it. */
    protected AssessmentViewModel viewModel;
    /** The statistics shown; observed by the subclass. */
    protected StatisticsBean bean;

    @NonNull
    public final ImageView ivTimeLeft;
    @NonNull
    public final ImageView ivTimeRight;
    @NonNull
    public final RelativeLayout rlNoData;
    @NonNull
    public final ScrollView svData;
    @NonNull
    public final TextView tvEndTime;
    @NonNull
    public final TextView tvStartTime;
    @NonNull
    public final TextView tvSuccessRate;
    @NonNull
    public final TextView tvZhi;

    protected StatisticsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                ImageView ivTimeLeft, ImageView ivTimeRight, RelativeLayout rlNoData, ScrollView svData,
                                TextView tvEndTime, TextView tvStartTime, TextView tvSuccessRate, TextView tvZhi) {
        // The local field count and every view come from the subclass; this constructor only
        // stores them.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivTimeLeft = ivTimeLeft;
        this.ivTimeRight = ivTimeRight;
        this.rlNoData = rlNoData;
        this.svData = svData;
        this.tvEndTime = tvEndTime;
        this.tvStartTime = tvStartTime;
        this.tvSuccessRate = tvSuccessRate;
        this.tvZhi = tvZhi;
    }

    /**
     * Implemented by the subclass; getViewmodel returns whatever it stored in viewModel.
     */
    public abstract void setViewmodel(@Nullable AssessmentViewModel viewmodel);

    @Nullable
    public AssessmentViewModel getViewmodel() {
        return viewModel;
    }

    /**
     * Implemented by the subclass; getBean returns whatever it stored.
     */
    public abstract void setBean(@Nullable StatisticsBean bean);

    @Nullable
    public StatisticsBean getBean() {
        return bean;
    }

    @NonNull
    public static StatisticsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil builds the binding class for activity_asessment; the cast assumes it
        // extends this one.
        return DataBindingUtil.<StatisticsBinding>inflate(inflater, R.layout.activity_asessment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static StatisticsBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, so the root comes back detached for the caller to add, for
        // example as a content view.
        return inflate(inflater, null, false);
    }

    public static StatisticsBinding bind(@NonNull View view) {
        // The view must be the root of activity_asessment, otherwise the cast fails.
        return (StatisticsBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_asessment);
    }
}
