/*
 * Hosts the driver's route list. start() launches it, and the base activity inflates
 * activity_route_zx and builds a RouteZxViewModel on this view. onActivityStart sets the title and
 * then hands control to the view model's init, which fills the list.
 */
package com.fenvatia.cyzxsj.main.frag.my.route;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.huage.ui.viewmodel.BaseViewModel;
import com.fenvatia.cyzxsj.R;
import com.fenvatia.cyzxsj.baseui.activity.BaseDriverActivity;
import com.fenvatia.cyzxsj.databinding.ActivityRouteZxBinding;

/**
 * 我的专线: the intercity routes the driver serves; the logic is in RouteZxViewModel.
 */
public class RouteZxActivity extends BaseDriverActivity<ActivityRouteZxBinding, RouteZxViewModel> implements RouteZxView {

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, RouteZxActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_route_zx;
    }

    @Override
    protected BaseViewModel initViewModel() {
        return new RouteZxViewModel(mBinding, this);
    }

    @Override
    public void onActivityStart(Bundle savedInstanceState) {
        setActionBarBean(getString(R.string.my_route_title));
        // Nothing loads until this call, because the list setup and the request both live in init.
        getmViewModel().init();
    }
}
