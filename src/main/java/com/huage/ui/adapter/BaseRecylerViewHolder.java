package com.huage.ui.adapter;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * A row inflated from a data-binding layout; {@link #binding} is the row's binding.
 */
public abstract class BaseRecylerViewHolder<T, B extends ViewDataBinding> extends RecyclerView.ViewHolder {
    public B binding;

    public BaseRecylerViewHolder(ViewGroup parent, @LayoutRes int layoutId) {
        super(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
        binding = DataBindingUtil.bind(itemView);
    }

    /** Shows the item in this row and brings the bound views up to date at once. */
    public void onBaseBindViewHolder(int position, T data) {
        bindData(position, data);
        binding.executePendingBindings();
    }

    protected abstract void bindData(int position, T data);
}
