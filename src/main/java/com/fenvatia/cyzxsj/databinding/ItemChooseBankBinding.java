/*
 * Holds one bank row. The constructor maps the tree into a three-slot array, hands it to the
 * parent and keeps slot 1 as the logo image and slot 2 as the name text.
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
 * One bank: its logo and name.
 */
public class ItemChooseBankBinding extends ViewsOnlyBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_bank_logo, 1);
        // The tv_back_name view goes to slot 2 and is cast to TextView, while slot 1 is cast to
        // ImageView. The layout must give these ids those view types, or the casts in the
        // constructor throw.
        sViewsWithIds.put(R.id.tv_back_name, 2);
    }
    @NonNull
    public final ImageView ivBankLogo;
    @NonNull
    public final TextView tvBackName;

    public ItemChooseBankBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ItemChooseBankBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, bindings);
        this.ivBankLogo = (ImageView) bindings[1];
        this.tvBackName = (TextView) bindings[2];
    }
}
