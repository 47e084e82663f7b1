package com.fenvatia.cyzxsj.main.frag.my;

import android.app.Activity;
import android.text.TextUtils;

import com.huage.http.bean.Result;
import com.huage.ui.viewmodel.BaseViewModel;
import com.huage.ui.viewmodel.ResultSubscriber;
import com.huage.utils.image.ImageLoader;
import com.huage.utils.preference.PreferenceUtils;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.kelin.mvvmlight.messenger.Messenger;
import com.fenvatia.cyzxsj.R;
import com.fenvatia.cyzxsj.api.ApiServices;
import com.fenvatia.cyzxsj.app.DrApp;
import com.fenvatia.cyzxsj.databinding.FragmentMainMyBinding;
import com.fenvatia.cyzxsj.login.LoginActivity;
import com.fenvatia.cyzxsj.main.frag.my.bean.DriverInfoBean;
import com.fenvatia.cyzxsj.main.frag.my.bean.LoginInfoBean;
import com.fenvatia.cyzxsj.main.frag.my.route.RouteZxActivity;
import com.fenvatia.cyzxsj.main.frag.my.set.SetActivity;
import com.fenvatia.cyzxsj.main.frag.my.system.SystemActivity;
import com.fenvatia.cyzxsj.main.frag.my.wallet.WalletActivity;
import com.fenvatia.cyzxsj.main.mode.ZXModeActivity;
import com.fenvatia.cyzxsj.main.webview.RegistrationDisplayActivity;
import com.fenvatia.cyzxsj.thridparty.speech.TtsController;

/**
 * 我的 tab: shows the driver's name, photo, plate and brand, and opens the menu's screens.
 * Rows: 认证信息 (registration), 我的钱包, 听单模式, 我的专线, 消息通知, 设置, 退出登录.
 */
public class MyViewModel extends BaseViewModel<FragmentMainMyBinding, MyView> {

    public ReplyCommand authInfoCommand = new ReplyCommand(() -> RegistrationDisplayActivity.startDisplay(activity(), 1110));
    public ReplyCommand carInfoCommand = new ReplyCommand(() -> WalletActivity.startWallet(activity()));
    public ReplyCommand carModelCommand = new ReplyCommand(() -> ZXModeActivity.start(activity()));
    public ReplyCommand routeCommand = new ReplyCommand(() -> RouteZxActivity.start(activity()));
    public ReplyCommand noticeCommand = new ReplyCommand(() -> SystemActivity.startSys(activity()));
    public ReplyCommand settingsCommand = new ReplyCommand(() -> SetActivity.startSet(activity()));
    public ReplyCommand logoutCommand = new ReplyCommand(this::logout);

    public MyViewModel(FragmentMainMyBinding binding, MyView view) {
        super(binding, view);
    }

    @Override
    protected void init() {
        // The name kept from the login shows until the profile arrives.
        getmBinding().tvDriverName.setText(PreferenceUtils.getInstance().getString("KEY_REAL_NAME"));
    }

    /** 司机信息: name, photo, and the car's plate and brand (bound from the bean). */
    void loadDriverInfo() {
        add(ApiServices.OrderApi.getInstance().getDriverInfo(),
                new ResultSubscriber<Result<LoginInfoBean>, MyView>(getmView()) {
                    @Override
                    protected void onSuccess(Result<LoginInfoBean> result) {
                        showDriverInfo(result.getData());
                    }
                });
    }

    private void showDriverInfo(LoginInfoBean bean) {
        if (bean == null) {
            return;
        }
        getmBinding().setBean(bean);
        DriverInfoBean driver = bean.getDriverInfo();
        if (driver != null) {
            if (!TextUtils.isEmpty(driver.getRealName())) {
                getmBinding().tvDriverName.setText(driver.getRealName());
            }
            ImageLoader.showImageViewToCircle(activity(), driver.getHeadPortrait(), R.drawable.ic_user_def,
                    getmBinding().ivHeader);
        }
    }

    private Activity activity() {
        return getmView().getmActivity();
    }

    /**
     * 退出登录: a driver who is online goes offline first, as 收车 does; a refusal (7005, an order
     * under way) is shown and spoken and he stays signed in.
     */
    private void logout() {
        if (!DrApp.isOnline()) {
            logout(activity());
            return;
        }
        add(ApiServices.OrderApi.getInstance().httpOffLine(),
                new ResultSubscriber<Result, MyView>(getmView(), true) {
                    @Override
                    protected void onSuccess(Result result) {
                        DrApp.setIsOnline(false);
                        logout(activity());
                    }

                    @Override
                    protected void onError(int code, String errorMsg, String detailMsg) {
                        super.onError(code, errorMsg, detailMsg);
                        if (code == 7005) {
                            getmView().showTip(detailMsg);
                            TtsController.getInstance().startSpeaking(detailMsg);
                        }
                    }
                }, true);
    }

    /**
     * Forgets the session and the phone, closes the main screen (message 1212) and opens the login
     * page as a new task.
     */
    public static void logout(Activity activity) {
        PreferenceUtils.getInstance().put(ApiServices.KEY_TOKEN, "");
        PreferenceUtils.getInstance().put("KEY_USER_NAME", "");
        Messenger.getDefault().sendNoMsg(1212);
        LoginActivity.startLogin(activity);
    }
}
