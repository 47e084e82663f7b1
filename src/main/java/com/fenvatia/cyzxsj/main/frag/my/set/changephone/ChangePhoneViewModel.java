/*
 * Drives the change-phone form. A watcher on the phone field enables the submit button once the
 * field holds 11 characters. The send-code command requests an SMS code for the typed number and,
 * on success, locks the code button behind a 60-second countdown. Submitting checks that a valid
 * number and a code are present, then sends the encrypted number with the code. Success reports
 * RESULT_OK to the caller and closes the screen.
 */
package com.fenvatia.cyzxsj.main.frag.my.set.changephone;

import android.app.Activity;
import android.graphics.Color;
import android.text.Editable;
import android.text.SpannableString;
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
import com.fenvatia.cyzxsj.databinding.ChangePhoneBinding;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ChangePhoneViewModel extends BaseViewModel<ChangePhoneBinding, ChangePhoneView> {
    public ChangePhoneViewModel(ChangePhoneBinding mBinding, ChangePhoneView mView) {
        super(mBinding, mView);
    }
    public ReplyCommand sendSmsCommand = new ReplyCommand(this::requestSmsCode);
    public ReplyCommand submitCommand = new ReplyCommand(this::submitPhoneChange);



    @Override
    protected void init() {

        bindPhoneWatcher();

    }

    private void bindPhoneWatcher(){
        getmBinding().etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                LogUtil.d("beforeTextChanged");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                LogUtil.d("onTextChanged");

            }

            @Override
            public void afterTextChanged(Editable s) {
                LogUtil.d("afterTextChanged");

                // Fewer than 11 characters keeps the button on btn_shape, white-texted and
                // disabled. The 11th character, or any longer text, switches it to btn_shape_bule
                // and enables it. Only the length decides here; the format is checked at submit.
                int length = s.toString().length();

                if (length>=0&&length<11){
                    getmBinding().btnSubmit
                            .setBackgroundResource(R.drawable.btn_shape);
                    getmBinding().btnSubmit.setTextColor(Color.WHITE);
                    getmBinding().btnSubmit.setEnabled(false);
                }else {
                    getmBinding().btnSubmit
                            .setBackgroundResource(R.drawable.btn_shape_bule);
                    getmBinding().btnSubmit.setTextColor(Color.BLACK);
                    getmBinding().btnSubmit.setEnabled(true);
                }

            }
        });
    }

    /**
     * 申请修改绑定手机的验证码
     */
    private void requestSmsCode(){
        // Only emptiness is checked before a code is requested; format validation happens only at
        // submit.
        if (TextUtils.isEmpty(getmBinding().etPhone.getText().toString())) {
            getmView().showToast("请输入手机号");
            return;
        }
        fetchSmsCode(getmBinding().etPhone.getText().toString());
    }

    /**
     * 提交更新的手机号
     */
    private void submitPhoneChange(){
        if (TextUtils.isEmpty(getmBinding().etPhone.getText().toString())) {
            getmView().showToast("请输入手机号");
            return;
        }
        // The checks run in order and stop at the first failure: empty phone, then a phone failing
        // isChinaPhoneLegal, then an empty code.
        if (!ValidateUtils.isChinaPhoneLegal(getmBinding().etPhone.getText().toString())) {
            getmView().showToast("请输入正确的手机号");
            return;
        }
        if (TextUtils.isEmpty(getmBinding().etCode.getText().toString())) {
            getmView().showToast("请输入验证码");
            return;
        }

        changePhone();
    }

    /**
     * 网络请求  修改 手机号码
     */
    private void changePhone(){

        // The phone number goes through EncryptUtils.encrypt, while the code is sent as typed.
        add(ApiServices.OrderApi.getInstance().changePhone(EncryptUtils.encrypt(getmBinding().etPhone.getText().toString()),getmBinding().etCode.getText().toString() ), new ResultSubscriber<Result, ChangePhoneView>(getmView(), true) {
            @Override
            protected void onSuccess(Result result) {


                ChangePhoneViewModel.this.getmView().showToast("修改手机号成功");
                // RESULT_OK is set before finish so that the caller of startChangePhone sees the
                // change succeeded.
                ChangePhoneViewModel.this.getmView().getmActivity().setResult(Activity.RESULT_OK);
                ChangePhoneViewModel.this.getmView().getmActivity().finish();
            }

            @Override
            protected void onError(int errCode, String message, String data) {
                super.onError(errCode, message, data);
                // After the base handling, the error's data string is also shown as a toast.
                ChangePhoneViewModel.this.getmView().showToast(data);
            }
        }, true);

    }

    /**
     * 发送验证码
     */
    private void fetchSmsCode(String ponenumber) {
        // Here the number is encrypted with encryptHttp, a different helper from the one
        // changePhone uses.
        add(ApiServices.OrderApi.getInstance().getLoginSms(EncryptUtils.encryptHttp(ponenumber), 3), new ResultSubscriber<Result, ChangePhoneView>(getmView(), true) {
            @Override
            protected void onSuccess(Result result) {
                LogUtil.i(result.toString());
                // Blocks repeated code requests until the countdown ends.
                ChangePhoneViewModel.this.getmBinding().tvGetCode.setClickable(false);
                // Emits at once and then every second. take(61) mapped through 60 - n yields 60,
                // 59 … 0, so the label starts at 60 seconds and reaches 0 after one minute. Ticks
                // are observed on the main thread because each one updates a view.
                ChangePhoneViewModel.this.addSubscription(
                        Observable.interval(0, 1, TimeUnit.SECONDS)
                                .take(61)
                                .map(aLong -> 60L - aLong)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe((Long aLong) -> showCountdown(aLong))

                );
            }

            private void showCountdown(Long aLong) {
                // Positive values show the remaining seconds. 0, the last value, makes the button
                // clickable again and shows the retry text.
                if (aLong > 0) {
                    SpannableString span = new SpannableString(aLong + " 秒后重发");
                    ChangePhoneViewModel.this.getmBinding().tvGetCode.setText(span);
                } else {
                    ChangePhoneViewModel.this.getmBinding().tvGetCode.setClickable(true);
                    ChangePhoneViewModel.this.getmBinding().tvGetCode.setText("重新获取");
                }
            }

            @Override
            protected void onError(int errCode, String message, String data) {
                super.onError(errCode, message, data);
                // A failed request restores the button, so the user can try again without waiting.
                ChangePhoneViewModel.this.getmBinding().tvGetCode.setClickable(true);
                ChangePhoneViewModel.this.getmBinding().tvGetCode.setText("重新获取");
            }
        },true);
    }
}
