/*
 * Base for list-more activities with bindings HV and FV and view model VM. When noAuth is
 * reported, it opens the login screen.
 */
package com.fenvatia.cyzxsj.baseui.activity;

import android.databinding.ViewDataBinding;

import com.huage.ui.activity.BaseListMoreActivity;
import com.huage.ui.viewmodel.BaseViewModel;
import com.fenvatia.cyzxsj.baseui.view.DriverListMoreActivityView;
import com.fenvatia.cyzxsj.login.LoginActivity;

public abstract class BaseDriverListMoreActivity<HV extends ViewDataBinding,FV extends ViewDataBinding,VM extends BaseViewModel> extends BaseListMoreActivity<HV,FV,VM>
        implements DriverListMoreActivityView{

    @Override
    public void noAuth() {
        super.noAuth();
        // This runs only after super.noAuth() returns, so the parent's handling completes before
        // login starts.
        LoginActivity.startLogin(getmActivity());
    }
}
