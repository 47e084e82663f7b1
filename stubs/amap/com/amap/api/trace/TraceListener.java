// Stand-in of the AMap SDK (renderer/device/server not available here): receives the corrected track of a queryProcessedTrace, on the main thread.
package com.amap.api.trace;

import com.amap.api.maps.model.LatLng;

import java.util.List;

public interface TraceListener {
    void onRequestFailed(int lineID, String errorInfo);

    void onTraceProcessing(int lineID, int index, List<LatLng> segments);

    /** distance in metres, waitingTime in seconds. */
    void onFinished(int lineID, List<LatLng> linePoints, int distance, int waitingTime);
}
