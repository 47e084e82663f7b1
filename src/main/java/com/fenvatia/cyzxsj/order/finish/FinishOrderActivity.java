/*
 * Hosts the order settlement screen. It reads the order handed over by start() and passes it to
 * FinishOrderViewModel. It also relays WeChat pay results and permission callbacks to that view
 * model. start() saves the order and nests it in a Bundle inside the Intent, and getOrderBean()
 * unpacks it with the same two class-name keys. onActivityStart sets the title, registers the
 * pay-result receiver and then calls the view model's init, which reads the order back through
 * getOrderBean(); the receiver stays registered until onDestroy.
 */
package com.fenvatia.cyzxsj.order.finish;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import com.fenvatia.cyzxsj.R;
import com.fenvatia.cyzxsj.databinding.FinishOrderBinding;
import com.fenvatia.cyzxsj.baseui.activity.BaseDriverActivity;
import com.fenvatia.cyzxsj.order.bean.TakeOrderBean;
import com.fenvatia.cyzxsj.wxapi.WeChatPayHelper;

import java.util.List;

/**
 * 订单结算页面
 */

public class FinishOrderActivity extends BaseDriverActivity<FinishOrderBinding, FinishOrderViewModel> implements FinishOrderActivityView{

    @Override
    protected int getLayoutId() {
        return R.layout.activity_finish_order;
    }

    @Override
    protected FinishOrderViewModel initViewModel() {
        return createViewModel();
    }

    //获取ViewModel
    protected FinishOrderViewModel createViewModel(){
        return new FinishOrderViewModel(mBinding,this);
    }

    @Override
    public void onActivityStart(Bundle bundle) {

        //设置标题
        setActionBarBean("结算");

        //微信支付结果监听
        registerPayResultReceiver();

        //初始化数据
        getmViewModel().init();

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes later getOrderBean calls read the order carried by the
        // newest launch instead of the one that first created the activity.
        setIntent(intent);
    }


    @Override
    public TakeOrderBean getOrderBean() {
        // Returns null when the activity was started without the nested bundle; the view model's
        // init then shows a toast and closes the screen.
        Bundle bundle = getIntent().getBundleExtra(Bundle.class.getName());
        if (bundle != null) {
            return bundle.getParcelable(TakeOrderBean.class.getName());
        }
        return null;
    }

    @Override
    public void errorRefresh(View view) {
        super.errorRefresh(view);
        if (getmViewModel() != null){
            // After the base refresh, the view model re-requests the order amount from the server.
            getmViewModel().errorRefresh();
        }
    }

    /**
     * 进入订单结算界面
     *
     * @param activity  context
     */
    public static void start(Activity activity, TakeOrderBean orderBean){
        Intent intent = new Intent(activity,FinishOrderActivity.class);
        Bundle b = new Bundle();
        b.putParcelable(TakeOrderBean.class.getName(),orderBean);
        // These key names must match the ones getOrderBean reads, or the order arrives as null.
        intent.putExtra(Bundle.class.getName(),b);
        // The order is saved locally only when present; a null order still launches the screen,
        // which then finishes itself in init.
        if (orderBean != null){
            orderBean.insertOrReplace();
        }
        activity.startActivity(intent);
    }

    //监听微信支付结果
    private BroadcastReceiver payResultReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            if (WeChatPayHelper.class.getName().equals(intent.getAction())){
                // A missing code defaults to 2, which matches none of the codes onWxPayResult
                // handles, so it is ignored.
                int errorCode = intent.getIntExtra("KEY_WX_PAY_RESULT_CODE",2);
                getmViewModel().onWxPayResult(errorCode);
            }
        }
    };


    //注册微信支付结果监听
    private void registerPayResultReceiver(){
        IntentFilter intentFilter = new IntentFilter();
        // The action is WeChatPayHelper's class name, the same string onReceive checks, and
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from within this app.
        intentFilter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        intentFilter.addAction(WeChatPayHelper.class.getName());
        registerReceiver(payResultReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
    }

    //取消注册微信支付结果监听
    private void unregisterPayResultReceiver(){
        if (payResultReceiver != null){
            unregisterReceiver(payResultReceiver);
        }
    }


    //在回调中移交给onRequestPermissionResult处理
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //运行时权限申请结果
        getmViewModel().handlePermissionsResult(requestCode,permissions,grantResults);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> list) {
        //回调此方法用于处理权限申请成功
        getmViewModel().handlePermissionsGranted(requestCode,list);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> list) {
        //回调此方法用于处理权限被拒绝回调
        getmViewModel().handlePermissionsDenied(requestCode,list);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering pairs with the registration done in onActivityStart, so the receiver does
        // not outlive the destroyed activity.
        unregisterPayResultReceiver();
    }


}
