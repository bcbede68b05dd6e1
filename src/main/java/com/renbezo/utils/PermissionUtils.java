/*
 * Maps each of three request codes to one permission through permissionOf, which every public
 * method consults first. A screen calls the three-argument requestPermission. When the permission
 * is already held, grant runs at once; otherwise the system dialog opens, and the activity must
 * forward its onRequestPermissionsResult to requestPermissionsResult with the same grant, which
 * then runs it. A refusal ends silently on both paths, so a caller that must react to a denial has
 * to check the results itself.
 */
package com.renbezo.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * Runtime permissions by request code. The codes the screens use:
 * 4 the camera (scanning, taking the avatar photo), 7 reading pictures (the avatar picker),
 * 8 writing storage (saving share pictures, downloading an update).
 * The request code travels with the system request and comes back unchanged to
 * requestPermissionsResult, which hands it to PermissionGrant when the permission was granted.
 */
public class PermissionUtils {

    /**
     * The codes double as the keys of permissionOf and must differ from any other request code the
     * activity uses, since answers are routed by code alone.
     */
    public static final int CODE_CAMERA = 4;
    public static final int CODE_READ_EXTERNAL_STORAGE = 7;
    public static final int CODE_WRITE_EXTERNAL_STORAGE = 8;

    /** Told when the permission of a request code is held. */
    public interface PermissionGrant {
        /**
         * Receives the request code, so one implementation can serve several permissions by
         * switching on it.
         */
        void onPermissionGranted(int requestCode);
    }

    /**
     * True when the permission of requestCode is already held; otherwise asks for it and returns
     * false (the answer arrives in the activity's onRequestPermissionsResult).
     */
    public static boolean requestPermission(Activity activity, int requestCode) {
        String permission = permissionOf(requestCode);
        // An unknown code counts as granted: code 5 returns true at once and no dialog shows.
        if (permission == null || isGranted(activity, permission)) {
            return true;
        }
        // One permission per request; the answer arrives later on the activity, never through this
        // method.
        ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
        return false;
    }

    /**
     * Calls grant.onPermissionGranted(requestCode) at once when the permission is already held;
     * otherwise asks for it.
     */
    public static void requestPermission(Activity activity, int requestCode, PermissionGrant grant) {
        // With a null grant the system request is still made, but nothing here is told afterwards.
        if (requestPermission(activity, requestCode) && grant != null) {
            grant.onPermissionGranted(requestCode);
        }
    }

    /**
     * Hands a system answer on: grant.onPermissionGranted(requestCode) when every asked permission
     * was granted; nothing when one was refused or the code is not one of this class.
     */
    public static void requestPermissionsResult(Activity activity, int requestCode,
                                                String[] permissions, int[] grantResults,
                                                PermissionGrant grant) {
        // Unknown codes are ignored so the activity can pass every result here; an empty
        // grantResults, which Android gives when the request was interrupted, is treated like a
        // refusal.
        if (permissionOf(requestCode) == null || grant == null
                || grantResults == null || grantResults.length == 0) {
            return;
        }
        // Every entry must be granted; one denied entry stops here.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        grant.onPermissionGranted(requestCode);
    }

    private static boolean isGranted(Activity activity, String permission) {
        // The compat check also works below API 23, where a permission declared in the manifest
        // counts as granted.
        return ContextCompat.checkSelfPermission(activity, permission)
                == PackageManager.PERMISSION_GRANTED;
    }

    /** The permission of a request code, null for a code this class does not know. */
    private static String permissionOf(int requestCode) {
        // A new code must be added both as a constant and here; without a case here it counts as
        // granted and requestPermissionsResult ignores it.
        switch (requestCode) {
            case CODE_CAMERA:
                return Manifest.permission.CAMERA;
            case CODE_READ_EXTERNAL_STORAGE:
                return Manifest.permission.READ_EXTERNAL_STORAGE;
            case CODE_WRITE_EXTERNAL_STORAGE:
                return Manifest.permission.WRITE_EXTERNAL_STORAGE;
            default:
                return null;
        }
    }
}
