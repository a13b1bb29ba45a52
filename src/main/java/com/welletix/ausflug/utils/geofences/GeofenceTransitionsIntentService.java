package com.welletix.ausflug.utils.geofences;

import android.app.IntentService;
import android.content.Intent;

import com.welletix.ausflug.utils.DateUtils;
import com.welletix.ausflug.utils.Options;
import com.welletix.ausflug.utils.Session;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofenceStatusCodes;
import com.google.android.gms.location.GeofencingEvent;

import java.util.List;

import timber.log.Timber;

public class GeofenceTransitionsIntentService extends IntentService {
    // Key for storing timestamp of last triggered geofences
    private static final String TIMESTAMP = "geofence.timestamp.";

    public GeofenceTransitionsIntentService() {
        super("GeofenceTransitionsIntentService");
    }

    /**
     * This is fired by the system when an geofence event occurs
     * @param intent the intent which contains the actual geofence data
     */
    @Override
    protected void onHandleIntent(Intent intent) {
        Timber.d("Geofence Event fired!");
        final GeofencingEvent geofencingEvent = GeofencingEvent.fromIntent(intent);
        // fromIntent returns null for an intent carrying no geofencing data.
        if (geofencingEvent == null) {
            Timber.e("Could not get geofence event from intent.");
            return;
        }

        // Errors are only logged. Processing continues, so the GEOFENCE_NOT_AVAILABLE check at the
        // end still runs.
        if (geofencingEvent.hasError()) {
            Timber.e("Geofence event has an error: " + GeofenceUtil.getErrorString(geofencingEvent.getErrorCode()));
        }

        // get the transition type
        int geofenceTransition = geofencingEvent.getGeofenceTransition();

        // test that the reported transition was of interest.
        if (geofenceTransition == Geofence.GEOFENCE_TRANSITION_ENTER) {

            List<Geofence> triggeringGeofences = geofencingEvent.getTriggeringGeofences();

            if (triggeringGeofences != null && triggeringGeofences.size() > 0) {
                
                Timber.d(triggeringGeofences.size() + " geofences were triggered.");

                // here we can access all passed geofences from a triggered geofence
                for (Geofence geofence : triggeringGeofences) {
                   // Each geofence is handled at most once per day
                    if(!DateUtils.sameDay(Options.getLong(TIMESTAMP + geofence.getRequestId(), 0L), System.currentTimeMillis())){
                        // handle triggered geofence
                        GeofenceUtil.handleTriggeredGeofence(geofence, this);
                        // The timestamp is stored only after handling, so a fence whose handling
                        // throws can fire again the same day.
                        Options.setLong(TIMESTAMP + geofence.getRequestId(), System.currentTimeMillis());
                    } else {
                        Timber.d("Same geofence was already triggered and handled today. It is ignored now.");
                    }
                }
            } else {
                // we must receive some triggering geofences. Otherwise the event wasn't triggered by a geofence.
                Timber.e("No geofence was triggered.");
            }
        } else {
            // we're only interested in enter-events
            Timber.d("Event was not en enter event.");
        }

        // This is checked for every event, whatever its transition. Re-registration is limited to
        // once per 3600000 ms (60 × 60 × 1000, one hour).
        if(geofencingEvent.getErrorCode() == GeofenceStatusCodes.GEOFENCE_NOT_AVAILABLE){
            // at most once per hour
            if(System.currentTimeMillis() - Session.getInstance().getLastAutomaticGeofenceUpdate() > 3600000L){
                // geofence service is not available right now. Register geofences for todays tour plans again.
                GeofenceUtil.getInstance().tourPlansChangedOrDeviceRebooted(this);
                // This is recorded after the re-registration call, so a call that throws leaves
                // the limit open for the next event.
                Session.getInstance().setLastAutomaticGeofenceUpdate();
            }
        }
    }
}
