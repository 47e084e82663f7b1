// Replacement of the Tiny image compression library (not served): the bitmap result callback this app uses.
package com.zxy.tiny.callback;

import android.graphics.Bitmap;

public interface BitmapCallback {
    /** On the main thread: the compressed bitmap, or isSuccess false, a null bitmap and the cause. */
    void callback(boolean isSuccess, Bitmap bitmap, Throwable t);
}
