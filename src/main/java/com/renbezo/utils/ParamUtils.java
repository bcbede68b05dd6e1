/*
 * Reads one meta-data entry from the app's own manifest at run time.
 */
package com.renbezo.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/** Values the app sends about itself. */
public class ParamUtils {

    /** The manifest meta-data key of the distribution channel. */
    public static final String CHANNEL_KEY = "UMENG_CHANNEL";

    /** The distribution channel from the manifest's meta-data, null when none is set. */
    public static String getChannelName(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                Object channel = info.metaData.get(CHANNEL_KEY);
                // String.valueOf makes text of any type, so a numeric channel such as 1001 comes
                // back as "1001".
                return channel == null ? null : String.valueOf(channel);
            }
        } catch (PackageManager.NameNotFoundException e) {
            // Only the app's own package is looked up; if the lookup still fails, the trace is
            // printed and null is returned.
            e.printStackTrace();
        }
        return null;
    }
}
