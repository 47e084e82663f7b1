// Replacement of the MultiChoiceRecyclerView library (not served): the adapter members this app calls and overrides.
package com.davidecirillo.multichoicerecyclerview;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Subclasses bind their rows and call super, which gives the row's item view the click listener
 * of {@link #defaultItemViewClickListener}.
 */
public abstract class MultiChoiceAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        View.OnClickListener listener = defaultItemViewClickListener(holder, position);
        if (listener != null) {
            holder.itemView.setOnClickListener(listener);
        }
    }

    /** The click listener of a row's item view; none by default. */
    protected View.OnClickListener defaultItemViewClickListener(VH holder, int position) {
        return null;
    }
}
