// Stand-in of the AMap SDK (renderer/device/server not available here): the kinds of navigation startNavi takes.
package com.amap.api.navi.enums;

public final class NaviType {
    /** Follows the device's own fixes along the calculated route. */
    public static final int GPS = 1;
    /** A simulated drive (not offered by the stand-in). */
    public static final int EMULATOR = 2;
    /** Follows the device's fixes without a route (cruise / aimless mode). */
    public static final int CRUISE = 3;

    private NaviType() {
    }
}
