// Stand-in of the AMap SDK (renderer/device/server not available here): a marker image, kept as a bitmap or a drawable resource id.
package com.amap.api.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {
    private final Bitmap bitmap;
    private final int resourceId;

    BitmapDescriptor(Bitmap bitmap, int resourceId) {
        this.bitmap = bitmap;
        this.resourceId = resourceId;
    }

    /** Null for a descriptor made from a resource: the map view draws those as dots. */
    public Bitmap getBitmap() { return bitmap; }

    @Override
    public String toString() {
        return bitmap != null ? "bitmap " + bitmap.getWidth() + "x" + bitmap.getHeight() : "resource 0x" + Integer.toHexString(resourceId);
    }
}
