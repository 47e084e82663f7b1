// Stand-in of the AMap SDK (renderer/device/server not available here): one straight leg of a computed drive.
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.List;

public class DriveStep {
    private final List<LatLonPoint> polyline;
    private final float distance;
    private final float duration;

    DriveStep(List<LatLonPoint> polyline, float distance, float duration) {
        this.polyline = polyline;
        this.distance = distance;
        this.duration = duration;
    }

    public List<LatLonPoint> getPolyline() { return polyline; }

    /** Metres. */
    public float getDistance() { return distance; }

    /** Seconds. */
    public float getDuration() { return duration; }
}
