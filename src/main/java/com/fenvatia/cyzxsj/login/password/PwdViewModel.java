/*
 * Drives the password login. On the next button it hashes the entered password, encrypts the phone
 * from the intent and calls the login API. On success it stores the token and driver fields in
 * PreferenceUtils, sets RESULT_OK and closes the screen. It also toggles password visibility and
 * starts the SMS reset flow under request code 1100, whose returned password onPasswordReset fills
 * in. init must run first, since it loads the phone and attaches all three click listeners.
 */
package com.fenvatia.cyzxsj.login.password;

import android.app.Activity;
import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;

import com.huage.http.bean.Result;
import com.huage.ui.viewmodel.BaseViewModel;
import com.huage.ui.viewmodel.ResultSubscriber;
import com.huage.utils.encrypt.EncryptUtils;
import com.huage.utils.preference.PreferenceUtils;
import com.fenvatia.cyzxsj.R;
import com.fenvatia.cyzxsj.api.ApiServices;
import com.fenvatia.cyzxsj.app.AppConfig;
import com.fenvatia.cyzxsj.databinding.ActivityPwdBinding;
import com.fenvatia.cyzxsj.login.bean.LoginBean;
import com.fenvatia.cyzxsj.utils.KeyboardUtils;

/**
 * Logs a registered phone in with its password and keeps the session in the preferences.
 */
public class PwdViewModel extends BaseViewModel<ActivityPwdBinding, PwdView> {

    /**
     * Set by init from the "phone" extra; login, saveSession and forgetPassword all read it.
     */
    private String phone;

    public PwdViewModel(ActivityPwdBinding binding, PwdView view) {
        super(binding, view);
    }

    @Override
    protected void init() {
        phone = getmView().getmActivity().getIntent().getStringExtra("phone");
        getmBinding().btnNext.setOnClickListener(v -> login());
        getmBinding().ivShowPwd.setOnClickListener(v -> togglePasswordVisibility());
        getmBinding().tvForgetPwd.setOnClickListener(v -> forgetPassword());
    }

    private void login() {
        KeyboardUtils.hideInput(getmView().getmActivity());
        String pwd = getmBinding().etPwd.getText().toString();
        // An empty field stops here with a toast and sends no request.
        if (TextUtils.isEmpty(pwd)) {
            getmView().showToast("请输入密码");
            return;
        }
        // A wrong password comes back as an error code; the subscriber shows the server's message.
        add(ApiServices.OrderApi.getInstance().login(EncryptUtils.encryptHttp(phone), EncryptUtils.getMD5(pwd)),
                new ResultSubscriber<Result<LoginBean>, PwdView>(getmView(), true) {
                    @Override
                    protected void onSuccess(Result<LoginBean> result) {
                        // The session is written before finishing, so whatever handles RESULT_OK
                        // already finds the token in the preferences.
                        saveSession(result.getData());
                        getmView().getmActivity().setResult(Activity.RESULT_OK);
                        getmView().getmActivity().finish();
                    }
                });
    }

    private void saveSession(LoginBean bean) {
        PreferenceUtils prefs = PreferenceUtils.getInstance();
        prefs.put(ApiServices.KEY_TOKEN, bean.getToken());
        // The phone is stored in its EncryptUtils.encrypt form, not the encryptHttp form sent with
        // the request.
        prefs.put("KEY_USER_NAME", EncryptUtils.encrypt(phone));
        prefs.put("KEY_LOGIN_ID", bean.getId());
        prefs.put("KEY_SERVICE_TYPE", bean.getServiceType());
        prefs.put("KEY_BIG_TYPE", bean.getBigType());
        prefs.put("KEY_COMPANY", bean.getCompany() == null ? "" : bean.getCompany());
        prefs.put("KEY_REAL_NAME", bean.getRealName() == null ? "" : bean.getRealName());
    }

    private void togglePasswordVisibility() {
        // Only the exact visible-password type counts as shown, and every other type counts as
        // hidden. From a hidden field, a tap reveals the text with icon_pwd_open, and the next tap
        // hides it again with icon_pwd_close.
        boolean shown = getmBinding().etPwd.getInputType()
                == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        getmBinding().etPwd.setInputType(InputType.TYPE_CLASS_TEXT | (shown
                ? InputType.TYPE_TEXT_VARIATION_PASSWORD : InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD));
        getmBinding().ivShowPwd.setImageResource(shown ? R.drawable.icon_pwd_close : R.drawable.icon_pwd_open);
        // Changing the input type can move the cursor, so it is put back at the end of the text.
        getmBinding().etPwd.setSelection(getmBinding().etPwd.getText().length());
    }

    /** 忘记密码: SMS code, then a new password (reset flow, loginType 1). */
    private void forgetPassword() {
        // The static loginType must be set before the flow starts, because SetPwdActivity reads it
        // to title its page as a reset.
        AppConfig.loginType = 1;
        VerificationCodeActivity.StartVerificationCodeActivity(getmView().getmActivity(), phone, 1100);
    }

    /** The reset flow returns the new password; it is filled in so the driver only has to log in. */
    void onPasswordReset(Intent data) {
        // A missing intent or an empty password leaves the field as the driver typed it.
        if (data != null && !TextUtils.isEmpty(data.getStringExtra("password"))) {
            getmBinding().etPwd.setText(data.getStringExtra("password"));
            getmBinding().etPwd.setSelection(getmBinding().etPwd.getText().length());
        }
    }
}
