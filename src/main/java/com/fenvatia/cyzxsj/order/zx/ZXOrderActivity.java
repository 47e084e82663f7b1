/*
 * Hosts an order screen. It builds a ZXOrderPresenter over the activity_order_zx binding, passes
 * itself in as the presenter's view, and forwards lifecycle, new-intent, permission and
 * order-cancel events to it. The order arrives through start(), which nests a TakeOrderBean in a
 * Bundle extra, and getOrderBean() reads it back from the current intent. A receiver registered in
 * onActivityStart and removed in onDestroy turns in-app cancel broadcasts into presenter calls.
 * showNaviFrag keeps the naviShown flag, the toolbar and the status-bar colour in step with the
 * navigation fragment.
 */
package com.fenvatia.cyzxsj.order.zx;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.huage.ui.viewmodel.BaseViewModel;
import com.huage.utils.LogUtil;
import com.huage.utils.ResUtils;
import com.huage.utils.statusbar.StatusBarUtil;
import com.fenvatia.cyzxsj.R;
import com.fenvatia.cyzxsj.databinding.ActivityOrderZxBinding;
import com.fenvatia.cyzxsj.order.base.BaseOrderActivity;
import com.fenvatia.cyzxsj.order.bean.TakeOrderBean;

import java.util.List;

public class ZXOrderActivity extends BaseOrderActivity implements ZXOrderActivityView {

    /**
     * Reacts only to the cancel action. The order is read from the "bundle" extra under the
     * TakeOrderBean class name, a different key from the one start() uses. The broadcast is
     * dropped silently when that extra or the presenter is absent.
     */
    private BroadcastReceiver cancelReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            LogUtil.i(action);
            if ("PushManagerConstants_PUSH_ORDER_CANCEL".equals(action)) {
                if (intent.getBundleExtra("bundle") != null) {
                    TakeOrderBean cancelledOrder = intent.getBundleExtra("bundle").getParcelable(TakeOrderBean.class.getName());
                    if (getmViewModel() != null) {
                        ((ZXOrderPresenter) getmViewModel()).onOrderCancelled(cancelledOrder);
                    }
                }
            }
        }
    };

    @Override
    protected BaseViewModel initViewModel() {
        return createViewModel();
    }

    /**
     * Protected so a subclass can return its own presenter; the cast of mBinding holds only while
     * getLayoutId() inflates activity_order_zx.
     */
    protected ZXOrderPresenter createViewModel() {
        return new ZXOrderPresenter((ActivityOrderZxBinding) mBinding, this);
    }

    /**
     * Written only by showNaviFrag and read by isShowNaviFrag; false until the first call.
     */
    private boolean naviShown;

    @Override
    protected int getStatusBarColor() {
        return R.color.color_statusbar_bg_4F6D9E;
    }

    @Override
    protected boolean setupStatusBar() {
        StatusBarUtil.tintStatusBar(getWindow(), ResUtils.getColor(R.color.color_statusbar_bg_4F6D9E));
        return true;
    }

    @Override
    public boolean isShowNaviFrag() {
        return naviShown;
    }

    /**
     * Does nothing until the presenter exists, so the flag, toolbar and status bar never drift
     * from the fragment state. The toolbar is hidden while navigation shows, and the status bar
     * takes the navigation colour, then returns to the default colour.
     */
    @Override
    public void showNaviFrag(boolean show, boolean stopSpeech) {
        if (getmViewModel() != null) {
            naviShown = show;
            showToolbar(!show);
            if (show) {
                StatusBarUtil.tintStatusBar(getWindow(),
                        ResUtils.getColor(R.color.color_navi_bg));
            } else {
                StatusBarUtil.tintStatusBar(getWindow(),
                        ResUtils.getColor(R.color.color_statusbar_bg_4F6D9E));
            }
            ((ZXOrderPresenter) getmViewModel()).toggleNaviFragment(show, stopSpeech);
        }
    }

    @Override
    public void onActivityStart(Bundle savedInstanceState) {
        setActionBarBean(R.string.title_order_zx);
        ((ZXOrderPresenter) getmViewModel()).init();
        // Registered after init(), so a cancel broadcast cannot reach a presenter that has not
        // been initialised.
        registerCancelReceiver();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_zx;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterCancelReceiver();
    }

    private void registerCancelReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        intentFilter.addAction("PushManagerConstants_PUSH_ORDER_CANCEL");
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts from the app itself or the system;
        // the priority matters only for ordered broadcasts.
        registerReceiver(cancelReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
    }

    private void unregisterCancelReceiver() {
        if (cancelReceiver != null) {
            unregisterReceiver(cancelReceiver);
            // Nulling the field turns a second call into a no-op, since unregistering a receiver
            // that is already removed throws.
            cancelReceiver = null;
        }
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes later getOrderBean() calls return the order from this
        // new intent.
        setIntent(intent);
        if (getmViewModel() != null) {
            getmViewModel().onNewIntent(intent);
        }

    }

    @Override
    public TakeOrderBean getOrderBean() {
        Bundle bundle = getIntent().getBundleExtra(Bundle.class.getName());
        if (bundle != null) {
            return bundle.getParcelable(TakeOrderBean.class.getName());
        }
        return null;
    }

    public static void start(Context context, TakeOrderBean takeOrderBean) {
        Intent intent = new Intent(context, ZXOrderActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable(TakeOrderBean.class.getName(), takeOrderBean);
        intent.putExtra(Bundle.class.getName(), bundle);
        context.startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        ((ZXOrderPresenter) getmViewModel()).handlePermissionResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        ((ZXOrderPresenter) getmViewModel()).onPermissionGranted(requestCode, perms);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        ((ZXOrderPresenter) getmViewModel()).onPermissionDenied(requestCode, perms);
    }

    @Override
    public void setUpOrderStatus(int statusCode) {

    }
}
