package com.fenvatia.cyzxsj.thridparty.amaplocation;

import android.app.Activity;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.fenvatia.cyzxsj.thridparty.amaplocation.navi.route.RouteSearchListener;
import com.fenvatia.cyzxsj.thridparty.amaplocation.navi.route.RouteSearcher;

import java.util.List;

/**
 * AMap searches with their answers on the main thread: the place at a point, places by keyword
 * and a drive route. Each answer carries the caller's search id back, so a late answer to an
 * older search can be told apart.
 */
public class AmapGeoSearch {
    /** Metres around the point in which the reverse geocode looks for places. */
    private static final float GEOCODE_RADIUS = 200;
    private static final int POI_PAGE_SIZE = 20;

    public interface GeocodeListener {
        /**
         * @param poiItem the nearest named place, else a place named by the point's address; null
         *                when the search failed (rCode other than 1000)
         */
        void onPoiItemSearched(RegeocodeResult regeocodeResult, PoiItem poiItem, int rCode, long searchId);

        void onPoiSearched(PoiResult poiResult, int rCode, long searchId);
    }

    public interface DriveRouteListener {
        /** @param path the first path found, null when none */
        void onDriveRouteSearched(DriveRouteResult result, DrivePath path, int errorCode);
    }

    /** The place at a point (reverse geocode). */
    public static void doGeoSearch(Activity activity, double latitude, double longitude, long searchId, GeocodeListener listener) {
        GeocodeSearch search = new GeocodeSearch(activity);
        search.setOnGeocodeSearchListener((result, rCode) ->
                listener.onPoiItemSearched(result, placeOf(result, rCode), rCode, searchId));
        search.getFromLocationAsyn(new RegeocodeQuery(new LatLonPoint(latitude, longitude), GEOCODE_RADIUS, GeocodeSearch.AMAP));
    }

    /**
     * Places whose name or address holds the keyword, one page of 20.
     *
     * @param city    city name or code to search in, null or empty for anywhere
     * @param pageNum the page, counted from 1
     */
    public static void doPoiSearch(Activity activity, String keyword, String city, int pageNum, long searchId, GeocodeListener listener) {
        PoiSearch.Query query = new PoiSearch.Query(keyword, "", city);
        query.setPageSize(POI_PAGE_SIZE);
        query.setPageNum(pageNum);
        PoiSearch search = new PoiSearch(activity, query);
        search.setOnPoiSearchListener((result, rCode) -> listener.onPoiSearched(result, rCode, searchId));
        search.searchPOIAsyn();
    }

    /** Drive route from one point to another through the pass-by points in order (null or empty for none). */
    public static void doRouteSearch(Activity activity, LatLonPoint from, LatLonPoint to, List<LatLonPoint> passBy, DriveRouteListener listener) {
        RouteSearch search = new RouteSearch(activity);
        search.setRouteSearchListener(new RouteSearchListener() {
            @Override
            public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {
                boolean found = errorCode == AMapException.CODE_AMAP_SUCCESS && result != null
                        && result.getPaths() != null && !result.getPaths().isEmpty();
                listener.onDriveRouteSearched(result, found ? result.getPaths().get(0) : null, errorCode);
            }
        });
        search.calculateDriveRouteAsyn(RouteSearcher.driveQuery(from, to, passBy));
    }

    private static PoiItem placeOf(RegeocodeResult result, int rCode) {
        if (rCode != AMapException.CODE_AMAP_SUCCESS || result == null || result.getRegeocodeAddress() == null) {
            return null;
        }
        RegeocodeAddress address = result.getRegeocodeAddress();
        if (!address.getPois().isEmpty()) {
            return address.getPois().get(0);
        }
        PoiItem place = new PoiItem("", result.getRegeocodeQuery().getPoint(), address.getFormatAddress(), address.getFormatAddress());
        place.setAdCode(address.getAdCode());
        return place;
    }
}
