/*
 * Holds a bill section header. The constructor maps the tree into a three-slot array, passes it to
 * the parent and keeps slot 1 as the day view and slot 2 as the total view.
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
 * A bill section header: the day and its total.
 */
public class ItemBillTitleBinding extends ViewsOnlyBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 1 and 2 must match the indexes the private constructor reads; the array size, 3,
        // is one more than the highest of them.
        sViewsWithIds.put(R.id.tv_bill_date, 1);
        sViewsWithIds.put(R.id.tv_bill_all_money, 2);
    }
    @NonNull
    public final TextView tvBillDate;
    @NonNull
    public final TextView tvBillAllMoney;

    public ItemBillTitleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ItemBillTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, bindings);
        this.tvBillDate = (TextView) bindings[1];
        this.tvBillAllMoney = (TextView) bindings[2];
    }
}
