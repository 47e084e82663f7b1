/*
 * Drives the SMS verification step. On init it shows the target phone from the Intent, registers
 * itself as the code view's completion listener, and immediately requests a code. A successful
 * send starts a 60-second countdown on tvResend, which stays unclickable until the countdown ends
 * or the send fails; resendCommand repeats the request. When the code input completes, the code is
 * validated with the server, and on success SetPwdActivity is opened with the phone and code.
 */
package com.fenvatia.cyzxsj.login.password;

import android.text.SpannableString;

import com.huage.http.bean.Result;
import com.huage.ui.viewmodel.BaseViewModel;
import com.huage.ui.viewmodel.ResultSubscriber;
import com.huage.utils.LogUtil;
import com.huage.utils.encrypt.EncryptUtils;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.fenvatia.cyzxsj.api.ApiServices.OrderApi;
import com.fenvatia.cyzxsj.databinding.ActivityVerifyCodeBinding;
import com.fenvatia.cyzxsj.weight.SecurityCodeView;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 验证码界面
 */
public class VerifyCodeViewModel extends BaseViewModel<ActivityVerifyCodeBinding, VerifyCodeView> implements SecurityCodeView.InputCompleteListener {
    public ReplyCommand resendCommand; //重新发送验证码
    private String phone ;
    public VerifyCodeViewModel(ActivityVerifyCodeBinding binding, VerifyCodeView verifyCodeView) {
        super(binding, verifyCodeView);
        resendCommand = new ReplyCommand<>(this::resendSms);
    }
    @Override
    protected void init() {
        phone = getmView().getmActivity().getIntent().getStringExtra("phone");
        getmBinding().tvPhoneTip.setText("验证码已发送至  "+phone);
        bindInputListener();
        // Requesting here means a code goes out as soon as the screen opens, with no tap needed.
        requestSms(phone);
    }

    @Override
    public void deleteContent(boolean isDelete) {

    }

    @Override
    public void inputComplete() {
        // SecurityCodeView calls this once its input is complete, so validation starts without a
        // separate confirm button.
        verifyCode();
    }
    private void bindInputListener() {
        getmBinding().securityCodeView.setInputCompleteListener(this);
    }

    private void resendSms() {
        requestSms(phone);
    }
    /**
     * 发送验证码
     * @param phone 手机号码
     */
    private void requestSms(String phone) {
        add(OrderApi.getInstance().getLoginSms(EncryptUtils.encryptHttp(phone),1), new ResultSubscriber<Result, VerifyCodeView>(getmView()) {
            @Override
            protected void onSuccess(Result t) {
                LogUtil.i(t.toString());
                getmBinding().tvResend.setClickable(false);
                // interval emits 0, 1, 2 and so on, one per second starting at once. take(61)
                // together with 60 - tick yields 60 down to 0, so the label reads "60 秒后重发"
                // through "1 秒后重发". The final 0 restores "重新获取" and makes the label clickable.
                // Ticks run on io and UI updates run on the main thread.
                addSubscription(Observable.interval(0, 1, TimeUnit.SECONDS).take(61)
                        .map(tick -> 60 - tick).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(secondsLeft -> {
                            if (secondsLeft > 0) {
                                getmBinding().tvResend.setText(new SpannableString(secondsLeft + " 秒后重发"));
                            } else {
                                getmBinding().tvResend.setClickable(true);
                                getmBinding().tvResend.setText("重新获取");
                            }
                        }));

            }
            @Override
            protected void onError(int code, String message, String details) {
                super.onError(code, message, details);
                // Shows the server's details text and resets the resend label at once, so the user
                // can retry.
                getmView().showToast(details);
                getmBinding().tvResend.setClickable(true);
                getmBinding().tvResend.setText("重新获取");
            }
        },true);
    }

    @SuppressWarnings("unchecked")
    private void verifyCode(){
        add(OrderApi.getInstance().validation( EncryptUtils.encryptHttp(phone),getmBinding().securityCodeView.getEditContent(),1), new ResultSubscriber<Result, VerifyCodeView>(getmView()) {
            @Override
            protected void onSuccess(Result t) {
                LogUtil.i(t.toString());
                // The code is read from the view again rather than stored, and is forwarded to
                // SetPwdActivity with the unencrypted phone.
                SetPwdActivity.startSetPwd(getmView().getmActivity(),phone,getmBinding().securityCodeView.getEditContent());
            }
            @Override
            protected void onError(int code, String message, String details) {
                super.onError(code, message, details);
                getmView().showToast(details);
            }
        },true);
    }
    @Override
    public void unBind() {
        super.unBind();
    }
}
