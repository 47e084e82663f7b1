/*
 * Drives the change-password form. Watchers on the old and new password fields leave the submit
 * button clickable after an edit only when both fields hold at least 8 characters. Submitting
 * requires a non-empty old password and a new one that passes isUsePwd. The request sends MD5
 * hashes rather than the typed text. On success the model reports RESULT_OK and closes the screen;
 * on error it shows the server's data string.
 */
package com.fenvatia.cyzxsj.main.frag.my.set.changephone;

import android.app.Activity;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.huage.http.bean.Result;
import com.huage.ui.viewmodel.BaseViewModel;
import com.huage.ui.viewmodel.ResultSubscriber;
import com.huage.utils.LogUtil;
import com.huage.utils.ValidateUtils;
import com.huage.utils.encrypt.EncryptUtils;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.fenvatia.cyzxsj.R;
import com.fenvatia.cyzxsj.api.ApiServices;
import com.fenvatia.cyzxsj.databinding.ChangePwdBinding;

public class ChangePwdViewModel extends BaseViewModel<ChangePwdBinding, ChangePwdView> {
    public ChangePwdViewModel(ChangePwdBinding mBinding, ChangePwdView mView) {
        super(mBinding, mView);
    }

    public ReplyCommand submitCommand = new ReplyCommand(this::submitPasswordChange);


    @Override
    protected void init() {

        bindPasswordWatchers();

    }


    /**
     * 密码输入框 事件
     */
    private void bindPasswordWatchers() {

        // Each field gets a pair of callbacks. beforeTextChanged resets the button, then
        // onTextChanged restores it when both lengths reach 8, so every edit decides the state
        // anew. The button is switched with setClickable rather than setEnabled, unlike the other
        // forms here.
        getmBinding().etOldPwd
                .addTextChangedListener(new TextWatcher() {

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                        // s is the old password after the edit, and the new password is read from
                        // its own field. For example, old 9 and new 8 characters switches the
                        // button to btn_shape_bule and makes it clickable.
                        int original_passwordLength = s.toString().length();
                        int new_passwordLength = getmBinding().etNewPwd.getText().toString()
                                .length();
                        if (original_passwordLength >= 8
                                && new_passwordLength >= 8) {
                            getmBinding().btnSubmit
                                    .setBackgroundResource
                                            (R.drawable.btn_shape_bule);
                            getmBinding().btnSubmit.setTextColor(Color.BLACK);
                            getmBinding().btnSubmit.setClickable(true);
                        }
                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        int original_passwordLength = s.toString().length();
                        int new_passwordLength = getmBinding().etNewPwd.getText().toString()
                                .length();
                        // Every length is either above 0 or below 8, so this condition holds for
                        // any input, and the button is reset before each edit to the old password.
                        if ((original_passwordLength > 0 || original_passwordLength < 8)
                                && (new_passwordLength > 0 || new_passwordLength < 8)) {
                            getmBinding().btnSubmit
                                    .setBackgroundResource
                                            (R.drawable.btn_shape);
                            getmBinding().btnSubmit.setTextColor(Color.WHITE);
                            getmBinding().btnSubmit.setClickable(false);
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                    }
                });
        getmBinding().etNewPwd
                .addTextChangedListener(new TextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                        // Same check as the old-password watcher with the roles swapped. Deleting
                        // the new password from 8 to 7 characters leaves the button in the grey
                        // state set just before.
                        int new_passwordLength = s.toString().length();
                        int original_passwordLength = getmBinding().etOldPwd.getText().toString()
                                .length();
                        if (new_passwordLength
                                >= 8
                                && original_passwordLength >= 8) {
                            getmBinding().btnSubmit
                                    .setBackgroundResource
                                            (R.drawable.btn_shape_bule);
                            getmBinding().btnSubmit.setTextColor(Color.BLACK);
                            getmBinding().btnSubmit.setClickable(true);
                        }
                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        int new_passwordLength = s.toString().length();
                        int original_passwordLength = getmBinding().etOldPwd.getText().toString()
                                .length();
                        // As in the old-password watcher, this holds for every length, so each
                        // edit to the new password starts from the btn_shape, unclickable state.
                        if ((original_passwordLength > 0 || original_passwordLength < 8)
                                && (new_passwordLength > 0 || new_passwordLength < 8)) {
                            getmBinding().btnSubmit
                                    .setBackgroundResource
                                            (R.drawable.btn_shape);
                            getmBinding().btnSubmit.setTextColor(Color.WHITE);
                            getmBinding().btnSubmit.setClickable(false);
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                    }
                });


    }

    /**
     * 提交修改
     */
    private void submitPasswordChange(){
        // The old password is only checked for emptiness. The new one must pass isUsePwd, and the
        // failure message describes 8 to 16 letters and digits.
        if (TextUtils.isEmpty(getmBinding().etOldPwd.getText()
                .toString())) {
            getmView().showToast("请输入旧密码");
            return;
        }

        if (!ValidateUtils.isUsePwd(getmBinding().etNewPwd.getText()
                .toString())) {
            getmView().showToast("密码必须为8-16位字母数字组合");
            return;
        }

        changePassword();
    }

    /**
     * 网络请求 修改密码
     */
    private void changePassword() {

        // All three arguments are MD5 hashes; the new password's hash is passed as both the second
        // and the third argument.
        add(ApiServices.OrderApi.getInstance().editPassword(
                EncryptUtils
                        .getMD5(getmBinding().etOldPwd
                                .getText().toString()),
                EncryptUtils
                        .getMD5(getmBinding().etNewPwd
                                .getText().toString()),
                EncryptUtils
                        .getMD5(getmBinding().etNewPwd
                                .getText().toString())), new ResultSubscriber<Result, ChangePwdView>(getmView(), true) {
            @Override
            protected void onSuccess(Result result) {
                LogUtil.i(result.toString());
                ChangePwdViewModel.this.getmView().showToast("修改密码成功");
                // Setting RESULT_OK before finish lets the caller of startModity know the password
                // changed.
                ChangePwdViewModel.this.getmView().getmActivity().setResult(Activity.RESULT_OK);

                ChangePwdViewModel.this.getmView().getmActivity().finish();

            }

            @Override
            protected void onError(int errCode, String message, String data) {
                super.onError(errCode, message, data);
                // After the base error handling, the data string from the error is shown as a
                // toast as well.
                ChangePwdViewModel.this.getmView().showToast(data);

            }
        },true);


    }

}
