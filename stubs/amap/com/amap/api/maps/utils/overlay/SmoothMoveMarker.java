// Stand-in of the AMap SDK (renderer/device/server not available here): a marker that steps along a list of points over a given number of seconds.
package com.amap.api.maps.utils.overlay;

import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class SmoothMoveMarker {
    private final AMap map;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable step = this::step;
    private final List<LatLng> points = new ArrayList<>();
    private Marker marker;
    private BitmapDescriptor descriptor;
    private int totalDurationSeconds = 10;
    private int index;

    public SmoothMoveMarker(AMap map) { this.map = map; }

    public void setDescriptor(BitmapDescriptor descriptor) {
        this.descriptor = descriptor;
        if (marker != null) {
            marker.setIcon(descriptor);
        }
    }

    /** Stops any move and puts the marker on the first point. */
    public void setPoints(List<LatLng> points) {
        stopMove();
        this.points.clear();
        this.points.addAll(points);
        index = 0;
        if (!points.isEmpty()) {
            setPosition(points.get(0));
        }
    }

    public void setPosition(LatLng position) {
        if (marker == null) {
            marker = map.addMarker(new MarkerOptions().position(position).icon(descriptor).anchor(0.5f, 0.5f));
        } else {
            marker.setPosition(position);
        }
    }

    public LatLng getPosition() { return marker == null ? null : marker.getPosition(); }
    public Marker getMarker() { return marker; }
    public void setTotalDuration(int seconds) { totalDurationSeconds = seconds; }

    /** Moves point by point from the current index, spreading the total duration evenly over the steps. */
    public void startSmoothMove() {
        handler.removeCallbacks(step);
        if (points.size() > 1 && index < points.size() - 1) {
            handler.postDelayed(step, stepMillis());
        }
    }

    public void stopMove() {
        handler.removeCallbacks(step);
    }

    /** Stops and takes the marker off the map. */
    public void destroy() {
        stopMove();
        if (marker != null) {
            marker.remove();
            marker = null;
        }
        points.clear();
    }

    private void step() {
        index++;
        setPosition(points.get(index));
        if (index < points.size() - 1) {
            handler.postDelayed(step, stepMillis());
        }
    }

    private long stepMillis() { return Math.max(1L, totalDurationSeconds * 1000L / (points.size() - 1)); }
}
