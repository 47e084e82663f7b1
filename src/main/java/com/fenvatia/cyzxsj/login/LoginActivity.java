/*
 * Hosts the phone-number login screen and hands its work to a LoginPresenter built as the view
 * model. The presenter is created with the layout binding and this activity. It is then
 * initialised in onActivityStart and set as the binding's variable. Results from screens opened
 * during login come back through onActivityResult. Permission results are passed to the presenter,
 * which replies through the FcPermissionsCallbacks methods here.
 */
package com.fenvatia.cyzxsj.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.huage.ui.bean.ActionBarBean;
import com.huage.ui.viewmodel.BaseViewModel;
import com.fenvatia.cyzxsj.R;
import com.fenvatia.cyzxsj.databinding.ActivityPhoneBinding;
import com.fenvatia.cyzxsj.baseui.activity.BaseDriverActivity;
import com.fenvatia.cyzxsj.login.password.PwdActivity;
import com.fenvatia.cyzxsj.main.MainActivity;

import java.util.List;

/**
 * 登录 页
 */
public class LoginActivity extends BaseDriverActivity implements LoginActivityView {

    /**
     * Opens login as the root of a fresh task and also finishes the calling activity, so back does
     * not return to it.
     */
    public static void startLogin(Activity activity) {
        Intent starter = new Intent(activity, LoginActivity.class);
        //打开新的Activity的同时，将所有已开启的Activity关闭，这样就把自己变成了首页
        starter.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(starter);
        activity.finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_phone;
    }

    @Override
    protected BaseViewModel initViewModel() {
        return createPresenter();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is acted on. 1101 opens the main screen, shows a toast and closes login.
        // 1100 is the request code the presenter gives SMS verification for an unregistered
        // number. On success the password screen opens with the number stored in phoneNumber when
        // the login button was tapped.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1101) {
                MainActivity.startMain(this);
                ToastUtils.showLong("登录成功！");
                finish();
            } else if (requestCode == 1100) {
                //密码
                PwdActivity.startPwd(this, ((LoginPresenter) getmViewModel()).phoneNumber);
            }
        }
    }

    @Override
    public void onActivityStart(Bundle savedInstanceState) {
        setActionBarBean(new ActionBarBean(getString(R.string.app_name), null, null));
        ((LoginPresenter) getmViewModel()).init();
        ((ActivityPhoneBinding) mBinding).setLoginvm((LoginPresenter) getmViewModel());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The presenter hands the result to PermissionHelper, which reports back through
        // onPermissionsGranted/onPermissionsDenied below.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        ((LoginPresenter) getmViewModel()).onPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        ((LoginPresenter) getmViewModel()).onPermissionsGranted(requestCode, perms);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        ((LoginPresenter) getmViewModel()).onPermissionsDenied(requestCode, perms);
    }

    /**
     * Reads mBinding, so the presenter only gets a real binding if the layout exists before
     * initViewModel runs.
     */
    protected LoginPresenter createPresenter() {
        return new LoginPresenter((ActivityPhoneBinding) mBinding, this);
    }

}
