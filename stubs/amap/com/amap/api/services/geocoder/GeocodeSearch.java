// Stand-in of the AMap SDK (renderer/device/server not available here): reverse geocoding through Android's Geocoder, falling back to the point's coordinates as its address.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.AsyncAnswer;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class GeocodeSearch {
    public static final String AMAP = "autonavi";
    public static final String GPS = "gps";

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);
    }

    private final Context context;
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) { this.context = context; }
    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) { this.listener = listener; }

    /**
     * The address of the query's point. With a Geocoder answer: its first address line, admin
     * area, locality, sub-locality and postal code, and its feature name as the one POI.
     * Without one: "lat,lng" as the address and no POI.
     */
    public RegeocodeAddress getFromLocation(RegeocodeQuery query) throws AMapException {
        if (query == null || query.getPoint() == null) {
            throw new AMapException(AMapException.AMAP_CLIENT_INVALID_PARAMETER);
        }
        LatLonPoint point = query.getPoint();
        List<Address> found = addressesNear(context, point, 1);
        RegeocodeAddress result = new RegeocodeAddress();
        Address a = found.isEmpty() ? null : found.get(0);
        result.formatAddress = a != null && a.getMaxAddressLineIndex() >= 0 ? a.getAddressLine(0)
                : String.format(Locale.US, "%.6f,%.6f", point.getLatitude(), point.getLongitude());
        if (a != null) {
            result.province = text(a.getAdminArea());
            result.city = text(a.getLocality());
            result.district = text(a.getSubLocality());
            result.adCode = text(a.getPostalCode());
            if (!text(a.getFeatureName()).isEmpty()) {
                result.pois.add(poiOf(a, point));
            }
        }
        return result;
    }

    /** Answers on the main thread with code 1000, or 1901 and a null result for a missing point. */
    public void getFromLocationAsyn(RegeocodeQuery query) {
        AsyncAnswer.post(() -> new RegeocodeResult(query, getFromLocation(query)), (result, rCode) -> {
            if (listener != null) {
                listener.onRegeocodeSearched(result, rCode);
            }
        });
    }

    /** Stand-in only: what Android's Geocoder knows near a point (empty when it has no answer). */
    public static List<Address> addressesNear(Context context, LatLonPoint point, int max) {
        if (!Geocoder.isPresent()) {
            return new ArrayList<>();
        }
        try {
            List<Address> found = new Geocoder(context, Locale.getDefault()).getFromLocation(point.getLatitude(), point.getLongitude(), max);
            return found == null ? new ArrayList<>() : found;
        } catch (IOException | IllegalArgumentException e) {
            return new ArrayList<>();
        }
    }

    /** Stand-in only: the named place of a Geocoder address. */
    public static PoiItem poiOf(Address a, LatLonPoint fallback) {
        LatLonPoint at = a.hasLatitude() && a.hasLongitude() ? new LatLonPoint(a.getLatitude(), a.getLongitude()) : fallback;
        PoiItem poi = new PoiItem("", at, text(a.getFeatureName()), a.getMaxAddressLineIndex() >= 0 ? a.getAddressLine(0) : "");
        poi.setAdCode(a.getPostalCode());
        return poi;
    }

    private static String text(String s) { return s == null ? "" : s; }
}
