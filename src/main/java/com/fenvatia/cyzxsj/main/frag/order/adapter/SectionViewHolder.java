/*
 * Holds the date text view of one section heading, looked up once; OrderAdapter fills it from each
 * OrderBean's date.
 */
package com.fenvatia.cyzxsj.main.frag.order.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.fenvatia.cyzxsj.R;

public class SectionViewHolder extends RecyclerView.ViewHolder{

    public TextView dateView;

    public SectionViewHolder(View itemView) {
        super(itemView);

        dateView = (TextView) itemView.findViewById(R.id.tv_order_date);
    }
}
