package com.fenvatia.cyzxsj.main.frag.cygo;

import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.huage.ui.adapter.BaseRecyclerViewAdapter;
import com.huage.ui.adapter.BaseRecylerViewHolder;
import com.huage.utils.TimeUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.fenvatia.cyzxsj.R;
import com.fenvatia.cyzxsj.databinding.ItemMainCyOrderBinding;
import com.fenvatia.cyzxsj.databinding.ItemMainCySysBinding;
import com.fenvatia.cyzxsj.main.frag.cygo.bean.MainCyBean;

import java.util.List;

/**
 * Rows of the 城际专线 tab: booked orders (showType 1) and system messages (showType 2). A tap on a
 * row or on a message's delete icon reaches the listener with the view tapped.
 */
public class MainCyFragmentAdapter extends BaseRecyclerViewAdapter<MainCyBean> {

    private static final int TYPE_ORDER = 1;
    private static final int TYPE_SYS = 2;

    private XRecyclerView recyclerView;

    /**
     * The list this adapter is shown in. Its refresh header and header views come before the rows,
     * so a tapped row's place is then looked up in the data, not taken from the holder.
     */
    public void setXRecyclerView(XRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    /** Appends rows after the ones shown. */
    public void addAll(List<MainCyBean> list) {
        int start = data.size();
        data.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    @Override
    public int getItemViewType(int position) {
        return data.get(position).getShowType() == TYPE_SYS ? TYPE_SYS : TYPE_ORDER;
    }

    @Override
    public BaseRecylerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == TYPE_SYS ? new SysHolder(parent, R.layout.item_main_cy_sys)
                : new OrderHolder(parent, R.layout.item_main_cy_order);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(BaseRecylerViewHolder holder, int position) {
        MainCyBean bean = data.get(position);
        holder.onBaseBindViewHolder(position, bean);
        holder.itemView.setOnClickListener(v -> click(v, holder, bean));
        if (holder instanceof SysHolder) {
            ((SysHolder) holder).binding.ivMainSysDelete.setOnClickListener(v -> click(v, holder, bean));
        }
    }

    private void click(View view, BaseRecylerViewHolder holder, MainCyBean bean) {
        int pos = recyclerView != null ? data.indexOf(bean) : holder.getAdapterPosition();
        if (pos >= 0 && pos != RecyclerView.NO_POSITION && listener != null) {
            listener.onClick(view, pos, bean);
        }
    }

    /** The order status as the 订单 tab words it; 0 for a status it does not name. */
    private static int statusRes(int status) {
        switch (status) {
            case 1:
            case 2:
                return R.string.order_no_begain;
            case 3:
            case 7:
            case 9:
            case 10:
                return R.string.order_have_hand;
            case 4:
            case 11:
                return R.string.order_no_paid;
            case 5:
                return R.string.order_paid;
            case 6:
                return R.string.order_cancel;
            case 12:
                return R.string.order_complete;
            default:
                return 0;
        }
    }

    private static class OrderHolder extends BaseRecylerViewHolder<MainCyBean, ItemMainCyOrderBinding> {

        OrderHolder(ViewGroup parent, @LayoutRes int layoutId) {
            super(parent, layoutId);
        }

        @Override
        protected void bindData(int position, MainCyBean bean) {
            int status = statusRes(bean.getStatus());
            binding.tvOrderStatus.setText(TimeUtils.getTimes(String.valueOf(bean.getRangeMillis()))
                    + (status == 0 ? "" : "  " + itemView.getContext().getString(status)));
            binding.tvStartAddress.setText(bean.getReservation_address());
            binding.tvEndAddress.setText(bean.getDestination());
        }
    }

    private static class SysHolder extends BaseRecylerViewHolder<MainCyBean, ItemMainCySysBinding> {

        SysHolder(ViewGroup parent, @LayoutRes int layoutId) {
            super(parent, layoutId);
        }

        @Override
        protected void bindData(int position, MainCyBean bean) {
            binding.tvSysTime.setText(TimeUtils.getTimes(String.valueOf(bean.getCreateTime())));
            binding.tvSysContent.setText(bean.getContent());
        }
    }
}
