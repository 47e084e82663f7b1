// Stand-in of the AMap SDK (renderer/device/server not available here): the map of a MapView, keeping its markers, lines, camera and flags in memory.
package com.amap.api.maps;

import android.graphics.Point;
import android.view.View;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public class AMap {
    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    private final View view;
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    // The SDK's starting camera: Beijing at zoom 10.
    private CameraPosition camera = new CameraPosition(new LatLng(39.90923, 116.397428), 10, 0, 0);
    private boolean trafficEnabled;
    private OnMapLoadedListener loadedListener;
    private OnCameraChangeListener cameraListener;

    AMap(View view) { this.view = view; }
    public UiSettings getUiSettings() { return uiSettings; }

    /**
     * The listener is called once, from the main looper, when the map view is attached (right
     * away if it already is). A listener replaced before that is not called.
     */
    public void setOnMapLoadedListener(OnMapLoadedListener listener) {
        loadedListener = listener;
        if (listener != null) {
            view.post(() -> {
                if (loadedListener == listener) {
                    loadedListener = null;
                    listener.onMapLoaded();
                }
            });
        }
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) { cameraListener = listener; }

    public void setTrafficEnabled(boolean enabled) {
        trafficEnabled = enabled;
        runOnDrawFrame();
    }

    public boolean isTrafficEnabled() { return trafficEnabled; }
    public CameraPosition getCameraPosition() { return camera; }
    public Projection getProjection() { return new Projection(camera, width(), height()); }

    public void moveCamera(CameraUpdate update) {
        CameraPosition next = update.move.apply(camera, width(), height());
        camera = new CameraPosition(next.target, Projection.clampZoom(next.zoom), next.tilt, next.bearing);
        if (cameraListener != null) {
            cameraListener.onCameraChange(camera);
            cameraListener.onCameraChangeFinish(camera);
        }
        runOnDrawFrame();
    }

    /** There is no animation: the camera moves at once. */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, options);
        markers.add(marker);
        runOnDrawFrame();
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(this, options);
        polylines.add(polyline);
        runOnDrawFrame();
        return polyline;
    }

    /** The markers on the map whose position lies inside the view. */
    public List<Marker> getMapScreenMarkers() {
        Projection projection = getProjection();
        List<Marker> onScreen = new ArrayList<>();
        for (Marker marker : markers()) {
            Point p = marker.getPosition() == null ? null : projection.toScreenLocation(marker.getPosition());
            if (p != null && p.x >= 0 && p.y >= 0 && p.x <= width() && p.y <= height()) {
                onScreen.add(marker);
            }
        }
        return onScreen;
    }

    /** Stand-in only (the SDK has no such getter): the lines on the map, visible or not, so a test can read what is drawn. */
    public List<Polyline> getPolylines() { return new ArrayList<>(polylines()); }

    /** Removes every marker and line. */
    public void clear() {
        for (Marker marker : new ArrayList<>(markers)) {
            marker.remove();
        }
        for (Polyline polyline : new ArrayList<>(polylines)) {
            polyline.remove();
        }
        markers.clear();
        polylines.clear();
    }

    /** Asks the map view to draw again. */
    public void runOnDrawFrame() {
        view.postInvalidate();
    }

    List<Marker> markers() {
        markers.removeIf(Marker::isRemoved);
        return markers;
    }

    List<Polyline> polylines() {
        polylines.removeIf(Polyline::isRemoved);
        return polylines;
    }

    // Before the first layout the screen size stands in for the view size.
    private int width() {
        return view.getWidth() > 0 ? view.getWidth() : view.getResources().getDisplayMetrics().widthPixels;
    }

    private int height() {
        return view.getHeight() > 0 ? view.getHeight() : view.getResources().getDisplayMetrics().heightPixels;
    }
}
