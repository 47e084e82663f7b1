/*
 * Binds Passenger items into item_order_zx_passenger rows through data binding. When the base
 * class's listener is set, it also reports taps on each row's clickArea, passing the position and
 * the item.
 */
package com.fenvatia.cyzxsj.order.zx;

import android.view.View;
import android.view.ViewGroup;

import com.huage.ui.adapter.BaseRecyclerViewAdapter;
import com.huage.ui.adapter.BaseRecylerViewHolder;
import com.huage.ui.listener.BaseClickListener;
import com.fenvatia.cyzxsj.R;
import com.fenvatia.cyzxsj.databinding.ItemOrderZxPassengerBinding;
import com.fenvatia.cyzxsj.order.bean.Passenger;

public class ZXOrderPassengerAdapter extends BaseRecyclerViewAdapter<Passenger> {
    @Override
    public BaseRecylerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PassengerHolder(parent,R.layout.item_order_zx_passenger);
    }

    @Override
    public void onBindViewHolder(final BaseRecylerViewHolder holder, final int position) {
        // super.onBindViewHolder is not called; the holder is bound directly through
        // onBaseBindViewHolder with the item at this position.
        holder.onBaseBindViewHolder(position,getData().get(position));
        if(listener != null){
            ((PassengerHolder)holder).binding.clickArea.setOnClickListener(new BaseClickListener() {
                @Override
                protected void onViewClick(View view) {
                    // The listener receives the whole row view rather than the tapped clickArea,
                    // along with the position captured at bind time and the item found at that
                    // index when tapped.
                    listener.onClick(holder.itemView, position, getData().get(position));
                }
            });
        }
    }

    class PassengerHolder extends BaseRecylerViewHolder<Passenger, ItemOrderZxPassengerBinding> {

        public PassengerHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }

        @Override
        protected void bindData(int position, Passenger data) {
            binding.setPassenger(data);
        }
    }
}
