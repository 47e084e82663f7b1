/*
 * load shows the placeholder, records the requested source for the view in PENDING, and decodes on
 * a pool of three threads. The result is posted back to the main thread and set only if PENDING
 * still holds the same source for that view. Showing a resource removes the view's entry, so a
 * late decode for an older source is dropped. PENDING holds views weakly, so it does not keep
 * views alive.
 */
package com.huage.utils.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.ImageView;

import com.huage.utils.BitmapHelper;
import com.huage.utils.LogUtil;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Shows drawables, files and web images in ImageViews. A path or URL is decoded off the main thread
 * while the placeholder shows; a view that was given another source meanwhile (a recycled row)
 * keeps the newer one.
 */
public class ImageLoader {
    /**
     * At most three decodes run at once; further requests wait in the pool's queue.
     */
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3);
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /** The source each view last asked for; touched on the main thread only. */
    private static final Map<ImageView, String> PENDING = new WeakHashMap<>();

    public static void showImageView(Context context, int resId, ImageView view) {
        // Removing the entry makes any decode still running for this view be ignored when it
        // finishes.
        PENDING.remove(view);
        view.setImageResource(resId);
    }

    public static void showImageView(Context context, int resId, int placeholder, ImageView view) {
        showImageView(context, resId, view);
    }

    public static void showImageView(Context context, String url, int placeholder, ImageView view) {
        load(url, placeholder, view, false);
    }

    public static void showImageViewToCircle(Context context, String url, int placeholder, ImageView view) {
        load(url, placeholder, view, true);
    }

    private static void load(String url, int placeholder, ImageView view, boolean circle) {
        // This also clears the view's old entry, so an empty url leaves only the placeholder.
        showImageView(null, placeholder, view);
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // Runs on the caller's thread, which must be the main thread per the rule on PENDING.
        PENDING.put(view, url);
        EXECUTOR.execute(() -> {
            Bitmap bitmap = decode(url);
            if (bitmap != null && circle) {
                bitmap = BitmapHelper.makeCircleCorner(bitmap);
            }
            // Copied to a final local because the lambda below can only capture effectively final
            // values.
            Bitmap result = bitmap;
            MAIN.post(() -> {
                // A failed decode gives null and leaves the placeholder. A newer request for the
                // same view has replaced the entry, so this stale result is skipped.
                if (result != null && url.equals(PENDING.get(view))) {
                    PENDING.remove(view);
                    view.setImageBitmap(result);
                }
            });
        });
    }

    private static Bitmap decode(String url) {
        HttpURLConnection connection = null;
        try {
            InputStream source;
            if (url.startsWith("http://") || url.startsWith("https://")) {
                connection = (HttpURLConnection) new URL(url).openConnection();
                source = connection.getInputStream();
            } else {
                source = new FileInputStream(url);
            }
            try (InputStream in = new BufferedInputStream(source)) {
                // decodeStream returns null for data it cannot decode, which load treats like a
                // failure.
                return BitmapFactory.decodeStream(in);
            }
        } catch (IOException e) {
            LogUtil.e("image " + url + ": " + e);
            return null;
        } finally {
            if (connection != null) {
                // Runs after the try-with-resources has closed the stream.
                connection.disconnect();
            }
        }
    }
}
