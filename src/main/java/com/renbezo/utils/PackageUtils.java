/*
 * Delegates to OtherUtils.getVersionName, so both give the same result, including the "" fallback.
 */
package com.renbezo.utils;

import android.content.Context;

/** The app's version as the package manager knows it. */
public class PackageUtils {

    /** The version name, e.g. "1.0.8"; "" when it cannot be read. */
    public static String getVersionName(Context context) {
        return OtherUtils.getVersionName(context);
    }
}
