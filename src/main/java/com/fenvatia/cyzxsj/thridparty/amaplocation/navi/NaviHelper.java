package com.fenvatia.cyzxsj.thridparty.amaplocation.navi;

import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.services.route.RouteSearch;
import com.fenvatia.cyzxsj.app.DrApp;
import com.huage.utils.LogUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Drives the shared AMap navigation engine for a screen: the route's start, waypoints and end are
 * set, then calculated (the listener hears onCalculateRouteSuccess/Failure), then guided with
 * {@link #startNavi(int)}. The engine's events go to the listeners given to {@link #initNavi}.
 */
public class NaviHelper {
    /** Whether the engine reported a successful init (set by the listeners); routes need it. */
    private static boolean initSucceed;

    private final AMapNavi aMapNavi = AMapNavi.getInstance(DrApp.getInstance());
    private NaviLatLng start;
    private NaviLatLng end;
    private final List<NaviLatLng> wayPoints = new ArrayList<>();

    public static void setInitSucceed(boolean succeed) {
        initSucceed = succeed;
    }

    /**
     * Registers the listener with the engine, which answers onInitNaviSuccess or onInitNaviFailure.
     * Calling it again (a retry) registers it afresh, so the answer comes again.
     */
    public void initNavi(NaviListener listener) {
        aMapNavi.removeAMapNaviListener(listener);
        aMapNavi.addAMapNaviListener(listener);
    }

    /** The route's start; null leaves it unset, which fails the calculation. */
    public void addStartLatLng(NaviLatLng start) {
        this.start = start;
    }

    public void addEndLatLng(NaviLatLng end) {
        this.end = end;
    }

    /** The points to pass, in this order. */
    public void addWayPoints(List<NaviLatLng> points) {
        wayPoints.clear();
        wayPoints.addAll(points);
    }

    /**
     * Calculates the route through the points set since the last calculation, which are then
     * cleared. Before a successful init nothing is calculated and false is returned.
     */
    public boolean calculateDriveRoute() {
        if (!initSucceed) {
            LogUtil.i("navigation not initialised, no route calculated");
            return false;
        }
        boolean started = aMapNavi.calculateDriveRoute(pointList(start), pointList(end), new ArrayList<>(wayPoints),
                RouteSearch.DRIVING_SINGLE_DEFAULT);
        start = null;
        end = null;
        wayPoints.clear();
        return started;
    }

    /**
     * @param naviType NaviType.GPS (1) along the calculated route, NaviType.CRUISE (3) without one
     * @return false when it cannot start (no route for GPS, no location permission)
     */
    public boolean startNavi(int naviType) {
        return aMapNavi.startNavi(naviType);
    }

    public void stopNavi() {
        aMapNavi.stopNavi();
    }

    public void removeAMapNaviListener(NaviListener listener) {
        aMapNavi.removeAMapNaviListener(listener);
    }

    private static List<NaviLatLng> pointList(NaviLatLng point) {
        return point == null ? new ArrayList<>() : new ArrayList<>(Collections.singletonList(point));
    }
}
