/*
 * Runs the driver's in-trip screen for one order. The order comes from saved state, from the view,
 * or from the server's unfinished-order call. It is bound to the layout, and each numeric status
 * is turned into a layout, markers, navigation and timers. Swiping the controller menu moves the
 * order through server calls (1/2 to 10, 10 to 9, 9 to 3, and 3 to 4 after a location request).
 * Each success saves the status locally and asks the view to set up the new status. While the
 * status is 3, navigation location updates are stored as track points. On arrival these points are
 * compiled, checked by route and trace correction, uploaded, and followed by the status-4 call.
 * RxJava subscriptions poll the fare, the wait time and navigation health, and stop, unBind and
 * the status-4 branch cancel them.
 */
package com.fenvatia.cyzxsj.order.common;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.navi.AMapNaviViewOptions;
import com.amap.api.navi.enums.NaviType;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AimLessModeStat;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.trace.LBSTraceClient;
import com.amap.api.trace.TraceListener;
import com.blankj.utilcode.util.EmptyUtils;
import com.blankj.utilcode.util.SnackbarUtils;
import com.flyco.dialog.widget.MaterialDialog;
import com.huage.http.HttpManager;
import com.huage.http.bean.Result;
import com.huage.ui.view.BaseView;
import com.huage.ui.viewmodel.BaseViewModel;
import com.huage.ui.viewmodel.ResultSubscriber;
import com.huage.ui.widget.smrv.SwipeMenuLayout;
import com.huage.ui.widget.smrv.listener.SwipeListenerAdapter;
import com.huage.utils.BitmapHelper;
import com.huage.utils.ColorUtils;
import com.huage.utils.LogUtil;
import com.huage.utils.ResUtils;
import com.huage.utils.encrypt.EncryptUtils;
import com.huage.utils.image.ImageLoader;
import com.huage.utils.permission.PermissionHelper;
import com.huage.utils.preference.PreferenceUtils;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.fenvatia.cyzxsj.R;
import com.fenvatia.cyzxsj.api.ApiServices.OrderApi;
import com.fenvatia.cyzxsj.app.AppConfig;
import com.fenvatia.cyzxsj.app.DrApp;
import com.fenvatia.cyzxsj.citylocation.locationmap.SelectLocationMapActivity;
import com.fenvatia.cyzxsj.databinding.CommonOrderBinding;
import com.fenvatia.cyzxsj.db.entity.DistanceTimeEntity;
import com.fenvatia.cyzxsj.db.entity.OrderEntity;
import com.fenvatia.cyzxsj.main.frag.order.details.OrderDetailsActivity;
import com.fenvatia.cyzxsj.order.amount.OrderAmountActivity;
import com.fenvatia.cyzxsj.order.bean.OrderAmountBean;
import com.fenvatia.cyzxsj.order.bean.OrderTraceBean;
import com.fenvatia.cyzxsj.order.bean.TakeOrderBean;
import com.fenvatia.cyzxsj.order.finish.FinishOrderActivity;
import com.fenvatia.cyzxsj.thridparty.amaplocation.AmapGeoSearch;
import com.fenvatia.cyzxsj.thridparty.amaplocation.AmapLocationHelper;
import com.fenvatia.cyzxsj.thridparty.amaplocation.LocationCache;
import com.fenvatia.cyzxsj.thridparty.amaplocation.MapUtils;
import com.fenvatia.cyzxsj.thridparty.amaplocation.navi.NaviHelper;
import com.fenvatia.cyzxsj.thridparty.amaplocation.navi.NaviListener;
import com.fenvatia.cyzxsj.thridparty.amaplocation.navi.fragment.NaviFragment;
import com.fenvatia.cyzxsj.thridparty.speech.TtsController;
import com.zxy.tiny.Tiny;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Keeps one current order in orderBean, along with all map, navigation, location and timer state
 * for it. Every method works on that single order, so replacing orderBean (onNewIntent,
 * loadUnfinishedOrder) changes what every running timer and listener reads.
 */
public class CommonOrderPresenter extends BaseViewModel<CommonOrderBinding, CommonOrderActivityView> {

    /**
     * Null until restored from saved state, taken from the view, or loaded from the server. Most
     * entry points call checkOrderMissing first and return early while it is null.
     */
    private TakeOrderBean orderBean;                // 订单信息
    private Bitmap driverBitmap;             // 司机头像Bitmap
    private Marker carMarker;       // 车辆Marker
    private Marker startMarker;     // 起点Marker
    private Marker endMarker;       // 终点Marker
    /**
     * Rebuilt from the stored DistanceTimeEntity rows in finishTraceWith. traceJson is its Gson
     * form, which is saved in OrderEntity and uploaded by compareDistance.
     */
    private ArrayList<OrderTraceBean> traceBeans; // 轨迹点列表
    private String traceJson;       // 轨迹点列表（Json）
    private List<LatLng> routePoints;        // 多点定焦路径点

    /**
     * Both are in metres. compareDistance uses the larger one, and finishTraceWith sets both to 0
     * when there are too few points to correct.
     */
    private double traceDistance;        // 轨迹距离
    private double routeDistance;        // 路径规划距离

    /**
     * 等待计费时间
     */
    private long waitTimeMillis;

    /**
     * 实际里程（千米）
     */
    private double realDistanceKm;

    /**
     * 最新的定位信息
     */
    private AMapLocation lastLocation;

    /**
     * 高德地图显示对象
     */
    private AMap aMap;

    /**
     * Set on entering status 3, by accepted start readings, and by throttled navigation location
     * saves. onWaitCalcTick and onNaviCheckTick measure the time since it to detect silent
     * navigation.
     */
    private long lastNaviLocationMillis; // 导航情况下的最近一次定位时间

    /**
     * Public, static and mutable, default 8000 ms. onLocationChange saves at most one point per
     * this interval, and onWaitCalcTick treats 1.5 times it (12000 ms) as stale.
     */
    public static long locationTimeoutMillis = 8 * 1000; // 定位失败判断的超时时间

    /**
     * routeCalculated decides whether showNaviFragment must plan again. locationFailCount lets
     * endLocationListener reject one imprecise reading before accepting the next. longClickCount
     * makes every third long press on the fare show distance and wait time as well.
     */
    private boolean routeCalculated;                // 路径是否规划成功
    private int locationFailCount;                  // 定位失败的次数
    private int longClickCount;                     // 长按次数
    private AMapNaviViewOptions naviViewOptions;    // 导航view的option
    /**
     * The failure and finish callbacks both end in compareDistance, so the trace upload and
     * arrival still go ahead when trace correction fails, with the trace distance counted as 0.
     */
    private TraceListener traceListener = new TraceListener() {
        @Override
        public void onRequestFailed(int requestType, String msg) {
            traceDistance = 0;
            compareDistance();
        }

        @Override
        public void onTraceProcessing(int requestType, int index, List<LatLng> segments) {

        }

        @Override
        public void onFinished(int requestType, List<LatLng> linepoints, int distance, int waitingtime) {
            // The corrected track length, in metres like routeDistance. compareDistance compares
            // both against 1000 and against the stored distance.
            traceDistance = distance;
            compareDistance();
        }
    };

    /**
     * Sets the route distance to the planned path length, or 0 when no path came back, and then
     * starts trace correction. The route result therefore always arrives before traceListener
     * calls compareDistance.
     */
    private AmapGeoSearch.DriveRouteListener driveRouteListener = new AmapGeoSearch.DriveRouteListener() {
        @Override
        public void onDriveRouteSearched(DriveRouteResult result, DrivePath path, int errorCode) {
            routeDistance = 0;
            if (path != null) {
                routeDistance = path.getDistance();
            }

            queryProcessedTrace(traceBeans);
        }
    };
    private AudioManager audioManager;
    private int naviLocationMissCount;  // 导航情况下连续定位超时的次数

    /**
     * Binding and view are handed to BaseViewModel. The real setup happens in initOnActivityStart,
     * which the view must call.
     */
    public CommonOrderPresenter(CommonOrderBinding t, CommonOrderActivityView view) {
        super(t, view);
    }

    @Override
    protected void init() {

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        logSavedState(outState);

        // The order is stored under the class name key, which is the same key initOnActivityStart
        // reads back, so a recreated screen keeps the exact order object it had.
        if (orderBean != null && outState != null) {
            outState.putParcelable(TakeOrderBean.class.getName(), orderBean);
        }
    }

    protected void logSavedState(Bundle outState) {
        LogUtil.i(outState != null ? outState.toString() : "null == outState");
    }


    /**
     * 初始化
     */
    protected void initOnActivityStart(Bundle savedInstanceState) {
        LogUtil.i("onActivityStart(Bundle savedInstanceState)");
        // Registers this presenter with the binding so the public ReplyCommand fields can be
        // reached from the layout.
        getmBinding().setViewModel(this);

        // Navigation is initialised first so that startNavi, reached later through status
        // rendering, finds the helper with its listener attached.
        initNavi();

        // 获取订单信息: the order as saved by onSaveInstanceState when the screen is restored
        orderBean = savedInstanceState == null ? null : savedInstanceState.getParcelable(TakeOrderBean.class.getName());
        // Saved state wins over the view's order. Only when nothing was saved does the order come
        // from the view, and if that is null too the server is asked below.
        if (orderBean == null) {
            orderBean = getmView().getOrderBean();
        }

        // The map must exist before any status rendering, because updateMarkers, startNavi and
        // buildViewOptions all use aMap.
        initMap(savedInstanceState);

        // Without an order the server is asked for the unfinished one, and failure closes the
        // screen. Otherwise the order is bound now. In both cases the status layout is set up
        // later, inside bindOrderUi's image callback.
        if (null == orderBean) {
            loadUnfinishedOrder();
        } else {
            bindOrderUi();
        }

        // The navigation fragment starts hidden. showNaviFragment brings it up only for statuses 3
        // and 10.
        getmView().showNaviFrag(false, false);

        setupSwipeMenu();
    }

    @Override
    public void onNewIntent(Intent intent) {
        LogUtil.i("onNewIntent(Intent intent)");

        // 获取订单信息
        orderBean = getmView().getOrderBean();

        // Unlike the start path, a new intent ignores saved state. A null order from the view
        // falls back to the server fetch.
        if (null == orderBean) {
            loadUnfinishedOrder();
        } else {
            bindOrderUi();
        }
    }

    /**
     * 查看行程详情
     */
    void openOrderDetails(View view) {
        if (checkOrderMissing()) return;

        // Opens the details screen for this order with request code 1129, passing the id as a
        // string together with the service type.
        OrderDetailsActivity.startOrderDetails(getmView().getmActivity(), String.valueOf(orderBean.getId()), orderBean.getServiceType(), 1129);
    }

    /**
     * 设置是否需要计价
     */
    private void setNeedCalcDistance(boolean needCalDistance) {
        // Writes a global flag in DrApp. It is set true when navigation planning fails, when the
        // trip screen is left during status 3, or when no navigation location has come for over 60
        // s, and cleared on route success or a healthy check.
        DrApp.setNeedCalDistanceInService(needCalDistance);
    }

    private MaterialDialog cancelDialog;

    /**
     * 显示退出提示框
     */
    void showCancelDialog() {
        // Built once and reused. It cannot be cancelled by a touch or by back, so the driver must
        // choose between staying and exiting.
        if (cancelDialog == null) {
            cancelDialog = new MaterialDialog(getmView().getmActivity());

            cancelDialog.btnNum(2).btnText("取消", "确定").setOnBtnClickL(() -> { // left
                keepNavigating();
            }, () -> { // right
                exitNavigation();
            });
            cancelDialog.setCanceledOnTouchOutside(false);
            cancelDialog.setCancelable(false);
            cancelDialog.isTitleShow(false).content("退出行程界面将会导致里程不准，确定退出？");
            cancelDialog.contentGravity(Gravity.CENTER);
        }

        // Showing is skipped when it is already visible, so repeated back presses do not stack
        // dialogs.
        if (null != cancelDialog && !cancelDialog.isShowing()) {
            cancelDialog.show();
        }
    }

    private void keepNavigating() {
        dismissCancelDialog();
    }

    /**
     * Navigation, its listener and speech are stopped before the activity finishes. For status 3
     * the navigation check is also stopped and the distance flag raised, because no more
     * navigation points will be recorded after this exit.
     */
    private void exitNavigation() {
        dismissCancelDialog();
        stopNaviAll();
        getNaviHelper().removeAMapNaviListener(naviListener);
        TtsController.getInstance().stopSpeaking();
        if (orderBean != null && orderBean.getStatus() == 3) {
            unsubscribeSubscription(mNaviCheckSubscription);
            // 取消导航时，标记需要计算里程
            setNeedCalcDistance(true);
        }
        getmView().getmActivity().finish();
    }

    private void dismissCancelDialog() {
        if (null != cancelDialog && cancelDialog.isShowing()) {
            cancelDialog.dismiss();
        }
    }

    private void loadUnfinishedOrder() {
        // On success the returned data is used directly as the order and bound. Any error shows a
        // toast and closes the screen, because this screen cannot work without an order.
        add(OrderApi.getInstance().getUnfinishOrder(), new ResultSubscriber<Result<TakeOrderBean>, BaseView>(getmView(), false) {
            @Override
            protected void onSuccess(Result<TakeOrderBean> result) {
                orderBean = result.getData();
                LogUtil.i("getUnfinishOrder:" + orderBean.toString());
                bindOrderUi();
            }

            @Override
            protected void onError(int code, String message, String debugMsg) {
                getmView().showToast("未获取到订单信息");
                getmView().getmActivity().finish();
            }
        });
    }

    /**
     * Returns true and shows a tip when there is no order. Every caller treats true as "stop
     * here".
     */
    private boolean checkOrderMissing() {
        if (orderBean == null) {
            getmView().showTip("未获取到订单信息");
            return true;
        }
        return false;
    }

    private void bindOrderUi() {
        // The driver avatar is compressed to 60 by 60 and then made circular for use as a
        // navigation car icon.
        Tiny.BitmapCompressOptions options = new Tiny.BitmapCompressOptions();
        options.width = 60;
        options.height = 60;
        // 压缩司机头像
        Tiny.getInstance().source(AppConfig.DRIVER_HEAD_PIC).asBitmap().withOptions(options).compress((isSuccess, bitmap, t) -> {
            LogUtil.i("Tiny:isSuccess:" + isSuccess);
            if (t != null) {
                LogUtil.i("Tiny:t:" + t.getMessage());
            }
            driverBitmap = BitmapHelper.makeCircleCorner(bitmap);
            // The status layout is first set up here, after compression reports back, whether or
            // not compression succeeded. So the first status render always waits for this
            // callback.
            getmView().setUpOrderStatus(orderBean.getStatus());
        });

        getmBinding().setOrderBean(orderBean);

        // The stored phone is decrypted before use. Only the part from index 7 on is shown, and
        // only when it is longer than 8 characters. For example, an 11-digit number shows its last
        // 4 digits and a 9-digit one its last 2.
        String phone = EncryptUtils.decryptHttp(orderBean.getPhone());
        if (!TextUtils.isEmpty(phone) && phone.length() > 8) {
            getmBinding().tvPhone.setVisibility(View.VISIBLE);
            getmBinding().tvPhone.setText("尾号" + phone.substring(7));
        } else {
            getmBinding().tvPhone.setVisibility(View.GONE);
        }

        ImageLoader.showImageViewToCircle(getmView().getmActivity(), orderBean.getHeadPic(), R.drawable.ic_user_def, getmBinding().ivUser);
    }

    /**
     * After recycling, the field is set to null so that buildViewOptions decodes a fresh image
     * instead of handing a recycled bitmap to navigation.
     */
    private void recycleDriverBitmap() {
        if (driverBitmap != null && !driverBitmap.isRecycled()) {
            driverBitmap.recycle();
            driverBitmap = null;
        }
    }

    private void setWaitText(CharSequence text) {
        getmBinding().tvTips.setText(text);
    }

    /**
     * Any non-null event that matches the current order on both id and service type is taken as a
     * cancellation. Events for other orders are ignored.
     */
    void onOrderUpdated(TakeOrderBean event) {
        // 当前订单被取消
        if (null != event) {
            if (checkOrderMissing()) return;

            if (event.getId() == orderBean.getId() &&
                    event.getServiceType() == orderBean.getServiceType()) {
                setOrderCancelled();
            }
        }
    }

    /**
     * Status 6 is saved locally first and then rendered. Its rendering announces the cancellation
     * and finishes the activity.
     */
    private void setOrderCancelled() {
        setOrderStatus(6);
        getmView().setUpOrderStatus(6);
    }


    /**
     * Renders a status. 1/2 show markers only. 10 navigates to the pickup point. 9 starts the wait
     * timer and fare polling. 3 navigates to the destination with track and timer checks. 4
     * cancels every timer and hands over to the finish screen. 6 closes the screen, and the other
     * statuses only change titles.
     */
    void setStatusUi(int status) {
        if (checkOrderMissing()) return;
        LogUtil.i(orderBean.toString());
        switch (status) {
            case 1:
            case 2: // 等待出发
                setTitleText("出发去接乘客");
                setSubtitleText("等待出发");

                getmBinding().ivUser.setVisibility(View.VISIBLE);
                getmBinding().ivNavigate.setVisibility(View.GONE);
                getmBinding().llDisTime.setVisibility(View.GONE);
                getmBinding().tvTips.setVisibility(View.GONE);
                getmBinding().tvFinish.setVisibility(View.GONE);
                getmBinding().llOrderInfo.setVisibility(View.GONE);
                getmBinding().tvAmount.setVisibility(View.GONE);

                updateMarkers(true, true);
                break;
            case 3: // 前往目的地

                setTitleText("到达目的地");
                setSubtitleText("前往目的地");

                getmBinding().ivUser.setVisibility(View.GONE);
                getmBinding().ivNavigate.setVisibility(View.VISIBLE);
                getmBinding().llStart.setVisibility(View.GONE);
                getmBinding().llEnd.setVisibility(View.VISIBLE);
                getmBinding().llOrderInfo.setVisibility(View.VISIBLE);
                getmBinding().llDisTime.setVisibility(View.VISIBLE);
                getmBinding().tvTips.setVisibility(View.GONE);
                getmBinding().tvFinish.setVisibility(View.VISIBLE);
                getmBinding().tvAmount.setVisibility(View.VISIBLE);
                // Resetting this time on entry makes the staleness checks count from now. An older
                // value left from an earlier trip would otherwise count as silence at once.
                lastNaviLocationMillis = System.currentTimeMillis();

                // When granted (code 1126), this takes one location reading through
                // startLocationListener, which stores the trip's first track point.
                requestPrecisePermission();

                // startNavi first calls stopNaviAll, which clears the map and recycles the avatar.
                // The marker fields are then released by updateMarkers(false, false).
                startNavi();
                recycleDriverBitmap();
                updateMarkers(false, false);

                startNaviCheck();
                startAmountPolling();
                // The per-minute lateness text from status 9 is stopped before the 15 s wait check
                // for status 3 starts.
                unsubscribeSubscription(mWaitTextSubscription);
                startWaitCalc();
                break;
            case 4: // 到达目的地
                setTitleText("到达目的地");
                setSubtitleText("到达目的地");
                // Navigation and all four timers are stopped before the finish screen opens, so
                // nothing keeps polling or saving points for this order after it is handed over.
                stopNaviAll();
                unsubscribeSubscription(mAmountSubscription);
                unsubscribeSubscription(mWaitTimeSubscription);
                unsubscribeSubscription(mWaitTextSubscription);
                unsubscribeSubscription(mNaviCheckSubscription);
                FinishOrderActivity.start(getmView().getmActivity(), orderBean);
                getmView().getmActivity().finish();
                break;
            case 5: // 订单已支付
                setTitleText("订单已支付");
                setSubtitleText("订单已支付");
                break;
            case 6: // 已取消
                setTitleText("订单取消");
                setSubtitleText("订单已取消");
                getmView().showToast("订单已取消");
                // 语音播报：订单已取消
                speak("订单已取消");
                getmView().getmActivity().finish();
                break;
            case 7: // 等待中
                setTitleText("前往目的地");
                setSubtitleText("等待中");
                break;
            case 8:     // 顺风车等待出发
                setTitleText("顺风车等待出发");
                setSubtitleText("顺风车等待出发");
                break;
            case 9: // 等待乘客上车

                setTitleText("乘客已上车");
                setSubtitleText("等待乘客上车");

                getmBinding().ivUser.setVisibility(View.GONE);
                getmBinding().ivNavigate.setVisibility(View.GONE);
                getmBinding().llStart.setVisibility(View.GONE);
                getmBinding().llEnd.setVisibility(View.VISIBLE);
                getmBinding().llOrderInfo.setVisibility(View.VISIBLE);
                getmBinding().llDisTime.setVisibility(View.GONE);
                getmBinding().tvTips.setVisibility(View.VISIBLE);

                getmBinding().tvFinish.setVisibility(View.GONE);
                getmBinding().tvAmount.setVisibility(View.VISIBLE);

                // While waiting at the pickup point nothing is navigated. The map keeps only the
                // car and destination markers, and the pickup marker is skipped.
                stopNaviAll();
                startWaitTimer();
                startAmountPolling();

                updateMarkers(true, false);
                break;
            case 10: // 去接乘客

                setTitleText("到达上车地点");
                setSubtitleText("去接乘客");

                getmBinding().ivUser.setVisibility(View.GONE);
                getmBinding().ivNavigate.setVisibility(View.VISIBLE);
                getmBinding().llStart.setVisibility(View.VISIBLE);
                getmBinding().llEnd.setVisibility(View.GONE);
                getmBinding().llOrderInfo.setVisibility(View.VISIBLE);
                getmBinding().llDisTime.setVisibility(View.VISIBLE);
                getmBinding().tvTips.setVisibility(View.GONE);
                getmBinding().tvFinish.setVisibility(View.GONE);
                getmBinding().tvAmount.setVisibility(View.GONE);

                // The markers are removed before navigation starts, because navigation draws its
                // own car, start and end icons.
                updateMarkers(false, false);
                startNavi();

                break;
            case 11: // 完成结算
                setTitleText("完成结算");
                setSubtitleText("完成结算");
                break;
            case 12: // 完成评价
                setTitleText("完成评价");
                setSubtitleText("完成评价");
                break;
            default:
                break;
        }
    }

    /**
     * With add true, each marker is added or moved, and routePoints collects the car, the optional
     * pickup and the destination, which the camera then frames with padding 100. A latitude of 0
     * counts as unknown and skips that point. With add false, all markers are removed and the
     * point list is released.
     */
    private void updateMarkers(boolean add, boolean showStartMarker) {
        if (add) {
            if (checkOrderMissing()) return;

            AMapLocation mLocation = LocationCache.getmIntance().getmLocation();
            LatLng driverLatLng = null;
            // 车辆
            if (null != mLocation && 0d != mLocation.getLatitude()) {
                driverLatLng = new LatLng(mLocation.getLatitude(), mLocation.getLongitude());
                // Service type 2 shows the small driver-head image as the car, and every other
                // type shows the car icon.
                if (orderBean.getServiceType() == 2) {
                    carMarker = MapUtils.addOrShowMarker(aMap, carMarker, R.drawable.iv_driver_head_small, driverLatLng);
                } else {
                    carMarker = MapUtils.addOrShowMarker(aMap, carMarker, R.drawable.ic_car_nav, driverLatLng);
                }
            }
            LatLng startLatLng = null;
            // 上车点
            if (showStartMarker && 0d != orderBean.getStartLatitude()) {
                startLatLng = new LatLng(orderBean.getStartLatitude(), orderBean.getStartLongitude());
                startMarker = MapUtils.addOrShowMarker(aMap, startMarker, R.drawable.ic_start_pointer, startLatLng);
            }
            LatLng endLatLng = null;
            // 目的地
            if (0d != orderBean.getEndLatitude()) {
                endLatLng = new LatLng(orderBean.getEndLatitude(), orderBean.getEndLongitude());
                endMarker = MapUtils.addOrShowMarker(aMap, endMarker, R.drawable.ic_end_pointer, endLatLng);
            }

            // The list is rebuilt on each call. For status 1/2 with all positions known it holds
            // three points in the order car, pickup, destination.
            routePoints = new ArrayList<>();
            if (null != driverLatLng) {
                routePoints.add(driverLatLng);
            }

            if (null != startLatLng) {
                routePoints.add(startLatLng);
            }

            if (null != endLatLng) {
                routePoints.add(endLatLng);
            }

            //定焦
            MapUtils.moveCameraNewLatLngBoundsRect(this.aMap, MapUtils.getLatLngBounds(routePoints), 100);
        } else {
            if (carMarker != null) {
                carMarker.remove();
                carMarker = null;
            }
            if (startMarker != null) {
                startMarker.remove();
                startMarker = null;
            }
            if (endMarker != null) {
                endMarker.remove();
                endMarker = null;
            }
            // Only a non-empty list is cleared and nulled. An empty list stays, and
            // routeLocationListener treats it the same as null.
            if (EmptyUtils.isNotEmpty(routePoints)) {
                routePoints.clear();
                routePoints = null;
            }
        }
    }

    private void setTitleText(CharSequence titleText) {
        getmBinding().tvOrderStatus.setText(titleText);
    }

    private void setSubtitleText(CharSequence subtitleText) {
        getmBinding().tvNavigate.setText(subtitleText);
    }

    /**
     * 设置滑动菜单
     */
    private void setupSwipeMenu() {
        // Each long press only counts up and consumes the event. The count takes effect on the
        // next fare refresh.
        getmBinding().tvAmount.setOnLongClickListener(v -> {
            longClickCount++;
            return true;
        });

        getmBinding().shmlController.setSwipeListener(new SwipeListenerAdapter() {
            // Starts at 0, so the first menu open always passes the time check.
            private long lastMenuOpenMillis;

            @Override
            public void beginMenuOpened(SwipeMenuLayout layout) {
                long menuOpenMillis = System.currentTimeMillis();
                // 1s 内只触发一次
                if ((menuOpenMillis - lastMenuOpenMillis) > (10 * 100)) {
                    // The menu is closed one second later whatever the action's outcome, so the
                    // slider resets even when the server call fails.
                    scheduleSwipeClose();

                    onStatusAction();

                    lastMenuOpenMillis = menuOpenMillis;
                }
            }
        });
    }

    private void scheduleSwipeClose() {
        // 延时关闭
        add(Observable.just(1).delay(1, TimeUnit.SECONDS), this::closeSwipeMenu
        );
    }

    /**
     * An IllegalArgumentException from the close animation is caught and logged, so the delayed
     * close cannot crash the screen.
     */
    private void closeSwipeMenu(Object o) {
        try {
            LogUtil.i("closeSwipeLayout");
            getmBinding().shmlController.smoothCloseBeginMenu();
        } catch (IllegalArgumentException e) {
            LogUtil.i(e.getMessage());
        }
    }

    /**
     * 打开结算费用页面
     */

    private void openAmountPage() {
        // Opens the fare screen for this order by id and service type. It is reached through
        // finishCommand from the layout.
        if (checkOrderMissing()) return;

        OrderAmountActivity.start(getmView().getmActivity(), orderBean.getId(), orderBean.getServiceType());
    }

    /**
     * 处理定位按钮点击事件
     */

    private void onLocateClick() {
        // 请求定位权限
        requestLocationPermission();
    }

    /**
     * The public command fields are what the layout calls through the binding. Each one forwards
     * to a private method.
     */
    public ReplyCommand finishCommand =
            new ReplyCommand(() -> { // 结算金额
                openAmountPage();

            });

    public ReplyCommand locateCommand =
            new ReplyCommand(() -> { // 定位
                onLocateClick();
            });

    /**
     * The preference defaults to true. Its value is flipped and stored first, then applied to the
     * map when one exists. initMap reads the same key on the next start.
     */
    private void toggleTraffic() {
        boolean trafficEnabled = PreferenceUtils.getInstance().getBoolean("NAVI_TRAFFIC", true);
        PreferenceUtils.getInstance().put("NAVI_TRAFFIC", !trafficEnabled);
        if (null != aMap) aMap.setTrafficEnabled(!trafficEnabled);
    }

    public ReplyCommand trafficCommand =
            new ReplyCommand(() -> { // 路况
                toggleTraffic();
            });


    /**
     * Navigation is shown only while going to the pickup point (10) or the destination (3). When
     * no route has been planned yet, planning starts before the fragment appears.
     */
    private void showNaviFragment() {
        if (checkOrderMissing()) return;

        if (10 == orderBean.getStatus()
                || 3 == orderBean.getStatus()) {
            if (!routeCalculated) {
                startNavi();
            }
            getmView().showNaviFrag(true, false);
        }
    }

    public ReplyCommand navigateCommand =
            new ReplyCommand(() -> { // 行程
                showNaviFragment();
            });


    /**
     * 打电话
     */

    private void callPassenger() {
        // Without permission, the call is not placed. The permission is requested and the method
        // returns, and the grant callback only shows a tip, so the driver must tap again to dial.
        if (ActivityCompat.checkSelfPermission(getmView().getmActivity(),
                Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            requestCallPermission();
            return;
        } else if (orderBean != null && !TextUtils.isEmpty(EncryptUtils.decryptHttp(orderBean.getPhone()))) {
            Intent intent = new Intent(Intent.ACTION_CALL);
            Uri data = Uri.parse("tel:" + EncryptUtils.decryptHttp(orderBean.getPhone()));
            intent.setData(data);
            getmView().getmActivity().startActivity(intent);
        } else {
            getmView().showTip("未获取到电话信息");
        }

    }

    public ReplyCommand callCommand =
            new ReplyCommand(() -> { // 打电话
                callPassenger();

            });


    /*============== 目的地选择 ==============*/

    private void selectDestination() {
        // Opens the location picker with request code 1115, passing the area code of the cached
        // location, or null when there is none.
        AMapLocation location = LocationCache.getmIntance().getmLocation();
        SelectLocationMapActivity.start(getmView().getmActivity(), 1115, null == location ? null : location.getAdCode());
    }

    public ReplyCommand processCommand =
            new ReplyCommand(() -> { // 选择目的地
                selectDestination();
            });

    /**
     * 处理 目的地选择结果
     */
    void onDestinationSelected(PoiItem poiItem) {
        // The order's destination is changed locally before the server replies. The server call's
        // last argument is 0.
        if (null == poiItem) return;
        if (checkOrderMissing()) return;

        orderBean.setDestination(poiItem.getTitle());

        orderBean.setEndAddressDetail(poiItem.getSnippet());
        orderBean.setEndLatitude(poiItem.getLatLonPoint().getLatitude());
        orderBean.setEndLongitude(poiItem.getLatLonPoint().getLongitude());

        add(OrderApi.getInstance().updateEndPoint(orderBean.getId(),
                orderBean.getServiceType(), poiItem.getTitle(), poiItem.getSnippet(), poiItem.getLatLonPoint().getLatitude(), poiItem.getLatLonPoint().getLongitude(), 0),
                new ResultSubscriber<Result, BaseView>() {
                    @Override
                    protected void onSuccess(Result result) {
                        // Only after the server accepts the change is the order saved, and during
                        // status 3 navigation is planned again to the new destination.
                        orderBean.insertOrReplace();

                        if (orderBean.getStatus() == 3) {
                            startNavi();
                        }
                    }

                    @Override
                    protected void onError(int errorCode, String errorMessage, String debugMessage) {
                        super.onError(errorCode, errorMessage, debugMessage);
                        // Across the server calls on this screen, error code 7003 is handled as
                        // the order having been cancelled.
                        if (errorCode == 7003) {
                            setOrderCancelled();
                        }
                    }
                });
    }

    /**
     * Runs the action of the current status after a swipe. 1/2 reports arrival at the pickup point
     * (10), 10 reports waiting (9), 9 starts the trip (3), 3 begins the arrival sequence through a
     * location request, and 4 only renders again.
     */
    private void onStatusAction() {
        if (checkOrderMissing()) return;

        AMapLocation amapLocation = LocationCache.getmIntance().getmLocation();
        switch (orderBean.getStatus()) {
            case 1:
            case 2: // 到达上车地点
                if (null == amapLocation) { // no fix yet: the status reports the driver's position
                    getmView().showTip("未获取到定位，请重试！");
                    break;
                }

                // The driver's cached position, with its POI name and address, goes with the
                // status change. This call uses the order type, while others use the service type.
                add(OrderApi.getInstance()
                                .updateOrderStatus(orderBean.getId(), orderBean.getType(), 10,
                                        amapLocation.getPoiName(), amapLocation.getAddress(), amapLocation.getLatitude(), amapLocation.getLongitude()
                                ),
                        new ResultSubscriber<Result, BaseView>(getmView()) {
                            @Override
                            protected void onSuccess(Result result) {
                                // 本地保存订单状态
                                setOrderStatus(10);
                                getmView().setUpOrderStatus(orderBean.getStatus());
                            }

                            @Override
                            protected void onError(int errorCode, String errorMessage, String debugMessage) {
                                super.onError(errorCode, errorMessage, debugMessage);
                                if (errorCode == 7003) {
                                    setOrderCancelled();
                                }
                            }
                        }, true);
                break;
            case 3: // 到达目的地

                // Status 3 does not call the server here. Granting code 1124 leads to
                // endLocationListener, then to finishTraceWith, trace upload and
                // saveArrivalAddress, which finally sets status 4.
                requestBasicLocationPermission();

                break;
            case 4:
                getmView().setUpOrderStatus(orderBean.getStatus());
                break;
            case 9: // 乘客已上车
                // Starting the trip uses its own call, identified by id, service type and order
                // number. On success all stored track rows are dropped so the new trip's distance
                // starts empty.
                add(OrderApi.getInstance().updateOrderStatus_orderStart(orderBean.getId(), orderBean.getServiceType(), orderBean.getNo()),
                        new ResultSubscriber<Result, BaseView>(getmView()) {
                            @Override
                            protected void onSuccess(Result result) {
                                // 本地保存订单状态
                                DistanceTimeEntity.deleteAll();
                                setOrderStatus(3);
                                getmView().setUpOrderStatus(orderBean.getStatus());
                            }

                            @Override
                            protected void onError(int errorCode, String errorMessage, String debugMessage) {
                                super.onError(errorCode, errorMessage, debugMessage);
                                // Error 6999 moves the order to status 3 exactly as success does,
                                // except that stored track rows are kept.
                                if (errorCode == 6999) {
                                    setOrderStatus(3);
                                    getmView().setUpOrderStatus(orderBean.getStatus());
                                } else if (errorCode == 7003) {
                                    setOrderCancelled();
                                }
                            }
                        }, true);
                break;
            case 10: // 到达上车地点，等待乘客上车
                if (null == amapLocation) { // no fix yet: the status reports the driver's position
                    getmView().showTip("未获取到定位，请重试！");
                    break;
                }
                add(OrderApi.getInstance()
                                .updateOrderStatus(orderBean.getId(), orderBean.getType(), 9,
                                        amapLocation.getPoiName(), amapLocation.getAddress(), amapLocation.getLatitude(), amapLocation.getLongitude()
                                ),
                        new ResultSubscriber<Result, BaseView>(getmView()) {
                            @Override
                            protected void onSuccess(Result result) {
                                speak("到达上车地点，等待乘客上车");
                                // 本地保存订单状态
                                setOrderStatus(9);
                                getmView().setUpOrderStatus(orderBean.getStatus());
                            }

                            @Override
                            protected void onError(int errorCode, String errorMessage, String debugMessage) {
                                super.onError(errorCode, errorMessage, debugMessage);
                                if (errorCode == 7003) {
                                    setOrderCancelled();
                                }
                            }
                        }, true);
                break;
            default:
                break;
        }
    }

    /**
     * Takes the last accepted reading as the final track point. If the trace was uploaded already,
     * it goes straight to geocoding. Otherwise it builds traceBeans from every stored point and
     * either runs trace correction or, with two points or fewer, compares zero distances.
     */
    private void finishTraceWith(AMapLocation gdLocation) {
        if (checkOrderMissing()) return;

        // The final reading is stored before the rows are read back, so it becomes the last point
        // of the trace.
        if (null != lastLocation && 0d != lastLocation.getLatitude()) {
            saveTrack(lastLocation.getLatitude(), lastLocation.getLongitude(), lastLocation.getTime());
        }
        // traceUploaded is set by a successful trace upload in compareDistance. A later arrival
        // attempt then skips rebuilding and uploading and goes straight to the status call.
        if (traceUploaded) { // 已上传轨迹
            if (null != lastLocation && 0d != lastLocation.getLatitude()) {
                geocodeCurrentLocation();
            } else {
                getmView().showTip("未获取到位置信息");
            }
        } else {
            // Points are read back by order id and service type. A null or empty result becomes an
            // empty list, so the loop and Gson work on zero points.
            List<DistanceTimeEntity> timeEntityList = DistanceTimeEntity.getAllByOrderIdAndType(orderBean.getId(), orderBean.getServiceType());
            if (EmptyUtils.isEmpty(timeEntityList)) {
                timeEntityList = new ArrayList<>();
            }
            if (EmptyUtils.isNotEmpty(traceBeans)) {
                traceBeans.clear();
            }
            traceBeans = new ArrayList<>();
            List<LatLonPoint> midPoints = new ArrayList<>();
            // size is half the point count, rounded down. With one point size is 0, and the i == 0
            // test short-circuits before any modulo by zero. With 5 points size is 2, and indices
            // 2 and 4 are picked.
            int size = timeEntityList.size() / 2;
            for (int i = 0; i < timeEntityList.size(); i++) {
                LatLonPoint startPoint = null, endPoint = null;
                if (i == 0) {
                    startPoint = new LatLonPoint(timeEntityList.get(i).getLat(),
                            timeEntityList.get(i).getLng());
                }
                if (i == timeEntityList.size() - 1) {
                    endPoint = new LatLonPoint(timeEntityList.get(i).getLat(),
                            timeEntityList.get(i).getLng());
                }
                if (!(i == 0 || (i % size) != 0)) {
                    midPoints.add(new LatLonPoint(timeEntityList.get(i).getLat(),
                            timeEntityList.get(i).getLng()));
                }
                traceBeans.add(new OrderTraceBean(timeEntityList.get(i).getLat(),
                        timeEntityList.get(i).getLng(), timeEntityList.get(i).getLastLocationTime()));
            }
            // All points, each with its position and reading time, are serialised in stored order.
            // The same JSON is saved locally and uploaded.
            traceJson = HttpManager.getInstance().getGson().toJson(traceBeans);
            // Correction needs more than two points. With fewer, both distances are set to 0 and
            // compareDistance still saves and uploads the trace.
            if (timeEntityList.size() > 2) {
                queryProcessedTrace(traceBeans);
            } else {
                traceDistance = 0;
                routeDistance = 0;
                compareDistance();
            }
        }
    }

    private void queryProcessedTrace(ArrayList<OrderTraceBean> traceBeans) {
        // 初始化轨迹纠偏客户端
        LBSTraceClient mTraceClient = LBSTraceClient.getInstance(DrApp.getInstance());
        // 查询纠偏后的轨迹
        mTraceClient.queryProcessedTrace(1, MapUtils.convertTraceLocationListByTraceBean(traceBeans), 1, traceListener);

    }


    /**
     * Takes the larger of route and trace distance. Above 1000 m, a stored distance outside ±10%
     * of it is replaced. For example, with 5000 m a stored 4200 m (below 4500) becomes 5000, while
     * 4800 m is kept. The trace is then saved locally and uploaded.
     */
    private void compareDistance() {
        LogUtil.i("mOrderRouteDistance:" + routeDistance + " mOrderTraceDistance:" + traceDistance);
        double distance = Math.max(routeDistance, traceDistance);
        DistanceTimeEntity timeEntity = null;
        if (distance > 1000) {
            timeEntity = DistanceTimeEntity.getByOrderIdAndType(orderBean.getId(), orderBean.getServiceType());
            if (timeEntity != null) {
                double entityDistance = timeEntity.getDistance();
                LogUtil.i("entityDistance:" + entityDistance + " distance:" + distance);

                if (entityDistance < (distance * 0.9) || entityDistance > (distance * 1.1)) {
                    getmView().showToast("已为您纠偏 原里程(千米）:" + entityDistance / 1000 + " 纠偏后里程:" + distance / 1000);
                    timeEntity.setDistanceAnyway(distance);
                    DistanceTimeEntity.insertOrReplace(timeEntity);
                }
            }
        }

        // timeEntity stays null when the distance is 1000 m or less, so the local record is
        // written without the distance row in that case.
        OrderEntity.insert(orderBean.getId(), orderBean.getServiceType(), traceJson, timeEntity);
        add(OrderApi.getInstance()
                .saveOrderLocation(orderBean.getId(), orderBean.getServiceType(), traceJson),
                new ResultSubscriber<Result, BaseView>(getmView()) {
                    @Override
                    protected void onSuccess(Result result) {
                        // After the upload the arrival continues with the same last-reading check
                        // used in finishTraceWith.
                        traceUploaded = true;
                        if (null != lastLocation && 0d != lastLocation.getLatitude()) {
                            geocodeCurrentLocation();
                        } else {
                            getmView().showTip("未获取到位置信息");
                        }
                    }

                    @Override
                    protected void onError(int errorCode, String errorMessage, String debugMessage) {
                        super.onError(errorCode, errorMessage, debugMessage);
                        if (errorCode == 7003) {
                            setOrderCancelled();
                        }
                    }
                });
    }

    /**
     * Reverse geocoding runs only when the reading has no POI name or has the placeholder name.
     * Otherwise the arrival address is saved directly.
     */
    private void geocodeCurrentLocation() {
        if (checkOrderMissing()) return;

        if (null == lastLocation || 0d == lastLocation.getLatitude()) {
            getmView().showTip("未获取到位置信息");
            return;
        }

        // The placeholder is the same text saveArrivalAddress writes for an empty name, so a
        // reading named that way is looked up again.
        if (TextUtils.isEmpty(lastLocation.getPoiName()) || "当前位置".equals(lastLocation.getPoiName())) {
            AmapGeoSearch.doGeoSearch(getmView().getmActivity(), lastLocation.getLatitude(), lastLocation.getLongitude(), 0L, new AmapGeoSearch.GeocodeListener() {
                @Override
                public void onPoiItemSearched(RegeocodeResult geocodeResult, PoiItem poiItem, int rCode, long searchID) {
                    if (poiItem != null) {
                        lastLocation.setPoiName(poiItem.getTitle());
                        lastLocation.setAddress(poiItem.getSnippet());
                    }

                    saveArrivalAddress(lastLocation);
                }

                @Override
                public void onPoiSearched(PoiResult poiResult, int rCode, long geocodeSearchID) {

                }
            });
        } else {
            saveArrivalAddress(lastLocation);
        }
    }

    /**
     * Sends status 4 with the last reading's position and names. The parameter is not read,
     * because the method works from lastLocation.
     */
    private void saveArrivalAddress(AMapLocation gdLocation) {
        if (checkOrderMissing()) return;

        // The arrival needs a reading with non-zero latitude. Without one, only a tip is shown and
        // the status stays 3.
        if (null != lastLocation && 0d != lastLocation.getLatitude()) {
            add(OrderApi.getInstance()
                            .updateOrderStatus(orderBean.getId(), orderBean.getType(), 4, lastLocation.getPoiName(), lastLocation.getAddress(),
                                    lastLocation.getLatitude(), lastLocation.getLongitude()
                            ),
                    new ResultSubscriber<Result, BaseView>(getmView()) {
                        @Override
                        protected void onSuccess(Result result) {
                            // On success the destination fields are overwritten with the real
                            // arrival point, status 4 is saved, and the point is stored again
                            // before rendering. Rendering 4 opens the finish screen.
                            if (orderBean != null) {
                                // 语音播报：到达目的地，请确认行程费用后向乘客发起收款
                                speak("到达目的地，请确认行程费用后向乘客发起收款");

                                if (null != lastLocation && 0d != lastLocation.getLatitude()) {
                                    // An empty POI name is replaced with the placeholder, so the
                                    // order always gets a non-empty destination name.
                                    if (TextUtils.isEmpty(lastLocation.getPoiName())) {
                                        lastLocation.setPoiName("当前位置");
                                    }
                                    orderBean.setDestination(lastLocation.getPoiName());
                                    orderBean.setEndAddressDetail(lastLocation.getAddress());
                                    orderBean.setEndLatitude(lastLocation.getLatitude());
                                    orderBean.setEndLongitude(lastLocation.getLongitude());
                                    // 本地保存订单状态
                                    setOrderStatus(4);

                                    // 保存 轨迹
                                    saveTrack(lastLocation.getLatitude(), lastLocation.getLongitude(), lastLocation.getTime());
                                }

                                getmView().setUpOrderStatus(orderBean.getStatus());
                            }
                        }

                        @Override
                        protected void onError(int errorCode, String errorMessage, String debugMessage) {
                            super.onError(errorCode, errorMessage, debugMessage);
                            if (errorCode == 7003) {
                                setOrderCancelled();
                            }
                        }
                    }, true);

        } else {
            getmView().showTip("未获取到位置信息");
        }
    }

    /**
     * Wait time and distance come from the order, unless a local distance row exists, in which
     * case its values win. The row's distance is in metres, so 12345 m becomes 12.345 km for the
     * fare query.
     */
    private void refreshAmount() {
        if (checkOrderMissing()) return;

        // The row is looked up by order id and service type, the same key under which track points
        // are saved.
        DistanceTimeEntity timeEntity = DistanceTimeEntity.getByOrderIdAndType(orderBean.getId(), orderBean.getServiceType());
        waitTimeMillis = orderBean.getWaitTime();
        realDistanceKm = orderBean.getRealDistance();

        if (null != timeEntity) {
            waitTimeMillis = timeEntity.getWaitTime();
            realDistanceKm = timeEntity.getDistance() / 1000;
        }

        add(OrderApi.getInstance().getOrderTotalAmount(orderBean.getId(), orderBean.getServiceType(), waitTimeMillis, realDistanceKm),
                new ResultSubscriber<Result<OrderAmountBean>, BaseView>() {
                    @Override
                    protected void onSuccess(Result<OrderAmountBean> result) {
                        LogUtil.i(String.valueOf(result.getData()));

                        StringBuilder builder = new StringBuilder();
                        // Shown only when the long-press count is a non-zero multiple of 3. For
                        // example, 12.345 km and 90000 ms give 12345 m and 90 s to the formatters,
                        // on a line above the amount.
                        if (0 != longClickCount && longClickCount % 3 == 0) {
                            builder.append(MapUtils.getFriendlyLength((int) (realDistanceKm * 1000)));
                            builder.append(MapUtils.getFriendlyTime((int) (waitTimeMillis / 1000)));
                            builder.append("\n");
                        }
                        // With no data the text is left empty, or holds only the distance and time
                        // line.
                        if (null != result.getData()) {
                            builder.append(result.getData().getTotalAmount());
                            // 金额 单位
                            builder.append(" 元");
                        }

                        getmBinding().tvAmount.setText(builder);
                    }

                    @Override
                    protected void onError(int errorCode, String errorMessage, String debugMessage) {
                        super.onError(errorCode, errorMessage, debugMessage);
                        if (errorCode == 7003) {
                            setOrderCancelled();
                        }
                    }
                });

    }

    /**
     * Set by startAmountPolling and cancelled on stop, on unBind, and on status 4.
     */
    private Subscription mAmountSubscription;

    /**
     * Polling runs only in statuses 3 and 9. The first refresh is after 5 s and then one every 10
     * s, each on the main thread. Any earlier poll is cancelled first, so calling this again never
     * doubles the polling.
     */
    private void startAmountPolling() {
        if (checkOrderMissing()) return;

        unsubscribeSubscription(mAmountSubscription);
        if (orderBean.getStatus() == 3 ||
                orderBean.getStatus() == 9) {
            long initialDelay = 5;
            addSubscription(mAmountSubscription = Observable.interval(initialDelay, 10, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onAmountTick)
            );
        }
    }

    private void onAmountTick(Long aLong) {
        refreshAmount();
    }

    private Subscription mWaitTextSubscription;

    /**
     * Ticks right away and then every minute, each tick adding one minute to the order's waited
     * time.
     */
    private void startWaitTimer() {
        if (checkOrderMissing()) return;

        unsubscribeSubscription(mWaitTextSubscription);
        long initialDelay = 0;
        addSubscription(mWaitTextSubscription = Observable.interval(initialDelay, 1, TimeUnit.MINUTES)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onWaitTimeTick));
    }

    /**
     * time is waited time minus the allowed wait (minutes times 60000), taken before the
     * one-minute increment. For example, 180000 with a 5-minute limit gives -120000, shown as 2
     * minutes until late fees. At 300000 it shows late by 0 minutes. Division truncates toward
     * zero, so -90000 shows 1 minute.
     */
    private void onWaitTimeTick(Long aLong) { // 等待时间计时

        if (orderBean != null && orderBean.getStatus() == 9) {
            double time = (orderBean.getWaitTimeBefore() - orderBean.getMaxWaitTime() * 60 * 1000);
            LogUtil.i("mOrderBean.getWaitTimeBefore():" + orderBean.getWaitTimeBefore());
            LogUtil.i("mOrderBean.getMaxWaitTime() * 60 * 1000:" + orderBean.getMaxWaitTime() * 60 * 1000);
            orderBean.setWaitTimeBefore(orderBean.getWaitTimeBefore() + (60 * 1000));
            LogUtil.i("time:" + time);
            String s;
            if (time >= 0) {
                s = "已迟到" + (int) (time / (60 * 1000)) + "分钟";
                setWaitText(s);
            } else {
                s = "等待中，" + Math.abs((int) (time / (60 * 1000))) + "分钟后开始迟到计费";
                setWaitText(s);
            }
        }
    }


    /**
     * The order's status is changed and kept in the local order cache. Server updates are the
     * callers' job.
     */
    private void setOrderStatus(int status) {
        // Nothing is written when the status is already equal, so rendering again with the same
        // status does not save the order again.
        if (orderBean != null && orderBean.getStatus() != status) {
            orderBean.setStatus(status);
            orderBean.insertOrReplace();
        }
    }

    /**
     * 地图初始化
     */
    private void initMap(Bundle savedInstanceState) {
        // mapView.onCreate must receive the saved state before getMap. The head-direction and
        // traffic preferences are then applied, with defaults 0 and true.
        if (null != getmBinding().mapView) {
            getmBinding().mapView.onCreate(savedInstanceState);
            aMap = getmBinding().mapView.getMap();
        }
        getmBinding().mapView.setNaviMode(PreferenceUtils.getInstance().getInt("HEAD_DIRECTION", 0));
        aMap.setTrafficEnabled(PreferenceUtils.getInstance().getBoolean("NAVI_TRAFFIC", true));

        AMapNaviViewOptions options = buildViewOptions(false);
        getmBinding().mapView.setViewOptions(options);

        // The camera is moved only once map tiles have loaded. moveCameraToCar then also requests
        // a fresh location.
        aMap.setOnMapLoadedListener(this::moveCameraToCar);
    }

    /**
     * The camera jumps to the cached position at zoom 16 when one exists. The location request
     * that follows (code 1112) recentres once a new reading arrives.
     */
    private void moveCameraToCar() {
        AMapLocation cachedLocation = LocationCache.getmIntance().getmLocation();
        if (null != cachedLocation && 0d != cachedLocation.getLatitude()) {
            LatLng latLng = new LatLng(LocationCache.getmIntance().getmLocation().getLatitude(),
                    LocationCache.getmIntance().getmLocation().getLongitude());

            MapUtils.moveCamera(aMap, latLng, 16);
        }

        requestLocationPermission();
    }

    /**
     * One options object is created and then reused, so later calls only change night mode and
     * bitmaps. hideCarBitmap makes the car transparent, which cruise mode uses because it draws
     * its own marker.
     */
    private AMapNaviViewOptions buildViewOptions(boolean hideCarBitmap) {

        if (naviViewOptions == null) {
            naviViewOptions = new AMapNaviViewOptions();
            naviViewOptions.setAutoChangeZoom(true); // 自动改变缩放比例
            naviViewOptions.setAutoDrawRoute(true); // 自动绘制路线
            naviViewOptions.setAutoLockCar(true); // 自动锁车
            naviViewOptions.setCameraInfoUpdateEnabled(false); // 电子眼信息更新开关
            naviViewOptions.setCompassEnabled(false); // 指南针开关
            naviViewOptions.setLayoutVisible(false); // 控件是否显示
            naviViewOptions.setRouteListButtonShow(false); // 是否显示查看路线按钮
            naviViewOptions.setScreenAlwaysBright(true); // 是否保持屏幕长亮
            naviViewOptions.setRealCrossDisplayShow(true); // 是否显示路口放大图
            naviViewOptions.setLaneInfoShow(true); // 是否显示车道信息
            naviViewOptions.setRouteListButtonShow(true); // 是否显示查看路线按钮
            naviViewOptions.setTrafficBarEnabled(false); // 路况光柱是否显示
            naviViewOptions.setFourCornersBitmap(BitmapFactory.decodeResource(getmView().getmActivity().getResources(), R.drawable.ic_transparent));
        }

//        =============夜景模式============
        int nightMode = PreferenceUtils.getInstance().getInt("NIGHT_MODE", 0);
        // NIGHT_MODE 0 is always day, 1 is always night, and 2 follows the clock. Other values
        // keep whatever the shared options object held before.
        switch (nightMode) {
            case 0:
                naviViewOptions.setNaviNight(false);
                break;
            case 1:
                naviViewOptions.setNaviNight(true);
                break;
            case 2:
                DateTime nowTime = DateTime.now();
                // Both bounds are built for today's date. The strict isAfter and isBefore checks
                // make exactly 6:00:00.000 count as night, 12:30 as day and 19:00 as night.
                DateTime sixClock = new DateTime(nowTime.getYear(), nowTime.getMonthOfYear(),
                        nowTime.getDayOfMonth(), 6, 0, 0);

                DateTime eighteenClock = new DateTime(nowTime.getYear(), nowTime.getMonthOfYear(),
                        nowTime.getDayOfMonth(), 18, 0, 0);

                LogUtil.i("nowTime:" + nowTime.toString());
                LogUtil.i("sixClock:" + sixClock.toString());
                LogUtil.i("eighteenClock:" + eighteenClock.toString());

                // 6：00-18：00 关闭夜景开关
                if (nowTime.isAfter(sixClock) && nowTime.isBefore(eighteenClock)) {
                    naviViewOptions.setNaviNight(false);
                } else {
                    naviViewOptions.setNaviNight(true);
                }
                break;
            default:
                break;
        }
        // With no order, status 0 is used, which takes the non-pickup bitmap branch.
        int orderStatus;                // 订单状态
        if (null != orderBean) {
            orderStatus = orderBean.getStatus();
        } else {
            orderStatus = 0;
        }

        // Outside status 10 the end icon is the destination pointer. In status 10 the route ends
        // at the pickup point, so the end uses the pickup icon.
        if (10 != orderStatus) {
            naviViewOptions.setStartPointBitmap(BitmapFactory.decodeResource(getmView().getmActivity().getResources(), R.drawable.ic_transparent));
            naviViewOptions.setEndPointBitmap(BitmapFactory.decodeResource(getmView().getmActivity().getResources(), R.drawable.ic_end_pointer));
            if (hideCarBitmap) {
                naviViewOptions.setCarBitmap(BitmapFactory.decodeResource(getmView().getmActivity().getResources(), R.drawable.ic_transparent));
            } else {
                naviViewOptions.setCarBitmap(BitmapFactory.decodeResource(getmView().getmActivity().getResources(), R.drawable.ic_car_nav));
            }
        } else {
            // 去接乘客 规划路径
            if (orderBean != null && orderBean.getServiceType() == 2) {
                // startNavi's stopNaviAll has usually just recycled and nulled driverBitmap, so
                // the plain head drawable is decoded and kept in the field instead.
                if (null == driverBitmap) {
                    LogUtil.i("null == mDriverBitmap");
                    driverBitmap = BitmapFactory.decodeResource(getmView().getmActivity().getResources(), R.drawable.iv_driver_head_small);
                }
                naviViewOptions.setCarBitmap(driverBitmap);
            } else {
                naviViewOptions.setCarBitmap(BitmapFactory.decodeResource(getmView().getmActivity().getResources(), R.drawable.ic_car_nav));
            }

            naviViewOptions.setStartPointBitmap(BitmapFactory.decodeResource(getmView().getmActivity().getResources(), R.drawable.ic_transparent));
            naviViewOptions.setEndPointBitmap(BitmapFactory.decodeResource(getmView().getmActivity().getResources(), R.drawable.ic_start_pointer));
        }
        LogUtil.i("getCarBitmap == null:" + (naviViewOptions.getCarBitmap() == null));
        return naviViewOptions;
    }


    /*===================定位相关=====================*/
    private AmapLocationHelper locationHelper;

    /**
     * Created on first use and kept for the rest of the presenter's life.
     */
    private AmapLocationHelper getLocationHelper() {
        if (locationHelper == null) {
            locationHelper = new AmapLocationHelper();
        }
        return locationHelper;
    }

    private AMapLocationClient locationClient;

    /*===================高德导航相关==================*/

    /**
     * 显示导航界面的fragment
     */
    private NaviFragment naviFragment;

    /**
     * Showing always builds a new fragment: any old one, looked up by tag when the field is empty,
     * is removed, and the new one replaces the container. Hiding removes the fragment and may stop
     * speech. Any exception, such as from committing, is logged and not thrown.
     */
    void toggleNaviFragment(boolean show, boolean stopSpeech) {
        try {
            FragmentManager fragmentManager = getmView().getmActivity().getSupportFragmentManager();
            FragmentTransaction transaction = null;
            if (null != fragmentManager) {
                if (null == naviFragment) {
                    naviFragment = (NaviFragment) fragmentManager.findFragmentByTag(NaviFragment.class.getName());
                }

                transaction = getmView().getmActivity().getSupportFragmentManager().beginTransaction();
            }

            if (show) { // 显示导航页面
                if (null != naviFragment && transaction != null) {
                    transaction.remove(naviFragment);
                }

                naviFragment = new NaviFragment();
                naviFragment.bindOrderActivityView(getmView());
                if (null != transaction) {
                    transaction.replace(R.id.rl_frag_navi, naviFragment, NaviFragment.class.getName()).commit();
                }
            } else {
                if (naviFragment != null) {

                    if (null != transaction) {
                        transaction.remove(naviFragment).commit();
                    }
                    naviFragment = null;
                }

                if (stopSpeech) {
                    TtsController.getInstance().stopSpeaking();
                }
            }
        } catch (Exception e) {
            LogUtil.i(e.getMessage());
            e.printStackTrace();
        }

    }

    /*=========高德导航============*/

    /**
     * 高德导航工具类
     */
    private NaviHelper naviHelper;

    /**
     * 导航监听器
     */
    private NaviListener naviListener = new NaviListener() {
        /**
         * 路线规划失败
         */
        @Override
        public void onCalculateRouteFailure(AMapCalcRouteResult aMapCalcRouteResult) {
            // Marks the route as unplanned, so the next showNaviFragment plans again. In status 3
            // the distance flag is raised, because navigation will not record points.
            LogUtil.i(aMapCalcRouteResult.getErrorCode());
            routeCalculated = false;
            // 横幅提示路径规划失败，重试

            if (orderBean != null && orderBean.getStatus() == 3) {
                // 标记需要计价
                setNeedCalcDistance(true);
            }
            // 路线规划失败后，隐藏导航按钮区域
            getmBinding().ivNavigate.setVisibility(View.GONE);
            // The retry snackbar stays until pressed. Its action dismisses it and runs startNavi,
            // which stops and plans from scratch.
            getmBinding().llDisTime.setVisibility(View.GONE);
            SnackbarUtils.with(getmBinding().llHeader)
                    .setMessage("路径规划失败")
                    .setMessageColor(Color.WHITE)
                    .setDuration(SnackbarUtils.LENGTH_INDEFINITE)
                    .setAction("重试", ColorUtils.getColor(getmView().getmActivity(), R.color.colorAccent), this::retryNavi).show();
        }

        private void retryNavi(View view) {
            SnackbarUtils.dismiss();
            startNavi();
        }

        /**
         * 路线规划成功
         */
        @Override
        public void onCalculateRouteSuccess(AMapCalcRouteResult aMapCalcRouteResult) {
            LogUtil.i("aMapCalcRouteResult.getErrorCode():" + aMapCalcRouteResult.getErrorCode());

            // Navigation is started here instead of in startNavi, so GPS guidance begins only once
            // a route exists.
            routeCalculated = true;
            // 开始进入导航状态，标记无需额外计算里程

            setNeedCalcDistance(false);
            getmBinding().ivNavigate.setVisibility(View.VISIBLE);
            getmBinding().llDisTime.setVisibility(View.VISIBLE);
            getNaviHelper().startNavi(NaviType.GPS);
        }

        /**
         * 导航初始化失败
         */
        @Override
        public void onInitNaviFailure() {
            // The failure is stored globally in NaviHelper, and the retry snackbar runs initNavi
            // again with the same listener.
            LogUtil.i();
            NaviHelper.setInitSucceed(false);
            showInitFailSnack();
        }

        /**
         * 导航初始化成功
         */
        @Override
        public void onInitNaviSuccess() {
            LogUtil.i();
            NaviHelper.setInitSucceed(true);
        }

        @Override
        public void updateAimlessModeStatistics(AimLessModeStat aimLessModeStat) {
            super.updateAimlessModeStatistics(aimLessModeStat);
            LogUtil.i("null != naviViewOptions " + (null != naviViewOptions) + " naviViewOptions.getCarBitmap() == null" + ((null != naviViewOptions) && (naviViewOptions.getCarBitmap() == null)));
        }
        @Override
        public void onNaviInfoUpdate(NaviInfo naviInfo) {
            super.onNaviInfoUpdate(naviInfo);
            // The remaining distance and time are written only while their row is visible. It is
            // hidden in cruise mode and after planning failure.
            if (getmBinding().llDisTime.getVisibility() != View.GONE) {
                getmBinding().tvDistance.setText(MapUtils.getFriendlyLength(naviInfo.getPathRetainDistance()));
                getmBinding().tvTime.setText(MapUtils.getFriendlyTime(naviInfo.getPathRetainTime()));
            }
        }

        @Override
        public void onLocationChange(AMapNaviLocation location) {
            super.onLocationChange(location);
            long timeNow = System.currentTimeMillis();
            long interval = timeNow - lastNaviLocationMillis;
            // Throttles saving. For example, with the last save at t, an update at t+5 s is
            // ignored and one at t+9 s saves a point and restarts the interval. The time is reset
            // in every status, but points are saved only in status 3.
            if (interval > locationTimeoutMillis) { // 超时

                lastNaviLocationMillis = timeNow;

                if (orderBean != null && orderBean.getStatus() == 3) {
                    LogUtil.i("onLocationChange:");
                    saveTrack(location.getCoord().getLatitude(), location.getCoord().getLongitude(), location.getTime());
                }
            }
        }
    };

    /**
     * The audio manager is fetched once and cached. The music stream is then checked against its
     * maximum.
     */
    private void checkVolume() {
        if (null == audioManager) {
            audioManager = (AudioManager) getmView().getmActivity().getSystemService(Context.AUDIO_SERVICE);
        }

        if (audioManager != null) {
            int streamMaxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC); // 获取系统最大音量
            int streamVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC); // 获取当前值
            // 0 asks the driver to unmute. Below a third of the maximum asks for more volume. With
            // a maximum of 15 the limit is 5, so 4 warns and 5 does not.
            if (streamVolume == 0) {
                getmView().showToast("当前手机为静音状态，请提高手机音量");
            } else if (streamVolume < (streamMaxVolume / 3)) {
                getmView().showToast("当前手机音量较小，请提高手机音量");
            }
        }
    }

    /**
     * Stops any running navigation, then picks the start (cached position) and end by status: 3
     * ends at the destination, and 10 at the pickup point. With an end, a route is planned.
     * Without one, including any other status, cruise mode starts.
     */
    private void startNavi() {
        if (checkOrderMissing()) {
            getmView().showTip("未获取到订单信息，无法正确导航");
            return;
        }
        stopNaviAll();
        checkVolume();

        NaviLatLng start = null;
        NaviLatLng end = null;

        AMapLocation mLocation = LocationCache.getmIntance().getmLocation();
        switch (orderBean.getStatus()) {
            case 3: // 前往目的地

                // 起点
                if (null != mLocation && 0d != mLocation.getLatitude()) {
                    start = new NaviLatLng(mLocation.getLatitude(), mLocation.getLongitude());
                }

                // 终点
                if (null != orderBean && orderBean.getEndLatitude() != 0d
                        && orderBean.getEndLongitude() != 0d) {
                    end = new NaviLatLng(orderBean.getEndLatitude(), orderBean.getEndLongitude());
                }
                break;

            case 10: // 去接乘客

                // 起点
                if (null != mLocation && 0d != mLocation.getLatitude()) {
                    start = new NaviLatLng(mLocation.getLatitude(), mLocation.getLongitude());
                }

                // 终点
                if (null != orderBean && orderBean.getStartLatitude() != 0d
                        && orderBean.getStartLongitude() != 0d) {
                    end = new NaviLatLng(orderBean.getStartLatitude(), orderBean.getStartLongitude());
                }
                break;
        }


        int headDirect = PreferenceUtils.getInstance().getInt("HEAD_DIRECTION", 0);

        getNaviHelper().addStartLatLng(start);
        // Planning only sets things up here. Guidance starts in onCalculateRouteSuccess, and on
        // failure the retry snackbar appears.
        if (end != null) {
            // 路线规划成功后在回调中开始导航
            getNaviHelper().addEndLatLng(end);

            getNaviHelper().calculateDriveRoute();

            getmBinding().mapView.setNaviMode(headDirect);
            getmBinding().mapView.setViewOptions(buildViewOptions(false));
        } else { // 巡航模式
            // Cruise mode speaks a start phrase, forces head direction 0, hides distance and time,
            // and hides the navigation car so the centred marker added after two seconds takes its
            // place.
            speak("准备出发，请安全驾驶");

            setCruiseEnabled(true);

            getNaviHelper().startNavi(NaviType.CRUISE); // 巡航

            getmBinding().ivNavigate.setVisibility(View.GONE);
            getmBinding().llDisTime.setVisibility(View.GONE);

            headDirect = 0;
            getmBinding().mapView.setNaviMode(headDirect);

            getmBinding().mapView.setViewOptions(buildViewOptions(true));
        }
    }


    /**
     * Holds the pending two-second delay before the cruise marker appears, so disabling cruise can
     * cancel it.
     */
    private Subscription mCruiseSubscription;

    /**
     * Enabling schedules the centred car marker after 2 s on the main thread. Disabling cancels
     * that delay and removes and destroys any marker already shown.
     */
    private void setCruiseEnabled(boolean enabled) {
        if (enabled) {
            addSubscription(mCruiseSubscription = Observable.just(1).delay(2, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::showCruiseMarker));
        } else {
            unsubscribeSubscription(mCruiseSubscription);

            if (null != cruiseMarker) {
                LogUtil.i("null != mCruiseMarker");
                cruiseMarker.remove();
                cruiseMarker.destroy();
                cruiseMarker = null;
            }
        }
    }

    private Marker cruiseMarker;

    /**
     * Places or reuses the car icon at the screen centre. The integer is only the timer's value.
     */
    private void showCruiseMarker(Integer s) {
        cruiseMarker = MapUtils.addMarkerInScreenCenter(aMap, cruiseMarker, R.drawable.ic_car_nav, false);
    }


    /**
     * Created on first use. initNavi, startNavi, stopNaviAll and exitNavigation all share this one
     * helper.
     */
    private NaviHelper getNaviHelper() {
        if (naviHelper == null) {
            naviHelper = new NaviHelper();
        }
        return naviHelper;
    }

    /**
     * Voice is enabled on the listener before it is registered. The result arrives in
     * onInitNaviSuccess or onInitNaviFailure.
     */
    private void initNavi() {
        if (null != naviListener) {
            naviListener.setVoiceEnable(true);
        }
        getNaviHelper().initNavi(naviListener);
    }

    /**
     * Stays until pressed. Its action reruns initNavi.
     */
    private void showInitFailSnack() {
        SnackbarUtils.with(getmBinding().llHeader)
                .setMessage("初始化路径导航失败")
                .setMessageColor(Color.WHITE)
                .setDuration(SnackbarUtils.LENGTH_INDEFINITE)
                .setAction("重试", ColorUtils.getColor(getmView().getmActivity(), R.color.colorAccent), this::retryInitNavi).show();
    }

    private void retryInitNavi(View view) {
        SnackbarUtils.dismiss();
        initNavi();
    }

    /**
     * 停止导航
     */

    private void stopNaviAll() {
        // Clearing the map removes every overlay drawn on it. The cruise marker and avatar bitmap
        // are released too before navigation stops, so startNavi can begin with nothing left on
        // the map.
        if (null != aMap) {
            aMap.clear();
        }
        setCruiseEnabled(false);

        recycleDriverBitmap();
        getNaviHelper().stopNavi();
    }

    /*==================轨迹相关=======================*/
    /**
     * 保存轨迹点
     */
    private void saveTrack(double latitude, double longitude, long millis) {
        // Each point is stored locally against the current order, and finishTraceWith reads them
        // back by id and service type. onWaitCalcTick also writes (0, 0) points here when
        // navigation stays silent.
        DistanceTimeEntity.insert(orderBean, latitude, longitude, millis);
    }

    /**
     * 轨迹上传标志
     */
    private boolean traceUploaded;

    /**
     * Built on the first missing-GPS check and reused after that.
     */
    private MaterialDialog gpsDialog;

    private Subscription mWaitTimeSubscription;

    /**
     * First check after 5 s, then every 15 s. Any earlier timer is cancelled before the new one
     * starts.
     */
    private void startWaitCalc() {
        unsubscribeSubscription(mWaitTimeSubscription);
        long initialDelay = 5;
        addSubscription(mWaitTimeSubscription = Observable.interval(initialDelay, 15, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onWaitCalcTick)
        );

    }

    /**
     * Acts only in status 3 once a navigation time exists. For example, with over 12 s of silence
     * the first two stale ticks only count up (0 to 1, then 1 to 2). The third resets the count
     * and stores a (0, 0) point at the current time, so long silence adds one such point about
     * every 45 s.
     */
    private void onWaitCalcTick(Long aLong) {
        LogUtil.i("calWaitTime():" + aLong);
        if (0 != lastNaviLocationMillis && orderBean != null &&
                orderBean.getStatus() == 3) {
            long millis = System.currentTimeMillis();
            double interval = (millis - lastNaviLocationMillis);
            double timeoutInterval = locationTimeoutMillis * 1.5;
            if (interval > timeoutInterval) {

                if (naviLocationMissCount++ < 2) {
                    return;
                }
                naviLocationMissCount = 0;
                saveTrack(0, 0, millis);
            }
        }
    }

    private Subscription mNaviCheckSubscription;

    /**
     * 定时检测导航定位情况，决定是否需要额外计算里程
     */
    private void startNaviCheck() {
        // First check after 15 s, then every minute, replacing any earlier check.
        unsubscribeSubscription(mNaviCheckSubscription);
        long initialDelay = 15;
        addSubscription(mNaviCheckSubscription = Observable.interval(initialDelay, 60, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onNaviCheckTick));
    }

    /**
     * In status 3, more than 60 s without a navigation location raises the distance flag, and a
     * newer location clears it again.
     */
    private void onNaviCheckTick(Long aLong) {
        LogUtil.i("checkNaviSuccess():" + aLong);
        if (orderBean != null && orderBean.getStatus() == 3) {
            long naviLocationIntervalMillis = (System.currentTimeMillis() - lastNaviLocationMillis);
            LogUtil.i("naviLocationIntervalMillis:" + naviLocationIntervalMillis + " mLastNaviLocationMillis:" + lastNaviLocationMillis);

            if (naviLocationIntervalMillis > 60 * 1000) {
                setNeedCalcDistance(true);
            } else {
                setNeedCalcDistance(false);
            }
        }
    }


    /**
     * 定位精度不足时的重试次数
     */
    private int locationRetryCount;

    /**
     * Code 1112 leads to a single reading for routeLocationListener, which recentres the camera.
     * If it is denied, a settings dialog is offered and its cancel button closes the screen.
     */
    private void requestLocationPermission() {
        PermissionHelper.requestPermissions(getmView().getmActivity(),
                ResUtils.getString(R.string.permission_request_location),
                android.R.string.ok, R.string.cancel,
                1112,
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION});
    }

    /**
     * Code 1126 leads to a single reading for startLocationListener. startLocationListener also
     * calls this again to retry imprecise readings.
     */
    private void requestPrecisePermission() {
        PermissionHelper.requestPermissions(getmView().getmActivity(),
                ResUtils.getString(R.string.permission_request_location),
                android.R.string.ok, R.string.cancel,
                1126,
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION});
    }


    /**
     * Code 1124 starts the arrival sequence: a progress indicator and then a single reading for
     * endLocationListener.
     */
    private void requestBasicLocationPermission() {
        PermissionHelper.requestPermissions(getmView().getmActivity(),
                ResUtils.getString(R.string.permission_request_location),
                android.R.string.ok, R.string.cancel,
                1124,
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION});
    }

    /**
     * Code 1118 only confirms the grant with a tip. The call itself needs another tap.
     */
    private void requestCallPermission() {
        PermissionHelper.requestPermissions(getmView().getmActivity(),
                ResUtils.getString(R.string.permission_request_call_phone),
                android.R.string.ok, R.string.cancel,
                1118,
                new String[]{Manifest.permission.CALL_PHONE});
    }

    /**
     * Passes the raw result to PermissionHelper, which maps it to grants and denials.
     */
    void onPermissionResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        PermissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults, getmView().getmActivity());
    }

    void onPermissionGranted(int requestCode, List<String> list) {
        switch (requestCode) {
            case 1112:
                getLocationHelper().startSingleLocation(locationClient, routeLocationListener);
                break;
            case 1126:
                getLocationHelper().startSingleLocation(null, startLocationListener);
                break;
            case 1124:
                // The progress indicator stays until endLocationListener hides it, which happens
                // only on failure or rejection. On success the screen moves on to status 4.
                getmView().showProgress(true, 0);
                getLocationHelper().startSingleLocation(null, endLocationListener);
                break;
            case 1118:
                getmView().showTip("已获取拨打电话的权限");
                break;
            default:
                break;
        }
    }

    /**
     * Only the location request for 1112 and the call request have denial handling. For 1112,
     * choosing cancel closes the screen. Denials of 1124 and 1126 do nothing.
     */
    void onPermissionDenied(int requestCode, List<String> list) {
        switch (requestCode) {
            case 1112:
                PermissionHelper.checkDeniedPermissionsNeverAskAgain(getmView().getmActivity(), ResUtils.getString(R.string.permission_request_location), R.string.setting,
                        android.R.string.cancel, (dialog, which) -> {
                            getmView().getmActivity().finish();
                        }, list);
                break;
            case 1118:
                PermissionHelper.checkDeniedPermissionsNeverAskAgain(getmView().getmActivity(),
                        ResUtils.getString(R.string.permission_request_call_phone), R.string.setting,
                        android.R.string.cancel, CommonOrderPresenter::ignoreDialogClick, list);
                break;
            default:
                break;
        }
    }

    /**
     * A click listener that does nothing, so cancelling the call-permission dialog just closes it.
     */
    private static void ignoreDialogClick(DialogInterface dialog, int which) {

    }

    /**
     * 播放语音
     */
    private void speak(String text) {
        TtsController.getInstance().startSpeaking(text);
    }

    /**
     * The map view must be resumed with the screen. GPS is checked again on every resume, so
     * returning from settings with GPS on hides the dialog.
     */
    @Override
    public void onResume() {
        super.onResume();
        getmBinding().mapView.onResume();

        checkGpsEnabled();
    }

    /**
     * 检测gps是否开启
     */
    private void checkGpsEnabled() {
        // The dialog cannot be cancelled and has one button that opens location settings. It is
        // dismissed as soon as a check finds GPS on.
        boolean isGpsEnable = MapUtils.isGPSOpen(getmView().getmActivity());
        LogUtil.i("isGpsEnable:" + isGpsEnable);
        if (!isGpsEnable) {
            if (null == gpsDialog) {
                gpsDialog = new MaterialDialog(getmView().getmActivity());

                gpsDialog.btnNum(1).btnText("去打开").setOnBtnClickL(() -> {
                    openLocationSettings();
                });
                gpsDialog.setCanceledOnTouchOutside(false);
                gpsDialog.setCancelable(false);
                gpsDialog.isTitleShow(false).content("您的手机未打开GPS，请打开");
                gpsDialog.contentGravity(Gravity.CENTER);
            }

            if (null != gpsDialog && !gpsDialog.isShowing()) {
                gpsDialog.show();
            }
        } else {
            dismissGpsDialog();
        }
    }

    private void openLocationSettings() {
        // 转到手机设置界面，用户设置GPS
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // Opens the system location settings with request code 1110 and closes the dialog at once.
        // The next onResume checks GPS again.
        getmView().getmActivity().startActivityForResult(intent, 1110);
        dismissGpsDialog();
    }

    private void dismissGpsDialog() {
        if (null != gpsDialog && gpsDialog.isShowing()) {
            gpsDialog.dismiss();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Only fare polling stops while the screen is hidden. Navigation checks, wait checks and wait
     * text keep running until unBind.
     */
    @Override
    public void onStop() {
        super.onStop();
        unsubscribeSubscription(mAmountSubscription);
    }

    /**
     * Polling resumes on return, but only if the status is still 3 or 9.
     */
    @Override
    public void onRestart() {
        super.onRestart();
        startAmountPolling();
    }

    /**
     * Tears down in this order: bitmap and markers, cruise marker, map view, all timers, the
     * location request, navigation, and finally the navigation listener.
     */
    @Override
    public void unBind() {
        super.unBind();
        recycleDriverBitmap();
        updateMarkers(false, false);

        setCruiseEnabled(false);

        getmBinding().mapView.onDestroy();

        unsubscribeSubscription(mNaviCheckSubscription);
        unsubscribeSubscription(mAmountSubscription);
        unsubscribeSubscription(mWaitTimeSubscription);
        unsubscribeSubscription(mWaitTextSubscription);

        getLocationHelper().stopSingleLocation(locationClient);
        stopNaviAll();
        getNaviHelper().removeAMapNaviListener(naviListener);
    }

    // 到达目的地时的定位
    private AMapLocationListener endLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation gdLocation) {
            // A successful reading below 100 m accuracy is cached first. GPS readings, and cell
            // readings below 200 m, are accepted and finish the trip at once. Any other reading is
            // rejected once, with a toast and hidden progress, and the next one is accepted
            // anyway.
            if (gdLocation != null && gdLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {

                // 缓存位置信息
                if (gdLocation.getAccuracy() < 100) {
                    LocationCache.getmIntance().setmLocation(gdLocation);
                }
                LogUtil.i("REQUEST_LOCATION_ORDER_END:" + gdLocation.getAccuracy() + gdLocation.toString());

                // GPS 定位，或精度足够的基站定位
                if (gdLocation.getLocationType() == AMapLocation.LOCATION_TYPE_GPS
                        || (gdLocation.getLocationType() == AMapLocation.LOCATION_TYPE_CELL && gdLocation.getAccuracy() < 200)) {
                    // The reading is cached even when its accuracy is 100 m or more, because a GPS
                    // or accurate-enough cell result counts as the arrival point.
                    locationFailCount = 0;

                    LocationCache.getmIntance().setmLocation(gdLocation);
                    lastLocation = gdLocation;
                    finishTraceWith(lastLocation);

                } else {
                    // The counter persists between swipes. For example, a WiFi reading at 150 m
                    // gives a retry toast (count 0 to 1), and the next imprecise reading resets
                    // the count and is used.
                    if (locationFailCount++ < 1) {
                        if (gdLocation.getLocationType() == AMapLocation.LOCATION_TYPE_WIFI) {
                            getmView().showToast("未获取到精确定位，请重试");
                        } else {
                            getmView().showToast("未获取到精确定位，请到开阔位置重试");
                        }
                        getmView().showProgress(false, 0);
                    } else {
                        locationFailCount = 0;
                        lastLocation = gdLocation;
                        finishTraceWith(lastLocation);
                    }
                }
            } else {
                getmView().showProgress(false, 0);
                getmView().showTip("未获取到定位，请重试！");
            }
        }
    };

    // 行程开始时记录轨迹点
    private AMapLocationListener startLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation gdLocation) {

            // Readings below 100 m are cached. Below 200 m a reading becomes the first track
            // point. Otherwise up to two more readings are requested before the third is used
            // whatever its accuracy.
            if (gdLocation != null) {
                LogUtil.i("REQUEST_LOCATION_ORDER_START:" + gdLocation.getAccuracy() + gdLocation.toString());
            }

            if (gdLocation != null && gdLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                if (gdLocation.getAccuracy() < 100) {
                    LocationCache.getmIntance().setmLocation(gdLocation);
                }
                // Accepting sets the navigation time to the reading's own time, so the wait and
                // navigation checks count from when the trip really started.
                if (gdLocation.getAccuracy() < 200) {
                    locationRetryCount = 0;
                    lastNaviLocationMillis = gdLocation.getTime();
                    saveTrack(gdLocation.getLatitude(), gdLocation.getLongitude(), gdLocation.getTime());
                } else {
                    // locationRetryCount goes 0, 1, 2 while two new readings are requested. For
                    // example, at 350 m accuracy the third reading is stored and the count is
                    // reset.
                    if (locationRetryCount++ < 2) {
                        requestPrecisePermission();
                    } else {
                        locationRetryCount = 0;
                        lastNaviLocationMillis = gdLocation.getTime();
                        saveTrack(gdLocation.getLatitude(), gdLocation.getLongitude(), gdLocation.getTime());
                    }
                }
            } else {
                getmView().showToast("未获取到位置信息");
            }
        }
    };


    // 当前位置
    private AMapLocationListener routeLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation gdLocation) {
            // Readings below 100 m are cached. When markers have filled routePoints, the camera
            // frames them all. Otherwise it animates to the new position.
            if (gdLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                // 缓存位置信息
                if (gdLocation.getAccuracy() < 100) {
                    LocationCache.getmIntance().setmLocation(gdLocation);
                }

                LatLng latLng = new LatLng(
                        gdLocation.getLatitude(),
                        gdLocation.getLongitude());

                if (EmptyUtils.isNotEmpty(routePoints)) {
                    // 多点定焦
                    MapUtils.moveCameraNewLatLngBoundsRect(aMap, MapUtils.getLatLngBounds(routePoints), 100);
                } else {
                    MapUtils.animateCamera(aMap, latLng);
                }
            }
        }
    };

}
