package com.huage.utils.permission;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.huage.utils.permission.impl.FcPermissionsCallbacks;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Runtime permissions for screens whose activity implements {@link FcPermissionsCallbacks}: asks for
 * what is missing (after the rationale when Android advises one) and hands the answers to the activity.
 */
public final class PermissionHelper {

    private PermissionHelper() {
    }

    /**
     * Asks for the permissions not granted yet; when all are granted the activity hears so at once.
     */
    public static void requestPermissions(Activity activity, String rationale, int okRes, int cancelRes,
                                          int requestCode, String... perms) {
        List<String> missing = getDeniedPermissions(activity, perms);
        if (missing.isEmpty()) {
            if (activity instanceof FcPermissionsCallbacks) {
                ((FcPermissionsCallbacks) activity).onPermissionsGranted(requestCode, Arrays.asList(perms));
            }
            return;
        }
        String[] ask = missing.toArray(new String[0]);
        boolean explain = false;
        for (String perm : ask) {
            explain |= ActivityCompat.shouldShowRequestPermissionRationale(activity, perm);
        }
        if (!explain) {
            ActivityCompat.requestPermissions(activity, ask, requestCode);
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage(rationale)
                .setCancelable(false)
                .setPositiveButton(okRes, (dialog, which) -> ActivityCompat.requestPermissions(activity, ask, requestCode))
                .setNegativeButton(cancelRes, (dialog, which) -> {
                    if (activity instanceof FcPermissionsCallbacks) {
                        ((FcPermissionsCallbacks) activity).onPermissionsDenied(requestCode, missing);
                    }
                })
                .show();
    }

    /**
     * Splits a permission result into granted and denied and reports each non-empty part to the receiver.
     */
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults,
                                                  Object receiver) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            (grantResults[i] == PackageManager.PERMISSION_GRANTED ? granted : denied).add(permissions[i]);
        }
        if (!(receiver instanceof FcPermissionsCallbacks)) {
            return;
        }
        FcPermissionsCallbacks callbacks = (FcPermissionsCallbacks) receiver;
        if (!granted.isEmpty()) {
            callbacks.onPermissionsGranted(requestCode, granted);
        }
        if (!denied.isEmpty()) {
            callbacks.onPermissionsDenied(requestCode, denied);
        }
    }

    /**
     * When one of the denied permissions can no longer be asked for, shows the rationale with a button to
     * the app's settings page; the other button runs onCancel.
     *
     * @return whether the dialog was shown
     */
    public static boolean checkDeniedPermissionsNeverAskAgain(Activity activity, String rationale, int okRes,
                                                              int cancelRes, DialogInterface.OnClickListener onCancel,
                                                              List<String> deniedPerms) {
        for (String perm : deniedPerms) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, perm)) {
                new AlertDialog.Builder(activity)
                        .setMessage(rationale)
                        .setCancelable(false)
                        .setPositiveButton(okRes, (dialog, which) -> activity.startActivity(
                                new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                        Uri.fromParts("package", activity.getPackageName(), null))))
                        .setNegativeButton(cancelRes, onCancel)
                        .show();
                return true;
            }
        }
        return false;
    }

    /**
     * The permissions among perms that are not granted.
     */
    public static List<String> getDeniedPermissions(Context context, String... perms) {
        List<String> denied = new ArrayList<>();
        for (String perm : perms) {
            if (ContextCompat.checkSelfPermission(context, perm) != PackageManager.PERMISSION_GRANTED) {
                denied.add(perm);
            }
        }
        return denied;
    }
}
