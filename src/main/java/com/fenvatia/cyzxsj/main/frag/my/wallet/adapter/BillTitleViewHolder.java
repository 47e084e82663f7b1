/*
 * Holds the date and total text views of a bill section header. They are looked up once, and
 * BillAdapter's section bind fills them.
 */
package com.fenvatia.cyzxsj.main.frag.my.wallet.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.fenvatia.cyzxsj.R;

/**
 * 账单标题ViewHolder
 */
public class BillTitleViewHolder extends RecyclerView.ViewHolder {

    TextView dateText;
    TextView allMoneyText;

    public BillTitleViewHolder(View itemView) {
        super(itemView);
        dateText = (TextView) itemView.findViewById(R.id.tv_bill_date);
        allMoneyText = (TextView) itemView.findViewById(R.id.tv_bill_all_money);
    }
}
