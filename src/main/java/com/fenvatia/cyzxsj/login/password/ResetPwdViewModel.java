/*
 * Collects a new password for the phone number and SMS code passed in by the launching Intent,
 * sends it to the server, and returns the result to the caller. init reads the phone and smsCode
 * extras and attaches a watcher that enables the confirm button only once the password reaches 8
 * characters. submitCommand runs submit, which checks the password and, depending on
 * AppConfig.loginType, calls either the reset endpoint or the driver-register endpoint. Both
 * succeed through finishWithResult, which hands the plain password and phone back with RESULT_OK.
 * toggleVisibilityCommand switches the field between hidden and visible text.
 */
package com.fenvatia.cyzxsj.login.password;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.huage.http.bean.Result;
import com.huage.ui.viewmodel.BaseViewModel;
import com.huage.ui.viewmodel.ResultSubscriber;
import com.huage.utils.ValidateUtils;
import com.huage.utils.encrypt.EncryptUtils;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.fenvatia.cyzxsj.R;
import com.fenvatia.cyzxsj.app.AppConfig;
import com.fenvatia.cyzxsj.api.ApiServices.OrderApi;
import com.fenvatia.cyzxsj.databinding.ActivityResetPwdBinding;

public class ResetPwdViewModel extends BaseViewModel<ActivityResetPwdBinding, ResetPwdView> {

    /**
     * Read from the "phone" Intent extra in init. It is encrypted with EncryptUtils.encryptHttp
     * for each request but returned unencrypted in the result Intent.
     */
    private String  phone;   //手机号码
    /**
     * Only the reset path sends this value; registerDriver does not use it.
     */
    private String  smsCode;  //验证码
    //确定按钮
    public ReplyCommand submitCommand = new ReplyCommand<>(this::submit);
    public ReplyCommand toggleVisibilityCommand = new ReplyCommand<>(this::togglePasswordVisibility);

    public ResetPwdViewModel(ActivityResetPwdBinding binding, ResetPwdView view) {
        super(binding, view);
    }
    @Override
    protected void init() {

        // init must run before submit, since both requests read these fields; a missing extra
        // leaves them null.
        phone = getmView().getmActivity().getIntent().getStringExtra("phone");
        smsCode = getmView().getmActivity().getIntent().getStringExtra("smsCode");
        addPasswordWatcher();
    }
    private void addPasswordWatcher() {
        getmBinding().etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: at 7 characters the button stays disabled, with the btn_shape
                // background and white text. The 8th character switches it to btn_shape_bule with
                // black text and enables it. Deleting back below 8 disables it again.
                int length = s.toString().length();
                if (length >= 0 && length < 8) {
                    getmBinding().btnConfirm.setBackgroundResource(R.drawable.btn_shape);
                    getmBinding().btnConfirm.setTextColor(Color.WHITE);
                    getmBinding().btnConfirm.setEnabled(false);
                } else {
                    getmBinding().btnConfirm.setBackgroundResource(R.drawable.btn_shape_bule);
                    getmBinding().btnConfirm.setTextColor(Color.BLACK);
                    getmBinding().btnConfirm.setEnabled(true);
                }
            }
        });
    }

    private void submit() {
        // The watcher already disables the button below 8 characters, but submit still rejects an
        // empty field before format validation.
        if(TextUtils.isEmpty(getmBinding().etPassword.getText().toString())){
            getmView().showToast("请输入您的密码");
            return;
        }
        // ValidateUtils.isUsePwd decides whether the format is accepted; the failure toast
        // describes the rule as 8-16 characters combining letters and digits.
        if (ValidateUtils.isUsePwd(getmBinding().etPassword.getText().toString())) {  /*必须数字和字母的组合*/
            // A loginType other than 1 or 2 passes validation but sends no request.
            if (AppConfig.loginType == 1) {
                resetPassword();
            } else if (AppConfig.loginType == 2) {
                registerDriver();
            }
        } else {
            getmView().showToast("密码必须为8-16位字母数字组合");
        }
    }
    @SuppressWarnings("unchecked")
    private void registerDriver(){
        // Sends only the encrypted phone and the MD5 of the entered password.
        add(OrderApi.getInstance().driverRegister(EncryptUtils.encryptHttp(phone),
                EncryptUtils.getMD5(getmBinding().etPassword.getText().toString())), new ResultSubscriber<Result, ResetPwdView>(getmView()) {
            @Override
            protected void onSuccess(Result t) {
                getmView().showToast("重置密码成功");
                finishWithResult();
            }
        },true);
    }

    private void togglePasswordVisibility() {
        // Does nothing while the field is empty, so the eye icon only changes when there is text.
        if(!TextUtils.isEmpty(getmBinding().etPassword.getText().toString())){
            // Any input type other than the visible-password value counts as hidden, including the
            // combined class|variation value set below, so the first tap reveals the text.
            if ( getmBinding().etPassword.getInputType() != InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) {
                getmBinding().etPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                getmBinding().ivPasswordEye.setImageResource(R.drawable.icon_pwd_open);
            } else {
                getmBinding().etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                getmBinding().ivPasswordEye.setImageResource(R.drawable.icon_pwd_close);
            }
            // After the input type changes, the cursor is put back at the end of the existing
            // text.
            String text = getmBinding(). etPassword.getText().toString();
            if (!TextUtils.isEmpty(text)) {
                getmBinding().etPassword.setSelection(text.length());
            }
        }
    }
    @SuppressWarnings("unchecked")
    private void resetPassword() {
        // The MD5 of the entered password fills both password arguments of resetPwd, after the
        // encrypted phone and the raw SMS code.
        add(OrderApi.getInstance().resetPwd(EncryptUtils.encryptHttp(phone), smsCode, EncryptUtils.getMD5(getmBinding().etPassword.getEditableText().toString()),
                EncryptUtils.getMD5(getmBinding().etPassword.getEditableText().toString())),new ResultSubscriber<Result, ResetPwdView>(getmView()) {
            @Override
            protected void onSuccess(Result t) {
                getmView().showToast("重置密码成功");
                finishWithResult();
            }

            @Override
            protected void onError(int code, String message, String details) {
                super.onError(code, message, details);

            }
        });
    }

    /**
     * 关闭当前页面,并传值到上一页
     */
    private void finishWithResult(){
        Intent mIntent = new Intent();
        // The caller receives the unhashed password, not the MD5 sent to the server.
        mIntent.putExtra("password", getmBinding().etPassword.getText().toString());
        mIntent.putExtra("phone", phone);
        getmView().getmActivity().setResult(Activity.RESULT_OK, mIntent);
        getmView().getmActivity().finish();
    }

    @Override
    public void unBind() {
        super.unBind();
    }
}
