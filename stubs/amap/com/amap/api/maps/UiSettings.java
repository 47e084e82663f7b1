// Stand-in of the AMap SDK (renderer/device/server not available here): the map's gesture and control switches, kept as flags.
package com.amap.api.maps;

public final class UiSettings {
    private boolean rotateGestures = true;
    private boolean tiltGestures = true;
    private boolean zoomControls = true;

    UiSettings() {
    }

    public void setRotateGesturesEnabled(boolean enabled) { rotateGestures = enabled; }
    public boolean isRotateGesturesEnabled() { return rotateGestures; }
    public void setTiltGesturesEnabled(boolean enabled) { tiltGestures = enabled; }
    public boolean isTiltGesturesEnabled() { return tiltGestures; }
    public void setZoomControlsEnabled(boolean enabled) { zoomControls = enabled; }
    public boolean isZoomControlsEnabled() { return zoomControls; }
}
