// Stand-in of the AMap SDK (renderer/device/server not available here): a line shown on the map, kept in the AMap's list until removed.
package com.amap.api.maps.model;

import com.amap.api.maps.AMap;

import java.util.ArrayList;
import java.util.List;

public final class Polyline {
    private final AMap map;
    private final List<LatLng> points;
    private final int color;
    private final float width;
    private boolean visible = true;
    private boolean removed;

    public Polyline(AMap map, PolylineOptions options) {
        this.map = map;
        this.points = new ArrayList<>(options.getPoints());
        this.color = options.getColor();
        this.width = options.getWidth();
    }

    public List<LatLng> getPoints() { return points; }
    public int getColor() { return color; }
    public float getWidth() { return width; }
    public boolean isVisible() { return visible; }
    public boolean isRemoved() { return removed; }

    public void setVisible(boolean visible) {
        this.visible = visible;
        map.runOnDrawFrame();
    }

    /** Takes the line off the map; the AMap drops it from its list. */
    public void remove() {
        removed = true;
        map.runOnDrawFrame();
    }
}
