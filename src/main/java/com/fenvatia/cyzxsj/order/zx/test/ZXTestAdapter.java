/*
 * Lists plain strings, one row per item, each built from item_zx_test with its tv text set to the
 * string.
 */
package com.fenvatia.cyzxsj.order.zx.test;

import android.view.ViewGroup;

import com.huage.ui.adapter.BaseRecyclerViewAdapter;
import com.huage.ui.adapter.BaseRecylerViewHolder;
import com.fenvatia.cyzxsj.R;
import com.fenvatia.cyzxsj.databinding.ItemZxTestBinding;

public class ZXTestAdapter extends BaseRecyclerViewAdapter<String> {
    @Override
    public BaseRecylerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ZXTestHolder(parent, R.layout.item_zx_test);
    }


    /**
     * As a non-static inner class, each holder keeps a reference to its enclosing adapter.
     */
    class ZXTestHolder extends BaseRecylerViewHolder<String, ItemZxTestBinding> {
        public ZXTestHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }

        @Override
        protected void bindData(int position, String data) {
            binding.tv.setText(data);
        }
    }
}
