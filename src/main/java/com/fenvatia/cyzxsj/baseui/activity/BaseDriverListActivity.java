/*
 * Base for list activities that opens the login screen after the inherited noAuth handling. Its
 * view interface also adds permission-request callbacks.
 */
package com.fenvatia.cyzxsj.baseui.activity;

import com.huage.ui.activity.BaseListActivity;
import com.huage.ui.viewmodel.BaseViewModel;
import com.fenvatia.cyzxsj.baseui.view.BaseDriverListActivityView;
import com.fenvatia.cyzxsj.login.LoginActivity;

public abstract class BaseDriverListActivity<VM extends BaseViewModel> extends BaseListActivity<VM>
        implements BaseDriverListActivityView{

    @Override
    public void noAuth() {
        super.noAuth();

        LoginActivity.startLogin(getmActivity());
    }
}
