package com.fenvatia.cyzxsj.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Screens of other apps the app opens.
 */
public class Navigator {

    /** Calls the number at once (the caller holds CALL_PHONE). */
    public static void toCallPhoneActivity(Activity activity, String phone) {
        activity.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone)));
    }
}
