package com.fenvatia.cyzxsj.thridparty.amaplocation;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.fenvatia.cyzxsj.app.DrApp;

/**
 * One-shot AMap fixes: each start delivers a single fix (with its address) or a failure to the
 * listener, on the main thread; the client then stops by itself.
 */
public class AmapLocationHelper {

    /**
     * Starts a single fix.
     *
     * @param client a client to reuse, or null for a new one
     * @return the client used, to be passed again or to {@link #stopSingleLocation}
     */
    public AMapLocationClient startSingleLocation(AMapLocationClient client, AMapLocationListener listener) {
        if (client == null) {
            client = new AMapLocationClient(DrApp.getInstance());
        }
        client.setLocationOption(new AMapLocationClientOption().setOnceLocation(true));
        client.setLocationListener(listener);
        client.startLocation();
        return client;
    }

    /** Stops a client started here and drops its listeners (null is allowed). */
    public void stopSingleLocation(AMapLocationClient client) {
        if (client != null) {
            client.stopLocation();
            client.onDestroy();
        }
    }
}
