package com.fenvatia.cyzxsj.main.frag.cygo.register;

import android.databinding.ViewDataBinding;
import android.view.ViewGroup;
import android.widget.TextView;

import com.huage.ui.adapter.BaseRecyclerViewAdapter;
import com.huage.ui.adapter.BaseRecylerViewHolder;
import com.huage.utils.ResUtils;
import com.fenvatia.cyzxsj.R;

import rx.functions.Func1;

/**
 * Rows of one text each, for the registration's pickers (city, car brand, model, colour): the
 * layout, its text view and the item's text are given; the chosen row shows in the primary colour.
 */
public class ChoiceAdapter<T, B extends ViewDataBinding> extends BaseRecyclerViewAdapter<T> {

    private final int layoutId;
    private final Func1<B, TextView> textView;
    private final Func1<T, String> text;
    private int chosen = -1;

    public ChoiceAdapter(int layoutId, Func1<B, TextView> textView, Func1<T, String> text) {
        this.layoutId = layoutId;
        this.textView = textView;
        this.text = text;
    }

    /** Marks the row at position as the chosen one (-1: none). */
    public void setChosen(int position) {
        chosen = position;
        notifyDataSetChanged();
    }

    public T getChosen() {
        return chosen < 0 || chosen >= data.size() ? null : data.get(chosen);
    }

    @Override
    public BaseRecylerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseRecylerViewHolder<T, B>(parent, layoutId) {
            @Override
            protected void bindData(int position, T item) {
                TextView view = textView.call(binding);
                view.setText(text.call(item));
                view.setTextColor(ResUtils.getColor(position == chosen ? R.color.colorPrimary : R.color.color_text_dark));
            }
        };
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(BaseRecylerViewHolder holder, int position) {
        T item = data.get(position);
        holder.onBaseBindViewHolder(position, item);
        // The bound position, not getAdapterPosition(): an XRecyclerView puts its header rows before it.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(v, position, item);
            }
        });
    }
}
