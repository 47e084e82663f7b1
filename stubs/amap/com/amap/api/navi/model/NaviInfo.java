// Stand-in of the AMap SDK (renderer/device/server not available here): what is left of the route being navigated.
package com.amap.api.navi.model;

public class NaviInfo {
    private int pathRetainDistance;
    private int pathRetainTime;

    /** Metres left to the destination. */
    public int getPathRetainDistance() { return pathRetainDistance; }
    public void setPathRetainDistance(int pathRetainDistance) { this.pathRetainDistance = pathRetainDistance; }

    /** Seconds left to the destination. */
    public int getPathRetainTime() { return pathRetainTime; }
    public void setPathRetainTime(int pathRetainTime) { this.pathRetainTime = pathRetainTime; }
}
