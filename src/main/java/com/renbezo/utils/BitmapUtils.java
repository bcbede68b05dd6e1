/*
 * Two-pass decode: read the bounds, pick a sample size, then decode the pixels.
 */
package com.renbezo.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/** Pictures from files, scaled down for lists. */
public class BitmapUtils {

    /** Longest side a decoded list picture needs, in pixels. */
    private static final int MAX_SIDE = 480;

    /**
     * The picture at path decoded at a power-of-two reduction so that its longest side is at most
     * about MAX_SIDE; null when the file is no picture.
     */
    public static Bitmap getCompressedBitmap(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the size; no pixels are allocated and decodeFile returns null.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // For a file that is no picture both sizes are -1, so sample stays 1 and the second decode
        // returns null.
        int side = Math.max(options.outWidth, options.outHeight);
        int sample = 1;
        // Doubles while the halved side still reaches MAX_SIDE. For side 2000: 1000≥480 gives 2,
        // 500≥480 gives 4, then 250 stops, so sample 4 yields a 500-pixel side.
        while (side / (sample * 2) >= MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }
}
