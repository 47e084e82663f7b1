package com.huage.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of items shown by {@link BaseRecylerViewHolder}s; a tap on a row goes to
 * {@link #onItemClicked} and then to the listener.
 */
public abstract class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<BaseRecylerViewHolder> {
    protected List<T> data = new ArrayList<>();
    protected OnItemClickListener<T> listener;

    public List<T> getData() {
        return data;
    }

    /** Replaces the items (null empties the list). */
    public void setData(List<T> data) {
        this.data = data != null ? data : new ArrayList<>();
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        this.listener = listener;
    }

    /** A row was tapped; called before the listener. */
    protected void onItemClicked(View view, int position) {
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(BaseRecylerViewHolder holder, int position) {
        holder.onBaseBindViewHolder(position, data.get(position));
        // The bound position: getAdapterPosition() counts an XRecyclerView's header rows too.
        holder.itemView.setOnClickListener(v -> {
            onItemClicked(v, position);
            if (listener != null) {
                listener.onClick(v, position, data.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
