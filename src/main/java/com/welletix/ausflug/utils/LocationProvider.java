/*
 * Singleton that obtains device locations through the fused location API and sends each
 * high-accuracy fix to LocationUpdateEvent subscribers. refreshLocation connects a high-accuracy
 * client that stops after its first fix unless recurring updates are on.
 * startRecurringLocationUpdates connects a second, no-power client that delivers a fix every 180
 * seconds to a listener that only logs. Each request also arms a 30-second timer that tears down
 * the high-accuracy client. The last fix and its time are kept, so refreshes can be skipped while
 * the fix is fresh.
 */
package com.welletix.ausflug.utils;

import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import com.welletix.ausflug.app.DBRegioApp;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;

import de.appsfactory.mvplib.annotations.MVPIncludeToState;
import de.appsfactory.mvplib.presenter.MVPEventEmitter;

import timber.log.Timber;

public class LocationProvider
        implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener,
        com.google.android.gms.location.LocationListener {

    private static LocationProvider sInstance;

    /**
     * Value in milliseconds. It is both the age after which refreshLocationIfNecessary asks for a
     * new fix and the delay before mOnErrorRunnable stops the high-accuracy client.
     */
    private final int EXPIRATION_DURATION = 30000;
    private static final double BERLIN_HBF_LATITUDE = 52.5242211d;
    private static final double BERLIN_HBF_LONGTITUDE = 13.3680525d;
    public static final int MAX_DISTANCE_KM = 400;

    private GoogleApiClient mApiClient;
    private GoogleApiClient mApiLowAccuracyClient;
    private Location mLastKnownLocation = null;
    /**
     * Stays 0 until the first fix, so getLocationUpdateAge then returns the whole current time in
     * milliseconds.
     */
    private long mLastLocationUpdateTime = 0;
    /**
     * True while recurring updates run. When set, onLocationChanged keeps the high-accuracy client
     * connected after each fix instead of stopping it.
     */
    private boolean mOngoing = false;

    @MVPIncludeToState
    private final MVPEventEmitter<LocationUpdateEvent> locationUpdateEmitter = new MVPEventEmitter<LocationUpdateEvent>() {};

    /**
     * Receives the no-power fixes. It only logs: it neither stores them nor fires a
     * LocationUpdateEvent.
     */
    private final com.google.android.gms.location.LocationListener mTrackingListener = location -> {
        Timber.d("incoming low accuracy location");
        if (Session.getInstance().isLocationTrackingEnabled()) {
            Timber.d("location tracking enabled");
        } else {
            Timber.d("location tracking disabled");
        }
    };

    /**
     * Posted 30 seconds after each location request. If the high-accuracy client is still
     * connected, it removes its updates and disconnects it. The low-accuracy client is left alone.
     */
    private final Runnable mOnErrorRunnable = () -> {
        if (mApiClient != null && mApiClient.isConnected()) {
            LocationServices.FusedLocationApi.removeLocationUpdates(mApiClient, this);
            mApiClient.disconnect();
        }
    };

    /**
     * Both clients are built but not connected. Connecting one triggers its onConnected, which
     * issues the request. Connection failures of either client reach onConnectionFailed, which
     * only logs.
     */
    private LocationProvider() {
        mApiClient = new GoogleApiClient.Builder(DBRegioApp.getContext()).addApi(LocationServices.API)
                .addConnectionCallbacks(this).addOnConnectionFailedListener(this).build();

        mApiLowAccuracyClient = new GoogleApiClient.Builder(DBRegioApp.getContext()).addApi(LocationServices.API)
                .addConnectionCallbacks(new GoogleApiClient.ConnectionCallbacks() {
                    @Override
                    public void onConnected(Bundle bundle) {
                        Timber.d("mApiLowAccuracyClient onConnected");
                        setupLocationRequest(mApiLowAccuracyClient, LocationRequest.PRIORITY_NO_POWER,
                                180, mTrackingListener);
                    }

                    @Override
                    public void onConnectionSuspended(int i) {
                        Timber.d("mApiLowAccuracyClient onConnectionSuspended");
                    }
                }).addOnConnectionFailedListener(this).build();
    }

    public static LocationProvider getInstance() {
        if (sInstance == null) {
            sInstance = new LocationProvider();
        }
        return sInstance;
    }

    /**
     * From KitKat on, reads the location mode setting and treats anything but off as enabled,
     * returning false when the setting is missing. Earlier versions count location as enabled when
     * the allowed-providers string is non-empty.
     */
    public boolean isLocationEnabled() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int locationMode = 0;

            try {
                locationMode = Settings.Secure.getInt(DBRegioApp.getContext().getContentResolver(), Settings
                        .Secure.LOCATION_MODE);
            } catch (Settings.SettingNotFoundException e) {
                e.printStackTrace();
                return false;
            }

            return locationMode != Settings.Secure.LOCATION_MODE_OFF;

        } else {
            String locationProviders = Settings.Secure.getString(DBRegioApp.getContext().getContentResolver(),
                    Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
            return !TextUtils.isEmpty(locationProviders);
        }
    }

    @Override
    public void onConnected(Bundle bundle) {
        startHighAccuracyLocationRequest();
    }

    private void startHighAccuracyLocationRequest() {
        setupLocationRequest(mApiClient, LocationRequest.PRIORITY_HIGH_ACCURACY,
                1, this);
    }

    public boolean checkLocationProviderActive() {
        return isLocationEnabled();
    }

    @Override
    public void onConnectionSuspended(int i) {
        Timber.d("onConnectionSuspended");
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        Timber.e("onConnectionFailed");
    }

    @Override
    public void onLocationChanged(Location location) {
        // Stores the fix with a timestamp and fires it to subscribers. Afterwards, unless
        // recurring updates are on, it removes updates and disconnects, so a plain refreshLocation
        // yields one fix. A null location is not stored but still triggers the stop.
        if (location != null) {
            Timber.d(location.getLatitude() + "," + location.getLongitude() + " (" + location
                    .getAccuracy() + " accuracy)");
            mLastKnownLocation = location;
            mLastLocationUpdateTime = System.currentTimeMillis();

            Timber.d("LocationUpdateEvent is fired now");
            locationUpdateEmitter.getEvents().onLocationUpdate(location);
        }

        if (!mOngoing && mApiClient.isConnected()) {
            LocationServices.FusedLocationApi.removeLocationUpdates(mApiClient, this);
            mApiClient.disconnect();
        }
    }

    /**
     * Converts seconds to milliseconds for both intervals, so 180 becomes 180000 ms. The
     * no-argument Handler uses the calling thread's Looper. A SecurityException is logged and
     * skips the request, but the timeout stays posted.
     */
    private void setupLocationRequest(GoogleApiClient apiClient, int priority, int intervalSeconds,
                                      com.google.android.gms.location.LocationListener listener) {
        LocationRequest locationRequest = LocationRequest.create()
                .setPriority(priority)
                .setFastestInterval(intervalSeconds * 1000)
                .setInterval(intervalSeconds * 1000);
        new Handler().postDelayed(mOnErrorRunnable, EXPIRATION_DURATION);
        try {
            LocationServices.FusedLocationApi.requestLocationUpdates(apiClient, locationRequest,
                    listener);
        } catch (SecurityException exc) {
            Timber.w("onConnected: SecurityException, probably permission for location access missing: %s",
                    Log.getStackTraceString(exc));
        }
    }

    /**
     * Does nothing without location permission. The no-power request itself is issued from the
     * low-accuracy client's onConnected.
     */
    public void startRecurringLocationUpdates() {
        if (PermissionHelper.hasLocationPermission()) {
            Timber.d("Start low power reaccuring Location updates");
            mOngoing = true;
            mApiLowAccuracyClient.connect();
        }
    }

    /**
     * Removes the tracking listener only while the client is connected, then disconnects. Without
     * permission it does nothing.
     */
    public void stopRecurringLocationUpdates() {
        if (PermissionHelper.hasLocationPermission()) {
            Timber.d("Stop low power reaccuring Location updates");
            mOngoing = false;
            if (mApiLowAccuracyClient.isConnected()) {
                LocationServices.FusedLocationApi.removeLocationUpdates(mApiLowAccuracyClient, mTrackingListener);
            }
            mApiLowAccuracyClient.disconnect();
        }
    }

    public void refreshLocationIfNecessary() {
        // Refreshes when there is no fix yet or the last one is older than 30 s. A fix taken 45000
        // ms ago has an age above 30000 and triggers a refresh.
        if ((mLastKnownLocation == null) || (getLocationUpdateAge() > EXPIRATION_DURATION)) {
            refreshLocation();
        }
    }

    public void refreshLocation() {
        mApiClient.connect();
    }

    public void destroy() {
        if (mApiClient != null && mApiClient.isConnected() && PermissionHelper.hasLocationPermission()) {
            LocationServices.FusedLocationApi.removeLocationUpdates(mApiClient, this);
            mApiClient.disconnect();
        }
    }

    public Location getLastKnownLocation() {
        // Returns null unless latitude and longitude are both above zero. A fix at 0/0, south of
        // the equator or west of the zero meridian is therefore not returned.
        if (mLastKnownLocation != null && mLastKnownLocation.getLatitude() > 0.0 && mLastKnownLocation.getLongitude() > 0.0) {
            return mLastKnownLocation;
        }
        return null;
    }

    public LatLng getLastKnownLocationAsLatLng() {
        if (mLastKnownLocation != null && mLastKnownLocation.getLatitude() > 0.0 && mLastKnownLocation.getLongitude() > 0.0) {
            return new LatLng(mLastKnownLocation.getLatitude(), mLastKnownLocation.getLongitude());
        }
        return null;
    }

    public LatLng getDefaultLocationAsLatLng() {
        return new LatLng(BERLIN_HBF_LATITUDE, BERLIN_HBF_LONGTITUDE);
    }

    public Location getDefaultLocation() {
        return convertLatLngToLocation(getDefaultLocationAsLatLng());
    }

    public LatLngBounds getDefaultLatLngBounds() {
        return new LatLngBounds.Builder()
                .include(new LatLng(55.353287, 2.181533))
                .include(new LatLng(46.447932, 16.639350))
                .build();
    }

    public static LatLng convertLocationToLatLng(Location location) {
        return new LatLng(location.getLatitude(), location.getLongitude());
    }

    public static Location convertLatLngToLocation(LatLng latLng) {
        // The provider name only labels the object. Time, accuracy and altitude are left unset.
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latLng.getLatitude());
        location.setLongitude(latLng.getLongitude());
        return location;
    }

    public long getLocationUpdateAge() {
        return System.currentTimeMillis() - mLastLocationUpdateTime;
    }
}
