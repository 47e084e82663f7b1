/*
 * Finds the description text and the join button of the join layout by id and exposes them as
 * public final fields. No model is bound, so this class sets neither the text nor the button's
 * click.
 */
package com.fenvatia.cyzxsj.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.fenvatia.cyzxsj.R;

/**
 * The join page: what joining takes, and the button that starts the registration.
 */
public class ActivityRegistrationDisplayBinding extends ViewsOnlyBinding {

    /**
     * tv_content maps to slot 1 and btn_join to slot 2 of the 3-slot array. The casts in the
     * private constructor rely on exactly these indexes.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_content, 1);
        sViewsWithIds.put(R.id.btn_join, 2);
    }
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final Button btnJoin;

    public ActivityRegistrationDisplayBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ActivityRegistrationDisplayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, bindings);
        this.tvContent = (TextView) bindings[1];
        this.btnJoin = (Button) bindings[2];
    }
}
