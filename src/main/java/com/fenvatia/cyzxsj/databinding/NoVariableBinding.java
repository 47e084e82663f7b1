package com.fenvatia.cyzxsj.databinding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

/**
 * A {@link ViewsOnlyBinding} that finds its views by a plain list of ids: slot 0 is the root, id i
 * of the list is slot i + 1.
 */
abstract class NoVariableBinding extends ViewsOnlyBinding {

    NoVariableBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, new Object[]{root});
    }

    /** The slots of the layout under root: 0 is the root, id i of viewIds is slot i + 1. */
    static Object[] slots(DataBindingComponent bindingComponent, View root, int... viewIds) {
        SparseIntArray viewsWithIds = new SparseIntArray();
        for (int i = 0; i < viewIds.length; i++) {
            viewsWithIds.put(viewIds[i], i + 1);
        }
        return mapBindings(bindingComponent, root, viewIds.length + 1, null, viewsWithIds);
    }
}
