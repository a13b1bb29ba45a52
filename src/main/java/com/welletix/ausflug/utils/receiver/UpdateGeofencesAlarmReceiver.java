/*
 * Reacts to the geofence-update alarm broadcast by passing the context to GeofenceUtil so the
 * registered geofences are refreshed. Broadcasts with any other action are only logged.
 */
package com.welletix.ausflug.utils.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.welletix.ausflug.utils.geofences.GeofenceUtil;

import timber.log.Timber;

/**
 * Receiver for alarms that updates the currently set passive geofences.
 */

public class UpdateGeofencesAlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Timber.i("Received alarm.");

        // The literal has to equal the action on the scheduled alarm intent, or nothing is
        // refreshed.
        if(intent.getAction().equals("com.welletix.ausflug.ACTION_GEOFENCE_UPDATE")) {
            Timber.i("Geofences must be updated.");

            // Update geofences
            GeofenceUtil.getInstance().tourPlansChangedOrDeviceRebooted(context);
        }
    }

}
