package com.huage.utils.takephoto.permission;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import com.huage.utils.permission.PermissionHelper;
import com.huage.utils.takephoto.app.TakePhoto;
import com.huage.utils.takephoto.model.ContextWrap;
import com.huage.utils.takephoto.model.InvokeParam;
import com.huage.utils.takephoto.model.TakeResult;

import java.lang.reflect.Method;
import java.util.List;

/**
 * The permissions each TakePhoto flow needs: asks the fragment for the missing ones and turns the answer
 * into a {@link PermissionType}.
 */
public final class PermissionManager {

    public enum PermissionType {
        /** all needed permissions are granted */
        GRANTED,
        /** a needed permission was refused */
        DENIED,
        /** the permission dialog is showing */
        WAIT,
        /** the call needs no permission, or the result is not TakePhoto's */
        NOT_NEED
    }

    private static final int REQUEST_CODE = 0x3010;

    private PermissionManager() {
    }

    public static PermissionType checkPermission(ContextWrap contextWrap, Method method) {
        String[] needed = needed(method);
        if (needed.length == 0) {
            return PermissionType.NOT_NEED;
        }
        List<String> missing = PermissionHelper.getDeniedPermissions(contextWrap.getActivity(), needed);
        if (missing.isEmpty()) {
            return PermissionType.GRANTED;
        }
        contextWrap.getFragment().requestPermissions(missing.toArray(new String[0]), REQUEST_CODE);
        return PermissionType.WAIT;
    }

    public static PermissionType onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE) {
            return PermissionType.NOT_NEED;
        }
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        return granted ? PermissionType.GRANTED : PermissionType.DENIED;
    }

    /**
     * Runs the held-back call once granted; a refusal is reported to the listener as a failure.
     */
    public static void handlePermissionsResult(Activity activity, PermissionType type, InvokeParam invokeParam,
                                               TakePhoto.TakeResultListener listener) {
        if (type == PermissionType.GRANTED && invokeParam != null) {
            invokeParam.invoke();
        } else if (type == PermissionType.DENIED) {
            listener.takeFail(TakeResult.of(null), "已拒绝权限，无法拍照或选择图片");
        }
    }

    private static String[] needed(Method method) {
        switch (method.getName()) {
            case "onPickFromGallery":
                return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
            case "onPickFromCaptureWithCrop":
                return new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
            default:
                return new String[0];
        }
    }
}
