// Stand-in of the AMap SDK (renderer/device/server not available here): receives each fix or failure of an AMapLocationClient, on the main thread.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
