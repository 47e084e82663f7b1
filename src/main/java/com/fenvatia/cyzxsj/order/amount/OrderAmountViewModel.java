/*
 * Loads and shows the price breakdown for one order. init and onNewIntent both reread orderId and
 * orderBigType from the activity's intent, then request the amount, passing the wait time and
 * distance stored locally for that order. The reply is kept in amountWithRule and set on the
 * binding. chargeRuleCommand later reads it to open the charge-rule page, and closeCommand
 * finishes the activity.
 */
package com.fenvatia.cyzxsj.order.amount;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.huage.http.bean.Result;
import com.huage.ui.view.BaseActivityView;
import com.huage.ui.viewmodel.BaseViewModel;
import com.huage.ui.viewmodel.ResultSubscriber;
import com.huage.utils.LogUtil;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.fenvatia.cyzxsj.databinding.ActivityOrderAmountBinding;
import com.fenvatia.cyzxsj.api.ApiServices;
import com.fenvatia.cyzxsj.db.entity.DistanceTimeEntity;
import com.fenvatia.cyzxsj.order.bean.OrderAmountWithRuleBean;
import com.fenvatia.cyzxsj.webview.WebViewActivity;

public class OrderAmountViewModel extends BaseViewModel<ActivityOrderAmountBinding, OrderAmountView> {
    private int orderId;
    private int orderBigType;
    private OrderAmountWithRuleBean amountWithRule;

    public OrderAmountViewModel(ActivityOrderAmountBinding mBinding, OrderAmountView mView) {
        super(mBinding, mView);
    }

    @Override
    protected void init() {
        getmBinding().setViewModel(this);

        loadArguments();

        loadAmount();
    }

    @Override
    public void onNewIntent(Intent intent) {
        loadArguments();

        loadAmount();
    }

    /**
     * Keeps the previous ids when the intent or bundle is absent, so they stay 0 on first use. A
     * key missing from the bundle also reads as 0 through getInt.
     */
    private void loadArguments(){
        Intent intent = getmView().getmActivity().getIntent();
        if (intent!=null){
            Bundle bundle = intent.getBundleExtra(Bundle.class.getName());
            if (bundle!=null){
                orderId = bundle.getInt("orderId");
                orderBigType = bundle.getInt("orderBigType");
            }
        }
    }

    /**
     * Retries with the ids already held and does not reread the intent.
     */
    public void errorRefresh(){
        loadAmount();
    }

    /**
     * The loading state shows during each request and the reply's content after it. A failure
     * switches to state 2, and from there errorRefresh runs this again.
     */
    private void loadAmount(){
        getmView().showContent(0);
        // With no stored record for the order, time and distance are both sent as 0.
        long time = 0;
        double distance = 0;
        DistanceTimeEntity entity = DistanceTimeEntity.getByOrderIdAndType(orderId,orderBigType);
        if (entity!=null){
            time = entity.getWaitTime();
            // The .0 forces floating-point division even for an integer value, so a stored 2500
            // becomes 2.5.
            distance = entity.getDistance()/1000.0;
        }
        add(ApiServices.OrderApi.getInstance().getOrderTotalAmountLast(orderId,orderBigType,time,distance), new ResultSubscriber<Result<OrderAmountWithRuleBean>, BaseActivityView>(getmView(), false) {
            @Override
            protected void onSuccess(Result<OrderAmountWithRuleBean> bean) {
                // getData may be null. The binding then gets null, the content state still shows,
                // the log line is skipped, and openChargeRule shows the tip.
                amountWithRule = bean.getData();
                getmBinding().setAmountBean(amountWithRule);
                getmView().showContent(1);
                if (amountWithRule!=null){
                    LogUtil.i(amountWithRule.toString());
                }
            }

            @Override
            protected void onError(int errorCode, String msg,String sysTime) {
                super.onError(errorCode,msg,sysTime);
                getmView().showContent(2);
            }
        });
    }

    /**
     * openChargeRule reads amountWithRule at tap time. A tap before the reply arrives, or after an
     * empty reply, shows the tip.
     */
    public ReplyCommand chargeRuleCommand = new ReplyCommand(this::openChargeRule);

    private void openChargeRule(){
        if (amountWithRule!=null&&!TextUtils.isEmpty(amountWithRule.getChargeUrl())){
            WebViewActivity.loadUrl(getmView().getmActivity(),amountWithRule.getChargeUrl(),"计费规则");
        }else{
            getmView().showTip("未获取到价格标准");
        }
    }

    public ReplyCommand closeCommand = new ReplyCommand(this::closePage);

    private void closePage(){
        getmView().getmActivity().finish();
    }
}
