/*
 * Hosts the set or reset password page; ResetPwdViewModel does the work on the phone and SMS code
 * passed in as extras. startSetPwd opens the page for result under REQUEST_SET_PWD. The title
 * depends on the shared AppConfig.loginType, set by whoever started the flow.
 */
package com.fenvatia.cyzxsj.login.password;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.huage.ui.viewmodel.BaseViewModel;
import com.fenvatia.cyzxsj.R;
import com.fenvatia.cyzxsj.app.AppConfig;
import com.fenvatia.cyzxsj.baseui.activity.BaseDriverActivity;
import com.fenvatia.cyzxsj.databinding.ActivityResetPwdBinding;

/**
 * 设置密码页: a new account's password (AppConfig.loginType 2) or a forgotten one's reset (1).
 */
public class SetPwdActivity extends BaseDriverActivity<ActivityResetPwdBinding, ResetPwdViewModel>
        implements ResetPwdView {

    /**
     * Package-private so that VerificationCodeActivity can match this page's result in its
     * onActivityResult.
     */
    static final int REQUEST_SET_PWD = 1102;

    public static void startSetPwd(Activity activity, String phone, String smsCode) {
        Intent intent = new Intent(activity, SetPwdActivity.class);
        intent.putExtra("phone", phone);
        intent.putExtra("smsCode", smsCode);
        activity.startActivityForResult(intent, REQUEST_SET_PWD);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_pwd;
    }

    @Override
    protected BaseViewModel initViewModel() {
        return new ResetPwdViewModel(mBinding, this);
    }

    @Override
    public void onActivityStart(Bundle savedInstanceState) {
        // Only loginType 1 gives the reset title; every other value, 2 included, shows the
        // set-password title.
        setActionBarBean(getString(AppConfig.loginType == 1 ? R.string.s1_reset_pwd_title : R.string.s1_set_pwd_title));
        getmViewModel().init();
        mBinding.setSetpwdViewModel(getmViewModel());
    }
}
