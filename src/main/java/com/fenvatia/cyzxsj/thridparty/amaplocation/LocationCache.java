package com.fenvatia.cyzxsj.thridparty.amaplocation;

import com.amap.api.location.AMapLocation;

/**
 * The app's latest usable AMap fix, kept for the screens that need a position at once (order
 * status calls, navigation start, map cameras, the picker's city). Null until the first fix.
 */
public class LocationCache {
    private static final LocationCache instance = new LocationCache();

    private volatile AMapLocation mLocation;

    private LocationCache() {
    }

    public static LocationCache getmIntance() {
        return instance;
    }

    public AMapLocation getmLocation() {
        return mLocation;
    }

    public void setmLocation(AMapLocation location) {
        this.mLocation = location;
    }
}
