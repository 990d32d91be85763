/*
 * Checks the storage permissions that fit the running Android version and asks for them if any is
 * missing. The answer to a request arrives later, through the activity's
 * onRequestPermissionsResult, under code 101 or 102.
 */
package com.rallabex.peachphotoeditor.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Storage access: photos on Android 13 and later (request 101), read and write storage before
 * (request 102).
 */
public class PermissionManager {
    private static PermissionManager instance;

    public static synchronized PermissionManager getInstance() {
        if (instance == null) instance = new PermissionManager();
        return instance;
    }

    /** True when access is granted; otherwise asks for it and returns false. */
    public boolean checkPermission(Activity activity) {
        // API 33 is Android 13, where READ_MEDIA_IMAGES replaces the two storage permissions.
        boolean photos = Build.VERSION.SDK_INT >= 33;
        String[] permissions = photos
                ? new String[] {Manifest.permission.READ_MEDIA_IMAGES}
                : new String[] {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        for (String permission : permissions) {
            // Stops at the first missing permission and requests the whole set, so already granted
            // ones are asked again together with it.
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, permissions, photos ? 101 : 102);
                return false;
            }
        }
        return true;
    }
}
