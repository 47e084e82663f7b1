/*
 * Runs the order screen for an order with several passenger lines. It shows the lines in a list,
 * moves each line's status forward through the order API, and plans driving routes through the
 * lines a driver selects. init wires up the list, the navigation helper and the click listeners
 * before it reads the order, and onNewIntent reads the order again. Both of them then reload
 * through refreshOrder, which reorders the lines with refreshLineList. The navigation button's
 * caption is shared state: it decides what a click does, and the route callbacks reset it.
 * orderIdsText is written each time a route is planned, and onOrderCancelled uses it to tell
 * whether the running navigation includes a cancelled order.
 */
package com.fenvatia.cyzxsj.order.zx;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.widget.ImageView;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.enums.NaviType;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.NaviLatLng;
import com.blankj.utilcode.util.EmptyUtils;
import com.blankj.utilcode.util.SnackbarUtils;
import com.huage.http.bean.Result;
import com.huage.ui.view.BaseView;
import com.huage.ui.viewmodel.BaseViewModel;
import com.huage.ui.viewmodel.ResultSubscriber;
import com.huage.utils.ColorUtils;
import com.huage.utils.LogUtil;
import com.huage.utils.ResUtils;
import com.huage.utils.permission.PermissionHelper;
import com.huage.utils.qrcode.QRCodeUtils;
import com.huage.utils.preference.PreferenceUtils;
import com.fenvatia.cyzxsj.R;
import com.fenvatia.cyzxsj.databinding.ActivityOrderZxBinding;
import com.fenvatia.cyzxsj.api.ApiServices;
import com.fenvatia.cyzxsj.common.event.OrderStatusEvent;
import com.fenvatia.cyzxsj.utils.Navigator;
import com.fenvatia.cyzxsj.main.MainActivity;
import com.fenvatia.cyzxsj.order.bean.TakeOrderBean;
import com.fenvatia.cyzxsj.order.bean.ZXLineBean;
import com.fenvatia.cyzxsj.thridparty.amaplocation.LocationCache;
import com.fenvatia.cyzxsj.thridparty.amaplocation.navi.NaviHelper;
import com.fenvatia.cyzxsj.thridparty.amaplocation.navi.NaviListener;
import com.fenvatia.cyzxsj.thridparty.amaplocation.navi.fragment.NaviFragment;
import com.fenvatia.cyzxsj.thridparty.speech.TtsController;
import com.fenvatia.cyzxsj.weight.PressDialog;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ZXOrderPresenter extends BaseViewModel<ActivityOrderZxBinding, ZXOrderActivityView> {


    /**
     * Taken from the view on init and on each new intent; while it is null, refreshOrder does
     * nothing.
     */
    private TakeOrderBean order;
    /**
     * Rebuilt by refreshOrder and reordered in place by refreshLineList; onOrderCancelled changes
     * the statuses of its entries directly.
     */
    private List<ZXLineBean> lineList;
    private ZXOrderAdapter adapter;

    /**
     * Created lazily, so always reach it through getNaviHelper.
     */
    private NaviHelper naviHelper;

    /**
     * The fragment last attached under rl_frag_navi, or null; when the field is null it is looked
     * up again by its tag.
     */
    private NaviFragment naviFragment;

    /**
     * Kept so that a second click while the dialog shows is ignored and so that a new intent can
     * close it.
     */
    private PressDialog qrCodeDialog;

    public ZXOrderPresenter(ActivityOrderZxBinding binding, ZXOrderActivityView view) {
        super(binding, view);
    }

    @Override
    protected void init() {
        // The adapter and the navigation listener are set up before the order is read, so
        // refreshOrder already has an adapter to fill.
        setupRecycler();
        setupNavi();
        setupClickListeners();

        this.order = getmView().getOrderBean();
        refreshOrder();
    }

    @Override
    public void onNewIntent(Intent newIntent) {

        // A new intent may carry a different order, and an open QR dialog was built from the
        // previous order's line id, so it is closed before the reload.
        this.order = getmView().getOrderBean();
        if (qrCodeDialog != null && qrCodeDialog.isShowing()) {
            qrCodeDialog.dismiss();
        }
        refreshOrder();
    }

    private void setupRecycler() {
        // The list has no pull-to-refresh or load-more; the order is reloaded only through
        // refreshOrder.
        getmBinding().xRecyclerView.setPullRefreshEnabled(false);
        getmBinding().xRecyclerView.setLoadingMoreEnabled(false);
        getmBinding().xRecyclerView.setNestedScrollingEnabled(false);
        getmBinding().xRecyclerView.setFocusableInTouchMode(false);
        getmBinding().xRecyclerView.setLayoutManager(new LinearLayoutManager(getmView().getmActivity()));
        adapter = new ZXOrderAdapter(getmView().getmActivity());
        getmBinding().xRecyclerView.setAdapter(adapter);
    }

    private void setupNavi() {
        // naviListener is set by a field initializer, which Java runs only after the superclass
        // constructor returns; if init runs earlier, the field is still null here, and this check
        // skips enabling voice.
        if (naviListener != null) {
            naviListener.setVoiceEnable(true);
        }
        getNaviHelper().initNavi(naviListener);
    }

    private void setupClickListeners() {
        getmBinding().btnAddPassenger.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns while a dialog is showing, so only one QR dialog is open at a time.
                if (qrCodeDialog != null && qrCodeDialog.isShowing()) {
                    return;
                }
                // The driver id saved under the login key and the order's line id are the two
                // values placed in the QR content.
                int driverId = PreferenceUtils.getInstance().getInt("KEY_LOGIN_ID");
                int lineId = order.getZxLineId();
                Display display = getmView().getmActivity().getWindowManager().getDefaultDisplay();
                PressDialog.PressDialogBuilder builder = new PressDialog.PressDialogBuilder(getmView().getmActivity())
                        .setDisplay(display)
                        .setHeightScale(10)
                        .cancelable(false)
                        .cancelTouchout(false)
                        .style(R.style.CustomDialog);
                qrCodeDialog = builder
                        .view(R.layout.dialog_qrcode)
                        .setPressCallback(new PressDialog.PressCallback() {
                            @Override
                            public void onPressConfirm() {
                                qrCodeDialog.dismiss();
                            }

                            @Override
                            public void onPressCancel() {

                            }
                        })
                        .build();
                qrCodeDialog.setPressConfirm(R.id.iv_qrcode_close);
                ImageView qrcode = qrCodeDialog.getView().findViewById(R.id.iv_qrcode);
                // The QR content is a URL with the driver and line ids as query parameters, drawn
                // at the width and height given by dimension resources.
                String url = "https://order.example/QRCodeOrder?driverId=" + driverId
                        + "&lineId=" + lineId;
                Bitmap bitmap = QRCodeUtils.generateQRCode(url,
                        getmView().getmActivity().getResources().getDimensionPixelSize(R.dimen.qrcode_width),
                        getmView().getmActivity().getResources().getDimensionPixelSize(R.dimen.qrcode_height));
                qrcode.setImageBitmap(bitmap);
                qrCodeDialog.animShow(R.style.qrcodeDialogWindowAnim);
            }
        });

        // The caption starts at the select label, which is the first state of the cycle handled
        // below.
        getmBinding().btnNavi.setText(selectNaviLabel);
        getmBinding().btnNavi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The caption acts as the state: select shows the checkboxes and switches to
                // cancel; cancel hides them and switches back; go, set once a checkbox is ticked,
                // plans the route.
                String caption = getmBinding().btnNavi.getText().toString();
                switch (caption) {
                    case selectNaviLabel:
                        // With no lines there is nothing to pick, so the caption stays at select
                        // and only a tip is shown.
                        if (adapter == null || EmptyUtils.isEmpty(adapter.getData())) {
                            getmView().showTip("暂无导航数据");
                        } else {
                            for (int index = 0; index < adapter.getData().size(); index++) {
                                adapter.getData().get(index).setCheckVisible(true);
                            }
                            adapter.notifyDataSetChanged();
                            getmView().showTip("请手动勾选需要导航的乘客");
                            getmBinding().btnNavi.setText(cancelNaviLabel);
                        }

                        break;
                    case cancelNaviLabel:
                        // An empty list still resets the caption to select.
                        if (adapter == null || EmptyUtils.isEmpty(adapter.getData())) {

                        } else {
                            for (int index = 0; index < adapter.getData().size(); index++) {
                                adapter.getData().get(index).setCheckVisible(false);
                            }
                            adapter.notifyDataSetChanged();
                        }
                        getmBinding().btnNavi.setText(selectNaviLabel);
                        break;
                    case goNaviLabel:
                        startNaviRoute();

                        break;
                    default:
                        break;
                }
            }
        });
    }

    private void refreshOrder() {
        if (order == null) {
            return;
        }
        // The binding gets the whole order, and the amount is set as text separately.
        getmBinding().setOrder(order);
        getmBinding().tvAmount.setText(String.valueOf(order.getAmount()));

        if (lineList != null) {
            lineList.clear();
        }
        // A fresh list is filled from the order's lines only when there are any; otherwise the
        // screen shows an empty list.
        lineList = new ArrayList<>();
        if (EmptyUtils.isNotEmpty(order.getZxLineBeen())) {
            LogUtil.i(order.getZxLineBeen().toString());
            lineList.addAll(order.getZxLineBeen());
        }

        // Recreated only if no adapter exists yet, which keeps the one from setupRecycler in
        // normal use.
        if (adapter == null) {
            adapter = new ZXOrderAdapter(getmView().getmActivity());
            getmBinding().xRecyclerView.setAdapter(adapter);
        }
        // Sorting runs before the adapter gets the list, so finished lines show last.
        refreshLineList();

        if (EmptyUtils.isNotEmpty(lineList)) {
            adapter.setData(lineList);
        }

        // The list is set even when it is empty, so an order with no lines clears rows left over
        // from an earlier order.
        adapter.setData(lineList);
        adapter.setOnZXItemClickListener(itemClickListener);

        // Each reload asks the view to hide the navigation panel.
        getmView().showNaviFrag(false, false);
    }

    /**
     * Moves the lines in status 4, 5, 6 or 11 to the end and keeps the relative order within each
     * group; for example, statuses [5, 1, 3] become [1, 3, 5]. In the same pass it chooses which
     * buttons to show: the start-trip text appears if any line has status 1 or 2. Otherwise the
     * add-passenger and navigation rows appear. For [3, 2], the first line shows add and navi, and
     * then the second line switches to start-trip and sets the flag, which stops any further
     * changes.
     */
    private void refreshLineList() {
        List<ZXLineBean> finishedLines = new ArrayList<>();
        List<ZXLineBean> activeLines = new ArrayList<>();
        boolean waitingLineFound = false;
        Iterator<ZXLineBean> iterator = lineList.iterator();
        while (iterator.hasNext()) {
            ZXLineBean line = iterator.next();
            int status = line.getStatus();
            if (status == 6
                    || status == 5
                    || status == 4
                    || status == 11) {
                // Lines are removed through the iterator because removing through the list during
                // iteration would throw ConcurrentModificationException.
                iterator.remove();
                finishedLines.add(line);
            } else {
                activeLines.add(line);
            }
            if (!waitingLineFound) {
                if (status == 1 || status == 2) {
                    getmBinding().tvStarttrip.setVisibility(View.VISIBLE);
                    getmBinding().rlAddPassenger.setVisibility(View.GONE);
                    getmBinding().rlNavi.setVisibility(View.GONE);
                    getmBinding().tvStarttrip.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startTrip();
                        }
                    });

                    waitingLineFound = true;
                } else {
                    getmBinding().tvStarttrip.setVisibility(View.GONE);
                    getmBinding().rlAddPassenger.setVisibility(View.VISIBLE);
                    getmBinding().rlNavi.setVisibility(View.VISIBLE);
                }
            }
        }
        // Active lines first, then finished ones, are written back into the same list object that
        // the adapter is given.
        activeLines.addAll(finishedLines);
        lineList.clear();
        lineList.addAll(activeLines);
        adapter.setData(lineList);
    }

    /**
     * When showing, a new NaviFragment bound to the view replaces whatever fills rl_frag_navi,
     * tagged with the class name. When hiding, the fragment is removed and navigation is stopped,
     * and TTS also stops when isStop is true. Any exception from the fragment work is logged and
     * swallowed, so the caller is never interrupted.
     */
    void toggleNaviFragment(boolean isShow, boolean isStop) {


        try {
            FragmentManager fm = getmView().getmActivity().getSupportFragmentManager();
            FragmentTransaction ft = null;
            if (fm != null) {
                // After the activity is recreated the field is null, but the manager may still
                // hold the fragment under its tag.
                if (naviFragment == null) {
                    naviFragment = (NaviFragment) fm
                            .findFragmentByTag(NaviFragment.class.getName());
                }
                ft = getmView().getmActivity().getSupportFragmentManager().beginTransaction();
            }
            if (isShow) {
                // The old fragment is removed in the same transaction that adds the new one, so at
                // most one tagged fragment stays in the container.
                if (naviFragment != null && ft != null) {
                    ft.remove(naviFragment);
                }
                naviFragment = new NaviFragment();
                naviFragment.bindOrderActivityView(getmView());
                if (ft != null) {
                    ft.replace(R.id.rl_frag_navi, naviFragment,
                            NaviFragment.class.getName())
                            .commit();
                }
            } else {

                if (naviFragment != null) {
                    if (ft != null) ft.remove(naviFragment).commit();
                    naviFragment = null;
                }

                // Navigation is stopped whenever the panel is hidden, even if no fragment was
                // found.
                stopNavi();
                if (isStop) TtsController.getInstance().stopSpeaking();
            }
        } catch (Exception e) {
            LogUtil.i(e.getMessage());
            e.printStackTrace();
        }
    }

    private NaviHelper getNaviHelper() {
        if (naviHelper == null) {
            naviHelper = new NaviHelper();
        }
        return naviHelper;
    }

    private void stopNavi() {
        getNaviHelper().stopNavi();

    }

    /**
     * 乘客路线排序
     */
    private List<NaviLatLng> sortByDistance(List<NaviLatLng> points) {
        // The current position comes from the shared location cache; a zero latitude counts as no
        // fix.
        AMapLocation location = LocationCache.getmIntance().getmLocation();
        if (location == null || 0 == location.getLatitude()) return points; // no fix: the order as checked
        LatLng self = new LatLng(location.getLatitude(), location.getLongitude());

        // A bubble sort, done in place, by straight-line distance from the current position,
        // nearest first; each pass moves the farthest remaining point to the end. With distances
        // [300, 100, 200], the first pass swaps to [100, 300, 200] and then to [100, 200, 300].
        // Points are swapped only when strictly farther, so equal distances keep their checked
        // order, and the list passed in is the one returned.
        for (int i = 0; i < points.size() - 1; i++) {
            for (int j = 1; j < points.size() - i; j++) {
                if (calcDistance(self, points.get(j - 1)).compareTo(calcDistance(self, points.get(j))) > 0) {
                    NaviLatLng temp = points.get(j - 1);
                    points.set(j - 1, points.get(j));
                    points.set(j, temp);
                }
            }
        }
        return points;
    }

    /**
     * 计算两点间距离
     */
    private Float calcDistance(LatLng self, NaviLatLng target) {
        // Returned boxed so that the sort can compare distances with compareTo.
        return AMapUtils.calculateLineDistance(self, new LatLng(target.getLatitude(), target.getLongitude()));
    }

    /**
     * 启动路径规划
     */
    private void startNaviRoute() {
        // Collects the ids of checked lines, each followed by a comma, so ids 12 and 15 give
        // "12,15,"; onOrderCancelled relies on that trailing comma to match whole ids.
        StringBuilder builder = new StringBuilder();
        // The progress indicator is hidden again by the route callbacks, or by the no-destination
        // branch below.
        getmView().showProgress(true, 0);
        // Any running navigation is stopped before points are added for the new route.
        stopNavi();
        List<NaviLatLng> wayPoints = new ArrayList<>();
        AMapLocation location = LocationCache.getmIntance().getmLocation();
        // Without a location fix the start is null, and it is still passed to addStartLatLng.
        NaviLatLng start = (location == null || 0 == location.getLatitude()) ? null : new NaviLatLng(location.getLatitude(), location.getLongitude());
        // The order's end point is the route's destination; if either coordinate is zero, no route
        // is planned.
        NaviLatLng end = (order.getEndLatitude() == 0 || order.getEndLongitude() == 0) ? null : new NaviLatLng(order.getEndLatitude(), order.getEndLongitude());
        if (adapter == null || EmptyUtils.isEmpty(adapter.getData())) {

        } else {
            // Only checked lines add a waypoint. Statuses 1, 2, 9 and 10 use the line's point,
            // status 3 uses its end point, and any other status is skipped, although its id is
            // still recorded.
            for (int index = 0; index < adapter.getData().size(); index++) {
                ZXLineBean line = adapter.getData().get(index);
                if (line.isCheck()) {
                    builder.append(line.getOrderId() + ",");
                    switch (line.getStatus()) {
                        case 1:
                        case 2:
                            wayPoints.add(new NaviLatLng(line.getPointLatitude(), line.getPointLongitude()));
                            break;
                        case 3:
                            wayPoints.add(new NaviLatLng(line.getPointLatitudeEnd(), line.getPointLongitudeEnd()));
                            break;
                        case 9:
                            wayPoints.add(new NaviLatLng(line.getPointLatitude(), line.getPointLongitude()));
                            break;
                        case 10:
                            wayPoints.add(new NaviLatLng(line.getPointLatitude(), line.getPointLongitude()));
                            break;
                        default:
                            break;

                    }
                }
            }
        }
        // Saved even when no route results, so a later cancellation is checked against the most
        // recent selection.
        orderIdsText = builder.toString();
        getNaviHelper().addStartLatLng(start);

        if (end != null) {
            if (EmptyUtils.isNotEmpty(wayPoints)) {
                LogUtil.i("wayPoints:" + wayPoints.toString());
                // Waypoints are reordered nearest first before they are handed to the helper.
                getNaviHelper().addWayPoints(sortByDistance(wayPoints));
            }
            getNaviHelper().addEndLatLng(end);
            // The result arrives later in naviListener's route success or failure callback.
            getNaviHelper().calculateDriveRoute();
        } else {
            getmView().showProgress(false, 0);
            getmView().showTip("没有目的地");
        }

    }

    /**
     * 行程开始
     */
    private void startTrip() {

        // This local list shadows the field and reads the adapter's rows instead.
        List<ZXLineBean> lineList = adapter.getData();
        StringBuilder orderIdsBuilder = new StringBuilder();

        for (int i = 0; i < lineList.size(); i++) {
            ZXLineBean line = lineList.get(i);
            int status = line.getStatus();
            if (status == 1 || status == 2) {
                //获取行程开始时，订单ID
                if (orderIdsBuilder.length() > 0) {
                    orderIdsBuilder.append(",");
                }
                orderIdsBuilder.append(line.getOrderId());
            }
        }
        String orderIds = orderIdsBuilder.toString();

        // If no line is waiting, the method returns without a request or a tip.
        if (TextUtils.isEmpty(orderIds)) return;
        // A location is required because the status update sends its POI name, address and
        // coordinates.
        AMapLocation location = LocationCache.getmIntance().getmLocation();
        if (location == null) {
            getmView().showTip("未获取到定位，请重试！");
            return;
        }
        // One batch request moves every waiting line to status 10, the same target that
        // updateLineStatus uses for status 1 or 2.
        add(ApiServices.OrderApi.getInstance()
                        .updateOrderStatusByBatch(
                                orderIds,
                                order.getType(),
                                10,
                                location.getPoiName(),
                                location.getAddress(),
                                location.getLatitude(),
                                location.getLongitude()
                        ),
                new ResultSubscriber<Result, BaseView>(getmView()) {


                    @Override
                    protected void onSuccess(Result response) {
                        TtsController.getInstance().startSpeaking("行程开始，请安全驾驶");
                        // OrderStatusEvent is posted on success and also on error, so subscribers
                        // are notified of both outcomes.
                        EventBus.getDefault().post(new OrderStatusEvent());
                    }

                    @Override
                    protected void onError(int code, String message, String error) {
                        super.onError(code, message, error);
                        getmView().showTip("操作失败！");
                        EventBus.getDefault().post(new OrderStatusEvent());
                    }
                }, true
        );


    }


    /**
     * Advances a single line one step: 1 or 2 go to 10, 10 to 9, 9 to 3, and 3 to 11; any other
     * status sends no request. For example, a line at 10 goes to 9 on one tap, to 3 on the next,
     * and to 11 on the one after.
     */
    private void updateLineStatus(ZXLineBean line) {

        int dstStatus = 0;
        int status = line.getStatus();
        switch (status) {
            case 1:
            case 2:
                dstStatus = 10;
                break;

            case 3:
                dstStatus = 11;
                break;

            case 9:
                dstStatus = 3;
                break;

            case 10:
                dstStatus = 9;
                break;

            default:
                break;
        }
        if (dstStatus != 0) {
            LogUtil.i(dstStatus);
            LogUtil.i(dstStatus);

            // Copied into a final local so that the anonymous subscriber can read it.
            final int target = dstStatus;
            AMapLocation location = LocationCache.getmIntance().getmLocation();
            if (location == null) {
                getmView().showTip("未获取到定位，请重试！");
                return;
            }
            add(ApiServices.OrderApi.getInstance().updateOrderStatus(
                    line.getOrderId(),
                    order.getType(),
                    dstStatus,
                    location.getPoiName(),
                    location.getAddress(),
                    location.getLatitude(),
                    location.getLongitude()
            ), new ResultSubscriber<Result, BaseView>(getmView()) {

                @Override
                protected void onSuccess(Result response) {
                    LogUtil.i(target);
                    // The local status changes only after the server accepts it, and then a
                    // re-sort moves a line that reached 11 to the end.
                    line.setStatus(target);
                    if (target == 11) {
                        TtsController.getInstance().startSpeaking("行程结束");
                    }
                    if (adapter != null && EmptyUtils.isNotEmpty(adapter.getData())) {
                        refreshLineList();
                    }
                    // After a line reaches 11, if every line is in status 5, 11 or 6, the driver
                    // is sent to the main screen and this activity is finished.
                    if (target == 11 && adapter != null && EmptyUtils.isNotEmpty(adapter.getData())) {
                        boolean isAllFinished = true;
                        for (int index = 0; index < adapter.getData().size(); index++) {
                            if (adapter.getData().get(index).getStatus() == 5
                                    || adapter.getData().get(index).getStatus() == 11
                                    || adapter.getData().get(index).getStatus() == 6) {

                            } else {
                                isAllFinished = false;
                            }
                        }
                        if (isAllFinished) {
                            TtsController.getInstance().startSpeaking("行程结束，您可继续接单");
                            MainActivity.startMain(getmView().getmActivity());
                            getmView().getmActivity().finish();
                        }
                    }
                }

                @Override
                protected void onError(int code, String message, String error) {
                    super.onError(code, message, error);
                    // Code 7003 marks the line with status 6, the same value that onOrderCancelled
                    // sets, and redraws the rows without re-sorting them.
                    if (code == 7003) {//已取消
                        line.setStatus(6);
                        if (adapter != null && EmptyUtils.isNotEmpty(adapter.getData())) {
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            }, true);
        }
    }

    /**
     * 订单被取消时更新分拼列表
     */
    void onOrderCancelled(TakeOrderBean cancelledOrder) {
        // A null argument is ignored; with no order or lines loaded, only a tip is shown.
        if (cancelledOrder != null) {
            if (order == null || lineList == null || lineList.size() <= 0) {
                getmView().showTip("未获取到订单信息");
                return;
            }
            boolean isAllFinished = true;
            for (int index = 0; index < lineList.size(); index++) {
                ZXLineBean line = lineList.get(index);
                if (line.getOrderId() == cancelledOrder.getId()) {
                    line.setStatus(6);
                } else {
                    int status = line.getStatus();
                    if (status != 6 && status != 5 && status != 11 && status != 4) {
                        isAllFinished = false;
                    }
                }
            }
            if (isAllFinished) {
                TtsController.getInstance().startSpeaking("有订单已取消，当前没有可进行的订单了");
                getmView().getmActivity().finish();
            } else if (getmView().isShowNaviFrag()
                    && ("," + orderIdsText).contains("," + cancelledOrder.getId() + ",")) {
                // The running route included the cancelled stop, so navigation stops and the
                // driver must plan the route again.
                getNaviHelper().stopNavi();
                getmView().showNaviFrag(false, false);
                refreshLineList();
                TtsController.getInstance().startSpeaking("有订单已取消，请重新规划导航路线");
            } else {
                TtsController.getInstance().startSpeaking("订单已取消");
                refreshLineList();
            }
            // The rows are redrawn in every branch, including after finish.
            adapter.notifyDataSetChanged();
        }
    }


    /**
     * Final and initialized with literals, so these are compile-time constants, which lets the
     * switch use them as case labels.
     */
    private final String selectNaviLabel = "选择导航";
    private final String cancelNaviLabel = "取消导航";
    private final String goNaviLabel = "前往导航";
    /**
     * Receives NaviHelper's setup and route results; initialization and route failures both offer
     * a retry through an indefinite snackbar.
     */
    private NaviListener naviListener = new NaviListener() {
        @Override
        public void onInitNaviFailure() {
            LogUtil.i();
            // The outcome is stored in a static flag on NaviHelper rather than in this presenter.
            NaviHelper.setInitSucceed(false);
            showInitFailed();
        }

        @Override
        public void onInitNaviSuccess() {
            LogUtil.i();
            NaviHelper.setInitSucceed(true);
        }

        private void showInitFailed() {
            SnackbarUtils.with(getmBinding().btnNavi)
                    .setMessage("初始化路径导航失败")
                    .setMessageColor(Color.WHITE)
                    .setDuration(SnackbarUtils.LENGTH_INDEFINITE)
                    .setAction("重试", ColorUtils.getColor(getmView().getmActivity(), R.color.colorAccent), (view) -> retryInit(view)).show();
        }

        private void retryInit(View view) {
            SnackbarUtils.dismiss();
            // Retrying runs setupNavi again, which passes this same listener to initNavi.
            setupNavi();
        }

        @Override
        public void onCalculateRouteSuccess(AMapCalcRouteResult aMapCalcRouteResult) {
            LogUtil.i("aMapCalcRouteResult.getErrorCode():" + aMapCalcRouteResult.getErrorCode());
            // A successful route clears every checkbox and selection, resets the caption to
            // select, starts GPS navigation and shows the panel.
            getmView().showProgress(false, 0);
            if (adapter != null && EmptyUtils.isNotEmpty(adapter.getData())) {
                for (int i = 0; i < adapter.getData().size(); i++) {
                    adapter.getData().get(i).setCheckVisible(false);
                    adapter.getData().get(i).setCheck(false);
                }
                adapter.notifyDataSetChanged();
            }

            getmBinding().btnNavi.setText(selectNaviLabel);
            getNaviHelper().startNavi(NaviType.GPS);
            getmView().showNaviFrag(true, false);

        }

        @Override
        public void onCalculateRouteFailure(AMapCalcRouteResult aMapCalcRouteResult) {
            LogUtil.i(aMapCalcRouteResult.getErrorCode());
            getmView().showProgress(false, 0);
            // On failure the checks are kept, so a retry plans a route through the same lines.
            SnackbarUtils.with(getmBinding().btnNavi)
                    .setMessage("路径规划失败")
                    .setMessageColor(Color.WHITE)
                    .setDuration(SnackbarUtils.LENGTH_INDEFINITE)
                    .setAction("重试", ColorUtils.getColor(getmView().getmActivity(), R.color.colorAccent), (view) -> retryCalculate(view)).show();
        }

        private void retryCalculate(View view) {
            SnackbarUtils.dismiss();
            startNaviRoute();
        }

        @Override
        public void onLocationChange(AMapNaviLocation aMapNaviLocation) {
            super.onLocationChange(aMapNaviLocation);
        }
    };

    /**
     * The comma-terminated ids from the last route planning; null until the first one.
     */
    private String orderIdsText;
    private ZXOrderAdapter.OnZXItemClickListener itemClickListener = new ZXOrderAdapter.OnZXItemClickListener() {
        @Override
        public void onHandleClick(View view, int position, ZXLineBean line) {
            switch (view.getId()) {
                // The handle button advances the tapped line through updateLineStatus.
                case R.id.tv_handle:
                    updateLineStatus(line);
                    break;

                case R.id.iv_call:
                    // Without the call permission it only requests it and returns, so the driver
                    // taps again once it is granted, since granting only shows a tip.
                    if (ActivityCompat.checkSelfPermission(getmView().getmActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        requestCallPermission();
                        return;
                    }
                    if (line.getPhone() == null || TextUtils.isEmpty(line.getPhone())) {
                        getmView().showTip("未获取到电话信息");
                    } else {
                        Navigator.toCallPhoneActivity(getmView().getmActivity(), line.getPhone());
                    }
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onNaviClick(View view, int position, ZXLineBean line) {
            switch (view.getId()) {
                case R.id.chb:
                    LogUtil.i(line.toString());
                    // The caption follows the most recent toggle, not the number of checked lines:
                    // unchecking one line sets cancel even if another line is still checked.
                    line.setCheck(!line.isCheck());
                    if (line.isCheck()) {
                        getmBinding().btnNavi.setText(goNaviLabel);
                    } else {
                        getmBinding().btnNavi.setText(cancelNaviLabel);
                    }
                    LogUtil.i(line.toString());
                    break;
                //开始单个路线导航
                case R.id.iv_navi:
                    // Toggles this line and plans right away with every checked line, so tapping a
                    // line that is already checked unchecks it first.
                    line.setCheck(!line.isCheck());
                    LogUtil.i(line.toString());
                    startNaviRoute();
                    break;
                default:
                    break;
            }

        }
    };

    @Override
    public void unBind() {
        // Navigation stops and the listener is detached when the presenter is unbound.
        super.unBind();
        stopNavi();
        getNaviHelper().removeAMapNaviListener(naviListener);
    }

    //申请拨打电话的权限
    private void requestCallPermission() {
        // Request code 1118 is the one that the grant and denial handlers below treat as the call
        // permission.
        PermissionHelper.requestPermissions(getmView().getmActivity(),
                ResUtils.getString(R.string.permission_request_call_phone),
                android.R.string.ok,
                R.string.cancel,
                1118,
                new String[]{Manifest.permission.CALL_PHONE});
    }

    void handlePermissionResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Passes the activity's permission result on to PermissionHelper.
        PermissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults, getmView().getmActivity());
    }

    /**
     * 成功获取权限
     */
    void onPermissionGranted(int requestCode, List<String> list) {
        // Granting code 1112 has no effect here, and granting 1118 only shows a tip.
        if (requestCode == 1112) {

        } else if (requestCode == 1118) {
            getmView().showTip("已获取拨打电话的权限");
        }
    }

    /**
     * 拒绝权限 ,最终不能获取权限时，finish掉Activity或显示提示
     */
    void onPermissionDenied(int requestCode, List<String> list) {
        // For 1112 the click listener passed to the dialog finishes the activity; for 1118 the
        // click listener does nothing.
        if (requestCode == 1112) {//获取定位权限失败
            PermissionHelper.checkDeniedPermissionsNeverAskAgain(getmView().getmActivity(),
                    ResUtils.getString(R.string.permission_request_location),
                    R.string.setting,
                    android.R.string.cancel,
                    (dialog, which) -> finishActivity(dialog, which),
                    list);
        } else if (requestCode == 1118) {
            PermissionHelper.checkDeniedPermissionsNeverAskAgain(getmView().getmActivity(),
                    ResUtils.getString(R.string.permission_request_call_phone),
                    R.string.setting,
                    android.R.string.cancel,
                    (dialog, which) -> ignoreDialogClick(dialog, which),
                    list);
        }
    }

    /**
     * Matches the dialog click listener signature and finishes the activity, whatever button was
     * clicked.
     */
    private void finishActivity(DialogInterface dialog, int which) {
        getmView().getmActivity().finish();
    }

    /**
     * A do-nothing listener, so dismissing the call-permission dialog leaves the screen as it is.
     */
    private static void ignoreDialogClick(DialogInterface dialog, int which) {

    }

}
