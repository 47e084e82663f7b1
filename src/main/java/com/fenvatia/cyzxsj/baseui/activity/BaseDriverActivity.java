/*
 * Base for activities that stay registered on the default EventBus from onCreate to onDestroy.
 * When noAuth is reported, it runs the inherited handling and then opens the login screen.
 */
package com.fenvatia.cyzxsj.baseui.activity;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.huage.ui.activity.BaseActivity;
import com.huage.ui.viewmodel.BaseViewModel;
import com.fenvatia.cyzxsj.baseui.view.DriverActivityView;
import com.fenvatia.cyzxsj.login.LoginActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public abstract class BaseDriverActivity<AV extends ViewDataBinding,VM extends BaseViewModel> extends BaseActivity<AV,VM>
        implements DriverActivityView{

    @Override
    public void noAuth() {
        super.noAuth();

        //打开登录界面
        LoginActivity.startLogin(getmActivity());
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration comes after the parent's setup. It is paired with unregister in onDestroy,
        // so the bus keeps no reference to a destroyed activity.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void getMessage(String message){}
}
