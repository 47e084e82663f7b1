/*
 * Hosts the route-choice screen for creating an order. initViewModel builds a
 * CreateZxOrderPresenter over this activity's binding, and onActivityStart sets the title and then
 * calls the presenter's init, which fills the route list and wires the confirm button. The
 * activity also tints the status bar and toolbar with one colour pair and closes itself when a
 * MessageEvent is delivered on the main thread. The permission callbacks are required by the view
 * interface but do nothing here.
 */
package com.fenvatia.cyzxsj.order.zx.createorder;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.huage.ui.viewmodel.BaseViewModel;
import com.huage.utils.ResUtils;
import com.huage.utils.statusbar.StatusBarUtil;
import com.fenvatia.cyzxsj.R;
import com.fenvatia.cyzxsj.baseui.activity.BaseDriverActivity;
import com.fenvatia.cyzxsj.common.event.MessageEvent;
import com.fenvatia.cyzxsj.databinding.ActivityCreateOrderZxBinding;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CreateZxOrderActivity extends BaseDriverActivity implements CreateZxOrderActivityView {
    @Override
    protected BaseViewModel initViewModel() {
        return createPresenter();
    }

    public static void startCreateZx(Activity activity) {
        activity.startActivity(new Intent(activity, CreateZxOrderActivity.class));
    }


    @Override
    protected boolean setupStatusBar() {
        StatusBarUtil.tintStatusBar(getWindow(), ResUtils.getColor(R.color.color_statusbar_bg_4F6D9E));
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_order_zx;
    }

    @Override
    protected int getToolbarColor() {
        return R.color.color_toolbar_bg_4F6D9E;
    }


    protected CreateZxOrderPresenter createPresenter() {
        // Casts the base class's binding to the type generated for activity_create_order_zx, so
        // this holds only while getLayoutId returns that layout.
        return new CreateZxOrderPresenter((ActivityCreateOrderZxBinding) mBinding, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }

    @Override
    public void onActivityStart(Bundle savedInstanceState) {
        // The presenter is read back through getmViewModel and cast, so it must be the object
        // initViewModel returned.
        setActionBarBean(R.string.title_create_zx_order);
        ((CreateZxOrderPresenter) getmViewModel()).init();
    }


    /**
     * Closes this screen when a new message event arrives.
     *
     * @param event the received event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewMsgEvent(MessageEvent event) {
        finish();
    }
}
