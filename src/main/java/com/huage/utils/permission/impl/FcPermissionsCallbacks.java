package com.huage.utils.permission.impl;

import java.util.List;

/**
 * Receives the answers to requests made through {@link com.huage.utils.permission.PermissionHelper}.
 */
public interface FcPermissionsCallbacks {

    void onPermissionsGranted(int requestCode, List<String> perms);

    void onPermissionsDenied(int requestCode, List<String> perms);
}
