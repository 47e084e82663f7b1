/*
 * Hosts the main screen and forwards nearly all of its work to MainPresenter, which initViewModel
 * creates from the bound layout. Lifecycle callbacks (start, new intent, restart), EventBus events
 * delivered on the main thread, the MainActivityView display calls, and permission results are
 * each cast to MainPresenter and passed on. Leaving takes two back presses within three seconds,
 * and exiting also turns off both push services.
 */
package com.fenvatia.cyzxsj.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

import cn.jpush.android.api.JPushInterface;

import com.huage.ui.viewmodel.BaseViewModel;
import com.huage.utils.LogUtil;
import com.igexin.sdk.PushManager;
import com.fenvatia.cyzxsj.R;
import com.fenvatia.cyzxsj.databinding.ActivityMainBinding;
import com.fenvatia.cyzxsj.baseui.activity.BaseDriverActivity;
import com.fenvatia.cyzxsj.common.event.MessageEvent;
import com.fenvatia.cyzxsj.common.event.OrderStatusEvent;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主界面
 */
public class MainActivity extends BaseDriverActivity implements MainActivityView {

    /**
     * Time of the last back press that showed the exit tip. At 0 the difference is huge, so the
     * first press always shows the tip.
     */
    long lastBackPressTime = 0;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }
    @Override
    protected BaseViewModel initViewModel() {
        return createViewModel();
    }
    /**
     * Overriding this protected factory changes which view model initViewModel returns.
     */
    protected MainPresenter createViewModel() {
        return new MainPresenter((ActivityMainBinding) mBinding, this);
    }
    @Override
    public void onActivityStart(Bundle savedInstanceState) {
        // The toolbar is hidden before the presenter's init runs.
        showToolbar(false);
        ((MainPresenter) getmViewModel()).init();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewMsgEvent(MessageEvent event) {
        ((MainPresenter) getmViewModel()).handleMsgType(event.getMsgType());
    }
    /**
     * Order-status events carry no type here; they go to the same handler as MessageEvent with
     * message type 8.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateOrderStatusEvent(OrderStatusEvent event) {
        ((MainPresenter) getmViewModel()).handleMsgType(8);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        LogUtil.d("onNewIntent");
        // setIntent makes later getIntent calls see the new Intent before the presenter handles
        // it.
        setIntent(intent);
        // The null check lets this call arrive before a view model exists without failing.
        if (null != getmViewModel()) {
            ((MainPresenter) getmViewModel()).onNewIntent(intent);
        }
    }

    @Override
    public void showModeLayout(boolean hasTask) {
        if (null != getmViewModel()) {
            ((MainPresenter) getmViewModel()).showModeLayout(hasTask);
        }
    }

    @Override
    public void showListenerMode(boolean isOnForeground) {
        if (null != getmViewModel()) {
            ((MainPresenter) getmViewModel()).showListenerMode(isOnForeground);
        }
    }
    public static void startMain(Activity activity) {
        Intent intent = new Intent(activity, MainActivity.class);
        activity.startActivity(intent);
    }
    @Override
    protected void onRestart() {
        super.onRestart();
        if (null != getmViewModel()) {
            ((MainPresenter) getmViewModel()).onRestart();
        }
    }
    @Override
    public void onBackPressed() {
        // Example: a press at 10,000 ms shows the tip. A second press at 12,500 ms is 2,500 ms
        // later, under 3,000, and exits. A press at 14,000 ms would instead show the tip again and
        // restart the window.
        if(System.currentTimeMillis() - lastBackPressTime < 3 * 1000){
            //三秒内再次按返回键时关闭推送并退出
            PushManager.getInstance().turnOffPush(getmActivity());
            JPushInterface.stopPush(getmActivity());
            finish();
            super.onBackPressed();
        } else{
            showTip("再按一次退出");
            lastBackPressTime = System.currentTimeMillis();
        }
    }

    /**
     * The superclass handles the results first, and the presenter then receives the same
     * arguments.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        ((MainPresenter) getmViewModel()).onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        ((MainPresenter) getmViewModel()).onPermissionsGranted(requestCode, perms);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        ((MainPresenter) getmViewModel()).onPermissionsDenied(requestCode, perms);
    }
}
