// Stand-in of the AMap SDK (renderer/device/server not available here): a point shown on the map, kept in the AMap's list until removed.
package com.amap.api.maps.model;

import android.graphics.Point;

import com.amap.api.maps.AMap;

public final class Marker {
    private static int count;

    private final AMap map;
    private final String id = "Marker" + (++count);
    private final String title;
    private final float anchorU;
    private final float anchorV;
    private LatLng position;
    private BitmapDescriptor icon;
    private boolean visible = true;
    private boolean removed;

    public Marker(AMap map, MarkerOptions options) {
        this.map = map;
        this.title = options.getTitle();
        this.anchorU = options.getAnchorU();
        this.anchorV = options.getAnchorV();
        this.position = options.getPosition();
        this.icon = options.getIcon();
    }

    public String getId() { return id; }
    public String getTitle() { return title; }
    public float getAnchorU() { return anchorU; }
    public float getAnchorV() { return anchorV; }
    public LatLng getPosition() { return position; }
    public BitmapDescriptor getIcon() { return icon; }
    public boolean isVisible() { return visible; }
    public boolean isRemoved() { return removed; }

    public void setPosition(LatLng position) {
        this.position = position;
        map.runOnDrawFrame();
    }

    /** Places the marker at a screen pixel of the map view, through the map's current projection. */
    public void setPositionByPixels(int x, int y) {
        setPosition(map.getProjection().fromScreenLocation(new Point(x, y)));
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
        map.runOnDrawFrame();
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        map.runOnDrawFrame();
    }

    /** Takes the marker off the map; the AMap drops it from its list. */
    public void remove() {
        removed = true;
        map.runOnDrawFrame();
    }

    public void destroy() {
        remove();
        icon = null;
    }
}
