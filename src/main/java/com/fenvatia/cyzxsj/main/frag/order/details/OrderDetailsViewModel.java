/*
 * Backs the order details screen. It fetches one order using the order_id intent extra and the
 * stored KEY_SERVICE_TYPE preference, binds the result to the layout, and keeps phone numbers, the
 * driver balance and the parsed trace list in fields for the tap handlers. A successful load sets
 * the go-trip line, then the status texts through updateStatusView, then the trace line through
 * loadTraces, which parses stored trace JSON. The ReplyCommand fields route layout taps to calls,
 * cost details, complaint, cancel, go-trip, urge-pay and cash confirmation. Cash confirmation
 * either pays from the driver balance or opens a pay dialog for WeChat or Alipay. Every payment
 * path sets payBean first and then calls payOrder, which reads the channel again when the reply
 * arrives.
 */
package com.fenvatia.cyzxsj.main.frag.order.details;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.EmptyUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.google.gson.reflect.TypeToken;
import com.huage.http.HttpManager;
import com.huage.http.bean.Result;
import com.huage.ui.view.BaseView;
import com.huage.ui.viewmodel.BaseViewModel;
import com.huage.ui.viewmodel.ResultSubscriber;
import com.huage.utils.LogUtil;
import com.huage.utils.ResUtils;
import com.huage.utils.encrypt.EncryptUtils;
import com.huage.utils.image.ImageLoader;
import com.huage.utils.permission.PermissionHelper;
import com.huage.utils.preference.PreferenceUtils;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.kelin.mvvmlight.messenger.Messenger;
import com.fenvatia.cyzxsj.R;
import com.fenvatia.cyzxsj.api.ApiServices.OrderApi;
import com.fenvatia.cyzxsj.databinding.ActivityOrderDetailsBinding;
import com.fenvatia.cyzxsj.db.entity.OrderEntity;
import com.fenvatia.cyzxsj.main.frag.order.bean.OrderDetailsBean;
import com.fenvatia.cyzxsj.main.frag.order.bean.OrderDetailsItemBean;
import com.fenvatia.cyzxsj.main.frag.order.cancle.OrderCancelActivity;
import com.fenvatia.cyzxsj.main.frag.order.complaint.ComplaintActivity;
import com.fenvatia.cyzxsj.main.frag.order.costdetails.CostDetailsActivity;
import com.fenvatia.cyzxsj.main.frag.order.details.status.OrderStatusUtil;
import com.fenvatia.cyzxsj.main.frag.order.trace.OrderTraceActivity;
import com.fenvatia.cyzxsj.order.bean.OrderPayBean;
import com.fenvatia.cyzxsj.order.bean.OrderTraceBean;
import com.fenvatia.cyzxsj.order.bean.TakeOrderBean;
import com.fenvatia.cyzxsj.order.common.CommonOrderActivity;
import com.fenvatia.cyzxsj.order.zx.ZXOrderActivity;
import com.fenvatia.cyzxsj.thridparty.ali.AlipayController;
import com.fenvatia.cyzxsj.thridparty.ali.PayCallback;
import com.fenvatia.cyzxsj.thridparty.ali.ThirdpartyPayBean;
import com.fenvatia.cyzxsj.utils.DateUtils;
import com.fenvatia.cyzxsj.utils.Navigator;
import com.fenvatia.cyzxsj.utils.NumberFormatUtils;
import com.fenvatia.cyzxsj.weight.CallDialog;
import com.fenvatia.cyzxsj.weight.paydialog.PayDialogBuilder;
import com.fenvatia.cyzxsj.weight.paydialog.WXPayListener;
import com.fenvatia.cyzxsj.weight.paydialog.ZHBPayListener;
import com.fenvatia.cyzxsj.wxapi.WeChatPayHelper;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Holds the binding and view handed to BaseViewModel. init starts the first load, and every later
 * handler reads the fields that load fills, so most handlers do nothing or show a tip until a load
 * has succeeded.
 */
public class OrderDetailsViewModel extends BaseViewModel<ActivityOrderDetailsBinding, OrderDetailsActivityView> {
    /**电话Dialog**/
    private CallDialog callDialog;
    /**
     * Second CallDialog, built on first use by showConfirmCashDialog and then reused, so the cash
     * prompt never shares text or listeners with the phone prompt.
     */
    private CallDialog confirmCashDialog;
    /**乘客电话**/
    private String passengerPhone;
    /**乘客头像**/
    private String headPic;
    /**联系电话**/
    private String concat;
    /**
     * Like the other text fields filled from the response, this keeps the last non-empty value, so
     * a later load with an empty value leaves the old one in place.
     */
    private String chargeUrl;
    private int member;
    /**订单详情**/
    private OrderDetailsBean orderDetailsBean;
    /**
     * Record returned by OrderEntity.getByOrderIdAndType in loadTraces. It is null when nothing
     * matches, and openTrace then shows the no-data tip.
     */
    private OrderEntity orderEntity;
    /**行程列表**/
    private List<OrderTraceBean> traceBeans;
    /**
     * Set by the cash confirm handler or a pay-dialog choice just before payOrder. The reply reads
     * its channel, and the coupon-error path resets its coupon id.
     */
    private OrderPayBean payBean;
    /** 订单大类型**/
    private int orderBigType,startActivityCode;
    /**司机余额**/
    private double driverBalance =0;
    /**
     * Times of the last four head taps, oldest first. The slots are all zero until four taps have
     * happened, so the early intervals are huge and never pass the 800 ms test.
     */
    private long[] clickTimes=new long[4];

    public OrderDetailsViewModel(ActivityOrderDetailsBinding binding, OrderDetailsActivityView mView) {
        super(binding, mView);
    }

    @Override
    protected void init() {
        // Both values default to 0 when an extra is absent, and stay 0 when there is no intent at
        // all.
        Intent intent=getmView().getmActivity().getIntent();
        if(intent!=null){
            orderBigType=intent.getIntExtra("orderBigType",0);
            startActivityCode=intent.getIntExtra("startActivityCode",0);
        }

        // Hidden here and again after the load, because the load result would otherwise set the
        // go-trip line from the order status.
        if(1129 == startActivityCode){
            getmBinding().stvGoTrip.setVisibility(View.GONE);
        }
        // The view model is bound before loadOrderDetail, so the layout's command expressions can
        // reach this instance while the request runs.
        getmBinding().setDetailsViewModel(this);
        loadOrderDetail();
        /*快速点击找到行程入口*/
        getmBinding().ivPassengerHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shifts the window left by one and drops the oldest tap; the new time then goes
                // into the last slot.
                System.arraycopy(clickTimes, 1, clickTimes, 0, clickTimes.length - 1);
                clickTimes[clickTimes.length - 1] = SystemClock.uptimeMillis();
                // Taps at 1000, 1200, 1400 and 1650 ms give 1650 - 1000 = 650, which is under 800,
                // so the trace line appears. A fifth tap at 2100 gives 2100 - 1200 = 900 and does
                // nothing.
                long interval=clickTimes[clickTimes.length - 1] - clickTimes[0];
                LogUtil.i("interval:" + interval);
                // The list must hold more than six points, the same threshold loadTraces uses, so
                // the gesture only works once a long enough trace has been parsed.
                if (interval < 800 && EmptyUtils.isNotEmpty(traceBeans)&&traceBeans.size()>6) {
                    if(getmBinding().stvTrace.getVisibility()!=View.VISIBLE){
                        getmBinding().stvTrace.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    /**
     * Fetches one order's details and spreads the result into fields, the binding and views. It is
     * called from init and again after a channel-3 payment.
     */
    void loadOrderDetail(){
        // The order id comes from the intent and the service type from the preference, not from
        // the order. Both are read again on each call, so the reload after a cash payment fetches
        // the same order.
        add(OrderApi.getInstance().OrderDetail(getmView().getmActivity().getIntent().getStringExtra("order_id"),PreferenceUtils.getInstance().getInt("KEY_SERVICE_TYPE")), new ResultSubscriber<Result<OrderDetailsItemBean>, OrderDetailsActivityView>(getmView(),false) {
            @Override
            protected void onSuccess(Result<OrderDetailsItemBean> response) {
                LogUtil.d(response.toString());
                // A null payload leaves the screen as it was: showContent is not called and no
                // field changes.
                if(response.getData()!=null){
                    getmView().showContent(1);
                    // The whole item goes on the binding. Layout bindings use it, and so does
                    // showCostDetails, which reads it back.
                    getmBinding().setOrderbean(response.getData());
                    if(response.getData().getOrderDetailsBean()!=null&&!TextUtils.isEmpty(response.getData().getOrderDetailsBean().getPhone())){
                        passengerPhone =response.getData().getOrderDetailsBean().getPhone();
                    }
                    if(!TextUtils.isEmpty(response.getData().getConcat())){
                        concat =response.getData().getConcat();
                    }
                    if(!TextUtils.isEmpty(response.getData().getHeadPic())){
                        headPic =response.getData().getHeadPic();
                    }
                    if(!TextUtils.isEmpty(response.getData().getChargeUrl())){
                        chargeUrl =response.getData().getChargeUrl();
                    }
                    // For a number, String.valueOf never gives an empty string, so in effect only
                    // a nonzero member replaces the stored one.
                    if(response.getData().getOrderDetailsBean()!=null&&!TextUtils.isEmpty(String.valueOf(response.getData().getOrderDetailsBean().getMember()))&&
                            response.getData().getOrderDetailsBean().getMember()!=0){
                        member =response.getData().getOrderDetailsBean().getMember();
                    }
                    // Only a positive balance is stored. A zero or negative balance in the
                    // response keeps the previous value, which starts at 0, and the cash confirm
                    // compares real_pay against this field.
                    if(response.getData().getDriverBlance()>0){
                        driverBalance =response.getData().getDriverBlance();
                    }

                    if (response.getData().getOrderDetailsBean() != null) {
                        // The details are kept in a field as well as on the binding. The pay and
                        // trace paths read the field; the command handlers read the binding.
                        orderDetailsBean = response.getData().getOrderDetailsBean();
                        getmBinding().setOrderdetails(orderDetailsBean);

                        if(1129 == startActivityCode){
                            getmBinding().stvGoTrip.setVisibility(View.GONE);
                        }else {
                            // A result of 0 from IsShowGoTripView means the go-trip line is shown.
                            // Any other value hides it.
                            if (OrderStatusUtil.IsShowGoTripView(orderDetailsBean.getStatus()) == 0) {
                                getmBinding().stvGoTrip.setVisibility(View.VISIBLE);
                            } else {
                                getmBinding().stvGoTrip.setVisibility(View.GONE);
                            }
                        }
                        // Status texts are set after the go-trip decision. updateStatusView also
                        // loads the head picture from the headPic stored above.
                        updateStatusView(response.getData().getOrderDetailsBean());
                        // service_type arrives as text. A non-numeric value skips trace loading,
                        // and the trace line keeps its layout visibility.
                        try {
                            loadTraces(orderDetailsBean.getId(), Integer.parseInt(orderDetailsBean.getService_type()));
                        }catch (NumberFormatException e){
                            LogUtil.i(e.getMessage());
                        }
                    }
                }
            }

            @Override
            protected void onError(int type, String showMsg, String error) {
                super.onError(type, showMsg, error);
                // Any request error switches the view to content state 2. Fields and bindings keep
                // their earlier values.
                getmView().showContent(2);
            }
        },true);
    }

    /**
     * 根据订单状态设置不同UI
     * @param bean 详情实体
     */
    private void updateStatusView(OrderDetailsBean bean){
        // headPic may still be null when no response has carried one; R.drawable.ic_user is passed
        // as the placeholder resource.
        ImageLoader.showImageViewToCircle(getmView().getmActivity(),headPic,R.drawable.ic_user,getmBinding().ivPassengerHead);
        // The start time is reformatted as year-month-day hour:minute. With no start time, the
        // layout's text stays as it was.
        if(!TextUtils.isEmpty(bean.getSetouttime())){
            getmBinding().tvOrderDate.setText(com.huage.utils.TimeUtils.getTime(bean.getSetouttime(),"yyyy-MM-dd HH:mm"));
        }
        if(!TextUtils.isEmpty(String.valueOf(bean.getStatus()))){
            // OrderStatusUtil maps the status to a display label, and the switch picks the UI by
            // that label. A label not listed here changes nothing.
            String status=OrderStatusUtil.OrderStatus(bean.getStatus());
            switch (status){
                case "未开始":
                    // The unit 3600000 is one hour in milliseconds, so the span is counted in
                    // hours. For example, times 19,800,000 ms apart give 5.
                    long hours= TimeUtils.getTimeSpan(TimeUtils.getNowString(),com.huage.utils.TimeUtils.getStrTimes(bean.getSetouttime()),3600000);
                    getmBinding().tvOrderStatus.setTextColor(getmView().getmActivity().getResources().getColor(R.color.color_twelve_blue));
                    getmBinding().tvOrderDesc.setText("距离出发时间还有"+hours+"小时，请准时接驾");
                    break;
                case "进行中":
                    getmBinding().tvOrderStatus.setTextColor(getmView().getmActivity().getResources().getColor(R.color.color_twelve_blue));
                    // The description comes from OrderStatusUtil using the raw status, so the text
                    // follows that status rather than the label.
                    getmBinding().tvOrderDesc.setText(OrderStatusUtil.getProgressText(bean.getStatus()));
                    break;
                case "已支付":
                    // The paid and unpaid branches fill the payment block rather than the order
                    // status block, and both format real_pay with NumberFormatUtils.
                    getmBinding().tvPayMoney.setText(NumberFormatUtils.scaleNumberString(bean.getReal_pay()));
                    getmBinding().tvPayStatus.setText(R.string.pay);
                    getmBinding().tvPayStatus.setTextColor(getmView().getmActivity().getResources().getColor(R.color.color_twelve_blue));
                    getmBinding().tvPayDesc.setText("行程已完成,费用已支付");
                    break;
                case "未支付":
                    getmBinding().tvPayMoney.setText(NumberFormatUtils.scaleNumberString(bean.getReal_pay()));
                    getmBinding().tvPayStatus.setText(R.string.no_pay);
                    getmBinding().tvPayStatus.setTextColor(getmView().getmActivity().getResources().getColor(R.color.color_twelve_red));
                    getmBinding().tvPayDesc.setText("行程已完成,费用已确认");
                    break;
                case "已取消":
                    getmBinding().tvOrderStatus.setTextColor(getmView().getmActivity().getResources().getColor(R.color.color_twelve_red));
                    // The cancellation reason is fixed text in this string and is not taken from
                    // the order.
                    getmBinding().tvOrderDesc.setText("乘客已取消该订单。原因:无");
                    break;
                case "已完成":
                    getmBinding().tvOrderStatus.setTextColor(getmView().getmActivity().getResources().getColor(R.color.color_twelve_blue));
                    getmBinding().tvOrderDesc.setText("行程已完成,乘客已评价");
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Decides the trace line's visibility from stored trace JSON and fills traceBeans, which
     * openTrace and the head-tap gesture read.
     */
    private void loadTraces(int id,int service_type){
        try{
            // With no record, or a record with empty trace JSON, control falls through to the hide
            // below.
            orderEntity= OrderEntity.getByOrderIdAndType(id,service_type);
            if(orderEntity!=null){
                LogUtil.i(orderEntity.toString());
                if(!TextUtils.isEmpty(orderEntity.getTraceArray())){
                    Type type=new TypeToken<List<OrderTraceBean>>(){}.getType();
                    // Gson is tried first; if it yields null, the same JSON is parsed with
                    // fastjson. A parse exception from either goes to the catch, which hides the
                    // trace line.
                    traceBeans=HttpManager.getInstance().getGson().fromJson(orderEntity.getTraceArray(),type);
                    if (traceBeans==null){
                        traceBeans= JSON.parseArray(orderEntity.getTraceArray(), OrderTraceBean.class);
                    }
                    LogUtil.i("mTraceBeans==null:"+(traceBeans==null));
                    // In debug builds the trace line is shown at once. In other builds the method
                    // returns without touching visibility, which leaves the head-tap gesture in
                    // init to reveal it.
                    if(EmptyUtils.isNotEmpty(traceBeans)&&traceBeans.size()>6){
                        if(AppUtils.isAppDebug()){
                            getmBinding().stvTrace.setVisibility(View.VISIBLE);
                        }
                        return;
                    }
                }
            }
            // Reached when the record is missing, the JSON is empty, or the list has six or fewer
            // points.
            getmBinding().stvTrace.setVisibility(View.GONE);
        }catch (Exception e){
            LogUtil.i(e.getMessage());
            getmBinding().stvTrace.setVisibility(View.GONE);
        }
    }

    /**
     * 乘客通话
     */
    private void callPassenger(){
        // An empty passenger number only shows a tip. The permission check runs only when a number
        // exists.
        if (TextUtils.isEmpty(passengerPhone)){
            getmView().showTip("号码为空");
        }else {
           // Without CALL_PHONE, the permission is requested and this tap ends; nothing here dials
           // again after the permission is granted.
           if (ActivityCompat.checkSelfPermission(getmView().getmActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                requestCallPermission();
            }else {
               // The passenger number is passed through EncryptUtils.decryptHttp before dialing. The
               // contact number in showCallDialog is dialed as received.
               Navigator.toCallPhoneActivity(getmView().getmActivity(), EncryptUtils.decryptHttp(passengerPhone));
            }
        }
    }
    /**
     * 跳转订单明细
     */
    private void showCostDetails(){
        // Nothing happens until a load has put the item on the binding.
        if(getmBinding().getOrderbean()!=null){
            CostDetailsActivity.startCostDetails(getmView().getmActivity(),getmBinding().getOrderbean());
        }

    }
    /**
     * 乘客通话
     */
    public ReplyCommand callPassengerCommand = new ReplyCommand(this::callPassenger);
    /**
     * 跳转订单明细
     */
    public ReplyCommand costDetailsCommand = new ReplyCommand(this::showCostDetails);
    /**
     * 拨打联系电话
     */
    public ReplyCommand dialPassengerCommand = new ReplyCommand(this::dialPassenger);
    /**
     * 去程
     */
    public ReplyCommand goOrderDetailCommand = new ReplyCommand(this::goOrderDetail);
    /**
     * 查看行程
     */
    public ReplyCommand traceCommand = new ReplyCommand(this::openTrace);
    /**
     * 投诉
     */
    public ReplyCommand complaintCommand= new ReplyCommand(this::openComplaint);
    /**
     * 取消订单
     */
    public ReplyCommand cancelCommand= new ReplyCommand(this::openCancel);
    /**
     * 催付
     */
    public ReplyCommand urgePayCommand = new ReplyCommand(this::urgePay);
    /**
     * 确认收取现金
     */
    public ReplyCommand confirmCashCommand = new ReplyCommand(this::confirmCash);

    /**
     * 拨打联系电话
     */
    private void dialPassenger(){
        // With no contact number the tap is ignored without a tip, unlike callPassenger, which
        // shows one.
        if(!TextUtils.isEmpty(concat)){
            showCallDialog(concat);
        }
    }
    /**
     * 去程
     */
    private void goOrderDetail(){
        if(getmBinding().getOrderdetails()!=null) {
            requestGoDetail();
        }
    }
    /**
     * 查看行程
     */
    private void openTrace(){
        // All three must be present: details from a load, the stored record, and a non-empty
        // parsed list. The size is not checked here, so even a one-point list opens the trace.
        if(orderDetailsBean!=null&&orderEntity!=null&&EmptyUtils.isNotEmpty(traceBeans)){
            try {
                // The service type is parsed from text again. A non-numeric value is logged and
                // the screen stays put.
                OrderTraceActivity.start(getmView().getmActivity(), orderDetailsBean.getId(), Integer.parseInt(orderDetailsBean.getService_type()));
            }catch (NumberFormatException e){
                LogUtil.i(e.getMessage());
            }
        }else {
            getmView().showTip("暂无数据");
        }
    }
    /**
     * 去程
     */
    private void requestGoDetail(){
        // service_type arrives as text; a non-numeric value sends no request, as in openTrace.
        int serviceType;
        try {
            serviceType = Integer.parseInt(getmBinding().getOrderdetails().getService_type());
        } catch (NumberFormatException e) {
            LogUtil.i(e.getMessage());
            return;
        }
        // Sends the order id, the parsed service type and multiple_flag, all taken from the
        // details on the binding.
        add(OrderApi.getInstance().getOrderGoDetail(getmBinding().getOrderdetails().getId(),serviceType,getmBinding().getOrderdetails().getMultiple_flag()), new ResultSubscriber<Result<TakeOrderBean>, OrderDetailsActivityView>(getmView(),false) {
            @Override
            protected void onSuccess(Result<TakeOrderBean> baseBean) {
                LogUtil.d(baseBean.toString());
                if(baseBean.getData()!=null){
                    // Service type 6 in the reply opens ZXOrderActivity; every other type opens
                    // CommonOrderActivity.
                    if(baseBean.getData().getServiceType()== 6){
                        ZXOrderActivity.start(getmView().getmActivity(),baseBean.getData());
                    }else {
                        CommonOrderActivity.start(getmView().getmActivity(),baseBean.getData());
                    }
                }else {
                    // A null payload shows the server message as the tip.
                    getmView().showTip(baseBean.getMsg());
                }
            }

            @Override
            protected void onError(int type, String showMsg, String error) {
                super.onError(type, showMsg, error);
                // The raw error string is shown as a tip after the base onError has run.
                getmView().showTip(error);
            }
        },true);
    }
    /**
     * 通话准备
     */
    private void showCallDialog(final String phone) {
        // The dialog is built once and then reused, so its text and call target stay bound to the
        // phone given on the first call, even if concat changes after a reload.
        if (callDialog == null) {
            callDialog = new CallDialog(getmView().getmActivity());
            callDialog.getmTvContent().setText(phone);
            callDialog.getmTvCancel().setText("取消");
            callDialog.getmTvCancel().setOnClickListener(this::cancelCall);
            callDialog.getmTvSure().setText("呼叫");
            callDialog.getmTvSure().setOnClickListener(view -> confirmCall(phone,view));
        }
        if (callDialog != null && !callDialog.isShowing()) {
            callDialog.show();
        }
    }
    /**
     * 取消呼叫
     */
    private void cancelCall(View view){
        // Relies on showCallDialog having built the dialog, which is always true when its own
        // cancel button fires.
        callDialog.cancel();
    }
    /**
     * 确认呼叫
     */
    private void confirmCall(final String phone,View view){
        // The dialog closes before the permission check, so a permission request never appears
        // over an open call dialog.
        if (callDialog != null && callDialog.isShowing()) {
            callDialog.dismiss();
        }
        if (ActivityCompat.checkSelfPermission(getmView().getmActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            requestCallPermission();
        }else {
            Navigator.toCallPhoneActivity(getmView().getmActivity(), phone);
        }
    }
    /**
     * 投诉
     */
    private void openComplaint(){
        if(getmBinding().getOrderdetails()!=null) {
            ComplaintActivity.startComplaint(getmView().getmActivity(),getmBinding().getOrderdetails());
        }
    }
    /**
     * 取消订单
     */
    private void openCancel(){
        if(getmBinding().getOrderdetails()!=null) {
            OrderCancelActivity.startCancel(getmView().getmActivity(),getmBinding().getOrderdetails());
        }
    }
    /**
     * 催付
     */
    private void urgePay(){
        // Urging needs loaded details and an is_send value other than 1. When either check fails,
        // the already-sent tip is shown, even if the details simply have not loaded yet.
        if(getmBinding().getOrderdetails()!=null&&getmBinding().getOrderdetails().getIs_send()!=1){
            // Minute gap between now and the order's update_time, computed by
            // DateUtils.getMinutesPoor.
            long minutesPoor=DateUtils.getMinutesPoor(DateUtils.getNowTime(),com.huage.utils.TimeUtils.getStrTimes(getmBinding().getOrderdetails().getUpdate_time()));
            // The gap must be strictly over ten minutes: a gap of 11 sends the request, while a
            // gap of exactly 10 shows the wait tip.
            if(minutesPoor>10){
                requestUrgePay();
            }else {
                getmView().showTip("未超过10分钟，不能催款。");
            }
        }else {
            getmView().showTip("已向乘客发送过催款短信，不能重复催款。");
        }
    }
    /**
     * 确认收到现金
     */
    private void confirmCash(){
        showConfirmCashDialog();
    }

    /**
     * Built on first use and then reused. Only the confirm button's text is set, so the cancel
     * button keeps whatever text CallDialog gives it.
     */
    private void showConfirmCashDialog(){
        if (confirmCashDialog == null) {
            confirmCashDialog = new CallDialog(getmView().getmActivity());
            confirmCashDialog.getmTvContent().setText("确认已收到乘客支付的现金？");
            confirmCashDialog.getmTvCancel().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (confirmCashDialog != null && confirmCashDialog.isShowing()) {
                        confirmCashDialog.dismiss();
                    }
                }
            });
            confirmCashDialog.getmTvSure().setText("确认");
            confirmCashDialog.getmTvSure().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (confirmCashDialog != null && confirmCashDialog.isShowing()) {
                        confirmCashDialog.dismiss();
                    }
                    if(getmBinding().getOrderdetails()!=null) {
                        // The balance decides the route. A real_pay of 30.0 against a stored
                        // balance of 25.5 opens the pay dialog, while 20.0 against 25.5 pays
                        // directly on channel 3. If no positive balance has ever loaded, the
                        // balance is 0 and any positive fare opens the dialog.
                        if(getmBinding().getOrderdetails().getReal_pay()>driverBalance){
                            showPayDialog();
                        }else {
                            // Channel codes used here must match the switch in payOrder: 3 for
                            // this path, 4 for WeChat, 1 for Alipay.
                            payBean =new OrderPayBean(orderDetailsBean.getId(),Integer.parseInt(orderDetailsBean.getService_type()),3,0.0,orderDetailsBean.getNo(),0,0.0);
                            payOrder();
                        }
                    }
                }
            });
        }
        if (confirmCashDialog != null && !confirmCashDialog.isShowing()) {
            confirmCashDialog.show();
        }
    }

    /**
     * The balance row is hidden, and the amount is String.valueOf(real_pay) without formatting,
     * unlike tvPayMoney, which uses NumberFormatUtils.
     */
    private void showPayDialog(){
        new PayDialogBuilder(getmView().getmActivity())
                .setTitle("收现代付")
                .setMoney(String.valueOf(getmBinding().getOrderdetails().getReal_pay()))
                .setYEViewIsShow(false)
                .setContentTip("余额不足，请使用其他支付方式代付")
                .setContentTipTextColor(Color.RED)
                .setWXPayListener(new WXPayListener() {
                    @Override
                    public void onClick() {
                        //微信支付
                        payBean =new OrderPayBean(orderDetailsBean.getId(),Integer.parseInt(orderDetailsBean.getService_type()),4,0.0,orderDetailsBean.getNo(),0,0.0);
                        // The channel is set before payOrder, which reads payBean both when
                        // sending the request and when the reply arrives.
                        payOrder();
                    }
                })
                .setZHBPayListener(new ZHBPayListener() {
                    @Override
                    public void onClick() {
                        //支付宝支付
                        payBean =new OrderPayBean(orderDetailsBean.getId(),Integer.parseInt(orderDetailsBean.getService_type()),1,0.0,orderDetailsBean.getNo(),0,0.0);
                        payOrder();
                    }
                })
                .build()
                .show(getmBinding().viewBottom);
    }

    /**
     * Each guard shows a tip and sends nothing. payBean stays null until a cash confirm or a
     * pay-dialog choice sets it.
     */
    private void payOrder(){
        if(orderDetailsBean==null){
            getmView().showTip("未获取到订单信息");
            return;
        }
        if(payBean ==null){
            getmView().showTip("未获取到支付信息");
            return;
        }

        // Sends the order id, the parsed service type and the chosen channel; the last argument is
        // always 0 here.
        this.add(OrderApi.getInstance().payOrder(orderDetailsBean.getId(), Integer.parseInt(orderDetailsBean.getService_type()), payBean.getPayChannel(), 0), new ResultSubscriber<Result<ThirdpartyPayBean>, BaseView>(getmView()) {
            @Override
            protected void onSuccess(Result<ThirdpartyPayBean> response) {
                // This local shadows the field, so the switch reads the field through
                // OrderDetailsViewModel.this. The channel used is the field's value when the reply
                // arrives, not when the request was sent.
                ThirdpartyPayBean payBean = response.getData();
                // Channels other than 4, 1 and 3 fall through the switch with no action.
                switch (OrderDetailsViewModel.this.payBean.getPayChannel()) {
                    case 4:
                        // With pay content, WeChatPayHelper starts the payment and this branch
                        // posts no Messenger notice. Without content, it posts the notice and
                        // shows a tip.
                        if (payBean != null) {
                            WeChatPayHelper wechatPayHelper = new WeChatPayHelper(getmView().getmActivity());
                            LogUtil.i(payBean.toString());
                            wechatPayHelper.pay(payBean.getWeChatPayContent());
                        } else {
                            notifyPaySuccess();
                            getmView().showToast("未获取到支付信息");
                        }
                        break;
                    case 1:
                        if (payBean != null) {
                            // Both Alipay callbacks post the same Messenger notice. Success shows
                            // the server message, and failure shows Alipay's result message.
                            new AlipayController(getmView().getmActivity()).payV2(payBean.getAliPayContent(), new PayCallback() {
                                @Override
                                public void paySuccess() {
                                    notifyPaySuccess();
                                    getmView().showToast(response.getMsg());
                                }

                                @Override
                                public void payFailure(String resultStatus, String resultMsg) {
                                    notifyPaySuccess();
                                    getmView().showToast(resultMsg);
                                }
                            });
                        } else {
                            notifyPaySuccess();
                            getmView().showToast("未获取到支付信息");
                        }
                        break;
                    // The balance path has no third-party step: it posts the notice, reloads the
                    // details to show the new status, and shows the server message.
                    case 3:
                        notifyPaySuccess();
                        loadOrderDetail();
                        getmView().showTip(response.getMsg());
                        break;
                }
            }

            @Override
            protected void onError(int type, String showMsg, String error) {
                super.onError(type, showMsg, error);
                // Codes 6001 to 6005 clear the coupon id on the stored payBean and ask for a
                // retry. Codes 7000, 7002, 7003 and any other code only show the error.
                switch (type) {
                    case 6001:
                    case 6002:
                    case 6003:
                    case 6004:
                    case 6005:
                        OrderDetailsViewModel.this.payBean.setCouponId(0);
                        getmView().showToast(error + ",请重试");
                        break;
                    case 7002:
                    case 7003:
                    case 7000:
                    default:
                        getmView().showToast(error);
                }
            }
        }, true);
    }
    /**
     * Takes a WeChat pay result code. -2 and -1 each show a toast, while 0 and any other value do
     * nothing here.
     */
    void onWxPayResult(int errCode) {
        switch (errCode) {
            case -2:
                getmView().showToast("用户取消支付");
                break;
            case -1:
                getmView().showToast("微信支付失败");
                break;
            case 0:
                break;
        }
    }
    /**
     * Posts token 1211 with no payload through the default Messenger. Every payOrder branch calls
     * this except a WeChat payment that has content.
     */
    private void notifyPaySuccess() {
        Messenger.getDefault().sendNoMsg(1211);
    }
    /**
     * 催付
     */
    private void requestUrgePay(){
        // The member comes from the bound details. The order id and service type come from the
        // intent and the preference, the same sources loadOrderDetail uses.
        add(OrderApi.getInstance().pleasePayMoney(getmBinding().getOrderdetails().getMember(),getmView().getmActivity().getIntent().getStringExtra("order_id"),PreferenceUtils.getInstance().getInt("KEY_SERVICE_TYPE")), new ResultSubscriber<Result, OrderDetailsActivityView>(getmView(),true) {
            @Override
            protected void onSuccess(Result response) {
                LogUtil.d(response.toString());
                getmView().showTip(response.getMsg());
            }
        },true);
    }
    /**
     * 请求拨打电话权限
     *
     */
    private void requestCallPermission() {
        // Request code 1118 ties this request to the check in onPermissionDenied.
        PermissionHelper.requestPermissions(getmView().getmActivity(), ResUtils.getString(R.string.permission_request_call_phone), android.R.string.ok, R.string.cancel, 1118, new String[]{Manifest.permission.CALL_PHONE});
    }

    void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The activity forwards its permission callback here, and PermissionHelper handles it
        // against the same activity.
        PermissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults, getmView().getmActivity());
    }

    void onPermissionDenied(int requestCode, List<String> perms) {
        if (requestCode == 1118) {
            // Only the call-permission request code is handled. The helper gets a settings button
            // and a cancel handler, and the cancel handler closes the whole activity.
            PermissionHelper.checkDeniedPermissionsNeverAskAgain(getmView().getmActivity(),ResUtils.getString(R.string.permission_request_call_phone), R.string.setting, android.R.string.cancel, (dialog, which) -> onSettingsCancel(dialog, which), perms);
        }
    }

    private void onSettingsCancel(DialogInterface dialog, int which) {
        // Finishes the details screen itself, not just the prompt.
        getmView().getmActivity().finish();
    }

    void onPermissionGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void unBind() {
        super.unBind();

    }
}
