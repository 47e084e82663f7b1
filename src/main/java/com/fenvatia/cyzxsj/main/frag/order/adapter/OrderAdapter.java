/*
 * Shows orders as a sectioned list: each OrderBean is a date heading from item_order_title and
 * each OrderItemBean under it is a row from item_order_content. A child row shows departure time,
 * start and end address and a status label chosen by a switch on the numeric status. A tap
 * forwards the section index, child index and status to the listener set with
 * setChildOnItemClickListener, and the caller turns those indexes back into an order through the
 * adapter's data.
 */
package com.fenvatia.cyzxsj.main.frag.order.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cydriver.xrecyclerview.SectionRecyclerViewAdapter;
import com.huage.utils.TimeUtils;
import com.fenvatia.cyzxsj.R;
import com.fenvatia.cyzxsj.main.frag.order.bean.OrderBean;
import com.fenvatia.cyzxsj.main.frag.order.bean.OrderItemBean;

import java.util.List;

public class OrderAdapter
        extends SectionRecyclerViewAdapter<OrderBean, OrderItemBean, SectionViewHolder, ChildViewHolder> {


    /**
     * Null until set; taps are dropped until then.
     */
    private OrderItemClickListener itemClickListener;
    /**
     * Used both to inflate rows and to read the status strings.
     */
    private Context context;

    public OrderAdapter(Context context, List<OrderBean> sections) {
        super(context, sections);
        this.context = context;

    }

    @Override
    public SectionViewHolder onCreateSectionViewHolder(ViewGroup parent, int viewType) {
        View view =
                LayoutInflater.from(context).inflate(R.layout.item_order_title, parent, false);
        return new SectionViewHolder(view);
    }

    @Override
    public ChildViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {

        View view =
                LayoutInflater.from(context).inflate(R.layout.item_order_content, parent, false);
        return new ChildViewHolder(view);
    }

    @Override
    public void onBindSectionViewHolder(SectionViewHolder holder, int sectionPosition, OrderBean section) {
        // The heading shows the section's date text as given, without formatting.
        holder.dateView.setText(section.getDate());
        holder.getItemId();
    }

    @Override
    public void onBindChildViewHolder(final ChildViewHolder holder, final int sectionPosition, final int childPosition, final OrderItemBean item) {
        // Each field is set only when non-empty, so a recycled row can keep a previous order's
        // text there.
        if (!TextUtils.isEmpty(item.getSetouttime())) {
            holder.timeView.setText(TimeUtils.getTimes(item.getSetouttime()));
        }
        if (!TextUtils.isEmpty(item.getReservation_address())) {
            holder.startAddressView.setText(item.getReservation_address());
        }
        if (!TextUtils.isEmpty(item.getDestination())) {
            holder.endAddressView.setText(item.getDestination());
        }

        // Starts empty, so a status not matched below, such as 8 or 0, shows a blank label.
        String orderState = "";
        // Several codes share a label: 1 and 2 give order_no_begain; 3, 7, 9 and 10 give
        // order_have_hand; 4 and 11 give order_no_paid.
        switch (item.getStatus()) {
            case 1:
                orderState = context.getResources().getString(R.string.order_no_begain);
                break;
            case 2:
                orderState = context.getResources().getString(R.string.order_no_begain);
                break;
            case 3:
                orderState = context.getResources().getString(R.string.order_have_hand);
                break;
            case 4:
                orderState = context.getResources().getString(R.string.order_no_paid);
                break;
            case 5:
                orderState = context.getResources().getString(R.string.order_paid);
                break;
            case 6:
                orderState = context.getResources().getString(R.string.order_cancel);
                break;
            case 7:
                orderState = context.getResources().getString(R.string.order_have_hand);
                break;

            case 9:
                orderState = context.getResources().getString(R.string.order_have_hand);
                break;
            case 10:
                orderState = context.getResources().getString(R.string.order_have_hand);
                break;

            case 11:
                orderState = context.getResources().getString(R.string.order_no_paid);
                break;
            case 12:
                orderState = context.getResources().getString(R.string.order_complete);
                break;
        }

        holder.stateView.setText(orderState);

        // The listener captures the positions of this bind, so the handler must check them against
        // the data it reads.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(sectionPosition, childPosition, item.getStatus());
                }
            }
        });
        // Tags the row with its index inside its section, not its position in the whole list.
        holder.itemView.setTag(childPosition);


    }

    public void setChildOnItemClickListener(OrderItemClickListener clickListener) {
        this.itemClickListener = clickListener;
    }

    /**
     * Returns 0 whatever the data.
     */
    public int setSectionPosition() {
        return 0;
    }

    /**
     * status is the raw code of the item, the same one used for the label.
     */
    public interface OrderItemClickListener {
        void onItemClick(int sectionPosition, int childPosition, int status);
    }


}
