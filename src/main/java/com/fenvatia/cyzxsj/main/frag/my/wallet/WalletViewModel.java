/*
 * Drives the wallet screen. init binds this view model into the layout, requests the balance, and
 * enables the withdraw button only inside a weekly time window. Four ReplyCommand fields are
 * exposed to the layout for its bill, record, rules and withdraw actions. Each command opens
 * another screen from the view's activity.
 */
package com.fenvatia.cyzxsj.main.frag.my.wallet;

import android.text.TextUtils;

import com.huage.http.bean.Result;
import com.huage.ui.viewmodel.BaseViewModel;
import com.huage.ui.viewmodel.ResultSubscriber;
import com.huage.utils.LogUtil;
import com.huage.utils.preference.PreferenceUtils;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.fenvatia.cyzxsj.R;
import com.fenvatia.cyzxsj.api.ApiServices;
import com.fenvatia.cyzxsj.databinding.ActivityWalletBinding;
import com.fenvatia.cyzxsj.main.frag.my.wallet.bean.BalanceBean;
import com.fenvatia.cyzxsj.main.frag.my.wallet.bill.BillActivity;
import com.fenvatia.cyzxsj.main.frag.my.wallet.record.PresentRecordActivity;
import com.fenvatia.cyzxsj.main.frag.my.wallet.withdraw.WithDrawActivity;
import com.fenvatia.cyzxsj.webview.WebViewActivity;

import org.joda.time.DateTime;

public class WalletViewModel extends BaseViewModel<ActivityWalletBinding, WalletView> {

    /**
     * Each command only forwards to a private open method, so a layout binding has a fixed entry
     * point for each action.
     */
    public ReplyCommand billCommand = new ReplyCommand(() -> {
        openBill();
    });

    public ReplyCommand recordCommand = new ReplyCommand(() -> {
        openRecord();
    });

    public ReplyCommand rulesCommand = new ReplyCommand(() -> {
        openRules();
    });

    public ReplyCommand withdrawCommand = new ReplyCommand(() -> {
        openWithdraw();
    });

    public WalletViewModel(ActivityWalletBinding viewDataBinding, WalletView view) {
        super(viewDataBinding, view);
    }

    @Override
    protected void init() {
        // The view model must be set on the binding before any data arrives, so the layout's
        // command bindings resolve.
        getmBinding().setWalletViewModel(this);

        loadBalance();

        updateWithdrawButton();
    }

    /**
     * 给按钮设置可用指定
     */
    private void updateWithdrawButton() {
        // 当前时间
        DateTime curTime = DateTime.now();
        // 本周提现开始时间
        DateTime startTime = DateTime.now().dayOfWeek().withMinimumValue().hourOfDay().setCopy(9).minuteOfHour().withMinimumValue().secondOfMinute().withMinimumValue();
        // 本周提现结束时间
        DateTime endTime = startTime.plusDays(1).hourOfDay().setCopy(18).minuteOfHour().withMinimumValue().secondOfMinute().withMinimumValue();
        // Joda's minimum day of week is Monday, so the window runs from Monday 09:00 to Tuesday
        // 18:00 of the current week, in the device's default time zone.
        LogUtil.i("startTime:" + startTime.toString());
        LogUtil.i("endTime:" + endTime.toString());

        // Both bounds are strict. For example, Tuesday 17:59 enables the button, while Wednesday
        // 10:00 or Monday 08:30 disables it.
        if (curTime.isAfter(startTime) && curTime.isBefore(endTime)) {
            getmBinding().withdrawButton.setEnabled(true);
            getmBinding().withdrawButton.setBackgroundDrawable(getmView().getmActivity().getResources().getDrawable(R.drawable.btn_shape_bule));
        } else {
            getmBinding().withdrawButton.setEnabled(false);
            getmBinding().withdrawButton.setBackgroundDrawable(getmView().getmActivity().getResources().getDrawable(R.drawable.btn_shape));
            getmBinding().withdrawButton.setBackgroundResource(R.drawable.btn_shape);
        }
    }

    /**
     * 获取余额
     */
    private void loadBalance() {
        // The subscription is registered through add, and only successful responses are handled
        // here.
        add(ApiServices.OrderApi.getInstance().getBalance(), new ResultSubscriber<Result<BalanceBean>, WalletView>(getmView(), true) {
            @Override
            protected void onSuccess(Result<BalanceBean> response) {
                LogUtil.d(response.toString());
                // The view is updated only when the code is 200 and the data is present; any other
                // response leaves it unchanged.
                if (response.getCode() == 200 && response.getData() != null) {
                    // A negative balance is not stored in the binding, but the text below still
                    // shows it.
                    if (response.getData().getBalance() >= 0.0) {
                        getmBinding().setBalanceBean(response.getData());
                    }
                    // The balance is written straight into the text view with a 元 suffix; for
                    // example, 12.5 becomes "12.5元".
                    getmBinding().balanceView.setText(String.valueOf(response.getData().getBalance()) + "元");
                }
            }
        }, true);
    }

    /**
     * Each open method starts its target screen from the view's activity and passes no data.
     */
    private void openBill() {
        BillActivity.startBill(getmView().getmActivity());
    }

    private void openRecord() {
        PresentRecordActivity.startRecord(getmView().getmActivity());
    }

    private void openRules() {
        // The rules page opens only when both the KEY_COMPANY and KEY_SERVICE_TYPE preferences are
        // non-empty. Their values go into the companyId and smallType query parameters, and the
        // page is titled 规则说明. Otherwise a tap does nothing.
        if (!TextUtils.isEmpty(PreferenceUtils.getInstance().getString("KEY_COMPANY"))) {
            if (!TextUtils.isEmpty(PreferenceUtils.getInstance().getString("KEY_SERVICE_TYPE"))) {
                WebViewActivity.loadUrl(getmView().getmActivity(), "https://app.example/html/rules.html?companyId=" + PreferenceUtils.getInstance().getString("KEY_COMPANY") + "&smallType=" + PreferenceUtils.getInstance().getString("KEY_SERVICE_TYPE"), "规则说明");
            }
        }
    }

    private void openWithdraw() {
        WithDrawActivity.startWithDraw(getmView().getmActivity());
    }
}
