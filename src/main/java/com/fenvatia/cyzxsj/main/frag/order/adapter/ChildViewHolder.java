/*
 * Holds one order row's four text views, looked up once when the holder is made; OrderAdapter
 * inflates item_order_content for it and writes these package-private fields directly.
 */
package com.fenvatia.cyzxsj.main.frag.order.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.fenvatia.cyzxsj.R;

public class ChildViewHolder extends RecyclerView.ViewHolder {
     TextView timeView;
     TextView startAddressView;
     TextView endAddressView;
     TextView stateView;

    public ChildViewHolder(View itemView) {
        super(itemView);
        timeView = (TextView) itemView.findViewById(R.id.tv_order_time);
        startAddressView = (TextView) itemView.findViewById(R.id.tv_startAdd);
        endAddressView = (TextView) itemView.findViewById(R.id.tv_endAdd);
        stateView = (TextView) itemView.findViewById(R.id.tv_orderState);
    }
}
