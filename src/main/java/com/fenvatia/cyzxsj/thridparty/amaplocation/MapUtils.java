package com.fenvatia.cyzxsj.thridparty.amaplocation;

import android.content.Context;
import android.graphics.Point;
import android.location.LocationManager;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.trace.TraceLocation;
import com.fenvatia.cyzxsj.order.bean.OrderTraceBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Map helpers: camera moves, markers, point conversions, friendly distance and time texts.
 */
public class MapUtils {

    private MapUtils() {
    }

    /** A single fix for the listener, see {@link AmapLocationHelper#startSingleLocation}. */
    public static AMapLocationClient startSingleLocation(AMapLocationClient client, AMapLocationListener listener) {
        return new AmapLocationHelper().startSingleLocation(client, listener);
    }

    /** Whether the GPS provider is switched on. */
    public static boolean isGPSOpen(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return manager != null && manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /** The box around the points, null for none (the camera calls below then do nothing). */
    public static LatLngBounds getLatLngBounds(List<LatLng> points) {
        if (points == null || points.isEmpty()) {
            return null;
        }
        LatLngBounds.Builder builder = LatLngBounds.builder();
        for (LatLng point : points) {
            builder.include(point);
        }
        return builder.build();
    }

    /** Fits the camera to the bounds, the same padding (px) on every side. */
    public static void moveCameraNewLatLngBoundsRect(AMap aMap, LatLngBounds bounds, int padding) {
        if (aMap != null && bounds != null) {
            aMap.moveCamera(CameraUpdateFactory.newLatLngBoundsRect(bounds, padding, padding, padding, padding));
        }
    }

    public static void animateCameraNewLatLngBoundsRect(AMap aMap, LatLngBounds bounds, int left, int right, int top, int bottom) {
        if (aMap != null && bounds != null) {
            aMap.animateCamera(CameraUpdateFactory.newLatLngBoundsRect(bounds, left, right, top, bottom));
        }
    }

    /** Centres on the point, keeping the zoom. */
    public static void moveCamera(AMap aMap, LatLng latLng) {
        aMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
    }

    public static void moveCamera(AMap aMap, LatLng latLng, int zoom) {
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom));
    }

    /** Centres on the point, keeping the zoom. */
    public static void animateCamera(AMap aMap, LatLng latLng) {
        aMap.animateCamera(CameraUpdateFactory.newLatLng(latLng));
    }

    /**
     * Shows the marker with the icon at the point: moves the given one if it is still on the map,
     * else adds a new one.
     */
    public static Marker addOrShowMarker(AMap aMap, Marker marker, int iconRes, LatLng latLng) {
        if (marker == null || marker.isRemoved()) {
            return aMap.addMarker(new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromResource(iconRes)));
        }
        marker.setIcon(BitmapDescriptorFactory.fromResource(iconRes));
        marker.setPosition(latLng);
        marker.setVisible(true);
        return marker;
    }

    /**
     * Shows a centred-anchor marker with the icon at the middle of the map view, reusing the given
     * one if it is still on the map.
     *
     * @param fixedOnScreen true to pin it to the screen pixel (it stays in the middle while the map
     *                      moves), false to put it on the point now under the middle
     */
    public static Marker addMarkerInScreenCenter(AMap aMap, Marker marker, int iconRes, boolean fixedOnScreen) {
        LatLng center = aMap.getCameraPosition().target;
        if (marker == null || marker.isRemoved()) {
            marker = aMap.addMarker(new MarkerOptions().anchor(0.5f, 0.5f).position(center)
                    .icon(BitmapDescriptorFactory.fromResource(iconRes)));
        } else {
            marker.setIcon(BitmapDescriptorFactory.fromResource(iconRes));
            marker.setPosition(center);
        }
        if (fixedOnScreen) {
            Point pixel = aMap.getProjection().toScreenLocation(center);
            marker.setPositionByPixels(pixel.x, pixel.y);
        }
        return marker;
    }

    public static List<LatLng> convertLatLngList(List<LatLonPoint> points) {
        List<LatLng> latLngs = new ArrayList<>();
        for (LatLonPoint point : points) {
            latLngs.add(new LatLng(point.getLatitude(), point.getLongitude()));
        }
        return latLngs;
    }

    /** Trace points for the trace correction (speed and bearing unknown: 0). */
    public static List<TraceLocation> convertTraceLocationListByTraceBean(List<OrderTraceBean> traceBeans) {
        List<TraceLocation> locations = new ArrayList<>();
        for (OrderTraceBean bean : traceBeans) {
            locations.add(new TraceLocation(bean.getLatitude(), bean.getLongitude(), 0, 0, bean.getTime()));
        }
        return locations;
    }

    /** Metres as text: "850米" below 1 km, else kilometres with one decimal, "12.3公里". */
    public static String getFriendlyLength(int meters) {
        if (meters < 1000) {
            return meters + "米";
        }
        return String.format(Locale.CHINA, "%.1f公里", meters / 1000d);
    }

    /** Seconds as text: "45秒", "12分钟", "2小时5分钟" ("2小时" on the hour). */
    public static String getFriendlyTime(int seconds) {
        if (seconds < 60) {
            return seconds + "秒";
        }
        if (seconds < 3600) {
            return seconds / 60 + "分钟";
        }
        int minutes = seconds % 3600 / 60;
        return seconds / 3600 + "小时" + (minutes > 0 ? minutes + "分钟" : "");
    }
}
