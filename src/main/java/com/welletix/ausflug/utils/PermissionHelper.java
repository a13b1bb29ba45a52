package com.welletix.ausflug.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.welletix.ausflug.app.DBRegioApp;

/**
 * Checks and requests the location permissions (and with them the notification permission). The
 * prompt uses request code 1, which the activities answer in onRequestPermissionsResult.
 */
public class PermissionHelper {

    private static final int LOCATION_PERMISSION_REQUEST_CODE = 1;

    /**
     * True when fine or coarse location is granted.
     */
    public static boolean hasLocationPermission() {
        return isGranted(Manifest.permission.ACCESS_FINE_LOCATION)
                || isGranted(Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /**
     * True when the platform wants a rationale shown before asking again.
     */
    public static boolean locationPermissionShowRationale(Activity activity) {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /**
     * From Android 13 on, notifications are off until granted: that permission is asked in the same
     * prompt, after the location ones (the answers read the location result at index 0).
     */
    public static void requestLocationPermissionWithPrompt(Activity activity) {
        ActivityCompat.requestPermissions(activity, Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                        ? new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.POST_NOTIFICATIONS}
                        : new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                LOCATION_PERMISSION_REQUEST_CODE);
    }

    /**
     * Background location is a permission of its own from Android 10 on; it is required while not granted.
     */
    public static boolean requiresBackgroundLocationPermission() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                && !isGranted(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
    }

    public static void requestBackgroundLocationPermission(Activity activity, int requestCode) {
        ActivityCompat.requestPermissions(activity,
                new String[]{Manifest.permission.ACCESS_BACKGROUND_LOCATION}, requestCode);
    }

    private static boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(DBRegioApp.getContext(), permission) == PackageManager.PERMISSION_GRANTED;
    }
}
