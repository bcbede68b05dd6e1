package com.renbezo.utils;

import android.util.Log;

/** Log lines of the app. */
public class Logger {

    public static void e(String tag, String msg) {
        // String.valueOf turns a null msg into the text "null" before logging.
        Log.e(tag, String.valueOf(msg));
    }
}
