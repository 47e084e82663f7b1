/*
 * Bank picker screen opened for a result. Its view model loads the bank list and hands it back
 * through setRecyclerData. A tap on a row returns that bank to the caller and closes the screen.
 * The caller receives the choice inside the result intent, nested in a Bundle.
 */
package com.fenvatia.cyzxsj.main.frag.my.wallet.choosebank;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.huage.ui.viewmodel.BaseViewModel;
import com.fenvatia.cyzxsj.R;
import com.fenvatia.cyzxsj.databinding.ChooseBankBinding;
import com.fenvatia.cyzxsj.baseui.activity.BaseDriverActivity;
import com.fenvatia.cyzxsj.main.frag.my.wallet.adapter.ChooseBankAdapter;
import com.fenvatia.cyzxsj.main.frag.my.wallet.bean.BankListBean;

import java.util.List;

/**
 * 描述	   选择银行
 */

public class ChooseBankActivity extends BaseDriverActivity implements ChooseBankActivityView{
    ChooseBankAdapter adapter;
    @Override
    protected BaseViewModel initViewModel() {
        return newViewModel();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_bank;
    }

    @Override
    public void onActivityStart(Bundle savedInstanceState) {
        setActionBarBean(getResources().getString(R.string.choose_bank));
        ((ChooseBankViewModel) getmViewModel()).init();

    }

    protected ChooseBankViewModel newViewModel() {
        return new ChooseBankViewModel((ChooseBankBinding) mBinding, this);
    }

    /**
     * The requestCode comes back in the caller's onActivityResult, together with RESULT_OK when a
     * bank was picked.
     */
    public static void startBank(Activity activity,int requestCode){
        Intent intent = new Intent(activity,ChooseBankActivity.class);
        activity.startActivityForResult(intent,requestCode);
    }

    @Override
    public void setRecyclerData(List<BankListBean> bankListBeans) {
        // The adapter is built once, from the first list given. A later call reattaches that same
        // adapter and sets its click listener again.
        if (adapter==null){
            adapter = new ChooseBankAdapter(getmActivity(),bankListBeans);
        }
        ((ChooseBankViewModel) getmViewModel()).getmBinding().rvBank.setLayoutManager(new LinearLayoutManager(this));
        ((ChooseBankViewModel) getmViewModel()).getmBinding().rvBank.setAdapter(adapter);

        //设置点击事件回传数据
        adapter.setOnItemClickListener(new ChooseBankAdapter.ItemClickListener() {
            @Override
            public void OnClickItem(BankListBean bank) {
                Intent intent=new Intent();
                //通过bundle传递
                Bundle bundle=new Bundle();
                // The bank is stored under its class name inside a Bundle, and that Bundle is
                // stored under Bundle's class name, so the caller must read both keys in that
                // order.
                bundle.putSerializable(BankListBean.class.getName(), bank);
                intent.putExtra(Bundle.class.getName(),bundle);
                setResult(Activity.RESULT_OK,intent);
                finish();
            }
        });
    }
}
