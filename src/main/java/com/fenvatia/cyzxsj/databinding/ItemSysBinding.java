/*
 * Finds the time and content text views of one system message by id; nothing is bound, so callers
 * set both.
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
 * One system message: its time and its text.
 */
public class ItemSysBinding extends ViewsOnlyBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_time, 1);
        sViewsWithIds.put(R.id.tv_content, 2);
    }
    @NonNull
    public final TextView timeView;
    @NonNull
    public final TextView contentView;

    public ItemSysBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root in 0, tv_time in 1 and tv_content in 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ItemSysBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, bindings);
        // timeView and contentView are simply slots 1 and 2 of the map above; changing the puts
        // changes which view each gets.
        this.timeView = (TextView) bindings[1];
        this.contentView = (TextView) bindings[2];
    }
}
