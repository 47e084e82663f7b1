package com.huage.utils.takephoto.permission;

import com.huage.utils.takephoto.model.InvokeParam;

/**
 * Decides, before each TakePhoto call, whether its permissions allow it to run now.
 */
public interface InvokeListener {
    PermissionManager.PermissionType invoke(InvokeParam invokeParam);
}
