/*
 * Binds the service types to rows and reports a tap with both the row's position and its bean.
 * Each row shows the type's name and its remark, and the remark line takes no space when it is
 * empty.
 */
package com.fenvatia.cyzxsj.main.frag.cygo.register.type;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.huage.ui.adapter.BaseRecyclerViewAdapter;
import com.huage.ui.adapter.BaseRecylerViewHolder;
import com.fenvatia.cyzxsj.R;
import com.fenvatia.cyzxsj.databinding.ItemRegisterTypeBinding;
import com.fenvatia.cyzxsj.main.frag.cygo.bean.RegisterTypeBean;

/**
 * One row per service type: name and remark (hidden when empty).
 */
public class RegisterTypeAdapter extends BaseRecyclerViewAdapter<RegisterTypeBean> {

    @Override
    public BaseRecylerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TypeHolder(parent);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(BaseRecylerViewHolder holder, int position) {
        // The bean is read once here and captured by the click listener, so a tap reports the same
        // bean that was drawn.
        RegisterTypeBean bean = data.get(position);
        holder.onBaseBindViewHolder(position, bean);
        // The bound position, not getAdapterPosition(): the list sits behind XRecyclerView's header.
        holder.itemView.setOnClickListener(v -> {
            // Taps are ignored until a listener is set.
            if (listener != null) {
                listener.onClick(v, position, bean);
            }
        });
    }

    static class TypeHolder extends BaseRecylerViewHolder<RegisterTypeBean, ItemRegisterTypeBinding> {

        TypeHolder(ViewGroup parent) {
            super(parent, R.layout.item_register_type);
        }

        @Override
        protected void bindData(int position, RegisterTypeBean bean) {
            binding.tvName.setText(bean.getName());
            binding.tvRemark.setText(bean.getRemark());
            // TextUtils.isEmpty covers both null and "", so either one hides the remark. GONE,
            // rather than INVISIBLE, also removes its space from the row.
            binding.tvRemark.setVisibility(TextUtils.isEmpty(bean.getRemark()) ? View.GONE : View.VISIBLE);
        }
    }
}
