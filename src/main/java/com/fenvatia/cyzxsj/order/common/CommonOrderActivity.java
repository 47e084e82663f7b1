/*
 * Shows one order's screen and hands nearly all work to a CommonOrderPresenter created as its view
 * model. Lifecycle calls, new intents, saved state, activity results, permission results, back
 * presses and the right action-bar button are forwarded to it, mostly only when the view model is
 * non-null. The order arrives as a TakeOrderBean parcelled into a bundle stored under the Bundle
 * class name; start() writes it that way and getOrderBean() reads it back. A broadcast receiver
 * registered in onActivityStart and released in onDestroy passes cancelled orders to the
 * presenter. setUpOrderStatus turns a numeric status into an action-bar title.
 */
package com.fenvatia.cyzxsj.order.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.amap.api.services.core.PoiItem;
import com.huage.ui.bean.ActionBarBean;
import com.huage.ui.viewmodel.BaseViewModel;
import com.huage.utils.LogUtil;
import com.fenvatia.cyzxsj.R;
import com.fenvatia.cyzxsj.databinding.CommonOrderBinding;
import com.fenvatia.cyzxsj.app.DrApp;
import com.fenvatia.cyzxsj.order.base.BaseOrderActivity;
import com.fenvatia.cyzxsj.order.bean.TakeOrderBean;

import java.util.List;

public class CommonOrderActivity extends BaseOrderActivity implements CommonOrderActivityView {

    /**
     * The receiver reacts only to the cancel action. It reads the order from an extra named
     * "bundle", keyed by the TakeOrderBean class name, which differs from the layout start() uses.
     * A missing bundle ends the call, but a null parcelable is passed to the presenter as is.
     */
    private BroadcastReceiver orderCancelReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            LogUtil.i(action);
            if ("PushManagerConstants_PUSH_ORDER_CANCEL".equals(action)) {
                if (intent.getBundleExtra("bundle") == null) {
                    return;
                }
                TakeOrderBean order = intent.getBundleExtra("bundle").getParcelable(TakeOrderBean
                        .class.getName());
                if (getmViewModel() != null) {
                    ((CommonOrderPresenter) getmViewModel()).onOrderUpdated(order);
                }
            }
        }
    };

    @Override
    protected BaseViewModel initViewModel() {
        // Going through newPresenter lets a subclass supply a different presenter without
        // overriding initViewModel.
        return newPresenter();
    }

    protected CommonOrderPresenter newPresenter() {
        // mBinding is cast to CommonOrderBinding, so the layout from getLayoutId must produce that
        // binding type.
        return new CommonOrderPresenter((CommonOrderBinding) mBinding, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_order;
    }

    @Override
    public void onActivityStart(Bundle savedInstanceState) {
        // The right-hand action-bar text "详情" is the button handled by onRightClick, which opens
        // order details. The presenter is cast without a null check here, so a view model must
        // already exist.
        setActionBarBean(new ActionBarBean(getResources().getString(R.string.app_name),
                ContextCompat.getDrawable(this, R.drawable.ic_back_white), "详情", null));
        //注册订单取消监听器
        registerOrderCancelReceiver();
        ((CommonOrderPresenter) getmViewModel()).initOnActivityStart(savedInstanceState);
    }

    @Override
    protected void onRightClick(View view) {
        super.onRightClick(view);
        if (getmViewModel() != null) {
            ((CommonOrderPresenter) getmViewModel()).openOrderDetails(view);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent replaces the stored intent, so getOrderBean reads the order from the newest
        // intent rather than the one that first launched the screen.
        setIntent(intent);
        if (getmViewModel() != null) {
            getmViewModel().onNewIntent(intent);
        }
    }

    @Override
    public void onBackPressed() {
        // Back asks the presenter to show its cancel dialog instead of leaving. The default back
        // behaviour runs only when there is no view model.
        if (getmViewModel() != null) {
            ((CommonOrderPresenter) getmViewModel()).showCancelDialog();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void showNaviFrag(boolean show, boolean stopSpeech) {
        if (getmViewModel() != null) {
            // The toolbar is hidden while the navigation fragment is shown and shown again when it
            // is hidden.
            showToolbar(!show);
            ((CommonOrderPresenter) getmViewModel()).toggleNaviFragment(show, stopSpeech);
        }
    }

    @Override
    public TakeOrderBean getOrderBean() {
        // Returns null when the intent has no bundle under the Bundle class name. It also returns
        // null when the bundle holds no parcel under the TakeOrderBean class name.
        Bundle bundle = getIntent().getBundleExtra(Bundle.class.getName());
        if (bundle != null) {
            return bundle.getParcelable(TakeOrderBean.class.getName());
        }
        return null;
    }

    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        // super runs first so the platform writes its own state before the view model adds entries
        // to the same bundle.
        super.onSaveInstanceState(savedInstanceState);
        LogUtil.i("onSaveInstanceState(Bundle outState)");
        if (getmViewModel() != null) {
            getmViewModel().onSaveInstanceState(savedInstanceState);
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        LogUtil.i("onRestoreInstanceState(Bundle savedInstanceState)");
        if (getmViewModel() != null) {
            ((CommonOrderPresenter) getmViewModel()).logSavedState(savedInstanceState);
        }
    }

    @Override
    public void setUpOrderStatus(int currentstatus) {
        // Statuses 1 to 12 each set a fixed title; for example, 10 gives "去接乘客". Any other value
        // leaves the title unchanged but is still passed to the presenter's setStatusUi.
        switch (currentstatus) {
            case 1:
                setActionBarBean("订单创建");
                break;
            case 2:
                setActionBarBean("等待出发");
                break;
            case 3:
                setActionBarBean("前往目的地");
                break;
            case 4:
                setActionBarBean("到达目的地");
                break;
            case 5:
                setActionBarBean("订单已支付");
                break;
            case 6:
                setActionBarBean("订单已取消");
                break;
            case 7:
                setActionBarBean("等待中");
                break;
            case 8:
                setActionBarBean("顺风车等待出发");
                break;
            case 9:
                setActionBarBean("等待乘客上车");
                break;
            case 10:
                setActionBarBean("去接乘客");
                break;
            case 11:
                setActionBarBean("完成结算");
                break;
            case 12:
                setActionBarBean("完成评价");
                break;
            default:
                break;
        }
        if (getmViewModel() != null) {
            ((CommonOrderPresenter) getmViewModel()).setStatusUi(currentstatus);
        }
    }

    /**
     * Packs the order the same way getOrderBean reads it. A non-null order is recorded in DrApp as
     * the current order by id and service type, then written with insertOrReplace before launch.
     * With null the screen still starts, and getOrderBean then yields null.
     */
    public static void start(Context context, TakeOrderBean orderBean) {
        Intent it = new Intent(context, CommonOrderActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable(TakeOrderBean.class.getName(), orderBean);
        it.putExtra(Bundle.class.getName(), bundle);
        if (orderBean != null) {
            DrApp.setCurrentOrderId(orderBean.getId(), orderBean.getServiceType());
            orderBean.insertOrReplace();
        }
        context.startActivity(it);
    }

    /**
     * 注册订单取消监听器
     */
    private void registerOrderCancelReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        //设置广播优先级，数字越大优先级越高
        intentFilter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        intentFilter.addAction("PushManagerConstants_PUSH_ORDER_CANCEL");
        // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps from reaching this receiver.
        registerReceiver(orderCancelReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
    }

    private void unregisterOrderCancelReceiver() {
        // Nulling the field after unregistering makes a second call do nothing, so the same
        // receiver is not unregistered twice.
        if (orderCancelReceiver != null) {
            unregisterReceiver(orderCancelReceiver);
            orderCancelReceiver = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // request 1115 returns the picked PoiItem in a bundle
        if (resultCode == RESULT_OK && requestCode == 1115 &&
                data != null && getmViewModel() != null) {
            // A result without the bundle, or a bundle without a PoiItem, still reaches the
            // presenter, with a null destination.
            Bundle bundle = data.getBundleExtra(Bundle.class.getName());
            PoiItem poiItem = null;
            if (bundle != null) {
                poiItem = bundle.getParcelable(PoiItem.class.getName());
            }
            ((CommonOrderPresenter) getmViewModel()).onDestinationSelected(poiItem);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Results go to the superclass first and then to the presenter, which is cast here without
        // a null check.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        ((CommonOrderPresenter) getmViewModel()).onPermissionResult(requestCode, permissions, grantResults);
    }

    /**
     * These two callbacks come from FcPermissionsCallbacks through the view interface and forward
     * the granted or denied permissions to the presenter.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        ((CommonOrderPresenter) getmViewModel()).onPermissionGranted(requestCode, perms);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        ((CommonOrderPresenter) getmViewModel()).onPermissionDenied(requestCode, perms);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each lifecycle hook calls super first and then forwards the event to the view model if
        // one exists.
        if (getmViewModel() != null) {
            getmViewModel().onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (getmViewModel() != null) {
            getmViewModel().onPause();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (getmViewModel() != null) {
            getmViewModel().onStop();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (getmViewModel() != null) {
            getmViewModel().onRestart();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the receiver registered in onActivityStart so the activity is not held after it
        // is destroyed.
        unregisterOrderCancelReceiver();
    }
}
