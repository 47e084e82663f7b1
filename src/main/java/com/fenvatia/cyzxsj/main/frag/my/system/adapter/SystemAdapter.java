/*
 * Lists SystemBean rows, each showing a creation time and a content text. onCreateViewHolder
 * inflates item_my_sys into a SystemHolder. onBindViewHolder takes the row's bean from the base
 * adapter's data list and hands it to that holder, then calls the base bind. SystemHolder sets the
 * bean on the data binding and fills the two text views itself.
 */
package com.fenvatia.cyzxsj.main.frag.my.system.adapter;

import android.support.annotation.LayoutRes;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.huage.ui.adapter.BaseRecyclerViewAdapter;
import com.huage.ui.adapter.BaseRecylerViewHolder;
import com.huage.utils.TimeUtils;
import com.fenvatia.cyzxsj.R;
import com.fenvatia.cyzxsj.databinding.ItemMySysBinding;
import com.fenvatia.cyzxsj.main.frag.my.system.bean.SystemBean;

public class SystemAdapter extends BaseRecyclerViewAdapter<SystemBean> {

    @Override
    public BaseRecylerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SystemHolder(parent, R.layout.item_my_sys);
    }

    @Override
    public void onBindViewHolder(BaseRecylerViewHolder holder, int position) {
        // The holder fills its views before the base class's onBindViewHolder runs, and
        // data.get(position) expects position to be inside the data list.
        holder.onBaseBindViewHolder(position, data.get(position));
        super.onBindViewHolder(holder, position);
    }

    public class SystemHolder extends BaseRecylerViewHolder<SystemBean, ItemMySysBinding> {

        public SystemHolder(ViewGroup parent, @LayoutRes int resId) {
            super(parent, resId);
        }

        @Override
        protected void bindData(int position, SystemBean t) {
            // A holder with no data binding skips binding and leaves the row's views unchanged.
            if (binding == null)
                return;
            binding.setSysBean(t);
            // An empty time or content clears the text a recycled row still holds.
            binding.timeView.setText(TextUtils.isEmpty(t.getCreateTime()) ? "" : TimeUtils.getTime(t.getCreateTime(), "yyyy-MM-dd HH:mm"));
            // A time such as a stored create time is shown in the "yyyy-MM-dd HH:mm" pattern, for
            // example 2024-05-06 14:30.
            binding.contentView.setText(TextUtils.isEmpty(t.getContent()) ? "" : t.getContent());
        }
    }
}
