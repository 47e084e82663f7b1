/*
 * Reads an image's size first, works out a target that fits the limits without enlarging, decodes
 * at a power-of-two reduction, scales exactly, and writes a quality-80 JPEG. Both bitmaps are
 * recycled even when writing fails.
 */
package com.huage.http.lib.net.client.processor;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes a JPEG copy of an image, scaled down to fit maxWidth x maxHeight, into outDir as compress_NAME.
 */
public class ImageCompressProcessor implements PreProcessor {

    private static final int QUALITY = 80;

    private final File outDir;
    private final int maxWidth;
    private final int maxHeight;

    public ImageCompressProcessor(File outDir, int maxWidth, int maxHeight) {
        this.outDir = outDir;
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
    }

    @Override
    public File process(File file) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Bounds-only decode: reads width and height without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        int width = options.outWidth;
        int height = options.outHeight;
        if (width <= 0 || height <= 0) {
            throw new IOException("not an image: " + file);
        }
        // E.g. 4000x3000 with limits 1000x1000: min(1, 0.25, 0.333) = 0.25, giving 1000x750;
        // smaller images keep scale 1.
        float scale = Math.min(1f, Math.min((float) maxWidth / width, (float) maxHeight / height));
        // max(1, ...) keeps a tiny scale from rounding a side to 0.
        int targetWidth = Math.max(1, Math.round(width * scale));
        int targetHeight = Math.max(1, Math.round(height * scale));
        // decode at the largest power-of-two reduction that stays at or above the target size
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        // For 4000x3000 to 1000x750: 2 passes (2000>=1000, 1500>=750), 4 passes (1000, 750), 8
        // fails (500), so inSampleSize is 4.
        while (width / (options.inSampleSize * 2) >= targetWidth && height / (options.inSampleSize * 2) >= targetHeight) {
            options.inSampleSize *= 2;
        }
        Bitmap decoded = BitmapFactory.decodeFile(file.getPath(), options);
        if (decoded == null) {
            throw new IOException("cannot decode " + file);
        }
        // May return decoded itself when sizes match, hence the check before recycling.
        Bitmap scaled = Bitmap.createScaledBitmap(decoded, targetWidth, targetHeight, true);
        outDir.mkdirs();
        // The same input name overwrites an earlier output in outDir.
        File out = new File(outDir, "compress_" + file.getName());
        try (OutputStream stream = new FileOutputStream(out)) {
            scaled.compress(Bitmap.CompressFormat.JPEG, QUALITY, stream);
        } finally {
            if (scaled != decoded) {
                scaled.recycle();
            }
            decoded.recycle();
        }
        return out;
    }
}
