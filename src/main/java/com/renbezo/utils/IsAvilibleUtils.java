/*
 * Answers by attempting a package lookup and treating NameNotFoundException as absent.
 */
package com.renbezo.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/** Whether another app is installed. */
public class IsAvilibleUtils {

    /** True when the app with packageName is installed on the device. */
    public static boolean isAvilible(Context context, String packageName) {
        try {
            // Flag 0 requests no extra data; the returned info is discarded.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
