/*
 * Reads, writes and clears string values in private preference files, each call opening its file
 * by name through prefs. The forms without a file name only pass DEFAULT_FILE on to the named
 * forms. So "config" and a file a caller names stay apart: a value set under a name is never seen
 * by the default getters, and clear leaves named files untouched.
 */
package com.renbezo.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Text values kept in named preference files. The forms without a file name use DEFAULT_FILE,
 * the user's own data (uid, mobile, phone, credit, redbag, isLogin ...); clear empties that file.
 */
public class SharedPreferencesUtils {

    /** The file of the forms without a file name. */
    public static final String DEFAULT_FILE = "config";

    /** The value of key in the default file, "" when none is stored. */
    public static String getSharedPreferences(String key, Context context) {
        return getSharedPreferences(DEFAULT_FILE, key, context);
    }

    /** The value of key in the file name, "" when none is stored. */
    public static String getSharedPreferences(String name, String key, Context context) {
        // The "" fallback means a stored empty string and a missing key read the same.
        return prefs(name, context).getString(key, "");
    }

    /** Stores value under key in the default file; a null value removes the key. */
    public static void setSharedPreferences(String key, String value, Context context) {
        setSharedPreferences(DEFAULT_FILE, key, value, context);
    }

    /** Stores value under key in the file name; a null value removes the key. */
    public static void setSharedPreferences(String name, String key, String value, Context context) {
        // commit writes the file before returning, so a read right after sees the new value.
        prefs(name, context).edit().putString(key, value).commit();
    }

    /** Empties the default file. */
    public static void clear(Context context) {
        prefs(DEFAULT_FILE, context).edit().clear().commit();
    }

    private static SharedPreferences prefs(String name, Context context) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }
}
