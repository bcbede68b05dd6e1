/*
 * Holds app-wide state in static fields: onCreate stores the application context in ctx, and other
 * screens read and set the flags isOpen and COOKIE_MANGER.
 */
package com.renbezo.application;

import android.app.Application;
import android.content.Context;

/**
 * The application object named in the manifest. It keeps the application context for code that
 * has no screen at hand (DataUtils toasts) and two app-wide flags.
 */
public class MyApplication extends Application {
    /** The application context, set when the app starts. */
    public static Context ctx;
    /**
     * True while MainActivity is open. Screens started from a push check it to open
     * MainActivity first when the app was not running.
     */
    public static boolean isOpen;
    /** Whether the saved login cookies are in use; set to false when the user logs out. */
    public static boolean COOKIE_MANGER = true;

    @Override
    public void onCreate() {
        super.onCreate();
        // Until this runs, ctx is null; the application context lives as long as the process, so
        // keeping it in a static field keeps no screen alive.
        ctx = getApplicationContext();
    }
}
