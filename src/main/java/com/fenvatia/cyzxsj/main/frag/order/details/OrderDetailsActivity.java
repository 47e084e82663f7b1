/*
 * Hosts the order details screen and forwards lifecycle, permission and payment events to
 * OrderDetailsViewModel. It is started with an order id, and optionally a type and a start code,
 * as intent extras. onActivityStart registers a receiver for the pay result broadcast before
 * calling init, and onDestroy unregisters it. loadOrderDetail reloads the order each time the
 * screen restarts or the user taps error refresh.
 */
package com.fenvatia.cyzxsj.main.frag.order.details;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import com.huage.ui.viewmodel.BaseViewModel;
import com.huage.utils.LogUtil;
import com.fenvatia.cyzxsj.R;
import com.fenvatia.cyzxsj.databinding.ActivityOrderDetailsBinding;
import com.fenvatia.cyzxsj.baseui.activity.BaseDriverActivity;
import com.fenvatia.cyzxsj.wxapi.WeChatPayHelper;

import java.util.List;

public class OrderDetailsActivity extends BaseDriverActivity implements OrderDetailsActivityView {

    @Override
    protected BaseViewModel initViewModel() {
        return newViewModel();
    }

    @Override
    public void onActivityStart(Bundle savedInstanceState) {
        setActionBarBean(getResources().getString(R.string.order_details));
        // Registered here and released in onDestroy, so each start pairs with one unregister.
        registerPayReceiver();
        ((OrderDetailsViewModel) getmViewModel()).init();
    }

    protected OrderDetailsViewModel newViewModel() {
        return new OrderDetailsViewModel((ActivityOrderDetailsBinding) mBinding, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_details;
    }

    public static void startOrderDetails(Activity activity, String orderId) {
        LogUtil.d("id:" + orderId);
        activity.startActivity(new Intent(activity, OrderDetailsActivity.class)
                .putExtra("order_id", orderId));
    }

    /**
     * Adds the type and the start code next to the id; the shorter overload sends only the id, so
     * those two extras are absent when it is used.
     */
    public static void startOrderDetails(Activity activity, String orderId, int orderBigType,
                                         int startActivityCode) {
        LogUtil.d("id:" + orderId);
        Intent intent = new Intent(activity, OrderDetailsActivity.class);
        intent.putExtra("order_id", orderId);
        intent.putExtra("orderBigType", orderBigType);
        intent.putExtra("startActivityCode", startActivityCode);
        activity.startActivity(intent);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Refreshes the order each time the activity comes back after being stopped; the null
        // check skips this if no view model exists yet.
        if (getmViewModel() != null) {
            ((OrderDetailsViewModel) getmViewModel()).loadOrderDetail();
        }
    }

    @Override
    public void errorRefresh(View view) {
        super.errorRefresh(view);
        if (getmViewModel() != null) {
            ((OrderDetailsViewModel) getmViewModel()).loadOrderDetail();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // The base call runs first, then the view model handles the result; onPermissionsGranted
        // and onPermissionsDenied likewise pass straight through.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        ((OrderDetailsViewModel) getmViewModel()).onRequestPermissionsResult(requestCode, permissions,
                grantResults);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        ((OrderDetailsViewModel) getmViewModel()).onPermissionGranted(requestCode, perms);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        ((OrderDetailsViewModel) getmViewModel()).onPermissionDenied(requestCode, perms);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterPayReceiver();
    }


    private BroadcastReceiver orderPayReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Only the action equal to WeChatPayHelper's class name is handled, and any other
            // action is ignored.
            if (WeChatPayHelper.class.getName().equals(action)) {
                // When the result extra is missing, 2 is passed to onWxPayResult.
                int payResultCode = intent.getIntExtra("KEY_WX_PAY_RESULT_CODE", 2);
                ((OrderDetailsViewModel) getmViewModel()).onWxPayResult(payResultCode);
            }
        }
    };

    //注册广播--微信支付结果回调
    private void registerPayReceiver() {
        IntentFilter wxPayFilter = new IntentFilter();
        // 1000 is the top of the allowed priority range, so for ordered broadcasts of this action
        // this receiver runs before lower ones; RECEIVER_NOT_EXPORTED limits delivery to
        // broadcasts sent by this app.
        wxPayFilter.setPriority(1000);
        wxPayFilter.addAction(WeChatPayHelper.class.getName());
        registerReceiver(orderPayReceiver, wxPayFilter, Context.RECEIVER_NOT_EXPORTED);
    }

    private void unregisterPayReceiver() {
        // The field is set when the activity is created, so the check passes. unregisterReceiver
        // throws IllegalArgumentException for a receiver that was never registered, so this relies
        // on onActivityStart having run.
        if (orderPayReceiver != null)
            unregisterReceiver(orderPayReceiver);
    }
}
