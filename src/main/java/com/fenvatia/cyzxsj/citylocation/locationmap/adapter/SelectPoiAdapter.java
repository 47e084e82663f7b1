/*
 * Shows a list of PoiItem places, one row per item. onCreateViewHolder makes a PoiHolder for the
 * item_select_poi layout, and the base adapter passes each position's item to bindData, which
 * fills that row.
 */
package com.fenvatia.cyzxsj.citylocation.locationmap.adapter;

import android.support.annotation.LayoutRes;
import android.view.ViewGroup;

import com.amap.api.services.core.PoiItem;
import com.fenvatia.cyzxsj.R;
import com.fenvatia.cyzxsj.databinding.ItemSelectPoiBinding;
import com.huage.ui.adapter.BaseRecyclerViewAdapter;
import com.huage.ui.adapter.BaseRecylerViewHolder;

/**
 * The places to pick from: name and address, one item_select_poi row each.
 */
public class SelectPoiAdapter extends BaseRecyclerViewAdapter<PoiItem> {

    @Override
    public BaseRecylerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PoiHolder(parent, R.layout.item_select_poi);
    }

    public class PoiHolder extends BaseRecylerViewHolder<PoiItem, ItemSelectPoiBinding> {

        public PoiHolder(ViewGroup parent, @LayoutRes int resId) {
            super(parent, resId);
        }

        @Override
        protected void bindData(int position, PoiItem poiItem) {
            // Both text views are set on every bind, so a recycled holder never keeps the title or
            // snippet of the item it showed before.
            binding.tvPoiTitle.setText(poiItem.getTitle());
            binding.tvPoiAddress.setText(poiItem.getSnippet());
        }
    }
}
