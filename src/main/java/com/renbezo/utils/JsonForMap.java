/*
 * Stores a boolean array as JSON text under "apk_enable_array" in the "login" preferences and
 * reads it back into an array of the length the caller asks for, defaulting to true.
 */
package com.renbezo.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Arrays;

import org.json.JSONArray;

public class JsonForMap {
    public static String APK_ENABLE_ARRAY = "apk_enable_array";

    public static void saveApkEnalbleArray(Context context,boolean[] apk_enable_array){
        SharedPreferences mSharedPreferences = context.getSharedPreferences("login", Context.MODE_PRIVATE);
        JSONArray jsonArray = new JSONArray();
        for (boolean b : apk_enable_array)
            jsonArray.put(b);

        SharedPreferences.Editor et = mSharedPreferences.edit();
        et.putString(APK_ENABLE_ARRAY, jsonArray.toString());
        // commit writes synchronously before returning.
        et.commit();

    }

    public static boolean[] getApkEnableArray(Context context,int number){
        SharedPreferences mSharedPreferences = context.getSharedPreferences("login", Context.MODE_PRIVATE);
        boolean[] enable = new boolean[number];
        // Positions that were never stored stay true; stored [false] with number 3 gives
        // [false,true,true].
        Arrays.fill(enable, true);

        String array = mSharedPreferences.getString(APK_ENABLE_ARRAY, "[]");
        try {
            JSONArray jsonArray = new JSONArray(array);
            // A stored array longer than number overruns enable. The caught exception leaves the
            // slots filled so far, so [false,false,true] with number 2 gives [false,false].
            for (int i = 0; i < jsonArray.length(); i++)
                enable[i] = jsonArray.getBoolean(i);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return enable;

    }
}
