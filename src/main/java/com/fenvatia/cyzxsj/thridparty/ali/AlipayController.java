/*
 * Runs Alipay payment and account authorization off the main thread, and reports each outcome
 * through a Handler that is bound to the thread that built this controller. payV2 and authV2 each
 * start a new thread that calls the blocking SDK task with the stored activity. That thread wraps
 * the result map in a Message tagged with a flag and posts it to the handler. handleMessage
 * dispatches on the flag, parses the map and shows a toast; only payments also reach the stored
 * PayCallback. Every payment on one instance shares that callback field.
 */
package com.fenvatia.cyzxsj.thridparty.ali;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.AuthTask;
import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.ToastUtils;
import com.fenvatia.cyzxsj.thridparty.ali.result.AuthResult;
import com.fenvatia.cyzxsj.thridparty.ali.result.PayResult;

import java.util.Map;

/**
 * 功 能：支付宝控制类
 */

public class AlipayController {

    private Activity activity;
    private PayCallback callback;

    public AlipayController(Activity aty) {
        this.activity = aty;
    }

    /**
     * 支付宝支付
     */
    public void payV2(String pay, PayCallback callback) {
        // A null or empty order string returns at once, so no thread starts and no callback is
        // stored or invoked.
        if (TextUtils.isEmpty(pay))
            return;

        // Stored before the worker starts so handleMessage can reach it later; each call
        // overwrites the previous callback.
        this.callback = callback;
        Runnable payRunnable = () -> pay(pay);
        // 在子线程中调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
    
    private void pay(String pay) {
        PayTask alipay = new PayTask(activity);
        // The SDK call blocks until the payment flow ends, which is why pay runs on the worker
        // thread started in payV2.
        Map<String, String> result = alipay.payV2(pay, true);

        Message msg = new Message();
        msg.what = SDK_PAY_FLAG;
        msg.obj = result;
        // Posting through the handler moves the result back to the handler's thread, so the
        // callback and the toast never run on the worker.
        handler.sendMessage(msg);
    }

    /**
     * These values go into msg.what so one handler can tell payment results from authorization
     * results.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        if (callback != null) {
                            callback.paySuccess();
                        }
                        ToastUtils.showLongSafe("支付成功");
                    } else {
                        String error = "支付失败";
                        // 判断resultStatus 为非9000则代表支付失败
                        if (!TextUtils.isEmpty(resultInfo)) {
                            error = resultInfo;
                        }
                        if (callback != null) {
                            callback.payFailure(resultStatus, error);
                        }
                        ToastUtils.showLongSafe(error);
                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        ToastUtils.showLongSafe("授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()));
                    } else {
                        // 其他状态值则为授权失败
                        ToastUtils.showLongSafe("授权失败" + String.format("authCode:%s", authResult.getAuthCode()));

                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * 支付宝账户授权业务
     *
     */
    public void authV2(String orderInfo) {
        // Unlike payV2, an empty orderInfo is not rejected here and still reaches AuthTask.
        Runnable authRunnable = () -> auth(orderInfo);
        // 在子线程中调用
        Thread authThread = new Thread(authRunnable);
        authThread.start();
    }

    /**
     * 支付宝账户授权业务
     */
    private void auth(String info) {
        AuthTask authTask = new AuthTask(activity);
        // Blocks like PayTask.payV2, so auth must stay on the worker thread.
        Map<String, String> result = authTask.authV2(info, true);
        Message msg = new Message();
        msg.what = SDK_AUTH_FLAG;
        msg.obj = result;
        handler.sendMessage(msg);
    }
}
