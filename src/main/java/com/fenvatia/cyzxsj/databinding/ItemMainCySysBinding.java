/*
 * Builds the binding for a system message row. The public constructor gets an array from slots for
 * the time, content and delete ids. The private constructor reads entries 1 and 2 as text views
 * and entry 3 as an image view, and passes only the component and the root to the parent.
 */
package com.fenvatia.cyzxsj.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvatia.cyzxsj.R;

/**
 * Binding of item_main_cy_sys (a system message row with its delete icon; no variables).
 */
public class ItemMainCySysBinding extends NoVariableBinding {
    @NonNull
    public final TextView tvSysTime;
    @NonNull
    public final TextView tvSysContent;
    @NonNull
    public final ImageView ivMainSysDelete;

    public ItemMainCySysBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Keep the ids in this order, because entry 3 is cast to ImageView and entries 1 and 2 to
        // TextView; reordering them would make a cast throw.
        this(bindingComponent, root, slots(bindingComponent, root, R.id.tv_sys_time, R.id.tv_sys_content, R.id.iv_main_sys_delete));
    }

    private ItemMainCySysBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.tvSysTime = (TextView) bindings[1];
        this.tvSysContent = (TextView) bindings[2];
        this.ivMainSysDelete = (ImageView) bindings[3];
    }
}
