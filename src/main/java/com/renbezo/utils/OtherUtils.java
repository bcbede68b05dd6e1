/*
 * Three helpers with no shared state. getJSONType looks only at the first value, so a caller can
 * choose between JSONObject and JSONArray before building either.
 */
package com.renbezo.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** Version name, MD5 signatures and the shape of JSON text for the direct requests. */
public class OtherUtils {

    /** getJSONType: the text is a JSON object. */
    public static final int JSON_OBJECT = 1;
    /** getJSONType: the text is a JSON array. */
    public static final int JSON_ARRAY = 2;
    /** getJSONType: the text is neither. */
    public static final int JSON_NONE = 0;

    /** The app's version name, "" when it cannot be read. */
    public static String getVersionName(Context context) {
        try {
            // Flag 0 is enough for versionName; the checked exception must still be caught.
            String name = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName;
            // versionName can be null when the manifest sets none, hence the "" fallback.
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** The 32-character lower-case hex MD5 of the UTF-8 bytes of text ("" for null). */
    public static String md5(String text) {
        if (text == null) {
            // null digests the same as the empty string.
            text = "";
        }
        try {
            // Java requires every platform to offer MD5 and UTF-8, so the checked exceptions are
            // not expected and are rethrown unchecked.
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder(32);
            for (byte b : digest) {
                // Two hex digits per byte, high nibble first; & 0xf drops sign extension, so byte
                // -1 gives "ff" and 0x0a gives "0a", keeping leading zeros and the length at 32.
                sb.append(Character.forDigit((b >> 4) & 0xf, 16));
                sb.append(Character.forDigit(b & 0xf, 16));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** JSON_OBJECT (1), JSON_ARRAY (2) or JSON_NONE (0) for the JSON text json. */
    public static int getJSONType(String json) {
        if (json == null) {
            return JSON_NONE;
        }
        try {
            // Only the first value is read, leading whitespace skipped: "  [1]" is JSON_ARRAY and
            // "{}x" still JSON_OBJECT.
            Object value = new JSONTokener(json).nextValue();
            if (value instanceof JSONObject) {
                return JSON_OBJECT;
            }
            if (value instanceof JSONArray) {
                return JSON_ARRAY;
            }
        } catch (JSONException e) {
            return JSON_NONE;
        }
        // Reached when the first value is a string, number, boolean or JSON null.
        return JSON_NONE;
    }
}
