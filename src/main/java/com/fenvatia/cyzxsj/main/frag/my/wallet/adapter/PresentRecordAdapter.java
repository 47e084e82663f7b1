/*
 * Lists withdrawal records. Each PresentRecordBean row shows its amount as a "提现…元" text, its
 * formatted create time, and a status label. getStatusText maps the numeric state to that label.
 */
package com.fenvatia.cyzxsj.main.frag.my.wallet.adapter;

import android.support.annotation.LayoutRes;
import android.view.ViewGroup;

import com.huage.ui.adapter.BaseRecyclerViewAdapter;
import com.huage.ui.adapter.BaseRecylerViewHolder;
import com.huage.utils.TimeUtils;
import com.fenvatia.cyzxsj.R;
import com.fenvatia.cyzxsj.databinding.ItemForwardRecordBinding;
import com.fenvatia.cyzxsj.main.frag.my.wallet.bean.PresentRecordBean;

/**
 * 提现记录适配器
 */
public class PresentRecordAdapter extends BaseRecyclerViewAdapter<PresentRecordBean>{

    @Override
    public BaseRecylerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PresentRecordViewHolder(parent, R.layout.item_forward_record);
    }

    private class PresentRecordViewHolder extends BaseRecylerViewHolder<PresentRecordBean, ItemForwardRecordBinding>{

        public PresentRecordViewHolder(ViewGroup parent, @LayoutRes int resId) {
            super(parent, resId);
        }

        @Override
        protected void bindData(int position, PresentRecordBean t) {
            binding.setRecordBean(t);
            // For example, an amount of 100.0 shows "提现100.0元".
            binding.moneyView.setText("提现"+ String.valueOf(t.getAmount())+"元");
            binding.dateView.setText(TimeUtils.getStrTimes(t.getCreateTime()));
            binding.stateView.setText(getStatusText(t.getState()));
        }
    }

    /**
     * State 0 maps to 提现中, 1 to 提现成功 and 2 to 提现失败. Any other value returns null, and the text
     * view shows that as empty text.
     */
    public String getStatusText(int state){
        String status = null;
        switch (state){
            case 0:
                status = "提现中";
                break;
            case 1:
                status = "提现成功";
                break;
            case 2:
                status = "提现失败";
                break;
        }
        return status;
    }
}
