package com.huage.utils.takephoto.app;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.huage.utils.takephoto.model.TakeResult;

/**
 * Takes a picture from the camera (then crops it) or the gallery; the host forwards its lifecycle and
 * activity results, the answer goes to a {@link TakeResultListener}.
 */
public interface TakePhoto {

    void onPickFromGallery();

    /**
     * The camera writes to outUri (a file Uri); the picture is then cropped when a crop app exists.
     */
    void onPickFromCaptureWithCrop(Uri outUri);

    void onCreate(Bundle savedInstanceState);

    void onSaveInstanceState(Bundle outState);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    interface TakeResultListener {
        void takeSuccess(TakeResult result);

        void takeFail(TakeResult result, String msg);

        void takeCancel();
    }
}
