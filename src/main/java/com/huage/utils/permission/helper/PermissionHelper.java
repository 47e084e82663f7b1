/*
 * Builds a PermissionRequest for a fixed permission set and request code and starts it at once.
 * The activity then passes its onRequestPermissionsResult to the returned request. Each method has
 * its own code, so a request ignores answers meant for another.
 */
package com.huage.utils.permission.helper;

import android.Manifest;
import android.app.Activity;

import com.huage.utils.permission.PermissionRequest;

/**
 * Starts the app's fixed permission requests; the returned request takes the activity's result.
 */
public final class PermissionHelper {

    /**
     * PermissionRequest.onRequestPermissionsResult compares these codes and drops any result with
     * a different code.
     */
    public static final int REQUEST_CAMERA = 1111;
    public static final int REQUEST_STORAGE = 1113;
    public static final int REQUEST_NEEDED = 1115;

    private PermissionHelper() {
    }

    public static PermissionRequest checkCameraPermission(Activity activity, PermissionRequest.Callback granted,
                                                          PermissionRequest.Callback denied) {
        return new PermissionRequest(REQUEST_CAMERA, new String[]{Manifest.permission.CAMERA}, granted, denied)
                .request(activity);
    }

    public static PermissionRequest checkStoragePermission(Activity activity, PermissionRequest.Callback granted,
                                                           PermissionRequest.Callback denied) {
        // Read and write are asked for together: granted runs only once both are granted, and
        // denied gets whichever were refused.
        return new PermissionRequest(REQUEST_STORAGE, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE}, granted, denied).request(activity);
    }

    public static PermissionRequest checkNeededPermission(Activity activity, String[] perms,
                                                          PermissionRequest.Callback granted,
                                                          PermissionRequest.Callback denied) {
        // Every caller-chosen set shares REQUEST_NEEDED, so two such requests alive at once would
        // each accept the other's result.
        return new PermissionRequest(REQUEST_NEEDED, perms, granted, denied).request(activity);
    }
}
