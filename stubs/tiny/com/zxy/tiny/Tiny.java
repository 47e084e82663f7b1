// Replacement of the Tiny image compression library (not served): the members this app calls.
package com.zxy.tiny;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.zxy.tiny.callback.BitmapCallback;

import java.io.FileNotFoundException;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** Decodes an image file scaled down to fit the given size, off the main thread. */
public class Tiny {

    private static final Tiny INSTANCE = new Tiny();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Executor WORKER = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "tiny-compress");
        thread.setDaemon(true);
        return thread;
    });

    public static Tiny getInstance() {
        return INSTANCE;
    }

    /** The target size in px; the result fits inside width x height with its aspect ratio kept. */
    public static class BitmapCompressOptions {
        public int width;
        public int height;
    }

    /** path: an image file. */
    public FileSource source(String path) {
        return new FileSource(path);
    }

    public static class FileSource {
        private final String path;

        FileSource(String path) {
            this.path = path;
        }

        public BitmapCompressEngine asBitmap() {
            return new BitmapCompressEngine(path);
        }
    }

    public static class BitmapCompressEngine {
        private final String path;
        private BitmapCompressOptions options = new BitmapCompressOptions();

        BitmapCompressEngine(String path) {
            this.path = path;
        }

        public BitmapCompressEngine withOptions(BitmapCompressOptions options) {
            this.options = options;
            return this;
        }

        /** Compresses on a worker thread; the callback always runs on the main thread. */
        public void compress(BitmapCallback callback) {
            WORKER.execute(() -> {
                Bitmap bitmap = null;
                Throwable error = null;
                try {
                    bitmap = decode(path, options.width, options.height);
                } catch (Exception e) {
                    error = e;
                }
                Bitmap result = bitmap;
                Throwable cause = error;
                MAIN.post(() -> callback.callback(result != null, result, cause));
            });
        }
    }

    private static Bitmap decode(String path, int width, int height) throws FileNotFoundException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw new FileNotFoundException("no image at " + path);
        }
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inSampleSize = 1;
        while (width > 0 && height > 0 && bounds.outWidth / (opts.inSampleSize * 2) >= width
                && bounds.outHeight / (opts.inSampleSize * 2) >= height) {
            opts.inSampleSize *= 2;
        }
        Bitmap sampled = BitmapFactory.decodeFile(path, opts);
        if (sampled == null) {
            throw new FileNotFoundException("cannot decode " + path);
        }
        if (width <= 0 || height <= 0) return sampled;
        float scale = Math.min(1f, Math.min(width / (float) sampled.getWidth(), height / (float) sampled.getHeight()));
        if (scale >= 1f) return sampled;
        return Bitmap.createScaledBitmap(sampled, Math.max(1, Math.round(sampled.getWidth() * scale)),
                Math.max(1, Math.round(sampled.getHeight() * scale)), true);
    }
}
