/*
 * Drives the login screen and decides where a phone number goes next. init prefills a stored
 * number and binds the listeners. It also asks for location permission. The text watcher turns the
 * button on at 11 characters. A click validates the number and asks LoginRepository whether it is
 * registered. The reply routes to SMS verification or to the password screen. phoneNumber is the
 * state shared with LoginActivity, which reads it when verification returns. Permission results
 * arrive from the activity and are handed to PermissionHelper.
 */
package com.fenvatia.cyzxsj.login;

import android.Manifest;
import android.content.DialogInterface;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.huage.ui.viewmodel.BaseViewModel;
import com.huage.utils.ValidateUtils;
import com.huage.utils.ResUtils;
import com.huage.utils.encrypt.EncryptUtils;
import com.huage.utils.permission.PermissionHelper;
import com.huage.utils.preference.PreferenceUtils;
import com.fenvatia.cyzxsj.R;
import com.fenvatia.cyzxsj.app.AppConfig;
import com.fenvatia.cyzxsj.databinding.ActivityPhoneBinding;
import com.fenvatia.cyzxsj.login.data.LoginRepository;
import com.fenvatia.cyzxsj.login.layrule.LayRuleActivity;
import com.fenvatia.cyzxsj.login.password.PwdActivity;
import com.fenvatia.cyzxsj.login.password.VerificationCodeActivity;
import com.fenvatia.cyzxsj.utils.KeyboardUtils;

import java.util.List;

public class LoginPresenter extends BaseViewModel<ActivityPhoneBinding, LoginActivityView> {
    /**
     * Holds the number last chosen for login. It is first the decrypted stored value from init,
     * then the field text once a click passes validation.
     */
    public String phoneNumber;

    public LoginPresenter(ActivityPhoneBinding binding, LoginActivityView view) {
        super(binding, view);
    }

    @Override
    protected void init() {
        // The stored user name is kept encrypted. Only a value of exactly 11 characters prefills
        // the field and turns the button on.
        phoneNumber = EncryptUtils.decrypt(PreferenceUtils.getInstance().getString("KEY_USER_NAME"));
        if(!TextUtils.isEmpty(phoneNumber)&&phoneNumber.length()==11){
            //手机号正确
            getmBinding().etPhone.setText(phoneNumber);
            getmBinding().btnLogin.setBackgroundResource(R.drawable.btn_shape_bule);
            getmBinding().btnLogin.setTextColor(Color.BLACK);
            getmBinding().btnLogin.setEnabled(true);
        }
        // Listeners are added after the prefill, so setText above does not reach the watcher; that
        // is why the button is styled by hand there.
        bindListeners();
        requestLocationPermission();
    }

    private void bindListeners() {
        getmBinding().etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fewer than 11 characters disables the button with white text, and 11 or more
                // enables it. For example, 7 typed digits leave it disabled and 11 enable it.
                // Longer input stays enabled and is left to the click check.
                int len = s.toString().length();
                if (len >= 0 && len < 11) {
                    getmBinding().btnLogin.setBackgroundResource(R.drawable.btn_shape);
                    getmBinding().btnLogin.setTextColor(Color.WHITE);
                    getmBinding().btnLogin.setEnabled(false);
                } else {
                    getmBinding().btnLogin.setBackgroundResource(R.drawable.btn_shape_bule);
                    getmBinding().btnLogin.setTextColor(Color.BLACK);
                    getmBinding().btnLogin.setEnabled(true);
                }
            }
        });
        getmBinding().btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                KeyboardUtils.hideInput(getmView().getmActivity());
                // Empty text and numbers that fail ValidateUtils stop here with a toast. Only a
                // passing number is stored in phoneNumber and sent for the registration check.
                if (TextUtils.isEmpty(getmBinding().etPhone.getText().toString())) {
                    getmView().showToast("请输入手机号");
                    return;
                }
                if (!ValidateUtils.isChinaPhoneLegal(getmBinding().etPhone.getText().toString())) {
                    getmView().showToast("请输入正确的手机号");
                    return;
                }
                phoneNumber=getmBinding().etPhone.getText().toString();
                checkRegistered();
            }
        });

        getmBinding().tvPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LayRuleActivity.startLayRule(getmView().getmActivity());
            }
        });
    }

    private void checkRegistered() {
        // The button stays disabled while the request runs, so repeated taps cannot start a second
        // check; onRegisterResult turns it back on. The number is encrypted before it is sent.
        getmView().showProgress(true, 0);
        getmBinding().btnLogin.setEnabled(false);
        LoginRepository.getmInstance().isRigster(EncryptUtils.encrypt(getmBinding().etPhone.getText().toString()), (code, msg) -> onRegisterResult(code, msg));
    }

    private void onRegisterResult(int code, String msg) {
        getmView().showProgress(false, 0);
        // Code 0 means not registered: loginType becomes 2 and SMS verification opens with request
        // code 1100, whose result LoginActivity handles. Code 1 goes straight to the password
        // screen. Any other code, such as -1 on a request error, only shows the message.
        switch (code) {
            default:
                //出错
                getmView().showToast(msg);
                break;
            case 0:
                //未注册
                AppConfig.loginType=2;
                //发送短信
                VerificationCodeActivity.StartVerificationCodeActivity(getmView().getmActivity(), getmBinding().etPhone.getText().toString(), 1100);
                break;
            case 1:
                //已注册
                PwdActivity.startPwd(getmView().getmActivity(), getmBinding().etPhone.getText().toString());
                break;
        }
        getmBinding().btnLogin.setEnabled(true);
    }


    /**
     * 请求 定位 权限
     */
    private void requestLocationPermission() {
        // Request code 1112 is the one onPermissionsDenied looks for.
        String[] mLocationPermissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION};//需要请求的 定位 权限
        PermissionHelper.requestPermissions(getmView().getmActivity(),//activity实现 FcPermissionsCallbacks 接口用于处理回调
                ResUtils.getString(R.string.permission_request_location),//提示框内容
                android.R.string.ok,//提示框 确定 按钮的字符串 描述
                R.string.cancel,  //提示框 取消 按钮的字符串 描述
                1112,//请求权限代码（应用用于跟踪请求）
                mLocationPermissions);//要请求的权限列表
    }


    void onPermissionsResult(int requestCode, @NonNull String[] permissions,
                             @NonNull int[] grantResults) {
        PermissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults, getmView().getmActivity());
    }

    void onPermissionsGranted(int requestCode, List<String> perms) {

    }


    /**
     * 定位 权限被拒绝时调用的方法，一般在这里弹出dialog给用户解释为什么需要这个权限，抵用户解释完以后要继续申请权限
     */
    void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only denials for 1112 are handled; other request codes do nothing.
        switch (requestCode) {
            case 1112:
                //定位 权限被拒绝，比如弹出个dialog给用户说明为什么需要这个权限,用户确认以后要继续申请权限
                PermissionHelper.checkDeniedPermissionsNeverAskAgain(getmView().getmActivity(),
                        ResUtils.getString(R.string.permission_request_location),//dialog提示文字内容
                        R.string.setting,//dialog确定按钮文字描述
                        android.R.string.cancel,//dialog取消按钮文字描述
                        (dialog, which) -> {
                            //用户拒绝了定位权限，点击了提示框的 取消 按钮
                            onSettingsDialogDismissed(dialog, which);
                        }, perms);
        }
    }

    /**
     * Closes the login screen, so refusing the location permission from this dialog ends login.
     */
    private void onSettingsDialogDismissed(DialogInterface dialog, int which) {
        getmView().getmActivity().finish();
    }


    @Override
    public void unBind() {
        super.unBind();
    }


    //***********************************权限申请结束标志*********************************
}
