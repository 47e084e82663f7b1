/*
 * Runs picture flows for a fragment. Each flow starts another app with startActivityForResult
 * under its own request code, and onActivityResult, which the host must forward, routes the answer
 * by that code. A camera result goes through crop(), and gallery results are copied first; either
 * path ends in deliver(). deliver() reports success only for a non-empty file. captureUri and
 * cropUri carry state from start to result, and they survive recreation only if the host calls
 * onSaveInstanceState and onCreate.
 */
package com.huage.utils.takephoto.app;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;

import com.huage.utils.takephoto.model.ContextWrap;
import com.huage.utils.takephoto.model.TImage;
import com.huage.utils.takephoto.model.TakeResult;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import okio.BufferedSink;
import okio.Okio;

/**
 * {@link TakePhoto} through the fragment's startActivityForResult: gallery picks are copied into the cache
 * dir, camera pictures go to the given file and on to the system crop screen when one exists.
 */
public class TakePhotoImpl implements TakePhoto {

    /**
     * These codes tell which flow an activity result belongs to; results with other codes are left
     * to the host.
     */
    private static final int RC_PICK = 0x3001;
    private static final int RC_CAPTURE = 0x3002;
    private static final int RC_CROP = 0x3003;
    /**
     * Bundle keys for the two Uris kept across recreation.
     */
    private static final String KEY_CAPTURE = "takePhoto.capture";
    private static final String KEY_CROP = "takePhoto.crop";
    private static final String NO_PICTURE = "未获取到图片";

    private final ContextWrap contextWrap;
    private final TakeResultListener listener;
    private Uri captureUri;
    private Uri cropUri;

    public TakePhotoImpl(Fragment fragment, TakeResultListener listener) {
        this.contextWrap = ContextWrap.of(fragment);
        this.listener = listener;
    }

    @Override
    public void onPickFromGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK).setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        // When no app handles ACTION_PICK on the media store, this falls back to any provider of
        // openable image content.
        if (intent.resolveActivity(contextWrap.getActivity().getPackageManager()) == null) {
            intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
        }
        start(intent, RC_PICK, "没有可用的相册");
    }

    @Override
    public void onPickFromCaptureWithCrop(Uri outUri) {
        // Kept so that crop() can find the file once the camera returns.
        captureUri = outUri;
        start(new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, outUri), RC_CAPTURE, "没有可用的相机");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            captureUri = savedInstanceState.getParcelable(KEY_CAPTURE);
            cropUri = savedInstanceState.getParcelable(KEY_CROP);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelable(KEY_CAPTURE, captureUri);
        outState.putParcelable(KEY_CROP, cropUri);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result with another code belongs to someone else, so the listener hears nothing about
        // it.
        if (requestCode != RC_PICK && requestCode != RC_CAPTURE && requestCode != RC_CROP) {
            return;
        }
        // Any result other than OK counts as a cancel, whichever of the three steps sent it.
        if (resultCode != Activity.RESULT_OK) {
            listener.takeCancel();
            return;
        }
        if (requestCode == RC_CAPTURE) {
            crop();
        } else if (requestCode == RC_CROP) {
            // cropUri was set by crop() before RC_CROP was started, or was restored in onCreate.
            deliver(new File(cropUri.getPath()));
        } else if (data == null || data.getData() == null) {
            listener.takeFail(TakeResult.of(null), NO_PICTURE);
        } else {
            try {
                deliver(copy(data.getData()));
            } catch (IOException e) {
                listener.takeFail(TakeResult.of(null), NO_PICTURE + "：" + e.getMessage());
            }
        }
    }

    private void start(Intent intent, int requestCode, String noApp) {
        try {
            contextWrap.getFragment().startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            listener.takeFail(TakeResult.of(null), noApp);
        }
    }

    /**
     * Sends the captured file to the crop screen, writing next to it as crop_NAME; without a crop app the
     * capture is the result.
     */
    private void crop() {
        File capture = new File(captureUri.getPath());
        // The output file sits next to the capture: /sdcard/a/p.jpg gives /sdcard/a/crop_p.jpg.
        cropUri = Uri.fromFile(new File(capture.getParentFile(), "crop_" + capture.getName()));
        Intent intent = new Intent("com.android.camera.action.CROP")
                .setDataAndType(captureUri, "image/*")
                .putExtra("crop", "true")
                .putExtra(MediaStore.EXTRA_OUTPUT, cropUri)
                .putExtra("return-data", false)
                .putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString())
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        if (intent.resolveActivity(contextWrap.getActivity().getPackageManager()) != null) {
            contextWrap.getFragment().startActivityForResult(intent, RC_CROP);
        } else {
            deliver(capture);
        }
    }

    private void deliver(File file) {
        TakeResult result = TakeResult.of(new TImage(file.getPath()));
        // length() is 0 for a missing file as well, so an app that wrote nothing leads to
        // takeFail, which still carries the path.
        if (file.length() > 0) {
            listener.takeSuccess(result);
        } else {
            listener.takeFail(result, NO_PICTURE);
        }
    }

    /**
     * A file Uri is used as it is; content is copied into the cache dir.
     */
    private File copy(Uri uri) throws IOException {
        if ("file".equals(uri.getScheme())) {
            return new File(uri.getPath());
        }
        Activity activity = contextWrap.getActivity();
        // The name carries the time in milliseconds, so picks made at different moments do not
        // overwrite each other in the cache dir.
        File file = new File(activity.getCacheDir(), "pick_" + System.currentTimeMillis() + ".jpg");
        InputStream in = activity.getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException(uri.toString());
        }
        // try-with-resources closes the sink; the finally block closes the input even when writing
        // throws.
        try (BufferedSink sink = Okio.buffer(Okio.sink(file))) {
            sink.writeAll(Okio.source(in));
        } finally {
            in.close();
        }
        return file;
    }
}
