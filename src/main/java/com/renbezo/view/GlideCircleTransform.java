/*
 * Lets Glide run Utils.toRoundBitmap on each loaded bitmap; the result is a square as wide as the
 * picture's smaller side.
 */
package com.renbezo.view;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.renbezo.utils.Utils;

/** Glide transformation cutting the largest centred circle out of a picture (the avatar). */
public class GlideCircleTransform extends BitmapTransformation {

    public GlideCircleTransform(Context context) {
        super(context);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return Utils.toRoundBitmap(toTransform, null);
    }

    @Override
    public String getId() {
        // The class name is the whole id, so all instances count as the same transformation in
        // Glide's cache keys.
        return getClass().getName();
    }
}
