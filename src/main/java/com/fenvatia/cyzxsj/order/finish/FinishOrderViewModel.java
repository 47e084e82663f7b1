/*
 * Drives the settlement flow for one order. init reads the order from the view, asks the server
 * for the final amount and arms a swipe gesture that submits the finish request. Distance and wait
 * time come from a locally stored DistanceTimeEntity when one exists, otherwise from the order
 * itself. A failed submit with error 6006 opens a pay dialog whose WeChat or Alipay choice leads
 * to payOrderFee. Alipay reports back through a callback, while WeChat results arrive through the
 * activity's broadcast receiver into onWxPayResult. Successful finish and payment paths end in
 * onFinishSucceeded, which closes the screen.
 */
package com.fenvatia.cyzxsj.order.finish;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import com.flyco.dialog.widget.ActionSheetDialog;
import com.huage.http.bean.Result;
import com.huage.ui.view.BaseView;
import com.huage.ui.viewmodel.BaseViewModel;
import com.huage.ui.viewmodel.ResultSubscriber;
import com.huage.ui.widget.swipereveallayout.SwipeRevealLayout;
import com.huage.utils.LogUtil;
import com.huage.utils.ResUtils;
import com.huage.utils.encrypt.EncryptUtils;
import com.huage.utils.image.ImageLoader;
import com.huage.utils.permission.PermissionHelper;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.kelin.mvvmlight.messenger.Messenger;
import com.fenvatia.cyzxsj.R;
import com.fenvatia.cyzxsj.databinding.FinishOrderBinding;
import com.fenvatia.cyzxsj.db.entity.DistanceTimeEntity;
import com.fenvatia.cyzxsj.api.ApiServices;
import com.fenvatia.cyzxsj.order.bean.EditOrderAmountBean;
import com.fenvatia.cyzxsj.order.bean.OrderAmountWithRuleBean;
import com.fenvatia.cyzxsj.order.bean.OrderPayBean;
import com.fenvatia.cyzxsj.order.bean.TakeOrderBean;
import com.fenvatia.cyzxsj.thridparty.ali.AlipayController;
import com.fenvatia.cyzxsj.thridparty.ali.PayCallback;
import com.fenvatia.cyzxsj.thridparty.ali.ThirdpartyPayBean;
import com.fenvatia.cyzxsj.thridparty.speech.TtsController;
import com.fenvatia.cyzxsj.utils.Navigator;
import com.fenvatia.cyzxsj.webview.WebViewActivity;
import com.fenvatia.cyzxsj.weight.paydialog.PayDialogBuilder;
import com.fenvatia.cyzxsj.wxapi.WeChatPayHelper;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import java.util.List;

public class FinishOrderViewModel extends BaseViewModel<FinishOrderBinding,FinishOrderActivityView> {

    //订单信息
    private TakeOrderBean orderBean;
    //后台返回的订单金额信息
    private OrderAmountWithRuleBean amountRuleBean;
    //当前支付的方式，-1为默认，2为司机代付
    private int payType = -1;
    //可编辑的金额
    private EditOrderAmountBean editAmountBean;
    //第三方支付提交的数据
    private OrderPayBean payBean;

    public FinishOrderViewModel(FinishOrderBinding binding, FinishOrderActivityView view) {
        super(binding, view);
    }


    @Override
    protected void init() {

        //数据绑定
        getmBinding().setViewModel(this);

        //获取订单信息
        orderBean = getmView().getOrderBean();
        // The binding receives the order even when it is null; the check comes after and closes
        // the screen, and the steps below rely on that early return because they use orderBean
        // without checking it.
        getmBinding().setOrderBean(orderBean);
        if (orderBean == null){
            getmView().showToast("未获取到订单信息");
            getmView().getmActivity().finish();
            return;
        }

        //加载头像
        ImageLoader.showImageViewToCircle(getmView().getmActivity(),orderBean.getHeadPic(),R.drawable.ic_user_def,getmBinding().ivHead);

        //可编辑的金额
        editAmountBean = new EditOrderAmountBean();
        getmBinding().setEditAmountBean(editAmountBean);
        // Only service type 3 shows and wires the taxi meter input.
        if (orderBean.getServiceType() == 3){
            setupTaxiFeeInput();
        }

        //金额及计费规则
        amountRuleBean = new OrderAmountWithRuleBean();
        // An empty amount bean is bound first so the layout has an object to read before the
        // server reply replaces it.
        getmBinding().setAmountBean(amountRuleBean);

        //滑动完成订单监听
        setupSwipeListener();

        //后台计算订单总额
        loadOrderAmount();

    }

    //出租车打表金额：输入即为editTaxiFee
    private void setupTaxiFeeInput(){
        getmBinding().llTaxiFee.setVisibility(View.VISIBLE);
        EditText taxiFee = getmBinding().llTaxiFee.findViewById(R.id.et_taxi_fee);
        taxiFee.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                double fee;
                try {
                    // Empty or non-numeric text, such as an empty field or a lone ".", becomes 0,
                    // which showPayMethodDialog then refuses as a missing meter fee.
                    fee = Double.parseDouble(s.toString());
                } catch (NumberFormatException e) {
                    fee = 0;
                }
                editAmountBean.setEditTaxiFee(fee);
            }
        });
    }

    public void errorRefresh(){
        // Retries only the amount request; the swipe listener and the beans bound in init stay in
        // place.
        loadOrderAmount();
    }

    //计算订单金额
    private void loadOrderAmount(){

        // showContent is called with 0 before the request, 1 on success and 2 on a failure other
        // than cancellation.
        getmView().showContent(0);

        // Locally stored wait time and distance take priority over the order's own values; the
        // stored distance is divided by 1000, so 12500 becomes 12.5.
        DistanceTimeEntity historyInfo = DistanceTimeEntity.getByOrderIdAndType(orderBean.getId(),orderBean.getServiceType());
        long waitTime = orderBean.getWaitTime();
        double distance = orderBean.getRealDistance();
        if (historyInfo != null){
            waitTime = historyInfo.getWaitTime();
            distance = historyInfo.getDistance()/1000.0;
        }

        add(ApiServices.OrderApi.getInstance()
                .getOrderTotalAmountLast(orderBean.getId(),orderBean.getServiceType(),waitTime,distance),
                new ResultSubscriber<Result<OrderAmountWithRuleBean>, BaseView>(getmView(),false) {
                    @Override
                    protected void onSuccess(Result<OrderAmountWithRuleBean> response) {

                        // The response data may be null; it is still bound, and only the log step
                        // is skipped.
                        amountRuleBean = response.getData();
                        getmBinding().setAmountBean(amountRuleBean);
                        getmView().showContent(1);

                        if (amountRuleBean != null){
                            LogUtil.i(amountRuleBean.toString());
                        }

                    }


                    @Override
                    protected void onError(int errorCode, String errorTag, String errorMsg) {

                        super.onError(errorCode, errorTag, errorMsg);

                        // Error 7003 closes the screen through onOrderCancelled instead of showing
                        // the error state.
                        if (errorCode == 7003){ //订单已取消
                            onOrderCancelled();
                        }else {
                            getmView().showContent(2);
                        }

                    }
                });

    }

    private void setupSwipeListener() {

        getmBinding().swipeLayout.setSwipeListener(new SwipeRevealLayout.SimpleSwipeListener() {

            // Each listener keeps its own timestamp; starting at 0 lets the first swipe always
            // pass the check.
            private long lastSwipeTime = 0;

            @Override
            public void onOpened(SwipeRevealLayout view) {

                long curTime = System.currentTimeMillis();
                // Opens within 2000 ms of the last accepted one are ignored. For example, an
                // accept at 10000 ms blocks a second open at 11500 ms but allows one at 12001 ms.
                if (curTime - lastSwipeTime > 2000) {
                    showPayMethodDialog();  //提交完成订单
                    lastSwipeTime = curTime;
                }

            }
        });

    }

    /**
     * 服务类型为2的订单可选择乘客自付或司机代付，其他类型的订单直接提交
     */

    private void showPayMethodDialog(){

        //出租车打表金额不能为0
        if (orderBean.getServiceType() == 3 && editAmountBean.getEditTaxiFee() <= 0){
            // The slider is closed again so the driver can swipe once more after entering the fee.
            getmView().showTip("请输入出租车打表金额");
            getmBinding().swipeLayout.close(true);
            return;
        }

        if (orderBean.getServiceType() == 2){
            final String[] items = {"乘客自付", "司机代付"};
            // Overriding dismiss closes the slider on every dismissal, including the one
            // onPayMethodSelected triggers before submitting.
            final ActionSheetDialog dialog = new ActionSheetDialog(getmView().getmActivity(),items,null){
                @Override
                public void dismiss() {
                    super.dismiss();
                    getmBinding().swipeLayout.close(true);
                }
            };
            // Back presses and outside touches do not cancel the sheet, so the driver has to pick
            // an item.
            dialog.setCancelable(false);
            dialog.isTitleShow(false).show();
            dialog.setOnOperItemClickL((parent, view, position, id) -> onPayMethodSelected(dialog, parent, view, position, id));
        }else {
            // Other service types always submit with the default pay type -1.
            payType = -1;
            submitOrderFinish();
        }


    }

    //支付方式被选择
    private void onPayMethodSelected(ActionSheetDialog dialog, AdapterView parent, View view, int position, long id){

        //选择支付方式
        switch (position){
            // Position 0 is passenger self-pay and 1 is driver pays, matching the order of the
            // items array.
            case 0:
                payType = -1;
                break;
            case 1:
                payType = 2;
                break;
            default:break;
        }
        // Dismissing first also closes the slider through the overridden dismiss; the finish
        // request then goes out with the chosen payType.
        dialog.dismiss();
        submitOrderFinish();

    }

    //结束订单
    private void submitOrderFinish(){

        // Only distance is refreshed from the local record here; no wait time is sent with the
        // finish request.
        double distance = orderBean.getRealDistance();
        DistanceTimeEntity historyInfo = DistanceTimeEntity.getByOrderIdAndType(orderBean.getId(),orderBean.getServiceType());  //获取本地的订单数据
        if (historyInfo != null){
            distance = historyInfo.getDistance()/1000.0;
        }

        // The road toll, remote fee, other charges and taxi meter fee are sent as they currently
        // stand in editAmountBean.
        add(ApiServices.OrderApi.getInstance()
                        .updateOrderStatus_orderArrived(orderBean.getId(), orderBean.getServiceType(), payType, distance,
                                editAmountBean.getRoadToll(),editAmountBean.getRemoteFee(),
                                editAmountBean.getOtherCharges(),editAmountBean.getEditTaxiFee()),
                        new ResultSubscriber<Result, BaseView>(getmView()) {

                            @Override
                            protected void onSuccess(Result response) {
                                onFinishSucceeded();
                            }

                            @Override
                            protected void onError(int errorCode, String errorTag, String errorMsg) {
                                super.onError(errorCode, errorTag, errorMsg);
                                // Every failure closes the slider so the driver can swipe again.
                                getmBinding().swipeLayout.close(true);

                                // On 6006 the driver is offered WeChat or Alipay; the amount shown
                                // is the loaded total, or empty text when no amount was loaded.
                                if (errorCode == 7003){  //订单已取消
                                    onOrderCancelled();
                                }else if (errorCode == 6006){  //帐户余额不足，可使用其他支付方式支付订单

                                    //余额不足，可提示使用其他支付方式支付
                                    new PayDialogBuilder(getmView().getmActivity())
                                            .setTitle("收现代付")
                                            .setMoney(amountRuleBean == null ? "" : String.valueOf(amountRuleBean.getTotalAmount()))
                                            .setContentTip("余额不足，请使用其他支付方式代付")
                                            .setContentTipTextColor(ResUtils.getColor(R.color.color_red))
                                            .setYEViewIsShow(false)
                                            .setWXPayListener(() -> payWithWeChat())
                                            .setZHBPayListener(() -> payWithAlipay())
                                            .build().show(getmBinding().rootLayout);

                                }

                            }

                            //微信支付
                            private void payWithWeChat(){
                                // Channel 4 is the one payOrderFee's success handler routes to
                                // WeChatPayHelper.
                                payBean = new OrderPayBean(orderBean.getId(),orderBean.getServiceType(), 4,0.0,orderBean.getNo(),0,0.0);
                                payOrderFee();
                            }

                            //支付宝支付
                            private void payWithAlipay(){
                                // Channel 1 is the one payOrderFee's success handler routes to
                                // AlipayController.
                                payBean = new OrderPayBean(orderBean.getId(),orderBean.getServiceType(),1,0.0,orderBean.getNo(),0,0.0);
                                payOrderFee();
                            }

                        },true);

    }

    //订单完成
    private void onFinishSucceeded(){

        //语音提示
        TtsController.getInstance().startSpeaking("行程结束，您可继续接单");

        //更改页面关闭
        orderBean.setStatus(11);
        // Sends token 1211 with no payload after the in-memory order status was set to 11, then
        // closes the screen.
        Messenger.getDefault().sendNoMsg(1211);
        getmView().getmActivity().finish();

    }

    //订单已取消
    private void onOrderCancelled(){
        getmView().showToast("订单已取消");
        TtsController.getInstance().startSpeaking("订单已取消");
        // Status 6 is set only on the in-memory order object before the screen closes.
        orderBean.setStatus(6);
        getmView().getmActivity().finish();
    }

    //支付订单费用
    private void payOrderFee(){

        // payBean is set by payWithWeChat or payWithAlipay just before this call, so these guards
        // only trip if that order is broken.
        if (orderBean == null){
            getmView().showTip("未获取到订单信息");
            return;
        }

        if (payBean == null){
            getmView().showTip("未获取到支付信息");
            return;
        }

        // The reply is handled according to payBean's channel, not by anything the response itself
        // reports.
        add(ApiServices.OrderApi.getInstance()
                .payOrder(orderBean.getId(),orderBean.getServiceType(),payBean.getPayChannel(),0),
                new ResultSubscriber<Result<ThirdpartyPayBean>, BaseView>(getmView()) {


                    @Override
                    protected void onSuccess(Result<ThirdpartyPayBean> response) {

                        ThirdpartyPayBean thirdpartyPayBean = response.getData();

                        switch (payBean.getPayChannel()){
                            case 3:
                                // Channel 3 needs no client-side payment and finishes the order at
                                // once.
                                onFinishSucceeded();
                                break;
                            case 1:
                                if (thirdpartyPayBean != null){

                                    AlipayController alipayController = new AlipayController(getmView().getmActivity());
                                    // Only a successful Alipay result finishes the order; a
                                    // failure just shows the returned message and leaves the
                                    // screen open.
                                    alipayController.payV2(thirdpartyPayBean.getAliPayContent(), new PayCallback() {
                                        @Override
                                        public void paySuccess() {
                                            onFinishSucceeded();
                                        }

                                        @Override
                                        public void payFailure(String code, String msg) {
                                            getmView().showToast(msg);
                                        }
                                    });

                                }else {
                                    getmView().showToast("未获取到支付信息");
                                }
                                break;
                            case 4:
                                if (thirdpartyPayBean != null){

                                    WeChatPayHelper helper = new WeChatPayHelper(getmView().getmActivity());
                                    LogUtil.i(thirdpartyPayBean.toString());
                                    // No result comes back here; WeChat's outcome arrives later as
                                    // a broadcast that the activity hands to onWxPayResult.
                                    helper.pay(thirdpartyPayBean.getWeChatPayContent());

                                }else {
                                    getmView().showToast("未获取到支付信息");
                                }
                                break;
                            default:break;
                        }

                    }

                    @Override
                    protected void onError(int errorCode, String errorTag, String errorMsg) {
                        super.onError(errorCode, errorTag, errorMsg);
                        switch (errorCode){
                            case 6001:
                            case 6002:
                            case 6003:
                            case 6004:
                            case 6005:
                                // For codes 6001 to 6005 the coupon id on payBean is reset to 0
                                // and the driver is asked to retry.
                                payBean.setCouponId(0);
                                getmView().showToast(errorMsg+",请重试");
                                break;
                            case 7000:
                            case 7002:
                                getmView().showToast(errorMsg);
                                // Codes 7000 and 7002 show the server message and then finish the
                                // order the same way a successful payment does.
                                onFinishSucceeded();
                                break;
                            case 7003:  //订单已被取消
                                onOrderCancelled();
                                break;
                            default:
                                getmView().showToast(errorMsg);
                                break;
                        }

                    }
                },true);

    }

    //微信支付结果
    void onWxPayResult(int errorCode) {
        // Only ERR_OK finishes the order; failure and cancel show a toast, and any other code,
        // including the receiver's default of 2, is ignored.
        switch (errorCode) {
            case BaseResp.ErrCode.ERR_COMM:  //微信支付失败
                getmView().showToast("微信支付失败");
                break;
            case BaseResp.ErrCode.ERR_OK:  //支付成功
                onFinishSucceeded();
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:  //用户取消支付
                getmView().showToast("用户取消支付");
                break;
            default:
                break;

        }
    }

    //查看订单的详细规则
    public ReplyCommand showRuleCommand = new ReplyCommand(() -> showChargeRule());

    private void showChargeRule(){
        // The rule page opens only when the amounts have loaded and carry a non-empty URL.
        if (amountRuleBean != null && !TextUtils.isEmpty(amountRuleBean.getChargeUrl())){
            WebViewActivity.loadUrl(getmView().getmActivity(),amountRuleBean.getChargeUrl(),"计费规则");
        }else {
            getmView().showTip("未获取到价格标准");
        }
    }

    //联系客服
    public ReplyCommand callCompanyCommand = new ReplyCommand(() -> callCompany());

    private void callCompany(){

        // Without CALL_PHONE the permission is requested and no call is placed; the driver has to
        // tap again after granting it.
        if (ActivityCompat.checkSelfPermission(getmView().getmActivity(), Manifest.permission.CALL_PHONE)
                != PackageManager.PERMISSION_GRANTED){
            requestCallPhonePermission();
        }else {
            if (amountRuleBean != null && !TextUtils.isEmpty(amountRuleBean.getCompanyPhone())) {
                Navigator.toCallPhoneActivity(getmView().getmActivity(), amountRuleBean.getCompanyPhone());
            } else {
                getmView().showTip("未获取到电话信息");
            }
        }

    }

    //联系客户
    public ReplyCommand callCustomerCommand = new ReplyCommand(() -> callCustomer());

    private void callCustomer(){
        if (ActivityCompat.checkSelfPermission(getmView().getmActivity(), Manifest.permission.CALL_PHONE)
                != PackageManager.PERMISSION_GRANTED){
            requestCallPhonePermission();
        }else {
            // The order's phone is decrypted with EncryptUtils.decryptHttp both for the emptiness
            // check and for the dial URI.
            if (orderBean == null || TextUtils.isEmpty(EncryptUtils.decryptHttp(orderBean.getPhone()))) {
                getmView().showTip("未获取到电话信息");
            } else {
                // ACTION_CALL dials directly without a confirmation screen, which is why the
                // CALL_PHONE check above is needed.
                Intent intent = new Intent(Intent.ACTION_CALL);
                intent.setData(Uri.parse("tel:" + EncryptUtils.decryptHttp(orderBean.getPhone())));
                getmView().getmActivity().startActivity(intent);
            }
        }
    }

    //可编辑的路桥费、远途费、其他费用
    public ReplyCommand decreaseRoadTollCommand = new ReplyCommand(() -> decreaseRoadToll());

    private void decreaseRoadToll(){
        // Steps are 1.0, and a decrement only happens at 1.0 or more, so the toll never goes
        // negative through these commands: 2.5 steps to 1.5, then 0.5, and stays there.
        if (editAmountBean.getRoadToll() >= 1.0){
            editAmountBean.setRoadToll(editAmountBean.getRoadToll() - 1.0);
        }
    }

    public ReplyCommand increaseRoadTollCommand = new ReplyCommand(() -> increaseRoadToll());

    /**
     * Increments have no upper bound.
     */
    private void increaseRoadToll(){
            editAmountBean.setRoadToll(editAmountBean.getRoadToll() + 1.0);
    }

    public ReplyCommand decreaseRemoteFeeCommand = new ReplyCommand(() -> decreaseRemoteFee());

    private void decreaseRemoteFee(){
        // Same 1.0 floor rule as the road toll.
        if (editAmountBean.getRemoteFee() >= 1.0){
            editAmountBean.setRemoteFee(editAmountBean.getRemoteFee() - 1.0);
        }
    }

    public ReplyCommand increaseRemoteFeeCommand = new ReplyCommand(() -> increaseRemoteFee());

    private void increaseRemoteFee(){
        editAmountBean.setRemoteFee(editAmountBean.getRemoteFee() + 1.0);
    }

    public ReplyCommand decreaseOtherChargesCommand = new ReplyCommand(() -> decreaseOtherCharges());

    private void decreaseOtherCharges(){
        // Same 1.0 floor rule as the road toll.
        if (editAmountBean.getOtherCharges() >= 1.0){
            editAmountBean.setOtherCharges(editAmountBean.getOtherCharges() - 1.0);
        }
    }

    public ReplyCommand increaseOtherChargesCommand = new ReplyCommand(() -> increaseOtherCharges());

    private void increaseOtherCharges(){
        editAmountBean.setOtherCharges(editAmountBean.getOtherCharges() + 1.0);
    }

    //获取拨打电话的权限
    private void requestCallPhonePermission(){
        //确定是否获取打电话的权限
        PermissionHelper.requestPermissions(getmView().getmActivity(),
                ResUtils.getString(R.string.permission_request_call_phone),
                android.R.string.ok,
                R.string.cancel,
                1118,
                new String[]{Manifest.permission.CALL_PHONE});
    }


    //在回调中移交给onRequestPermissionResult处理
    void handlePermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults){
        // The activity passed here implements FcPermissionsCallbacks through
        // FinishOrderActivityView.
        PermissionHelper.onRequestPermissionsResult(requestCode,permissions,grantResults,getmView().getmActivity());
    }

    //权限被允许
    void handlePermissionsGranted(int requestCode, List<String> list){

        // 1118 is the request code used by requestCallPhonePermission; granting only shows a tip,
        // so the call the driver asked for is not placed automatically.
        if (requestCode == 1118 ){
            getmView().showTip("已获取拨打电话的权限");
        }

    }

    //权限被拒绝
    void handlePermissionsDenied(int requestCode, List<String> list){

        // For 1112 the never-ask-again dialog uses the location text and its listener closes the
        // activity; for 1118 it uses the call-phone text and its listener does nothing.
        if (requestCode == 1112){//定位权限
            PermissionHelper.checkDeniedPermissionsNeverAskAgain(getmView().getmActivity(),
                    ResUtils.getString(R.string.permission_request_location),
                    R.string.setting,
                    android.R.string.cancel,
                    (dialog, which) -> finishOnDialogConfirm(dialog, which), list);

        }else if (requestCode == 1118){//打电话权限
            PermissionHelper.checkDeniedPermissionsNeverAskAgain(getmView().getmActivity(),
                    ResUtils.getString(R.string.permission_request_call_phone),
                    R.string.setting,
                    android.R.string.cancel,
                    (dialog, which) -> ignoreDialogClick(dialog, which), list);

        }

    }

    //结束当前的Activity
    private void finishOnDialogConfirm(DialogInterface dialog, int which){
        // Closes the screen whichever button was reported.
        getmView().getmActivity().finish();
    }

    //忽略
    private static void ignoreDialogClick(DialogInterface dialog, int which){
    }

}
