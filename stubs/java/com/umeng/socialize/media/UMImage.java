/*
 * Stand-in for the Umeng share SDK's UMImage (com.umeng.socialize.media), which no registry
 * serves. Own code written from this app's callers: the image to share, from a bitmap, a URL or
 * a resource id.
 */
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

/** An image to share; the stand-in share sends nothing, so it keeps nothing. */
public class UMImage {

    public UMImage(Context context, Bitmap bitmap) {
    }

    public UMImage(Context context, String url) {
    }

    public UMImage(Context context, int resId) {
    }
}
