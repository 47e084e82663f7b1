/*
 * Shows one order's amount, with the toolbar hidden. start packs orderId and orderBigType into a
 * Bundle and stores it as an extra keyed by Bundle's class name, which is where
 * OrderAmountViewModel looks for it. A new intent and an error-view retry are both passed on to
 * the view model, which reloads the amount.
 */
package com.fenvatia.cyzxsj.order.amount;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.huage.ui.viewmodel.BaseViewModel;
import com.fenvatia.cyzxsj.R;
import com.fenvatia.cyzxsj.databinding.ActivityOrderAmountBinding;
import com.fenvatia.cyzxsj.baseui.activity.BaseDriverActivity;

public class OrderAmountActivity extends BaseDriverActivity<ActivityOrderAmountBinding,OrderAmountViewModel> implements OrderAmountView{
    @Override
    protected BaseViewModel initViewModel() {
        return createViewModel();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_amount;
    }

    protected OrderAmountViewModel createViewModel(){
        return new OrderAmountViewModel(mBinding,this);
    }

    @Override
    public void onActivityStart(Bundle savedInstanceState) {
        showToolbar(false);

        getmViewModel().init();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // This must run before the forward, because the view model reads getIntent(); without it
        // the old order would be reloaded.
        setIntent(intent);
        if (getmViewModel()!=null){
            getmViewModel().onNewIntent(intent);
        }
    }

    @Override
    public void errorRefresh(View view) {
        super.errorRefresh(view);
        if (getmViewModel()!=null){
            getmViewModel().errorRefresh();
        }
    }

    /**
     * Uses plain startActivity, not for a result. The extra key must match the one loadArguments
     * reads.
     */
    public static void start(Activity context,int orderId,int orderBigType){
        Intent intent = new Intent(context,OrderAmountActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("orderId",orderId);
        bundle.putInt("orderBigType",orderBigType);
        intent.putExtra(Bundle.class.getName(),bundle);
        context.startActivity(intent);
    }
}
