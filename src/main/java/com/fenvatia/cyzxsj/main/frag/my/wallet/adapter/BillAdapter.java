/*
 * Shows bills grouped into sections. Each BillBean becomes a header row showing a date and a
 * total, and each BillItemBean under it becomes a child row showing a time, a title and an amount.
 * The section base adapter decides which row is a header or a child, and it calls the create and
 * bind pairs here.
 */
package com.fenvatia.cyzxsj.main.frag.my.wallet.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cydriver.xrecyclerview.SectionRecyclerViewAdapter;
import com.huage.utils.LogUtil;
import com.huage.utils.TimeUtils;
import com.fenvatia.cyzxsj.R;
import com.fenvatia.cyzxsj.main.frag.my.wallet.bean.BillBean;
import com.fenvatia.cyzxsj.main.frag.my.wallet.bean.BillItemBean;

import java.util.List;

/**
 * 账单适配器
 */
public class BillAdapter extends SectionRecyclerViewAdapter<BillBean, BillItemBean, BillTitleViewHolder, BillContentViewHolder> {

    /**
     * This context is used to inflate both the header rows and the child rows.
     */
    Context context;

    public BillAdapter(Context context, List<BillBean> sectionItemList) {
        super(context, sectionItemList);
        this.context = context;
    }

    @Override
    public BillTitleViewHolder onCreateSectionViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_bill_title, parent, false);
        return new BillTitleViewHolder(view);
    }

    @Override
    public BillContentViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_bill_content, parent, false);
        return new BillContentViewHolder(view);
    }

    @Override
    public void onBindSectionViewHolder(BillTitleViewHolder holder, int sectionPosition, BillBean section) {
        holder.dateText.setText(section.getDate());
        // The header total is the section's count followed by 元; for example, a count of 30.5
        // shows "共计30.5元".
        holder.allMoneyText.setText("共计"+ String.valueOf(section.getCount())+"元");

        holder.getItemId();

    }

    @Override
    public void onBindChildViewHolder(BillContentViewHolder holder, int sectionPosition, int childPosition, BillItemBean item) {
        // The create time is formatted by TimeUtils.getStrTimes, and the amount is shown as its
        // raw string value with no currency suffix.
        holder.dateText.setText(TimeUtils.getStrTimes(item.getCreate_time()));
        holder.titleText.setText(item.getTitle());
        holder.moneyText.setText(String.valueOf(item.getAmount()));

        LogUtil.d("sectionPosition :"+sectionPosition);
        // The tag holds the child's index within its own section, not its position in the adapter.
        holder.itemView.setTag(childPosition);
    }

}
