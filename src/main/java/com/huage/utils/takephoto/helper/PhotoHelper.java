package com.huage.utils.takephoto.helper;

import android.net.Uri;

import com.huage.utils.takephoto.app.TakePhoto;

import java.io.File;

/**
 * Starts the TakePhoto flows the app uses.
 */
public final class PhotoHelper {

    private PhotoHelper() {
    }

    /**
     * Camera picture into outPath (any older file there is removed first), then cropped.
     */
    public static void onPickFromCaptureWithCrop(TakePhoto takePhoto, String outPath) {
        File file = new File(outPath);
        file.getParentFile().mkdirs();
        file.delete();
        takePhoto.onPickFromCaptureWithCrop(Uri.fromFile(file));
    }

    public static void onPickFromGallery(TakePhoto takePhoto) {
        takePhoto.onPickFromGallery();
    }
}
