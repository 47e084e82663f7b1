package com.fenvatia.cyzxsj.thridparty.amaplocation.navi.route;

import android.app.Activity;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.RouteSearch;

import java.util.List;

/**
 * Drive route between a start and an end point; the answer goes to the listener given to
 * {@link #init} (code 1000 with the paths, fastest first).
 */
public class RouteSearcher {
    private RouteSearch routeSearch;
    private LatLonPoint startPoint;
    private LatLonPoint endPoint;

    /** Sets the listener for the next answers; the points set so far are kept. */
    public void init(Activity activity, RouteSearchListener listener) {
        if (routeSearch == null) {
            routeSearch = new RouteSearch(activity);
        }
        routeSearch.setRouteSearchListener(listener);
    }

    public void setStartPoint(LatLonPoint startPoint) {
        this.startPoint = startPoint;
    }

    public void setEndPoint(LatLonPoint endPoint) {
        this.endPoint = endPoint;
    }

    /** Searches only once both points are set. */
    public void searchRouteResult() {
        if (routeSearch != null && startPoint != null && endPoint != null) {
            routeSearch.calculateDriveRouteAsyn(driveQuery(startPoint, endPoint, null));
        }
    }

    /** A drive query with the default strategy, through the pass-by points in order (null for none). */
    public static RouteSearch.DriveRouteQuery driveQuery(LatLonPoint from, LatLonPoint to, List<LatLonPoint> passBy) {
        return new RouteSearch.DriveRouteQuery(new RouteSearch.FromAndTo(from, to),
                RouteSearch.DRIVING_SINGLE_DEFAULT, passBy, null, "");
    }
}
