/*
 * Backs the create-order form: it keeps the start and end points as text fields, prices the trip
 * whenever either point changes, and submits the order. A point change clears the estimate and
 * runs a driving route search through RouteSearcher; a usable path then triggers a price request,
 * and its first item fills the shown amount. The start comes first from LocationCache, then from a
 * single location request made once location permission is granted. When only the placeholder name
 * 当前位置 is known, it falls back to reverse geocoding. Submitting checks the start text and the
 * phone, creates the order with the last route figures, then opens the unfinished order and closes
 * the screen.
 */
package com.fenvatia.cyzxsj.main.frag.cygo.createorder;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.blankj.utilcode.util.EmptyUtils;
import com.huage.http.bean.Result;
import com.huage.ui.view.BaseView;
import com.huage.ui.viewmodel.BaseViewModel;
import com.huage.ui.viewmodel.ResultSubscriber;
import com.huage.utils.ValidateUtils;
import com.huage.utils.encrypt.EncryptUtils;
import com.huage.utils.permission.PermissionHelper;
import com.huage.utils.preference.PreferenceUtils;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.fenvatia.cyzxsj.R;
import com.fenvatia.cyzxsj.databinding.CreateOrderBinding;
import com.fenvatia.cyzxsj.citylocation.locationmap.SelectLocationMapActivity;
import com.fenvatia.cyzxsj.api.ApiServices;
import com.fenvatia.cyzxsj.utils.NumberFormatUtils;
import com.fenvatia.cyzxsj.main.frag.cygo.bean.EstimatePriceBean;
import com.fenvatia.cyzxsj.order.bean.TakeOrderBean;
import com.fenvatia.cyzxsj.order.common.CommonOrderActivity;
import com.fenvatia.cyzxsj.thridparty.amaplocation.AmapGeoSearch;
import com.fenvatia.cyzxsj.thridparty.amaplocation.AmapLocationHelper;
import com.fenvatia.cyzxsj.thridparty.amaplocation.LocationCache;
import com.fenvatia.cyzxsj.thridparty.amaplocation.navi.route.RouteSearcher;
import com.fenvatia.cyzxsj.thridparty.amaplocation.navi.route.RouteSearchListener;

import java.util.List;

import rx.Subscriber;

/**
 * 创建代驾订单的ViewModel
 */
public class CreateDjOrderViewModel extends BaseViewModel<CreateOrderBinding, CreateDjOrderActivityView> {
    /**
     * 起点
     */
    private String startTitle;
    private String startSnippet;
    private String startLat;
    /**
     * Latitude and longitude are kept as decimal text and parsed again by getAmount; while either
     * is empty, no route search runs.
     */
    private String startLng;
    private String startAdCode;
    /**
     * 终点
     */
    private String endTitle;
    private String endSnippet;
    private String endLat;
    private String endLng;
    private String endAdCode;
    /**
     * Sent with the order. It is 0 until an estimate succeeds and goes back to 0 whenever the
     * estimate panel is hidden.
     */
    private double amount;
    /**
     * The last accepted location, or the cached one. The location listener falls back to it after
     * repeated poor or failed readings.
     */
    private AMapLocation currentLocation;
    /**
     * Limits reverse-geocode attempts for the placeholder start name; it is reset after a result
     * and after giving up.
     */
    private int geocodeRetryCount;
    /**
     * Receives the reverse-geocode searches started by setStartLocation; only the single-POI
     * callback does anything.
     */
    private AmapGeoSearch.GeocodeListener poiSearchListener = new AmapGeoSearch.GeocodeListener() {
        @Override
        public void onPoiItemSearched(RegeocodeResult regeocodeResult, PoiItem poiItem, int rCode, long retryTime) {
            if(null == poiItem){
                return;
            }
            // The POI goes back through setStartLocation, so a title still equal to 当前位置 starts
            // another search, limited by geocodeRetryCount.
            CreateDjOrderViewModel.this.setStartLocation(
                    poiItem.getTitle(),
                    poiItem.getSnippet(),
                    String.valueOf(poiItem.getLatLonPoint().getLatitude()),
                    String.valueOf(poiItem.getLatLonPoint().getLongitude()),
                    poiItem.getAdCode());
            // Reset after the call, so the next placeholder start gets two fresh attempts.
            geocodeRetryCount = 0;
        }

        @Override
        public void onPoiSearched(PoiResult poiResult, int rCode, long retryTime) {

        }
    };

    public CreateDjOrderViewModel(CreateOrderBinding mBinding, CreateDjOrderActivityView mView) {
        super(mBinding, mView);
    }

    @Override
    protected void init() {
        // The binding variable is set first, so layout commands such as submitCommand reach this
        // instance.
        getmBinding().setCreatedjVM(this);
        loadCurrentLocation();
    }

    /**
     * Takes the cached location at once when it has a nonzero latitude, then always asks for
     * location permission so that a fresh reading can replace it.
     */
    private void loadCurrentLocation() {
        currentLocation = LocationCache.getmIntance().getmLocation();
        if(null !=currentLocation){
            com.huage.utils.LogUtil.i(currentLocation.getAccuracy() +""+currentLocation.toString());
        }

        // A latitude of exactly 0 counts as no location.
        if (null != currentLocation && 0 != currentLocation.getLatitude()) {
            setStartLocation(currentLocation.getPoiName(),
                    currentLocation.getAddress(),
                    String.valueOf(currentLocation.getLatitude()),
                    String.valueOf(currentLocation.getLongitude()),
                    currentLocation.getAdCode());
        }
        requestLocationPermission();
    }

    /**
     * An empty name only shows a toast. The name 当前位置 reverse-geocodes the given coordinates
     * instead of storing them. Any other name updates tvAddress, stores all five values and
     * re-prices the trip.
     */
    void setStartLocation(String poiName,
                          String address,
                          String latitudes,
                          String longtitude,
                          String adcode) {
        if (TextUtils.isEmpty(poiName)) {
            getmView().showToast("未知位置");
            return;
        }
        if ("当前位置".equals(poiName)) {
            // Post-increment: counts 0 and 1 each start a search, so at most two run. On the third
            // call the count is 2, so the user is told to pick manually and the count resets.
            if(geocodeRetryCount++ < 2) {
                /**
                 * 只有“当前位置”标识时，逆地理编码获取具体地址
                 */
                AmapGeoSearch.doGeoSearch(getmView().getmActivity(), Double.parseDouble(latitudes), Double.parseDouble(longtitude), 0L,
                        poiSearchListener);
            }else {
                getmView().showToast("未知位置，请手动选择起点");
                geocodeRetryCount = 0;
            }
        }else {
            getmBinding().tvAddress.setText(poiName);
            startTitle = poiName;
            startSnippet = address;
            startLat = latitudes;
            startLng = longtitude;
            startAdCode = adcode;
            getAmount();
        }
    }

    /**
     * Stores a map-picked start without the name checks of setStartLocation, so any title is taken
     * as is. A null item changes nothing.
     */
    void setStartFromPoi(PoiItem poiItem) {
        if(null == poiItem){
            return;
        }
        startTitle = poiItem.getTitle();
        startSnippet = poiItem.getSnippet();
        startLat = String.valueOf(poiItem.getLatLonPoint().getLatitude());
        startLng = String.valueOf(poiItem.getLatLonPoint().getLongitude());
        startAdCode = poiItem.getAdCode();
        getmBinding().tvAddress.setText(startTitle);
        getAmount();
    }

    /**
     * Unlike the start setter, it neither checks the name nor updates tvEndAddress; callers set
     * that text themselves.
     */
    void setEndLocation(String poiName,
                        String address,
                        String latitudes,
                        String longtitude,
                        String adcode) {
        endTitle = poiName;
        endSnippet = address;
        endLat = latitudes;
        endLng = longtitude;
        endAdCode = adcode;
        getAmount();
    }

    /**
     * Mirrors setStartFromPoi for the end point, including the tvEndAddress text.
     */
    void setEndFromPoi(PoiItem poiItem) {
        if(null == poiItem){
            return;
        }
        endTitle = poiItem.getTitle();
        endSnippet = poiItem.getSnippet();
        endLat = String.valueOf(poiItem.getLatLonPoint().getLatitude());
        endLng = String.valueOf(poiItem.getLatLonPoint().getLongitude());
        endAdCode = poiItem.getAdCode();
        getmBinding().tvEndAddress.setText(endTitle);
        getAmount();
    }

    /**
     * 提交订单
     */
    private void submitOrder() {
        // The keyboard closes before any check, so it is hidden even when validation fails.
        hideKeyboard();

        // Only the start text and the phone are checked. An order can go out with no end point,
        // and then the end fields are sent as null.
        if (TextUtils.isEmpty(getmBinding().tvAddress.getText().toString())) {
            getmView().showToast(getmView().getmActivity().getResources().getString(R.string.please_choose_start));
            return;
        }
        if (TextUtils.isEmpty(getmBinding().etPhone.getText().toString())) {
            getmView().showToast(getmView().getmActivity().getResources().getString(R.string.phone_is_null));
            return;
        }
        // ValidateUtils.isChinaPhoneLegal decides the format; an empty field was already rejected
        // above.
        if (!ValidateUtils.isChinaPhoneLegal(getmBinding().etPhone.getText().toString())) {
            getmView().showToast("请输入正确的手机号");
            return;
        }
        createOrder();
    }

    /**
     * 隐藏键盘
     */
    private void hideKeyboard() {
        // Uses the decor view's window token, so the keyboard closes whichever field has focus.
        InputMethodManager systemService = (InputMethodManager) getmView().getmActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (null != systemService) {
            systemService.hideSoftInputFromWindow(getmView().getmActivity().getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    /**
     * Commands bound from the layout; each runs its private method with no argument.
     */
    public ReplyCommand submitCommand = new ReplyCommand<>(this::submitOrder);
    /**
     * 起点地图选点
     */
    public ReplyCommand selectStartCommand = new ReplyCommand<>(this::selectStartOnMap);
    public ReplyCommand selectEndCommand = new ReplyCommand<>(this::selectEndOnMap);

    /**
     * 从起点地图选点
     */
    private void selectStartOnMap() {
        // The current start ad code goes to the picker and is null until a start is set; the
        // result returns under 1114 to CreateDjOrderActivity.onActivityResult.
        SelectLocationMapActivity.start(getmView().getmActivity(), 1114,startAdCode);
    }

    /**
     * 从终点地图选点
     */
    private void selectEndOnMap() {
        // The end picker returns under 1115, which onActivityResult routes to setEndFromPoi.
        SelectLocationMapActivity.start(getmView().getmActivity(), 1115,endAdCode);
    }

    /**
     * 创建订单
     */
    private void createOrder() {
        //公里
        int driveDistance = 0;
        // Metres become whole kilometres by integer division: 12345 m gives 12.
        if (routeDistance >= 0) {
            driveDistance = routeDistance / 1000;
        }
        //分钟
        int driveDuration = 0;
        // routeDuration holds milliseconds, so dividing by 60 and then by 1000 gives whole
        // minutes: 930000 gives 15500, then 15.
        if (routeDuration >= 0) {
            driveDuration = routeDuration / 60 / 1000;
        }

        // The code below hides this progress only in onError; on success it moves on to
        // openUnfinishedOrder.
        getmView().showProgress(true, 0);
        // Only the phone is transformed, through EncryptUtils.encrypt. The point fields go as
        // stored, null when unset.
        add(ApiServices.OrderApi.getInstance().createDjOrder(
                startTitle,
                this.startSnippet,
                startLat,
                startLng,
                endTitle,
                endSnippet,
                endLat,
                endLng,
                EncryptUtils.encrypt(getmBinding().etPhone.getText().toString()),
                String.valueOf(driveDistance),
                String.valueOf(driveDuration),
                null,
                amount,
                null,
                null,
                null,
                null
        ), new ResultSubscriber<Result, CreateDjOrderActivityView>(getmView(), false) {
            @Override
            protected void onSuccess(Result response) {
                com.huage.utils.LogUtil.d(response.toString());
                // A successful create is followed by fetching the unfinished order instead of
                // reading the create response.
                CreateDjOrderViewModel.this.openUnfinishedOrder();
            }

            @Override
            protected void onError(int errorCode, String msg, String url) {
                super.onError(errorCode, msg, url);
                CreateDjOrderViewModel.this.getmView().showProgress(false, 0);
            }
        });
    }

    /**
     * 创建订单后打开未完成订单页面
     */
    private void openUnfinishedOrder() {
        // With data in the response it opens CommonOrderActivity and finishes this screen; with no
        // data the form stays open.
        add(ApiServices.OrderApi.getInstance().getUnfinishOrder(),
                new ResultSubscriber<Result<TakeOrderBean>, BaseView>
                        (getmView(), false) {

                    @Override
                    protected void onSuccess(Result<TakeOrderBean> response) {
                        TakeOrderBean takeOrderBean = response.getData();
                        if (takeOrderBean != null) {
                            com.huage.utils.LogUtil.i(takeOrderBean.toString());
                            CommonOrderActivity.start(CreateDjOrderViewModel.this.getmView().getmActivity(), takeOrderBean);
                            CreateDjOrderViewModel.this.getmView().getmActivity().finish();
                        }
                    }
                }, true
        );
    }
    /**
     * Metres and milliseconds from the first driving path. Both stay 0 while no route is known,
     * and estimatePrice treats that as nothing to price.
     */
    private int routeDistance = 0;
    private int routeDuration = 0;
    /**
     * Holds the running estimate request, so getAmount can unsubscribe it and an answer for old
     * points cannot set the amount.
     */
    private Subscriber<Result<EstimatePriceBean>> estimating;
    /**
     * Created once, then re-initialised with routeListener on every getAmount call.
     */
    private RouteSearcher routeSearcher;
    /**
     * 估价计算
     */
    public void getAmount() {
        // Hiding first sets amount to 0, and the old route and a running estimate are dropped, so
        // a stale price or route never outlives a point change, even when no search runs below.
        setAmountVisible(false);
        routeDistance = 0;
        routeDuration = 0;
        if (estimating != null) {
            estimating.unsubscribe();
        }
        if(null == routeSearcher) {
            routeSearcher = new RouteSearcher();
        }
        routeSearcher.init(getmView().getmActivity(),routeListener);
        // With no start nothing is searched. With a start but no end, only the start point is set.
        // The search runs only once both points are present.
        if (TextUtils.isEmpty(startLat) || TextUtils.isEmpty(startLng)) {
            return;
        }

        routeSearcher.setStartPoint(new LatLonPoint(Double.parseDouble(startLat), Double.parseDouble(startLng)));

        if (TextUtils.isEmpty(endLat) || TextUtils.isEmpty(endLng)) {
            return;
        }

        routeSearcher.setEndPoint(new LatLonPoint(Double.parseDouble(endLat), Double.parseDouble(endLng)));
        routeSearcher.searchRouteResult();
    }
    private RouteSearchListener routeListener = new RouteSearchListener(){
        @Override
        public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int errorCode) {
            super.onDriveRouteSearched(driveRouteResult, errorCode);
            com.huage.utils.LogUtil.d("driveRouteResult : " + driveRouteResult);

            // Any code other than 1000 counts as failure: no route, so no estimate.
            if (errorCode != 1000) {//路线计算失败
                com.huage.utils.LogUtil.i("未获取到搜索路径：errorCode");
                return;
            }
            if (null == driveRouteResult || EmptyUtils.isEmpty( driveRouteResult.getPaths())) {
                com.huage.utils.LogUtil.i("未获取到搜索路径");
                return;
            }
            // Only the first path is used for pricing.
            final DrivePath drivePath = driveRouteResult.getPaths().get(0);
            routeDistance = (int) (drivePath.getDistance());
            // Multiplied by 1000 to get milliseconds: a 930 s path gives 930000, which createOrder
            // turns back into 15 minutes.
            routeDuration = (int) drivePath.getDuration() * 1000;

            estimatePrice();
        }
    };

    private void estimatePrice() {
        // A zero duration or distance means no usable route since the last reset, so no price
        // request is sent.
        if (routeDuration == 0) {
            return;
        }

        if (routeDistance == 0) {
            return;
        }

        // Sends the type from PreferenceUtils, the end ad code, routeDuration as stored and the distance
        // in whole units of 1000.
        add(ApiServices.OrderApi.getInstance().estimatedAmount
                        (
                                PreferenceUtils.getInstance().getInt("KEY_BIG_TYPE"),
                                endAdCode,
                                null,
                                String.valueOf(routeDuration),
                                String.valueOf(routeDistance / 1000)
                        ),
                estimating = new ResultSubscriber<Result<EstimatePriceBean>, CreateDjOrderActivityView>(getmView(), false) {
                    @Override
                    protected void onSuccess(Result<EstimatePriceBean> response) {
                        com.huage.utils.LogUtil.d(response.toString());
                        // A null body or an empty item list leaves the panel hidden and amount at
                        // 0.
                        if (null != response.getData() && EmptyUtils.isNotEmpty(response.getData().getEstimatePriceItemBeans())) {
                            // The panel is shown before amount is set, because
                            // setAmountVisible(true) leaves amount untouched.
                            setAmountVisible(true);
                            // Only the first estimate item's total is used.
                            amount = response.getData().getEstimatePriceItemBeans().get(0).getTotalAmount();
                            getmBinding().tvEstimatedAmount.setText(
                                    NumberFormatUtils.scaleNumberString(amount));
                        }
                    }
                });
    }

    /**
     * 设置金额布局的可视和不可视
     */
    private void setAmountVisible(boolean visible) {
        if (visible) {
            getmBinding().rlAmount.setVisibility(View.VISIBLE);
        } else {
            amount = 0;
            // INVISIBLE keeps the panel's space in the layout, so the form does not shift when an
            // estimate appears.
            getmBinding().rlAmount.setVisibility(View.INVISIBLE);
        }
    }

    private AMapLocationClient locationClient;
    private AmapLocationHelper locationHelper;

    private AmapLocationHelper getLocationHelper() {
        if (locationHelper == null) {
            locationHelper = new AmapLocationHelper();
        }
        return locationHelper;
    }

    /**
     * Request code 1112 is what onPermissionsGranted and onPermissionsDenied match. The location
     * listener also calls this method to retry.
     */
    private void requestLocationPermission() {
        PermissionHelper.requestPermissions(getmView().getmActivity(),
                com.huage.utils.ResUtils.getString(R.string.permission_request_location),
                android.R.string.ok,
                R.string.cancel,
                1112,
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION});
    }

    void handlePermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The activity is passed as the callback target; it implements FcPermissionsCallbacks.
        PermissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults, getmView().getmActivity());
    }

    void onPermissionsGranted(int requestCode, List<String> perms) {
        if (requestCode == 1112) {
            // The previous client is passed back in, and the returned client is kept so unBind can
            // stop it.
            locationClient = getLocationHelper().startSingleLocation(locationClient, locationListener);
        }
    }

    /**
     * Retry counters for imprecise and failed readings. Each allows three retries before falling
     * back, then resets to 0.
     */
    private int locationSuccessCount;
    private int locationFailureCount;
    private AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation change) {

            com.huage.utils.LogUtil.i("onLocationChanged:" + change.getAccuracy() + change.toString());
            if (change.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                // GPS is accepted at any accuracy, Wi-Fi and cell only under 200 m. Any other
                // type, or a network reading of 200 m or more, counts as imprecise.
                if (change.getLocationType() == AMapLocation.LOCATION_TYPE_GPS ||
                        (change.getLocationType() == AMapLocation.LOCATION_TYPE_WIFI || change.getLocationType() == AMapLocation.LOCATION_TYPE_CELL) && (change.getAccuracy() < 200)
                        ) {
                    // An accepted reading also replaces the shared cache, so later reads of
                    // LocationCache return it.
                    LocationCache.getmIntance().setmLocation(change);
                    currentLocation = change;
                    locationSuccessCount = 0;
                    setStartFromLocation(currentLocation);
                } else {
                    // Counts 0, 1 and 2 retry through the permission request, whose grant path
                    // starts another single request. The fourth imprecise reading since the last
                    // reset takes the fallback.
                    if (locationSuccessCount++ < 3) {
                        com.huage.utils.LogUtil.i("mLocationSuccessTimes:" + locationSuccessCount);
                        requestLocationPermission();
                    } else {
                        locationSuccessCount = 0;
                        // The stored location wins if it has a nonzero latitude and accuracy under
                        // 500 m. Otherwise the imprecise reading is still used, with a warning.
                        if (null != currentLocation && 0 != currentLocation.getLatitude() && currentLocation.getAccuracy() < 500) {
                            com.huage.utils.LogUtil.i("null != mAMapLocation && mAMapLocation.getAccuracy() < 500");
                            setStartFromLocation(currentLocation);
                        } else {
                            getmView().showToast("当前位置信息可能有偏差，请确认位置无误");
                            setStartFromLocation(change);
                        }
                    }
                }
            } else {
                // Failed readings follow the same three-retry count. After that, only a usable
                // stored location can set the start; otherwise the user is asked to pick one.
                if (locationFailureCount++ < 3) {
                    com.huage.utils.LogUtil.i("mLocationFailureTimes:" + locationFailureCount);
                    requestLocationPermission();
                } else {
                    locationFailureCount = 0;
                    if (null != currentLocation && 0 != currentLocation.getLatitude() && currentLocation.getAccuracy() < 500) {
                        com.huage.utils.LogUtil.i("null != mAMapLocation && mAMapLocation.getAccuracy() < 500");
                        setStartFromLocation(currentLocation);
                    } else {
                        getmView().showToast("未获取到位置信息，请手动选择位置");
                    }
                }
            }
        }
    };

    /**
     * The parameter shadows the field. A reading with a nonzero latitude but no POI name is
     * renamed 当前位置 on the object itself, so setStartLocation reverse-geocodes it. A zero-latitude
     * reading with no name reaches setStartLocation with an empty name and only shows a toast.
     */
    private void setStartFromLocation(AMapLocation currentLocation) {
        if (null != currentLocation) {
            if (0 != currentLocation.getLatitude() && TextUtils.isEmpty(currentLocation.getPoiName())) {
                currentLocation.setPoiName("当前位置");
            }
            setStartLocation(currentLocation.getPoiName(), currentLocation.getAddress(),
                    String.valueOf(currentLocation.getLatitude()), String.valueOf(currentLocation.getLongitude()),
                    currentLocation.getAdCode());
        }
    }

    /**
     * Both branches pass the denied list to PermissionHelper.checkDeniedPermissionsNeverAskAgain
     * with a settings button. For location the click callback finishes the activity; for 1118 it
     * does nothing.
     */
    void onPermissionsDenied(int requestCode, List<String> perms) {
        if (requestCode == 1112) {
            PermissionHelper.checkDeniedPermissionsNeverAskAgain(getmView().getmActivity(),
                    com.huage.utils.ResUtils.getString(R.string.permission_request_location),
                    R.string.setting,
                    android.R.string.cancel,
                    (dialog, which) -> finishActivity(dialog, which), perms);
        } else if (requestCode == 1118) {
            PermissionHelper.checkDeniedPermissionsNeverAskAgain(getmView().getmActivity(),
                    com.huage.utils.ResUtils.getString(R.string.permission_request_call_phone),
                    R.string.setting,
                    android.R.string.cancel,
                    (dialog, which) -> ignoreDialogClick(dialog, which), perms);
        }
    }

    private void finishActivity(DialogInterface dialog, int which) {
        getmView().getmActivity().finish();
    }

    private static void ignoreDialogClick(DialogInterface dialog, int which) {
    }

    @Override
    public void unBind() {
        super.unBind();
        // Stops the location client if onPermissionsGranted started one.
        if (locationClient != null) {
            locationClient.stopLocation();
        }
    }
}
