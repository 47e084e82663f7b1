/*
 * Shows a finished order's recorded trail on an AMap map, side by side with a corrected trail and
 * a planned driving route. Once the map has loaded, the order is looked up from the activity
 * intent's ids and its trace JSON is parsed into points. Those points drive the start and end
 * markers, the raw polyline, a request to LBSTraceClient for a corrected trail and, after a long
 * press on the distance label, a driving route search. Results arrive through callbacks that
 * replace their own polyline and call refreshSelectedRoute, so the radio group's choice decides
 * which line and distance are visible whichever result lands first. A toggle button replays a
 * SmoothMoveMarker along the selected list.
 */
package com.fenvatia.cyzxsj.main.frag.order.trace;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.maps.utils.overlay.SmoothMoveMarker;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.trace.LBSTraceClient;
import com.amap.api.trace.TraceListener;
import com.blankj.utilcode.util.EmptyUtils;
import com.google.gson.reflect.TypeToken;
import com.huage.http.HttpManager;
import com.huage.ui.viewmodel.BaseViewModel;
import com.huage.utils.LogUtil;
import com.huage.utils.ResUtils;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.fenvatia.cyzxsj.R;
import com.fenvatia.cyzxsj.app.DrApp;
import com.fenvatia.cyzxsj.databinding.OrderTraceBinding;
import com.fenvatia.cyzxsj.db.entity.OrderEntity;
import com.fenvatia.cyzxsj.order.bean.OrderTraceBean;
import com.fenvatia.cyzxsj.thridparty.amaplocation.AmapGeoSearch;
import com.fenvatia.cyzxsj.thridparty.amaplocation.LocationCache;
import com.fenvatia.cyzxsj.thridparty.amaplocation.MapUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import rx.functions.Action0;

public class OrderTraceViewModel extends BaseViewModel<OrderTraceBinding, OrderTraceView> {
    private AMap aMap;
    private OrderEntity order;

    /**
     * Parsed from the order's trace JSON; it is both the source of points and the input sent for
     * trace correction.
     */
    private List<OrderTraceBean> traceBeans;
    private List<LatLng> points; //原始轨迹点
    private List<LatLng> tracePoints; //轨迹纠偏点
    /**
     * Stays null until a long press on the distance label starts a route search and the search
     * returns a path.
     */
    private List<LatLng> routePoints;//路线点

    private LatLng startPoint; //起点
    private LatLng endPoint; //终点

    private Marker startMarker;
    private Marker endMarker;
    /**
     * Created lazily by showTrace or togglePlayback, whichever runs first, then reused; the icon
     * depends on which one created it.
     */
    private SmoothMoveMarker carMarker;

    private Polyline pointsPolyline; //原始轨迹线
    private Polyline tracePolyline; //纠偏轨迹线
    private Polyline drivePolyline; //路线

    /**
     * Taken from the order and shown while the original option is selected; it is cast to int
     * before formatting.
     */
    private double totalDistance;
    /**
     * Reset to 0 at the start of each correction result, so an empty result shows a distance of 0.
     */
    private double traceDistance; // 纠偏轨迹距离
    private double routeDistance; // 规划路线距离

    public OrderTraceViewModel(OrderTraceBinding binding, OrderTraceView view) {
        super(binding, view);
    }

    @Override
    protected void init() {
        getmBinding().setViewModel(this);
        // 设置切换事件
        getmBinding().rgTrace.setOnCheckedChangeListener((group, checkedId) -> {
            refreshSelectedRoute();
            getmBinding().tbPlay.setChecked(false);
        });
        // 设置播放按钮事件
        getmBinding().tbPlay.setOnCheckedChangeListener((buttonView, isChecked) -> {
            togglePlayback(isChecked);
        });
        // 设置路线规划监听事件
        getmBinding().tvDistance.setOnLongClickListener((v) -> {
            searchRoute();
            getmBinding().rbRoute.setVisibility(View.VISIBLE);
            return true;
        });

    }

    /**
     * Drawing waits for the map-loaded callback, so no marker or polyline is added to a map that
     * is not ready yet.
     */
    void initMap(Bundle savedInstanceState) {
        if (getmBinding().mapView != null) {
            getmBinding().mapView.onCreate(savedInstanceState);
            aMap = getmBinding().mapView.getMap();
        }
        UiSettings uiSettings = aMap.getUiSettings();
        uiSettings.setRotateGesturesEnabled(false);//关闭地图旋转手势,true时表示支持
        uiSettings.setTiltGesturesEnabled(false);// 关闭倾斜手势,true时表示支持
        uiSettings.setZoomControlsEnabled(false);

        aMap.setOnMapLoadedListener(() -> {
            loadOrderFromIntent(); //显示订单轨迹
        });

    }

    /**
     * Fits the camera to the raw trail's bounds with fixed paddings, and does nothing when no
     * points are loaded.
     */
    public ReplyCommand fitCommand = new ReplyCommand<>(
            new Action0() {
                @Override
                public void call() {
                    if (EmptyUtils.isNotEmpty(points)) {
                        MapUtils.animateCameraNewLatLngBoundsRect(aMap, MapUtils.getLatLngBounds(points),
                                100, 100, 100, 50);
                    }
                }
            }
    );


    /**
     * The camera first jumps to the cached location, but only when its latitude is non-zero;
     * drawing the trail later refits the view to the trail.
     */
    private void loadOrderFromIntent() {
        AMapLocation location = LocationCache.getmIntance().getmLocation();
        if (location != null && 0 != location.getLatitude()) {
            MapUtils.moveCamera(aMap, new LatLng(location.getLatitude(), location.getLongitude()));
        }

        Intent intent = getmView().getmActivity().getIntent();
        int orderId = 0;
        int orderBigType = 0;
        // A missing extra reads as 0, and either id being 0 shows content state 3 instead of
        // loading anything.
        if (intent != null) {
            orderId = intent.getIntExtra("orderId", 0);
            orderBigType = intent.getIntExtra("orderBigType", 0);
        }
        if (orderId != 0 && orderBigType != 0) {
            loadOrderTrace(orderId, orderBigType);
        } else {
            getmView().showContent(3);
        }
    }

    /**
     * Any exception from the database lookup or from parsing is caught and shown as a no-data tip,
     * so a bad record cannot crash the screen.
     */
    private void loadOrderTrace(int orderId, int orderBigType) {
        try {
            order = OrderEntity.getByOrderIdAndType(orderId, orderBigType);
            if (null != order) {

                long waitTime = order.getWaitTime();
                totalDistance = order.getDistance();
                // The distance and time row is hidden only when both values are zero.
                if (0 == waitTime && 0 == totalDistance) {
                    getmBinding().llDisTime.setVisibility(View.GONE);
                } else {
                    getmBinding().llDisTime.setVisibility(View.VISIBLE);
                    getmBinding().tvDistance.setText(MapUtils.getFriendlyLength((int) totalDistance));
                    // waitTime is divided by 1000 before formatting, so 90000 is passed on as 90.
                    getmBinding().tvTime.setText(MapUtils.getFriendlyTime((int) (waitTime / 1000)));
                }
                if (!TextUtils.isEmpty(order.getTraceArray())) {
                    Type type = new TypeToken<List<OrderTraceBean>>() {
                    }.getType();
                    // Gson parses first; fastjson is tried only when Gson returns null.
                    traceBeans = HttpManager.getInstance().getGson().fromJson(order.getTraceArray(), type);
                    if (null == traceBeans) {
                        LogUtil.i("mTraceBeans==null:");
                        traceBeans = JSON.parseArray(order.getTraceArray(), OrderTraceBean.class);
                    }
                    LogUtil.i("mTraceBeans==null:" + (traceBeans == null));
                    if (EmptyUtils.isNotEmpty(traceBeans)) {
                        if (points == null) {
                            points = new ArrayList<>();
                        }
                        // The list is cleared and refilled so that loading again does not append
                        // to earlier points.
                        points.clear();
                        for (int i = 0; i < traceBeans.size(); i++) {
                            points.add(new LatLng(traceBeans.get(i).getLatitude(), traceBeans.get(i).getLongitude()));
                        }
                        showTrace();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.i(e.getMessage());
            getmView().showTip("未获取到数据");
        }
    }


    /**
     * Needs at least two points for a start, an end and a line; with fewer it shows a tip and
     * hides the trace panel.
     */
    private void showTrace() {

        if (EmptyUtils.isEmpty(points) || points.size() < 2) {
            getmView().showTip("未获取到数据");
            getmBinding().llTrace.setVisibility(View.GONE);
            return;
        }

        getmBinding().llTrace.setVisibility(View.VISIBLE);

        startPoint = points.get(0); // 起点
        endPoint = points.get(points.size() - 1); // 终点

        // addOrShowMarker receives the existing marker, so a repeat call reuses it instead of
        // stacking a new one.
        startMarker = MapUtils.addOrShowMarker(aMap, startMarker, R.drawable.ic_start_text, startPoint);
        endMarker = MapUtils.addOrShowMarker(aMap, endMarker, R.drawable.ic_end_text, endPoint);

        if (carMarker == null) {
            carMarker = new SmoothMoveMarker(aMap);
            carMarker.setDescriptor(BitmapDescriptorFactory.fromResource(R.drawable.ic_car_nav));
        }
        // The car is given the raw points and parked on the start, so it waits there until
        // playback begins.
        carMarker.setPoints(points);
        carMarker.setPosition(startPoint);
        drawPointsPolyline();

        requestTraceCorrection();
    }

    /**
     * Rebuilds the car's path from the selected option each time, so switching options and
     * pressing play uses the new list.
     */
    private void togglePlayback(boolean isChecked) {

        // Returns early only when both the raw and corrected lists are empty.
        if (EmptyUtils.isEmpty(points) && EmptyUtils.isEmpty(tracePoints)) {
            return;
        }

        if (carMarker == null) {
            carMarker = new SmoothMoveMarker(aMap);
            carMarker.setDescriptor(BitmapDescriptorFactory.fromResource(R.drawable.ic_car));
        }

        int checkedId = getmBinding().rgTrace.getCheckedRadioButtonId();
        switch (checkedId) {
            case R.id.rb_original:
                if (EmptyUtils.isNotEmpty(points)) {
                    carMarker.setPoints(points);
                    // The duration equals the point count, so a trail of 120 points is given a
                    // duration of 120; when the selected list is empty, the car keeps whatever
                    // points it had before.
                    carMarker.setTotalDuration(points.size());
                }
                // Every option resets the car to the raw trail's first point, even when it then
                // follows the corrected or route list.
                carMarker.setPosition(startPoint);
                break;
            case R.id.rb_trace:
                if (EmptyUtils.isNotEmpty(tracePoints)) {
                    carMarker.setPoints(tracePoints);
                    carMarker.setTotalDuration(tracePoints.size());
                }
                carMarker.setPosition(startPoint);
                break;
            case R.id.rb_route:
                if (EmptyUtils.isNotEmpty(routePoints)) {
                    carMarker.setPoints(routePoints);
                    carMarker.setTotalDuration(routePoints.size());
                }
                carMarker.setPosition(startPoint);
                break;
            default:
                if (EmptyUtils.isNotEmpty(points)) {
                    carMarker.setPoints(points);
                    carMarker.setTotalDuration(points.size());
                }
                carMarker.setPosition(startPoint);
                break;
        }

        if (isChecked) {
            // Playback first fits the camera to the raw trail, so the whole path is in view while
            // the car moves.
            if (EmptyUtils.isNotEmpty(points)) {
                MapUtils.animateCameraNewLatLngBoundsRect(aMap, MapUtils.getLatLngBounds(points),
                        100, 100, 100, 50);
            }
            carMarker.startSmoothMove();
        } else {
            carMarker.stopMove();
            carMarker.setPosition(startPoint);
        }
    }

    // 绘制原始轨迹
    private void drawPointsPolyline() {
        if (pointsPolyline != null) {
            pointsPolyline.remove();
            pointsPolyline = null;
        }
        PolylineOptions options = new PolylineOptions();
        options.color(ResUtils.getColor(R.color.colorAccent));
        options.addAll(points);
        MapUtils.animateCameraNewLatLngBoundsRect(aMap, MapUtils.getLatLngBounds(points),
                100, 100, 100, 50);

        pointsPolyline = aMap.addPolyline(options);
        // The new line's visibility follows the current radio choice rather than always showing.
        refreshSelectedRoute();
    }

    // 发起轨迹纠偏
    private void requestTraceCorrection() {

        if (EmptyUtils.isEmpty(traceBeans)) {
            return;
        }

        LBSTraceClient client = LBSTraceClient.getInstance(DrApp.getInstance());
        client.queryProcessedTrace(1, MapUtils.convertTraceLocationListByTraceBean(traceBeans),
                LBSTraceClient.TYPE_AMAP, traceListener);
    }

    // 轨迹纠偏回调
    private TraceListener traceListener = new TraceListener() {
        @Override
        public void onRequestFailed(int lineID, String errorInfo) {
            getmView().showTip("轨迹纠偏失败 " + errorInfo);
        }

        @Override
        public void onFinished(int lineID, List<LatLng> list, int distance, int time) {
            traceDistance = 0;
            if (tracePolyline != null) {
                tracePolyline.remove();
                tracePolyline = null;
            }
            if (EmptyUtils.isNotEmpty(list)) {
                // 记录纠偏路线距离
                traceDistance = distance;

                tracePoints = list;
                PolylineOptions options = new PolylineOptions();
                options.color(ResUtils.getColor(R.color.colorPrimary));
                options.addAll(tracePoints);
                tracePolyline = aMap.addPolyline(options);
                refreshSelectedRoute();
            }
        }

        @Override
        public void onTraceProcessing(int lineID, int index, List<LatLng> segments) {
        }
    };

    /**
     * 搜索路线，以原始轨迹的首尾为起终点，中间按半数间隔取途经点
     */
    private void searchRoute() {

        if (EmptyUtils.isEmpty(points) || points.size() < 2) {
            return;
        }

        List<LatLonPoint> midPoints = new ArrayList<>();
        // These locals shadow the LatLng fields of the same names and are used only for the search
        // request.
        LatLonPoint startPoint = null;
        LatLonPoint endPoint = null;

        // With 2 or 3 points midLen is 1, so every index after 0 becomes a waypoint, including the
        // last one.
        int midLen = points.size() / 2;

        for (int i = 0; i < points.size(); i++) {
            if (0 == i) {
                startPoint = new LatLonPoint(points.get(i).latitude, points.get(i).longitude);
            }
            if (i == points.size() - 1) {
                endPoint = new LatLonPoint(points.get(i).latitude, points.get(i).longitude);
            }
            if (0 != i) {
                if (i % midLen == 0) {
                    midPoints.add(new LatLonPoint(points.get(i).latitude, points.get(i).longitude));
                }
            }

        }
        AmapGeoSearch.doRouteSearch(getmView().getmActivity(), startPoint, endPoint
                , midPoints, routeSearchListener);
    }

    private AmapGeoSearch.DriveRouteListener routeSearchListener = new AmapGeoSearch.DriveRouteListener() {
        // Only a null path is treated as no result; errorCode is not checked.
        @Override
        public void onDriveRouteSearched(DriveRouteResult result, DrivePath path, int errorCode) {
            routeDistance = 0;
            if (drivePolyline != null) {
                drivePolyline.remove();
                drivePolyline = null;
            }
            if (path != null) {
                // 记录规划线路距离
                routeDistance = path.getDistance();
                List<LatLonPoint> latLonPoints = new ArrayList<>();
                // The steps' polylines are joined in order to form one continuous route line.
                for (int i = 0; i < path.getSteps().size(); i++) {
                    latLonPoints.addAll(path.getSteps().get(i).getPolyline());
                }
                PolylineOptions options = new PolylineOptions();
                options.color(ResUtils.getColor(R.color.colorPrimaryLightLightLight));
                routePoints = MapUtils.convertLatLngList(latLonPoints);
                options.addAll(routePoints);
                drivePolyline = aMap.addPolyline(options);
                refreshSelectedRoute();
            }
        }
    };

    // 刷新选择
    private void refreshSelectedRoute() {

        int checkedId = getmBinding().rgTrace.getCheckedRadioButtonId();
        switch (checkedId) {
            case R.id.rb_original:
                getmBinding().tvDistance.setText(MapUtils.getFriendlyLength((int) totalDistance));
                if (pointsPolyline != null) {
                    pointsPolyline.setVisible(true);
                }
                if (tracePolyline != null) {
                    tracePolyline.setVisible(false);
                }
                if (drivePolyline != null) {
                    drivePolyline.setVisible(false);
                }
                break;
            case R.id.rb_trace:
                getmBinding().tvDistance.setText(MapUtils.getFriendlyLength((int) traceDistance));
                if (tracePolyline != null) {
                    tracePolyline.setVisible(true);
                }
                if (pointsPolyline != null) {
                    pointsPolyline.setVisible(false);
                }
                if (drivePolyline != null) {
                    drivePolyline.setVisible(false);
                }
                break;
            case R.id.rb_route:
                getmBinding().tvDistance.setText(MapUtils.getFriendlyLength((int) routeDistance));
                if (drivePolyline != null) {
                    drivePolyline.setVisible(true);
                }

                if (pointsPolyline != null) {
                    pointsPolyline.setVisible(false);
                }
                if (tracePolyline != null) {
                    tracePolyline.setVisible(false);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unchecking the toggle stops any running playback through its listener before the map
        // pauses.
        getmBinding().tbPlay.setChecked(false);
    }

    @Override
    public void unBind() {
        super.unBind();

        if (traceBeans != null) {
            traceBeans.clear();
            traceBeans = null;
        }
        if (points != null) {
            points.clear();
            points = null;
        }
        if (tracePoints != null) {
            tracePoints.clear();
            tracePoints = null;
        }
        if (routePoints != null) {
            routePoints.clear();
            routePoints = null;
        }
        order = null;
        pointsPolyline = null;
        drivePolyline = null;

    }
}
