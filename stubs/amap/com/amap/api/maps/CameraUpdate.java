// Stand-in of the AMap SDK (renderer/device/server not available here): a camera change, applied to the camera and view size at hand.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

public final class CameraUpdate {
    interface Move {
        CameraPosition apply(CameraPosition current, int width, int height);
    }

    final Move move;

    CameraUpdate(Move move) { this.move = move; }
}
