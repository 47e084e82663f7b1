/*
 * A single client, created on the first start and kept afterwards, feeds the one listener below.
 * Failed fixes are only logged and touch neither the cache nor the server. Uploads are subscribed
 * on the io scheduler and answered on the main thread, where the reply is ignored.
 */
package com.fenvatia.cyzxsj.thridparty.amaplocation;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.fenvatia.cyzxsj.api.ApiServices;
import com.fenvatia.cyzxsj.app.DrApp;
import com.huage.http.bean.Result;
import com.huage.ui.view.BaseView;
import com.huage.ui.viewmodel.ResultSubscriber;
import com.huage.utils.LogUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The driver's live track while online: continuous AMap locating, one fix every 10 s; each
 * successful fix goes into LocationCache and to the server (updateLocation).
 * {@link #startTrace()} starts it, {@link #stopUpdateTrace()} stops it, and the same instance can
 * be started again.
 */
public class TraceManager {
    /**
     * The 10 000 ms interval applies because this option keeps AMap's default continuous mode
     * instead of once-location.
     */
    private static final long INTERVAL_MILLIS = 10 * 1000;

    private AMapLocationClient client;

    private final AMapLocationListener listener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            // Returning before the cache write keeps the last good fix in LocationCache rather
            // than replacing it with an error location.
            if (location.getErrorCode() != AMapLocation.LOCATION_SUCCESS) {
                LogUtil.i("trace location failed " + location.getErrorCode() + ": " + location.getErrorInfo());
                return;
            }
            LocationCache.getmIntance().setmLocation(location);
            upload(location);
        }
    };

    public void startTrace() {
        // The client and listener are set up only on the first call. A start after stopUpdateTrace
        // reuses the stopped client instead of building a second one.
        if (client == null) {
            client = new AMapLocationClient(DrApp.getInstance());
            client.setLocationOption(new AMapLocationClientOption().setInterval(INTERVAL_MILLIS));
            client.setLocationListener(listener);
        }
        client.startLocation();
    }

    /**
     * This only stops locating and does not destroy the client, which is what lets startTrace
     * restart it.
     */
    public void stopUpdateTrace() {
        if (client != null) {
            client.stopLocation();
        }
    }

    private void upload(AMapLocation location) {
        // This sends position, location type, accuracy, speed, bearing and fix time for each good
        // fix. The empty onSuccess means nothing here uses the server's answer.
        ApiServices.OrderApi.getInstance().updateLocation(location.getLatitude(), location.getLongitude(),
                location.getLocationType(), location.getAccuracy(), location.getSpeed(), location.getBearing(),
                location.getTime())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<Result<Object>, BaseView>() {
                    @Override
                    protected void onSuccess(Result<Object> result) {
                    }
                });
    }
}
