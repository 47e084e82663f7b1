/*
 * Looks up the five views of the ratings layout by id and keeps them as public final fields for
 * the screen code to fill. The public constructor builds the view array with mapBindings and hands
 * it to the private one, which takes each view from the index the id map gave it. Nothing is bound
 * from a model here.
 */
package com.fenvatia.cyzxsj.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.fenvatia.cyzxsj.R;

/**
 * The ratings screen: the average score, the number of ratings, the stars, the labels and the latest reviews.
 */
public class ActivityEvaluationBinding extends ViewsOnlyBinding {

    /**
     * Maps each layout id to its slot in the array mapBindings returns. These numbers must match
     * the indexes read in the private constructor: for example, tv_total at 4 becomes tvTotal from
     * bindings[4], and the length of 6 keeps index 5 in range.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_avg, 1);
        sViewsWithIds.put(R.id.rv_label, 2);
        sViewsWithIds.put(R.id.rv_appraises, 3);
        sViewsWithIds.put(R.id.tv_total, 4);
        sViewsWithIds.put(R.id.tv_stars, 5);
    }
    @NonNull
    public final TextView tvAvg;
    @NonNull
    public final RecyclerView rvLabel;
    @NonNull
    public final RecyclerView rvAppraises;
    @NonNull
    public final TextView tvTotal;
    @NonNull
    public final TextView tvStars;

    public ActivityEvaluationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ActivityEvaluationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, bindings);
        this.tvAvg = (TextView) bindings[1];
        this.rvLabel = (RecyclerView) bindings[2];
        this.rvAppraises = (RecyclerView) bindings[3];
        this.tvTotal = (TextView) bindings[4];
        this.tvStars = (TextView) bindings[5];
    }
}
