package com.fenvatia.cyzxsj.thridparty.amaplocation.navi.route;

import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RouteSearch;

/**
 * A route-search listener that ignores every answer; subclasses override the answers they use.
 */
public class RouteSearchListener implements RouteSearch.OnRouteSearchListener {

    /**
     * @param errorCode 1000 (AMapException.CODE_AMAP_SUCCESS) when a route was found
     */
    @Override
    public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int errorCode) {
    }
}
