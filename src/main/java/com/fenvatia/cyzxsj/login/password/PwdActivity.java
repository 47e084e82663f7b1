/*
 * Shows the password login screen for the phone given in the "phone" extra; PwdViewModel does the
 * work and the layout is bound to it. startPwd opens the screen for result 1101. When the
 * forgotten-password flow it starts returns under 1100, the reset password is handed to the view
 * model.
 */
package com.fenvatia.cyzxsj.login.password;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.huage.ui.viewmodel.BaseViewModel;
import com.fenvatia.cyzxsj.R;
import com.fenvatia.cyzxsj.baseui.activity.BaseDriverActivity;
import com.fenvatia.cyzxsj.databinding.ActivityPwdBinding;

/**
 * 密码登录页. Started for result 1101; finishes with RESULT_OK once the login succeeded.
 */
public class PwdActivity extends BaseDriverActivity<ActivityPwdBinding, PwdViewModel> implements PwdView {

    public static void startPwd(Activity activity, String phone) {
        Intent intent = new Intent(activity, PwdActivity.class);
        intent.putExtra("phone", phone);
        activity.startActivityForResult(intent, 1101);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pwd;
    }

    @Override
    protected BaseViewModel initViewModel() {
        return new PwdViewModel(mBinding, this);
    }

    @Override
    public void onActivityStart(Bundle savedInstanceState) {
        setActionBarBean(getString(R.string.s1_login_pwd_title));
        // init reads the phone extra and wires the buttons before the layout is bound to the view
        // model.
        getmViewModel().init();
        mBinding.setPwdvm(getmViewModel());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1100: the forgotten password was reset through the SMS screens.
        if (requestCode == 1100 && resultCode == RESULT_OK) {
            getmViewModel().onPasswordReset(data);
        }
    }
}
