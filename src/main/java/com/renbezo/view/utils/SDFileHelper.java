/*
 * Downloads an image through Glide and stores it in a fixed directory on external storage,
 * skipping names already saved. savePicture checks its inputs and the target path. The Glide
 * callback then hands the bitmap to write, which makes the directory, picks the format from the
 * extension and compresses the bitmap into the file.
 */
package com.renbezo.view.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.renbezo.utils.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Keeps pictures on external storage under Utils.PHOTO_DIR, where the share sheet picks them up
 * by file name.
 */
public class SDFileHelper {

    private final Context context;

    public SDFileHelper(Context context) {
        this.context = context;
    }

    /**
     * Loads the picture at url and writes it as PHOTO_DIR/fileName (JPEG, or PNG when the name
     * ends in .png). Nothing happens for an empty name or url, or a file already there.
     */
    public void savePicture(final String fileName, String url) {
        if (TextUtils.isEmpty(fileName) || TextUtils.isEmpty(url)) {
            return;
        }
        // The path is built before loading, so an existing file avoids the download altogether.
        final File file = new File(new File(Environment.getExternalStorageDirectory(), Utils.PHOTO_DIR), fileName);
        if (file.exists()) {
            return;
        }
        Glide.with(context).load(url).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                write(file, bitmap);
            }
        });
    }

    private static void write(File file, Bitmap bitmap) {
        File dir = file.getParentFile();
        // Gives up without writing when the directory is missing and cannot be made.
        if (!dir.exists() && !dir.mkdirs()) {
            return;
        }
        // For example, a name ending in .PNG is lowercased first and saved as PNG, while
        // photo.webp becomes JPEG at quality 90, a value PNG ignores.
        Bitmap.CompressFormat format = file.getName().toLowerCase().endsWith(".png")
                ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            bitmap.compress(format, 90, out);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
