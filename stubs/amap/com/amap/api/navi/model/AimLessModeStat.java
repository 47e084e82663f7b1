// Stand-in of the AMap SDK (renderer/device/server not available here): distance and time driven since cruise mode started.
package com.amap.api.navi.model;

public class AimLessModeStat {
    private int aimlessModeDistance;
    private long aimlessModeTime;

    /** Metres. */
    public int getAimlessModeDistance() { return aimlessModeDistance; }
    public void setAimlessModeDistance(int aimlessModeDistance) { this.aimlessModeDistance = aimlessModeDistance; }

    /** Seconds. */
    public long getAimlessModeTime() { return aimlessModeTime; }
    public void setAimlessModeTime(long aimlessModeTime) { this.aimlessModeTime = aimlessModeTime; }
}
