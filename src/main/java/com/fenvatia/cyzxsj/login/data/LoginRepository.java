/*
 * Wraps the login-related API calls: whether a phone is registered, whether the session is logged
 * in, and the contact phone. Each call runs on the io scheduler and is observed on the main
 * thread. Its subscription is kept in a shared CompositeSubscription until it finishes. Replies
 * become small integer codes or flags for the caller's callback. The last result is also kept in
 * fields or in ContactFlags for later synchronous reads.
 */
package com.fenvatia.cyzxsj.login.data;

import android.text.TextUtils;

import com.blankj.utilcode.util.EmptyUtils;
import com.huage.http.bean.Result;
import com.huage.ui.viewmodel.ResultSubscriber;
import com.huage.ui.view.BaseView;
import com.fenvatia.cyzxsj.api.ApiServices;
import com.fenvatia.cyzxsj.login.bean.IsRegisBean;
import com.fenvatia.cyzxsj.main.frag.my.bean.ContactUsBean;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;
import rx.subscriptions.Subscriptions;

/**
 * Lazily created singleton. It keeps the last register/login results and the subscriptions of the
 * requests still under way.
 */
public class LoginRepository {

    /**
     * Created on first use in getmInstance and shared by every caller, so registered and loggedIn
     * reflect whichever request answered last.
     */
    private static LoginRepository instance;
    private CompositeSubscription subscriptions;
    private boolean registered;
    private boolean loggedIn;

    private LoginRepository() {
    }

    /**
     * 获取 LoginRepository 实例
     */
    public static LoginRepository getmInstance() {
        if (instance == null) {
            synchronized (LoginRepository.class) {
                if (instance == null) {
                    instance = new LoginRepository();
                }
            }
        }
        return instance;
    }

    /**
     * 获取 CompositeSubscription，已取消订阅时重新创建
     */
    private CompositeSubscription getSubscriptions() {
        // An unsubscribed CompositeSubscription unsubscribes anything added to it, so a fresh one
        // is made. A null field is the state before the first request.
        if (subscriptions == null || subscriptions.isUnsubscribed()) {
            subscriptions = new CompositeSubscription();
        }
        return subscriptions;
    }

    /**
     * 添加 subscription
     */
    private void addSubscription(Subscription subscription) {
        // A null subscription is ignored. A finished request removes itself, so its callback is not
        // kept once the reply has been handled.
        if (subscription != null) {
            getSubscriptions().add(subscription);
            // Only a Subscriber can carry the removal hook; any other Subscription stays in the
            // set.
            if (subscription instanceof Subscriber) {
                ((Subscriber<?>) subscription).add(Subscriptions.create(() -> getSubscriptions().remove(subscription)));
            }
        }
    }

    /**
     * 手机号是否已注册
     */
    public boolean isRigster() {
        // Returns the cached result of the last registration check. It is false before any reply
        // and after an error.
        return registered;
    }

    /**
     * 是否登录
     */
    public boolean isLogin() {
        // Cached result of the last isLogin request; false until a reply reaches onSuccess.
        return loggedIn;
    }

    /**
     * 判断手机号是否已注册
     */
    public void isRigster(String phone, RegisterCallback registerCallback) {
        // The phone is sent as given; LoginPresenter passes it already encrypted.
        addSubscription(ApiServices.OrderApi.getInstance()
                .isRegister(phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<Result<IsRegisBean>, BaseView>() {

                    @Override
                    protected void onSuccess(Result<IsRegisBean> result) {
                        if (registerCallback != null) {

                            if (EmptyUtils.isNotEmpty(result)) {
                                if (result.getCode() == 200 && result.getData() != null) {
                                    // A count of 1 reports code 1 (registered), and a count of 0
                                    // reports code 0 (not registered).
                                    if (result.getData().getCount() == 1) {
                                        //已经注册过
                                        registered = true;
                                        registerCallback.isRsgister(1, result.getMsg());
                                    } else if (result.getData().getCount() == 0) {
                                        //没有注册过
                                        registered = false;
                                        registerCallback.isRsgister(0, result.getMsg());
                                    }
                                }
                            }else {
                                // An empty result is treated as not registered and reported with
                                // code 0.
                                registered=false;
                                registerCallback.isRsgister(0,"未获取到数据");
                            }
                        }
                    }

                    @Override
                    protected void onError(int code, String type, String errorMsg) {
                        super.onError(code, type, errorMsg);
                        registered = false;
                        // Request errors report -1, which LoginPresenter shows as a toast.
                        registerCallback.isRsgister(-1, errorMsg);
                    }
                }));
    }

    /**
     * 判断是否登录
     */
    public void isLogin(LoginCallback loginCallback) {
        // Reports 1 for logged in, 2 for not logged in and 3 for any other failure. loggedIn is
        // set before each callback.
        addSubscription(ApiServices.OrderApi.getInstance()
                .isLogin()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<Result, BaseView>() {

                    @Override
                    protected void onSuccess(Result result) {
                        // Any reply that reaches onSuccess counts as logged in and is reported as
                        // code 1 with the server message.
                        loggedIn = true;
                        if (loginCallback != null) {
                            loginCallback.isLogin(1, result.getMsg());
                        }
                    }

                    @Override
                    protected void onError(int code, String type, String errorMsg) {
                        super.onError(code, type, errorMsg);
                        loggedIn = false;
                        if (loginCallback != null) {
                            // Server code 4001 maps to 2, the same value onNeedLogin sends, so
                            // callers see one "not logged in" state.
                            if (code == 4001) {
                                //未登录
                                loginCallback.isLogin(2, errorMsg);
                            } else {
                                // Every other error code is reported as 3.
                                loginCallback.isLogin(3, errorMsg);
                            }
                        }
                    }

                    @Override
                    protected void onNeedLogin() {
                        super.onNeedLogin();
                        loggedIn = false;
                        if (loginCallback != null) {
                            // There is no server message here, so an empty string is passed with
                            // code 2.
                            loginCallback.isLogin(2, "");
                        }
                    }
                }));
    }

    /**
     * 获取联系方式
     */
    public void isConcat(ContactCallback contactCallback) {
        addSubscription(ApiServices.OrderApi.getInstance()
                .getConcat()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<Result<ContactUsBean>, BaseView>() {

                    @Override
                    protected void onSuccess(Result<ContactUsBean> result) {
                        if (contactCallback != null) {
                            // ContactFlags.hasContact is written before each callback, so other
                            // code can read the last outcome without a callback.
                            if (result.getCode() == 200 && result.getData() != null) {
                                if (!TextUtils.isEmpty(result.getData().getPhone())) {
                                    //有 有效 的联系方式
                                    String phone = result.getData().getPhone();
                                    ContactFlags.hasContact = true;
                                    contactCallback.isContactUs(ContactFlags.hasContact, phone);
                                } else {
                                    //没有
                                    ContactFlags.hasContact = false;
                                    contactCallback.isContactUs(ContactFlags.hasContact, null);
                                }
                            } else {
                                //没有
                                ContactFlags.hasContact = false;
                                contactCallback.isContactUs(ContactFlags.hasContact, null);
                            }
                        }
                    }

                    @Override
                    protected void onError(int code, String type, String errorMsg) {
                        super.onError(code, type, errorMsg);
                        // The flag is cleared even when no callback is given.
                        ContactFlags.hasContact = false;
                        if (contactCallback != null) {
                            contactCallback.isContactUs(ContactFlags.hasContact, "");
                        }
                    }
                }));
    }

    /**
     * Process-wide flag held in a static field. It holds the outcome of the most recent isConcat
     * reply and is false before any.
     */
    public static class ContactFlags {
        public static boolean hasContact;
    }
}
