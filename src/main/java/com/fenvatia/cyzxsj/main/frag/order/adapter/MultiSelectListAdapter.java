/*
 * Shows a list of complaint choices, each a row from item_order_cancle whose selected state the
 * user toggles. Selection lives in selectedStates, an array indexed like items; a tap on either
 * the choice layout or the whole item view flips one entry, updates that row's selected look and
 * reports the selected positions, as strings, plus their count to the listener. The array is sized
 * once in the constructor, so the item list is expected to keep that length.
 */
package com.fenvatia.cyzxsj.main.frag.order.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.davidecirillo.multichoicerecyclerview.MultiChoiceAdapter;
import com.fenvatia.cyzxsj.R;
import com.fenvatia.cyzxsj.main.frag.order.bean.ComplaintBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MultiSelectListAdapter
        extends MultiChoiceAdapter<MultiSelectListAdapter.MultiSelectViewHolder> {

    /**
     * The initial empty list is replaced by the constructor argument, which may be null.
     */
    private List<ComplaintBean> items = new ArrayList<>();
    private MultiSelectChangeListener changeListener;

    /**
     * Boxed Booleans start as null and unboxing one would throw, so the constructor fills them
     * with false; the array stays null when the list is null or empty.
     */
    private Boolean[] selectedStates;


    public MultiSelectListAdapter(List<ComplaintBean> items) {
        this.items = items;

        if (this.items != null && this.items.size() > 0) {
            selectedStates = new Boolean[this.items.size()];

            Arrays.fill(selectedStates, false);
        }


    }

    public void setOnSelectChangeListener(MultiSelectChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    @Override
    public MultiSelectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MultiSelectViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_order_cancle, parent, false));
    }

    @Override
    public void onBindViewHolder(final MultiSelectViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);

        // An empty title leaves the text unchanged, so a recycled row keeps the title it showed
        // before.
        if (!TextUtils.isEmpty(items.get(position).getTitle())) {
            holder.titleView.setText(items.get(position).getTitle());
        }

        // Restores the look from the array, since a recycled holder carries the state of another
        // position.
        holder.choiceLayout.setSelected(selectedStates[position]);

        // position is captured at this bind; the toggle writes to that index of selectedStates.
        holder.choiceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedStates[position] = !selectedStates[position];
                holder.choiceLayout.setSelected(selectedStates[position]);

                if (changeListener != null) {
                    changeListener.OnChanged(getSelectedPositions(), getSelectedCount());
                }
            }
        });
    }

    /**
     * Rebuilt on each call, e.g. states {true,false,true} give ["0","2"].
     */
    private ArrayList<String> getSelectedPositions() {
        ArrayList<String> positions = new ArrayList<>();
        if (selectedStates == null) {
            return positions;
        }
        for (int i = 0; i < selectedStates.length; i++) {
            if (selectedStates[i]) {
                positions.add(String.valueOf(i));
            }
        }
        return positions;
    }

    /**
     * Walks the array again; with {true,false,true} it returns 2.
     */
    private int getSelectedCount() {
        return getSelectedPositions().size();
    }

    /**
     * The library's hook for a tap on the whole item; it performs the same toggle as the choice
     * layout's listener.
     */
    @Override
    protected View.OnClickListener defaultItemViewClickListener(final MultiSelectViewHolder holder, final int position) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedStates[position] = !selectedStates[position];
                holder.choiceLayout.setSelected(selectedStates[position]);

                if (changeListener != null) {
                    changeListener.OnChanged(getSelectedPositions(), getSelectedCount());
                }
            }
        };

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Looks up the choice container and its title once; the adapter reads both fields directly.
     */
    class MultiSelectViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout choiceLayout;
        TextView titleView;

        MultiSelectViewHolder(View itemView) {
            super(itemView);
            choiceLayout = (RelativeLayout) itemView.findViewById(R.id.rl_choice);

            titleView = (TextView) itemView.findViewById(R.id.tv_choiceTitle);
        }
    }

    /**
     * Positions are decimal strings of item indexes in ascending order.
     */
    public interface MultiSelectChangeListener {
        void OnChanged(ArrayList<String> positions, int count);
    }
}
