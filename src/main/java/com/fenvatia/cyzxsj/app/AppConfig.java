package com.fenvatia.cyzxsj.app;

import android.content.Context;

import java.io.File;

/**
 * App-wide settings. The paths lie in the app's files dir and are set when the app starts.
 */
public final class AppConfig {
    /** Which flow the verify-code and set-password screens run: 1 reset password, 2 register. */
    public static int loginType;
    /** Folder downloaded updates (apk) are saved in. */
    public static String DOWNLOAD_PATH;
    /** Folder for taken and compressed photos. */
    public static String photoDir;
    /** The driver's head picture, used for the car marker on the order map. */
    public static String DRIVER_HEAD_PIC;

    private AppConfig() {
    }

    static void init(Context context) {
        File files = context.getFilesDir();
        File download = new File(files, "download");
        File photo = new File(files, "photo");
        download.mkdirs();
        photo.mkdirs();
        DOWNLOAD_PATH = download.getPath();
        photoDir = photo.getPath();
        DRIVER_HEAD_PIC = new File(files, "driver_head.jpg").getPath();
    }
}
