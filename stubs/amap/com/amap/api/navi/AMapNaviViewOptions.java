// Stand-in of the AMap SDK (renderer/device/server not available here): the navigation view's display settings, kept as given (the stand-in view uses only night mode).
package com.amap.api.navi;

import android.graphics.Bitmap;

/**
 * Apart from night mode, these values are only stored; unlike the SDK, nothing here draws routes,
 * locks the car, keeps the screen lit or shows lanes.
 */
public class AMapNaviViewOptions {
    private boolean autoChangeZoom;
    private boolean autoDrawRoute = true;
    private boolean autoLockCar = true;
    private boolean cameraInfoUpdateEnabled = true;
    private boolean compassEnabled = true;
    private boolean layoutVisible = true;
    private boolean routeListButtonShow = true;
    private boolean screenAlwaysBright = true;
    private boolean realCrossDisplayShow = true;
    private boolean laneInfoShow = true;
    private boolean trafficBarEnabled = true;
    private boolean naviNight;
    private Bitmap fourCornersBitmap;
    private Bitmap startPointBitmap;
    private Bitmap endPointBitmap;
    private Bitmap carBitmap;

    public void setAutoChangeZoom(boolean value) { autoChangeZoom = value; }
    public void setAutoDrawRoute(boolean value) { autoDrawRoute = value; }
    public void setAutoLockCar(boolean value) { autoLockCar = value; }
    public void setCameraInfoUpdateEnabled(boolean value) { cameraInfoUpdateEnabled = value; }
    public void setCompassEnabled(boolean value) { compassEnabled = value; }
    public void setLayoutVisible(boolean value) { layoutVisible = value; }
    public void setRouteListButtonShow(boolean value) { routeListButtonShow = value; }
    public void setScreenAlwaysBright(boolean value) { screenAlwaysBright = value; }
    public void setRealCrossDisplayShow(boolean value) { realCrossDisplayShow = value; }
    public void setLaneInfoShow(boolean value) { laneInfoShow = value; }
    public void setTrafficBarEnabled(boolean value) { trafficBarEnabled = value; }
    public void setNaviNight(boolean value) { naviNight = value; }
    public boolean isNaviNight() { return naviNight; }
    public void setFourCornersBitmap(Bitmap bitmap) { fourCornersBitmap = bitmap; }
    public void setStartPointBitmap(Bitmap bitmap) { startPointBitmap = bitmap; }
    public void setEndPointBitmap(Bitmap bitmap) { endPointBitmap = bitmap; }
    public void setCarBitmap(Bitmap bitmap) { carBitmap = bitmap; }
    public Bitmap getCarBitmap() { return carBitmap; }
}
