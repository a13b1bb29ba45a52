// Stand-in for MapLibre's LocationComponent: the user's position on the map. It draws no puck; its last known
// location is the one forced on it or, with the default engine while the map is started, the newest fix
// Android's LocationManager has.
package com.mapbox.mapboxsdk.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mapbox.mapboxsdk.maps.MapboxMap;

public final class LocationComponent {

    private final Context context;
    @Nullable
    private LocationComponentActivationOptions options;
    private boolean enabled;
    private boolean started;
    @Nullable
    private Location forcedLocation;

    public LocationComponent(@NonNull MapboxMap map, @NonNull Context context) {
        this.context = context;
    }

    public void activateLocationComponent(@NonNull LocationComponentActivationOptions options) {
        this.options = options;
    }

    public boolean isLocationComponentActivated() {
        return options != null;
    }

    public void setLocationComponentEnabled(boolean isEnabled) {
        if (options == null) {
            // This stub throws IllegalStateException, while MapLibre throws
            // LocationComponentNotInitializedException with this message.
            throw new IllegalStateException("The LocationComponent has to be activated with one of the "
                    + "LocationComponent#activateLocationComponent overloads before any other methods are invoked.");
        }
        enabled = isEnabled;
    }

    public boolean isLocationComponentEnabled() {
        return enabled;
    }

    public void onStart() {
        started = true;
    }

    public void onStop() {
        started = false;
    }

    public void forceLocationUpdate(@Nullable Location location) {
        if (location != null) {
            forcedLocation = location;
        }
    }

    @Nullable
    public Location getLastKnownLocation() {
        // Before activation this stub returns null, while MapLibre throws
        // LocationComponentNotInitializedException.
        if (options == null || !enabled) {
            return null;
        }
        if (forcedLocation != null || !options.useDefaultLocationEngine() || !started) {
            return forcedLocation;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location newest = null;
        try {
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                    newest = location;
                }
            }
        } catch (SecurityException noPermission) {
            return null;
        }
        return newest;
    }
}
