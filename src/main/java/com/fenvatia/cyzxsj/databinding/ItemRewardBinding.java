/*
 * Finds the one content text view of a reward row by id; the layout binds nothing, so callers set
 * the text.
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
 * One reward row.
 */
public class ItemRewardBinding extends ViewsOnlyBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_content, 1);
    }
    @NonNull
    public final TextView tvContent;

    public ItemRewardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 is the root, 1 is tv_content from the map above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ItemRewardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, bindings);
        // If the layout has no tv_content, slot 1 stays null and so does this field.
        this.tvContent = (TextView) bindings[1];
    }
}
