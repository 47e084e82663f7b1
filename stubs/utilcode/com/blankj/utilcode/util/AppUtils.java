// Replacement of blankj utilcode's AppUtils (old API, not served): the members this app calls.
package com.blankj.utilcode.util;

import android.app.ActivityThread;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import java.io.File;

public final class AppUtils {

    private AppUtils() {
    }

    /** Opens the package installer on the apk at filePath, shared through the FileProvider of authority on N and later. */
    public static void installApp(String filePath, String authority) {
        File file = new File(filePath);
        if (!file.isFile()) return;
        Application app = ActivityThread.currentApplication();
        Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? FileProvider.getUriForFile(app, authority, file) : Uri.fromFile(file);
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(uri, "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        app.startActivity(intent);
    }

    public static boolean isAppDebug() {
        return (ActivityThread.currentApplication().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
