/*
 * Keeps one set of Play services geofences in step with the user's planned tours, favourite tours
 * and favourite POIs, and turns a triggered geofence into a notification. Every update goes
 * through initiateGeofenceUpdate, which posts updateGeofences to the main thread. updateGeofences
 * builds a fresh list, removes whatever is registered under the shared service PendingIntent, then
 * registers the new list. Each request id joins a prefix to the item id, and
 * handleTriggeredGeofence parses it back to look up the name. tourPlansChangedOrDeviceRebooted
 * also arms a daily alarm so the planned-tour set is rebuilt each day.
 */
package com.welletix.ausflug.utils.geofences;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.core.app.NotificationCompat;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofenceStatusCodes;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationServices;
import com.welletix.ausflug.R;
import com.welletix.ausflug.app.DBRegioApp;
import com.welletix.ausflug.logic.PoiProvider;
import com.welletix.ausflug.logic.TourProvider;
import com.welletix.ausflug.presenter.model.PoiDetailItem;
import com.welletix.ausflug.presenter.model.PoiListItem;
import com.welletix.ausflug.presenter.model.TourDetailItem;
import com.welletix.ausflug.presenter.model.TourItem;
import com.welletix.ausflug.presenter.model.TourOverviewItem;
import com.welletix.ausflug.ui.activities.EventDetailActivity;
import com.welletix.ausflug.utils.PermissionHelper;
import com.welletix.ausflug.utils.receiver.UpdateGeofencesAlarmReceiver;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;

import timber.log.Timber;

/**
 * Passive geofences around the start points of the planned and favourite tours and around the
 * favourite POIs. Entering one shows a notification (see {@link GeofenceTransitionsIntentService}).
 */
public class GeofenceUtil {

    /**
     * Set as the action of the daily alarm's broadcast intent.
     */
    private static final String ACTION_GEOFENCE_UPDATE = "com.welletix.ausflug.ACTION_GEOFENCE_UPDATE";
    /**
     * Request id prefixes: tour 42 becomes "tour_42" and POI 7 becomes "poi_7".
     * handleTriggeredGeofence strips the prefix and parses the rest as a long.
     */
    private static final String PREFIX_TOUR = "tour_";
    private static final String PREFIX_POI = "poi_";
    /**
     * Radius of every circle around a tour start or a POI: coming within 1 km triggers it.
     */
    private static final float GEOFENCE_RADIUS_METERS = 1000f;
    /**
     * One fixed id, so a newer geofence notification replaces the previous one instead of
     * stacking.
     */
    private static final int NOTIFICATION_ID = 4711;

    private static GeofenceUtil sInstance;

    /**
     * Creates the single instance lazily. It is synchronized so two threads cannot each create
     * one.
     */
    public static synchronized GeofenceUtil getInstance() {
        if (sInstance == null) {
            sInstance = new GeofenceUtil();
        }
        return sInstance;
    }

    /**
     * Replaces the registered geofences by those of today's and later planned tours, the favourite
     * tours and the favourite POIs. Geofencing needs the location permission. The favourite setters
     * call this inside their Realm write transaction, where the favourite tours cannot be read (refresh
     * throws): the update is posted to the main thread, so it runs after a main-thread caller's
     * transaction, and outside a background caller's.
     */
    public void initiateGeofenceUpdate(Context context) {
        new Handler(Looper.getMainLooper()).post(() -> updateGeofences(context));
    }

    @SuppressLint("MissingPermission")
    private void updateGeofences(Context context) {
        // This check returns before any removal, so geofences registered earlier stay in place
        // when the permission is missing.
        if (!PermissionHelper.hasLocationPermission()) {
            Timber.d("No location permission, geofences are not registered.");
            return;
        }
        // Filled in order: planned tours, then favourite tours, then favourite POIs. A null result
        // from a provider is skipped.
        List<Geofence> geofences = new ArrayList<>();
        // Only plans from midnight today onward count, which is why the daily alarm reruns this.
        Map<Date, TourOverviewItem> plannedTours = TourProvider.getInstance()
                .getPlannedTours(DateTime.now().withTimeAtStartOfDay().getMillis(), false);
        if (plannedTours != null) {
            for (TourOverviewItem tour : plannedTours.values()) {
                geofences.add(buildGeofence(PREFIX_TOUR + tour.getId(), tour.getStartLocationLatitude(), tour.getStartLocationLongitude()));
            }
        }
        List<TourItem> favoriteTours = TourProvider.getInstance().getFavoriteToursWithAreaFilter(false);
        if (favoriteTours != null) {
            for (TourItem tour : favoriteTours) {
                // Favourite tours carry their start coordinates on the wrapped mTour.
                geofences.add(buildGeofence(PREFIX_TOUR + tour.getTourId(), tour.mTour.getStartLocationLatitude(), tour.mTour.getStartLocationLongitude()));
            }
        }
        List<PoiListItem> favoritePois = PoiProvider.getInstance().getFavoritePois();
        if (favoritePois != null) {
            for (PoiListItem poi : favoritePois) {
                geofences.add(buildGeofence(PREFIX_POI + poi.getId(), poi.getLatitude(), poi.getLongitude()));
            }
        }

        PendingIntent pendingIntent = getGeofencePendingIntent(context);
        // Removes everything registered under this PendingIntent, so the new request replaces the
        // old set instead of adding to it. Because this runs before the empty check, having no
        // tours and no POIs leaves no geofences at all.
        LocationServices.getGeofencingClient(context).removeGeofences(pendingIntent);
        if (geofences.isEmpty()) {
            return;
        }
        // INITIAL_TRIGGER_ENTER also fires for a fence the device is already inside when it is
        // added. A user standing at a tour start is therefore notified right after the update.
        GeofencingRequest request = new GeofencingRequest.Builder()
                .setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_ENTER)
                .addGeofences(geofences)
                .build();
        // Success and failure are only logged. A failed registration is tried again only on the
        // next update.
        LocationServices.getGeofencingClient(context).addGeofences(request, pendingIntent)
                .addOnSuccessListener(result -> Timber.d("%d geofences registered.", geofences.size()))
                .addOnFailureListener(e -> Timber.e(e, "Geofences could not be registered."));
    }

    /**
     * After tour plans changed or the device booted: registers the geofences again and arms the daily
     * alarm that renews them (planned tours of past days drop out).
     */
    public void tourPlansChangedOrDeviceRebooted(Context context) {
        initiateGeofenceUpdate(context);
        Intent intent = new Intent(context, UpdateGeofencesAlarmReceiver.class).setAction(ACTION_GEOFENCE_UPDATE);
        // The same component, action and request code 0 with FLAG_UPDATE_CURRENT give the same
        // PendingIntent. Repeated calls therefore re-arm one alarm instead of adding more.
        PendingIntent alarmIntent = PendingIntent.getBroadcast(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // The alarm first runs at the coming midnight, then about daily. RTC does not wake the
        // device, and inexact repeating lets the system shift it, so it may run late.
        alarmManager.setInexactRepeating(AlarmManager.RTC,
                DateTime.now().withTimeAtStartOfDay().plusDays(1).getMillis(),
                AlarmManager.INTERVAL_DAY, alarmIntent);
    }

    /**
     * Tells the user that a planned or favourite tour start, or a favourite POI, is close by.
     */
    public static void handleTriggeredGeofence(Geofence geofence, Context context) {
        // Example: "tour_42" leads to getTourFromDB(42) and "poi_7" to getPoiByID(7). An id with
        // neither prefix leaves name null. A suffix that is not a number throws
        // NumberFormatException.
        String requestId = geofence.getRequestId();
        String name = null;
        // Tours and POIs no longer in the database come back as null.
        if (requestId.startsWith(PREFIX_TOUR)) {
            TourDetailItem tour = TourProvider.getInstance().getTourFromDB(Long.parseLong(requestId.substring(PREFIX_TOUR.length())));
            name = tour != null ? tour.getName() : null;
        } else if (requestId.startsWith(PREFIX_POI)) {
            PoiDetailItem poi = PoiProvider.getInstance().getPoiByID(Long.parseLong(requestId.substring(PREFIX_POI.length())));
            name = poi != null ? poi.getName() : null;
        }
        // Unknown prefixes, deleted items and items without a name all end here with no
        // notification.
        if (name == null) {
            Timber.e("Unknown geofence %s", requestId);
            return;
        }
        // Tapping opens the intent from TourProvider.getIntent, and auto-cancel dismisses the
        // notification.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, DBRegioApp.NOTIFICATION_CHANNEL)
                .setSmallIcon(R.drawable.ico_notification_audioguide)
                .setContentTitle(DBRegioApp.getStringFromRes(R.string.app_name))
                .setContentText(name)
                .setAutoCancel(true)
                .setContentIntent(TourProvider.getInstance().getIntent(context));
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(NOTIFICATION_ID, builder.build());
    }

    public static String getErrorString(int errorCode) {
        // Turns a GeofenceStatusCodes value into its readable name for logging.
        return GeofenceStatusCodes.getStatusCodeString(errorCode);
    }

    /**
     * Opens the details of the event with this id.
     */
    public static PendingIntent getAppStartOpenEventIntent(Context context, Long id) {
        Intent intent = EventDetailActivity.getStartIntent(context, id, "", "");
        // The event id, cut to an int, is the request code, so each event keeps its own
        // PendingIntent. Ids that agree in their low 32 bits share one.
        return PendingIntent.getActivity(context, id.intValue(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    private static Geofence buildGeofence(String requestId, double latitude, double longitude) {
        // The fence is enter-only and never expires, so it lasts until the next update removes it.
        return new Geofence.Builder()
                .setRequestId(requestId)
                .setCircularRegion(latitude, longitude, GEOFENCE_RADIUS_METERS)
                .setExpirationDuration(Geofence.NEVER_EXPIRE)
                .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER)
                .build();
    }

    private static PendingIntent getGeofencePendingIntent(Context context) {
        Intent intent = new Intent(context, GeofenceTransitionsIntentService.class);
        // FLAG_MUTABLE lets Play services put the geofencing event into this intent before the
        // service gets it. Removal and registration build the identical PendingIntent, so removal
        // hits what was registered.
        return PendingIntent.getService(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
    }
}
