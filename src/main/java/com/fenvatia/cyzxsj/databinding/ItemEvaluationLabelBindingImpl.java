/*
 * Holds one rating label row. The constructor maps the tree into a two-slot array, hands it to the
 * parent and keeps slot 1, the tv_label view, as tvLabel.
 */
package com.fenvatia.cyzxsj.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.fenvatia.cyzxsj.R;

/**
 * One rating label.
 */
public class ItemEvaluationLabelBindingImpl extends ViewsOnlyBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_label, 1);
    }
    @NonNull
    public final TextView tvLabel;

    public ItemEvaluationLabelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 2 is one more than the only slot read below, 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ItemEvaluationLabelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, bindings);
        this.tvLabel = (TextView) bindings[1];
    }
}
