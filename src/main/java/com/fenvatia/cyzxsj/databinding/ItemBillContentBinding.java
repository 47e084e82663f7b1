/*
 * Holds one bill row. The constructor maps the inflated tree into a four-slot array and hands it
 * to the parent. It then keeps slots 1 to 3 as the title, date and amount text views.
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
 * One bill: title, time and amount.
 */
public class ItemBillContentBinding extends ViewsOnlyBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each slot set here must match the index the private constructor reads. Swapping two
        // numbers would, for example, put the date view in the title field.
        sViewsWithIds.put(R.id.tv_bill_title, 1);
        sViewsWithIds.put(R.id.tv_bill_date, 2);
        sViewsWithIds.put(R.id.tv_bill_money, 3);
    }
    @NonNull
    public final TextView tvBillTitle;
    @NonNull
    public final TextView tvBillDate;
    @NonNull
    public final TextView tvBillMoney;

    public ItemBillContentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ItemBillContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, bindings);
        this.tvBillTitle = (TextView) bindings[1];
        this.tvBillDate = (TextView) bindings[2];
        this.tvBillMoney = (TextView) bindings[3];
    }
}
