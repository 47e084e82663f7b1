/*
 * Starts the new-order screen from any context and hosts TakeOrderViewModel. Besides the layout,
 * it forwards each lifecycle step to the AMap MapView, which the map needs to draw and to release.
 * It leaves reading the offer, the dialog and taking the order to the view model.
 */
package com.fenvatia.cyzxsj.order.take;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.huage.ui.viewmodel.BaseViewModel;
import com.fenvatia.cyzxsj.R;
import com.fenvatia.cyzxsj.baseui.activity.BaseDriverActivity;
import com.fenvatia.cyzxsj.databinding.ActivityTakeOrderBinding;
import com.fenvatia.cyzxsj.order.bean.TakeOrderBean;

/**
 * A new order offered to the driver (抢单): the route on the map, the offer dialog with distance
 * and price, and the take button; the logic is in TakeOrderViewModel.
 */
public class TakeOrderActivity extends BaseDriverActivity<ActivityTakeOrderBinding, TakeOrderViewModel>
        implements TakeOrderView {

    /** The offer travels like CommonOrderActivity's order: a Bundle holding the TakeOrderBean. */
    public static void start(Context context, TakeOrderBean order) {
        // The keys here, the Bundle class name outside and the TakeOrderBean class name inside,
        // are the ones TakeOrderViewModel.init reads, so both sides must change together.
        Intent intent = new Intent(context, TakeOrderActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable(TakeOrderBean.class.getName(), order);
        intent.putExtra(Bundle.class.getName(), bundle);
        // A non-Activity context such as a service has no task to start into, and Android refuses
        // startActivity without NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_take_order;
    }

    @Override
    protected BaseViewModel initViewModel() {
        return new TakeOrderViewModel(mBinding, this);
    }

    @Override
    public void onActivityStart(Bundle savedInstanceState) {
        setActionBarBean(getString(R.string.s2_take_order_title));
        // The map view is created before init, because init calls getMap and draws the markers on
        // it.
        mBinding.mapView.onCreate(savedInstanceState);
        getmViewModel().init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mBinding.mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mBinding.mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mBinding.mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // The dialog, which holds its own MapView, is closed and its map destroyed before the
        // screen's own map and the activity go away.
        getmViewModel().dismissDialog();
        mBinding.mapView.onDestroy();
        super.onDestroy();
    }
}
