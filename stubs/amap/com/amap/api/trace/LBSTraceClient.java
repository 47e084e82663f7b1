// Stand-in of the AMap SDK (renderer/device/server not available here): "corrects" a track by dropping repeated points, and measures its length and standing time.
package com.amap.api.trace;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class LBSTraceClient {
    public static final int TYPE_AMAP = 1;
    public static final int TYPE_GPS = 2;
    public static final int TYPE_BAIDU = 3;
    public static final String MIN_GRASP_POINT_ERROR = "轨迹点太少或距离太近,轨迹纠偏失败";
    /** Moving slower than this between two points counts as standing. */
    private static final double STANDING_SPEED_MPS = 1.0;
    private static LBSTraceClient instance;

    private final Handler handler = new Handler(Looper.getMainLooper());

    private LBSTraceClient() {
    }

    public static synchronized LBSTraceClient getInstance(Context context) {
        if (instance == null) { instance = new LBSTraceClient(); }
        return instance;
    }

    /**
     * Answers from the main looper: the points without consecutive repeats (one segment), the
     * metres along them, and the seconds spent between points moving slower than 1 m/s; an empty
     * list fails. The coordinate type is taken as given (no conversion).
     */
    public void queryProcessedTrace(int lineID, List<TraceLocation> locations, int coordinateType, TraceListener listener) {
        if (locations == null || locations.isEmpty()) {
            handler.post(() -> listener.onRequestFailed(lineID, MIN_GRASP_POINT_ERROR));
            return;
        }
        List<LatLng> points = new ArrayList<>();
        double distance = 0;
        long waitingMillis = 0;
        TraceLocation previous = null;
        for (TraceLocation location : locations) {
            LatLng point = new LatLng(location.getLatitude(), location.getLongitude());
            if (previous != null) {
                float metres = AMapUtils.calculateLineDistance(new LatLng(previous.getLatitude(), previous.getLongitude()), point);
                long millis = location.getTime() - previous.getTime();
                distance += metres;
                if (millis > 0 && metres / (millis / 1000d) < STANDING_SPEED_MPS) {
                    waitingMillis += millis;
                }
            }
            if (points.isEmpty() || !points.get(points.size() - 1).equals(point)) {
                points.add(point);
            }
            previous = location;
        }
        int metres = (int) Math.round(distance);
        int waitingSeconds = (int) (waitingMillis / 1000);
        handler.post(() -> {
            listener.onTraceProcessing(lineID, 0, points);
            listener.onFinished(lineID, points, metres, waitingSeconds);
        });
    }
}
