/*
 * Checks runtime permissions for an activity and, when ask is true, requests them. The result
 * reaches the activity's onRequestPermissionsResult under CAMERA_REQUEST or STORAGE_REQUEST.
 */
package com.ixromex.multiserviceoperator.managers;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Checks runtime permissions and, when asked to, requests the missing ones.
 */
public class PermissionManager {
    public static final int CAMERA_REQUEST = 501;
    public static final int STORAGE_REQUEST = 502;

    public boolean isCameraPermission(boolean ask, Activity activity) {
        return check(ask, activity, CAMERA_REQUEST, Manifest.permission.CAMERA);
    }

    public boolean isStoragePermission(boolean ask, Activity activity) {
        return check(ask, activity, STORAGE_REQUEST, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Stops at the first permission not granted and returns false. With no permissions passed it
     * returns true.
     */
    private boolean check(boolean ask, Activity activity, int requestCode, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                if (ask) {
                    // Requests the whole group, including ones already granted, so the camera or
                    // storage request always covers every permission of that feature.
                    ActivityCompat.requestPermissions(activity, permissions, requestCode);
                }
                return false;
            }
        }
        return true;
    }
}
