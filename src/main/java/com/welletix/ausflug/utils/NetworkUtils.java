/*
 * Connectivity checks that query the system ConnectivityManager through the application context.
 */
package com.welletix.ausflug.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.welletix.ausflug.app.DBRegioApp;

public class NetworkUtils {

    public static boolean isConnected() {
        ConnectivityManager cm = (ConnectivityManager) DBRegioApp.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // False when the service is unavailable or there is no active network, because
        // getActiveNetworkInfo returns null then.
        return cm != null
                && cm.getActiveNetworkInfo() != null
                && cm.getActiveNetworkInfo().isConnected();
    }

    public static boolean isWifiConnected() {
        ConnectivityManager connManager = (ConnectivityManager) DBRegioApp.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connManager == null) {
            return false;
        }
        // Reports Wi-Fi as connected even when it is not the active network. A null result, as on
        // devices without Wi-Fi, gives false.
        NetworkInfo wifi = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

        return wifi != null && wifi.isConnected();
    }
}
