/*
 * Holds one review row. The constructor maps the tree into a three-slot array, passes it to the
 * parent and keeps slot 1 as the head image and slot 2 as the text view.
 */
package com.fenvatia.cyzxsj.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvatia.cyzxsj.R;

/**
 * One review: the passenger's picture and the text.
 */
public class ItemEvaluationAppraisesBindingImpl extends ViewsOnlyBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_head, 1);
        // Slot 1 is cast to ImageView and slot 2 to TextView, so the views with these ids must
        // have those types. The array size, 3, is one more than the highest slot.
        sViewsWithIds.put(R.id.tv_content, 2);
    }
    @NonNull
    public final ImageView ivHead;
    @NonNull
    public final TextView tvContent;

    public ItemEvaluationAppraisesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ItemEvaluationAppraisesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, bindings);
        this.ivHead = (ImageView) bindings[1];
        this.tvContent = (TextView) bindings[2];
    }
}
