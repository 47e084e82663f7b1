/*
 * Shows a list of cancel reasons as toggleable rows from item_order_cancle and reports the
 * selection after each tap. A Boolean array kept parallel to items records the choices; a tap on
 * the choice layout or on the whole item view flips the entry at that row's position, refreshes
 * its selected look and gives the listener the selected indexes as strings with their count.
 * Unlike MultiSelectListAdapter, the item-view tap goes through onItemToggled and getItemCount
 * treats a null list as empty.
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
import com.fenvatia.cyzxsj.main.frag.order.bean.OrderCancelBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class OrderCancelMultiSelectListAdapter
        extends MultiChoiceAdapter<OrderCancelMultiSelectListAdapter.OrderCancelViewHolder> {

    /**
     * Replaced in the constructor, possibly with null, which getItemCount handles.
     */
    private List<OrderCancelBean> items = new ArrayList<>();
    private OrderCancelChangeListener changeListener;

    /**
     * Allocated only for a non-empty list and filled with false, because a null Boolean would
     * throw when unboxed.
     */
    private Boolean[] selectedStates;


    public OrderCancelMultiSelectListAdapter(List<OrderCancelBean> items) {
        this.items = items;

        if (this.items != null && this.items.size() > 0) {
            selectedStates = new Boolean[this.items.size()];

            Arrays.fill(selectedStates, false);
        }


    }

    public void setOnSelectChangeListener(OrderCancelChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    @Override
    public OrderCancelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OrderCancelViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_order_cancle, parent, false));
    }

    @Override
    public void onBindViewHolder(final OrderCancelViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);

        // An empty title leaves the text unchanged, so a recycled row keeps its earlier title.
        if (!TextUtils.isEmpty(items.get(position).getTitle())) {
            holder.titleView.setText(items.get(position).getTitle());
        }

        // Reapplied on every bind because holders are reused for other positions.
        holder.choiceLayout.setSelected(selectedStates[position]);

        // Same toggle as onItemToggled, wired to the inner choice layout.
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
     * For example, states {false,true,true} give ["1","2"]; a null array gives an empty list.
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
     * Walks the array again; with {false,true,true} it returns 2.
     */
    private int getSelectedCount() {
        return getSelectedPositions().size();
    }

    @Override
    protected View.OnClickListener defaultItemViewClickListener(final OrderCancelViewHolder holder, final int position) {
        // The whole-item tap and the choice-layout tap both flip the same entry.
        return v -> onItemToggled(position, holder, v);

    }

    /**
     * position must be below selectedStates.length, which is fixed when the adapter is built.
     */
    private void onItemToggled(int position,
                               OrderCancelViewHolder holder, View v) {
        selectedStates[position] = !selectedStates[position];
        holder.choiceLayout.setSelected(selectedStates[position]);

        if (changeListener != null) {
            changeListener.OnChanged(getSelectedPositions(), getSelectedCount());
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so no bind reads the unallocated array.
        return items == null ? 0 : items.size();
    }

    /**
     * The fields are private yet read by the outer adapter, which Java allows for nested classes.
     */
    class OrderCancelViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout choiceLayout;
        private TextView titleView;

        OrderCancelViewHolder(View itemView) {
            super(itemView);
            choiceLayout = (RelativeLayout) itemView.findViewById(R.id.rl_choice);

            titleView = (TextView) itemView.findViewById(R.id.tv_choiceTitle);
        }


    }

    /**
     * Positions ascend and are decimal index strings.
     */
    public interface OrderCancelChangeListener {
        void OnChanged(ArrayList<String> positions, int count);
    }
}
