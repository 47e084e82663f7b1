/*
 * Lists banks to choose from. Each BankListBean row shows its name and a logo loaded by
 * ImageLoader. A click on a row passes that row's bean to the listener set through
 * setOnItemClickListener. The list is kept by reference, so callers that change it must notify the
 * adapter themselves.
 */
package com.fenvatia.cyzxsj.main.frag.my.wallet.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.huage.utils.image.ImageLoader;
import com.fenvatia.cyzxsj.R;
import com.fenvatia.cyzxsj.main.frag.my.wallet.bean.BankListBean;

import java.util.List;

/**
 * 选择银行适配器
 */
public class ChooseBankAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context context;
    /**
     * Row count and row content both read this list directly, as given to the constructor.
     */
    List<BankListBean> bankList;

    public ChooseBankAdapter(Context context, List<BankListBean> bankList) {
        this.context = context;
        this.bankList = bankList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_choose_bank, parent, false);
        return new ChooseBankViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ChooseBankViewHolder viewHolder = (ChooseBankViewHolder) holder;
        // An empty bank name skips setText, so the text view keeps whatever it already showed.
        if (!TextUtils.isEmpty(bankList.get(position).getBankName())) {
            viewHolder.nameText.setText(bankList.get(position).getBankName());
        }
        if (!TextUtils.isEmpty(bankList.get(position).getBankBin())) {
            // The logo is loaded only when getBankBin is non-empty, with
            // R.mipmap.ic_launcher_round passed to ImageLoader with it.
            ImageLoader.showImageView(context, bankList.get(position).getBankBin(), R.mipmap.ic_launcher_round, viewHolder.logoView);
        }
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click uses the position captured at bind time. setOnItemClickListener must
                // be called before a row is clicked, or the click throws a NullPointerException.
                listener.OnClickItem(bankList.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return bankList.size();
    }

    private ItemClickListener listener;

    public interface ItemClickListener {
        void OnClickItem(BankListBean bankBean);
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }


    /**
     * Keeps the name and logo views of one item_choose_bank row, looked up once.
     */
    public static class ChooseBankViewHolder extends RecyclerView.ViewHolder {

        TextView nameText;
        ImageView logoView;

        public ChooseBankViewHolder(View itemView) {
            super(itemView);
            nameText = (TextView) itemView.findViewById(R.id.tv_back_name);
            logoView = (ImageView) itemView.findViewById(R.id.iv_bank_logo);
        }
    }
}
