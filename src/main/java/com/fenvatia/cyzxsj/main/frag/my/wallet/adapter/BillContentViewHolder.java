/*
 * Holds the date, title and amount text views of a bill entry row from item_bill_content. They are
 * looked up once in the constructor, and BillAdapter's child bind fills them directly.
 */
package com.fenvatia.cyzxsj.main.frag.my.wallet.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.fenvatia.cyzxsj.R;

/**
 * 账单内容ViewHolder
 */
public class BillContentViewHolder extends RecyclerView.ViewHolder {

    TextView dateText;
    TextView moneyText;
    TextView titleText;

    public BillContentViewHolder(View itemView) {
        super(itemView);
        dateText = (TextView) itemView.findViewById(R.id.tv_bill_date);
        moneyText = (TextView) itemView.findViewById(R.id.tv_bill_money);
        titleText = (TextView) itemView.findViewById(R.id.tv_bill_title);
    }
}
