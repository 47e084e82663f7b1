// Stand-in of the AMap SDK (renderer/device/server not available here): a fix seen by the navigation engine.
package com.amap.api.navi.model;

public class AMapNaviLocation {
    private NaviLatLng coord;
    private long time;
    private float speed;
    private float bearing;

    public NaviLatLng getCoord() { return coord; }
    public void setCoord(NaviLatLng coord) { this.coord = coord; }

    /** Fix time in ms since the epoch. */
    public long getTime() { return time; }
    public void setTime(long time) { this.time = time; }

    /** Metres per second. */
    public float getSpeed() { return speed; }
    public void setSpeed(float speed) { this.speed = speed; }
    public float getBearing() { return bearing; }
    public void setBearing(float bearing) { this.bearing = bearing; }
}
