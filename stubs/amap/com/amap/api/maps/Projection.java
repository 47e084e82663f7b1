// Stand-in of the AMap SDK (renderer/device/server not available here): Web Mercator conversion between points and view pixels.
package com.amap.api.maps;

import android.graphics.Point;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public final class Projection {
    static final float MIN_ZOOM = 3f;
    static final float MAX_ZOOM = 20f;

    private final CameraPosition camera;
    private final int width;
    private final int height;

    Projection(CameraPosition camera, int width, int height) {
        this.camera = camera;
        this.width = width;
        this.height = height;
    }

    /**
     * Only the camera's target and zoom enter this conversion and fromScreenLocation; tilt and
     * bearing are ignored, whereas the SDK's projection follows a rotated or tilted map.
     */
    public Point toScreenLocation(LatLng point) {
        double scale = scale(camera.zoom);
        return new Point((int) Math.round((x(point.longitude) - x(camera.target.longitude)) * scale + width / 2d),
                (int) Math.round((y(point.latitude) - y(camera.target.latitude)) * scale + height / 2d));
    }

    public LatLng fromScreenLocation(Point point) {
        double scale = scale(camera.zoom);
        double x = x(camera.target.longitude) + (point.x - width / 2d) / scale;
        double y = y(camera.target.latitude) + (point.y - height / 2d) / scale;
        return new LatLng(latitude(y), x * 360 - 180);
    }

    static float clampZoom(double zoom) { return (float) Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom)); }

    static CameraPosition fit(LatLngBounds bounds, CameraPosition current, int width, int height, int left, int right, int top, int bottom) {
        double west = x(bounds.southwest.longitude), east = x(bounds.northeast.longitude);
        double north = y(bounds.northeast.latitude), south = y(bounds.southwest.latitude);
        double fitX = east > west ? Math.max(1, width - left - right) / (256 * (east - west)) : Double.MAX_VALUE;
        double fitY = south > north ? Math.max(1, height - top - bottom) / (256 * (south - north)) : Double.MAX_VALUE;
        float zoom = clampZoom(Math.log(Math.min(fitX, fitY)) / Math.log(2));
        double scale = scale(zoom);
        double x = (west + east) / 2 - (left - right) / (2 * scale);
        double y = (north + south) / 2 - (top - bottom) / (2 * scale);
        return new CameraPosition(new LatLng(latitude(y), x * 360 - 180), zoom, current.tilt, current.bearing);
    }

    private static double scale(float zoom) { return 256 * Math.pow(2, zoom); }
    private static double x(double longitude) { return (longitude + 180) / 360; }

    private static double y(double latitude) {
        double sin = Math.sin(Math.toRadians(Math.max(-85.0511, Math.min(85.0511, latitude))));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    private static double latitude(double y) { return Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y)))); }
}
