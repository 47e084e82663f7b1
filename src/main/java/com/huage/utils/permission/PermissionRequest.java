package com.huage.utils.permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * One permission request with its own callbacks: granted gets all the permissions once every one is
 * granted, denied gets those refused.
 */
public class PermissionRequest {

    /**
     * Receives the request code and the permissions concerned.
     */
    public interface Callback {
        void onResult(int requestCode, List<String> perms);
    }

    private final int requestCode;
    private final String[] perms;
    private final Callback granted;
    private final Callback denied;

    public PermissionRequest(int requestCode, String[] perms, Callback granted, Callback denied) {
        this.requestCode = requestCode;
        this.perms = perms;
        this.granted = granted;
        this.denied = denied;
    }

    /**
     * Asks for the missing permissions; when none is missing, the granted callback runs at once.
     */
    public PermissionRequest request(Activity activity) {
        List<String> missing = PermissionHelper.getDeniedPermissions(activity, perms);
        if (missing.isEmpty()) {
            granted.onResult(requestCode, Arrays.asList(perms));
        } else {
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), requestCode);
        }
        return this;
    }

    /**
     * Ends the request with the answer Android delivered; permissions not in the answer (granted before)
     * are checked again.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults, Activity activity) {
        if (requestCode != this.requestCode) {
            return;
        }
        List<String> answered = Arrays.asList(permissions);
        List<String> refused = new ArrayList<>();
        for (String perm : perms) {
            int index = answered.indexOf(perm);
            int state = index >= 0 ? grantResults[index] : ContextCompat.checkSelfPermission(activity, perm);
            if (state != PackageManager.PERMISSION_GRANTED) {
                refused.add(perm);
            }
        }
        if (refused.isEmpty()) {
            granted.onResult(requestCode, Arrays.asList(perms));
        } else {
            denied.onResult(requestCode, refused);
        }
    }
}
