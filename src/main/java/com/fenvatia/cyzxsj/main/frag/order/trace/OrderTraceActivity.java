/*
 * Shows an order's trip trace on a map. start passes the order id and type as int extras.
 * onActivityStart sets the title, then calls initMap with the saved state before init, and
 * onNewIntent and onPause are passed on to OrderTraceViewModel.
 */
package com.fenvatia.cyzxsj.main.frag.order.trace;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.huage.ui.viewmodel.BaseViewModel;
import com.fenvatia.cyzxsj.R;
import com.fenvatia.cyzxsj.databinding.OrderTraceBinding;
import com.fenvatia.cyzxsj.baseui.activity.BaseDriverActivity;

public class OrderTraceActivity extends BaseDriverActivity implements OrderTraceView {
    @Override
    protected BaseViewModel initViewModel() {
        return newViewModel();
    }

    protected OrderTraceViewModel newViewModel() {
        return new OrderTraceViewModel((OrderTraceBinding) mBinding, this);
    }

    @Override
    public void onActivityStart(Bundle savedInstanceState) {
        setActionBarBean(R.string.tv_look_trip_trace);
        ((OrderTraceViewModel) getmViewModel()).initMap(savedInstanceState);
        ((OrderTraceViewModel) getmViewModel()).init();
    }
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The null check skips forwarding when no view model has been created yet.
        if(getmViewModel()!=null) {
            ((OrderTraceViewModel) getmViewModel()).onNewIntent(intent);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_trace;
    }

    public static void start(Activity activity, int orderId, int orderBigType) {
        Intent intent = new Intent(activity, OrderTraceActivity.class);
        // The order id is an int under "orderId" here, while OrderDetailsActivity passes a String
        // under "order_id".
        intent.putExtra("orderId", orderId);
        intent.putExtra("orderBigType", orderBigType);
        activity.startActivity(intent);

    }
    @Override
    protected void onPause() {
        super.onPause();
        // The base onPause runs first, and the view model's onPause is called only when one
        // exists.
        if(getmViewModel()!=null) {
            ((OrderTraceViewModel) getmViewModel()).onPause();
        }
    }



}
