/*
 * Bill list screen. It builds a BillViewModel over its binding and starts it once the activity is
 * up. Each list of BillBean items the view model loads comes back through setAdapter, which puts
 * it into the rvBill list. The view model decides what to load, and the activity only owns the
 * adapter.
 */
package com.fenvatia.cyzxsj.main.frag.my.wallet.bill;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.huage.ui.viewmodel.BaseViewModel;
import com.fenvatia.cyzxsj.R;
import com.fenvatia.cyzxsj.databinding.BillActivityBinding;
import com.fenvatia.cyzxsj.baseui.activity.BaseDriverActivity;
import com.fenvatia.cyzxsj.main.frag.my.wallet.adapter.BillAdapter;
import com.fenvatia.cyzxsj.main.frag.my.wallet.bean.BillBean;

import java.util.List;

/**
 * 描述	    账单列表
 */
public class BillActivity extends BaseDriverActivity implements BillActivityView {


    private BillAdapter adapter;

    @Override
    protected BaseViewModel initViewModel() {
        return newViewModel();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bill;
    }

    @Override
    public void onActivityStart(Bundle savedInstanceState) {
        // The view model's init runs here, after the title is set, because it binds itself to the
        // layout and sends the first bill request.
        setActionBarBean(getResources().getString(R.string.tv_wallet_bill));
        ((BillViewModel) getmViewModel()).init();
    }

    protected BillViewModel newViewModel() {
        return new BillViewModel((BillActivityBinding) mBinding, this);
    }

    public static void startBill(Activity activity) {
        Intent intent = new Intent(activity, BillActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void setAdapter(List<BillBean> billBeans) {
        // Each call builds a new adapter over the given list, so the rows shown always come from
        // the latest response; a null or empty list is passed through as is.
        if (adapter == null) {
            adapter = new BillAdapter(getmActivity(), billBeans);
        } else {
            adapter = null;
            adapter = new BillAdapter(getmActivity(), billBeans);
        }
        ((BillViewModel) getmViewModel()).getmBinding().rvBill.setAdapter(adapter);
    }

}
