// Stand-in of the AMap SDK (renderer/device/server not available here): the navigation engine's events, called on the main thread.
package com.amap.api.navi;

import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AimLessModeStat;
import com.amap.api.navi.model.NaviInfo;

public interface AMapNaviListener {
    void onInitNaviFailure();

    void onInitNaviSuccess();

    void onStartNavi(int type);

    void onLocationChange(AMapNaviLocation location);

    /** A phrase to speak. */
    void onGetNavigationText(String text);

    void onArriveDestination();

    void onArrivedWayPoint(int wayID);

    void onCalculateRouteSuccess(AMapCalcRouteResult result);

    void onCalculateRouteFailure(AMapCalcRouteResult result);

    void onNaviInfoUpdate(NaviInfo naviInfo);

    void updateAimlessModeStatistics(AimLessModeStat stat);
}
