// Stand-in of the AMap SDK (renderer/device/server not available here): routes from the points given and follows Android's LocationManager fixes along them.
package com.amap.api.navi;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.enums.NaviType;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AimLessModeStat;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.RouteSearch;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.function.Consumer;

public class AMapNavi {
    /** A waypoint or the destination counts as reached within this many metres. */
    private static final float ARRIVAL_METRES = 50;
    private static AMapNavi instance;

    private final Context context;
    private final LocationManager manager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<AMapNaviListener> listeners = new ArrayList<>();
    private final LocationListener fixes = this::onFix;
    private NaviLatLng end;
    private List<NaviLatLng> wayPoints = new ArrayList<>();
    private int strategy;
    private DrivePath route;
    private int naviType;
    private int nextWayPoint;
    private Location previous;
    private float cruiseMetres;
    private long cruiseStartTime;

    private AMapNavi(Context context) {
        this.context = context;
        this.manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public static synchronized AMapNavi getInstance(Context context) {
        if (instance == null) {
            instance = new AMapNavi(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return instance;
    }

    /** The engine is ready at once: each listener added is told so from the main looper. */
    public void addAMapNaviListener(AMapNaviListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
            handler.post(() -> {
                if (listeners.contains(listener)) {
                    listener.onInitNaviSuccess();
                }
            });
        }
    }

    public void removeAMapNaviListener(AMapNaviListener listener) {
        listeners.remove(listener);
    }

    /**
     * Routes from the first start point through the waypoints to the first end point (straight
     * legs, as RouteSearch computes them) and reports success from the main looper; a missing
     * start (code 3) or end (code 6) is reported as a failure and returns false.
     */
    public boolean calculateDriveRoute(List<NaviLatLng> from, List<NaviLatLng> to, List<NaviLatLng> wayPoints, int strategy) {
        NaviLatLng start = from == null || from.isEmpty() ? null : from.get(0);
        NaviLatLng target = to == null || to.isEmpty() ? null : to.get(0);
        AMapCalcRouteResult result = new AMapCalcRouteResult();
        if (start == null || target == null) {
            result.setErrorCode(start == null ? 3 : 6);
            result.setErrorDescription(start == null ? "起点错误" : "终点错误");
            handler.post(() -> each(l -> l.onCalculateRouteFailure(result)));
            return false;
        }
        this.end = target;
        this.wayPoints = wayPoints == null ? new ArrayList<>() : new ArrayList<>(wayPoints);
        this.strategy = strategy;
        this.route = drive(start, this.wayPoints, target);
        handler.post(() -> each(l -> l.onCalculateRouteSuccess(result)));
        return true;
    }

    /**
     * GPS navigation (needs a calculated route) or cruise: from now on each fix of the enabled GPS
     * and network providers becomes onLocationChange, then onNaviInfoUpdate with what is left of
     * the route, or in cruise updateAimlessModeStatistics. Emulated navigation is not offered.
     */
    public boolean startNavi(int type) {
        if ((type != NaviType.GPS || route == null) && type != NaviType.CRUISE) {
            return false;
        }
        stopNavi();
        try {
            for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                if (manager.isProviderEnabled(provider)) {
                    manager.requestLocationUpdates(provider, 0, 0f, fixes, Looper.getMainLooper());
                }
            }
        } catch (SecurityException e) {
            manager.removeUpdates(fixes);
            return false;
        }
        naviType = type;
        nextWayPoint = 0;
        previous = null;
        cruiseMetres = 0;
        handler.post(() -> {
            each(l -> l.onStartNavi(type));
            if (type == NaviType.GPS) {
                String text = String.format(Locale.CHINA, "开始导航，全程%.1f公里，大约需要%d分钟",
                        route.getDistance() / 1000, Math.max(1, Math.round(route.getDuration() / 60f)));
                each(l -> l.onGetNavigationText(text));
            }
        });
        return true;
    }

    public void stopNavi() {
        naviType = 0;
        manager.removeUpdates(fixes);
    }

    /** NaviType of the navigation under way, 0 when none. */
    public int getNaviType() { return naviType; }

    public void destroy() {
        stopNavi();
        listeners.clear();
        route = null;
        synchronized (AMapNavi.class) {
            if (instance == this) {
                instance = null;
            }
        }
    }

    private void onFix(Location fix) {
        if (naviType == 0) {
            return;
        }
        AMapNaviLocation location = new AMapNaviLocation();
        location.setCoord(new NaviLatLng(fix.getLatitude(), fix.getLongitude()));
        location.setTime(fix.getTime());
        location.setSpeed(fix.getSpeed());
        location.setBearing(fix.getBearing());
        each(l -> l.onLocationChange(location));
        if (naviType == NaviType.CRUISE) {
            if (previous == null) {
                cruiseStartTime = fix.getTime();
            } else {
                cruiseMetres += AMapUtils.calculateLineDistance(new LatLng(previous.getLatitude(), previous.getLongitude()),
                        new LatLng(fix.getLatitude(), fix.getLongitude()));
            }
            previous = fix;
            AimLessModeStat stat = new AimLessModeStat();
            stat.setAimlessModeDistance(Math.round(cruiseMetres));
            stat.setAimlessModeTime((fix.getTime() - cruiseStartTime) / 1000);
            each(l -> l.updateAimlessModeStatistics(stat));
            return;
        }
        NaviLatLng here = location.getCoord();
        while (nextWayPoint < wayPoints.size() && AMapUtils.calculateLineDistance(latLng(here), latLng(wayPoints.get(nextWayPoint))) <= ARRIVAL_METRES) {
            int reached = nextWayPoint++;
            each(l -> l.onArrivedWayPoint(reached));
        }
        // The remaining distance and time come from a fresh straight-leg route from each fix, with
        // no off-route check. The SDK instead detects leaving the route and recalculates it,
        // reporting this through onReCalculateRouteForYaw, which is never called here.
        DrivePath rest = drive(here, wayPoints.subList(nextWayPoint, wayPoints.size()), end);
        NaviInfo info = new NaviInfo();
        info.setPathRetainDistance(Math.round(rest.getDistance()));
        info.setPathRetainTime((int) rest.getDuration());
        each(l -> l.onNaviInfoUpdate(info));
        if (nextWayPoint == wayPoints.size() && rest.getDistance() <= ARRIVAL_METRES) {
            stopNavi();
            each(l -> l.onGetNavigationText("到达目的地附近，本次导航结束"));
            each(AMapNaviListener::onArriveDestination);
        }
    }

    private DrivePath drive(NaviLatLng from, List<NaviLatLng> via, NaviLatLng to) {
        List<LatLonPoint> passed = new ArrayList<>();
        for (NaviLatLng p : via) {
            passed.add(new LatLonPoint(p.getLatitude(), p.getLongitude()));
        }
        try {
            return new RouteSearch(context).calculateDriveRoute(new RouteSearch.DriveRouteQuery(new RouteSearch.FromAndTo(
                    new LatLonPoint(from.getLatitude(), from.getLongitude()), new LatLonPoint(to.getLatitude(), to.getLongitude())),
                    strategy, passed, null, "")).getPaths().get(0);
        } catch (AMapException e) {
            throw new IllegalStateException(e); // both ends are always given here
        }
    }

    private static LatLng latLng(NaviLatLng p) { return new LatLng(p.getLatitude(), p.getLongitude()); }

    private void each(Consumer<AMapNaviListener> call) {
        for (AMapNaviListener listener : new ArrayList<>(listeners)) {
            call.accept(listener);
        }
    }
}
