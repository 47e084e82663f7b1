/*
 * Holds the help list and the self-check row of the help layout, found by id through mapBindings
 * and exposed as public final fields. No model is bound, so this class sets no content or clicks
 * on them.
 */
package com.fenvatia.cyzxsj.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;

import com.fenvatia.cyzxsj.R;
import com.huage.ui.widget.text.SuperTextView;

/**
 * The help list under the self-check row.
 */
public class ActivityHelpBinding extends ViewsOnlyBinding {

    /**
     * rv_help takes slot 1 and stv_detection slot 2, and the constructor passes a length of 3 so
     * both indexes exist. A new id needs index 3 and the length raised to 4, or reading its entry
     * goes out of range.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rv_help, 1);
        sViewsWithIds.put(R.id.stv_detection, 2);
    }
    @NonNull
    public final RecyclerView rvHelp;
    @NonNull
    public final SuperTextView stvDetection;

    public ActivityHelpBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ActivityHelpBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, bindings);
        this.rvHelp = (RecyclerView) bindings[1];
        this.stvDetection = (SuperTextView) bindings[2];
    }
}
