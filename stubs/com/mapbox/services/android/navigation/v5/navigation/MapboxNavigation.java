// Stand-in for the Mapbox navigation SDK's MapboxNavigation (its native navigator does not run here): while
// navigating it takes Android's location updates, computes the route progress at each and tells the progress
// and off-route listeners (off route: farther from the route than the options allow).
package com.mapbox.services.android.navigation.v5.navigation;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mapbox.api.directions.v5.models.DirectionsRoute;
import com.mapbox.services.android.navigation.v5.offroute.OffRouteListener;
import com.mapbox.services.android.navigation.v5.routeprogress.ProgressChangeListener;
import com.mapbox.services.android.navigation.v5.routeprogress.RouteProgress;

import java.util.ArrayList;
import java.util.List;

public class MapboxNavigation implements LocationListener {

    private final Context context;
    private final MapboxNavigationOptions options;
    private final List<ProgressChangeListener> progressChangeListeners = new ArrayList<>();
    private final List<OffRouteListener> offRouteListeners = new ArrayList<>();
    @Nullable
    private DirectionsRoute route;

    public MapboxNavigation(@NonNull Context context, @NonNull MapboxNavigationOptions options) {
        this.context = context.getApplicationContext();
        this.options = options;
    }

    public void addProgressChangeListener(@NonNull ProgressChangeListener listener) {
        progressChangeListeners.add(listener);
    }

    public void addOffRouteListener(@NonNull OffRouteListener listener) {
        offRouteListeners.add(listener);
    }

    @SuppressLint("MissingPermission")
    public void startNavigation(@NonNull DirectionsRoute directionsRoute) {
        boolean wasRunning = route != null;
        route = directionsRoute;
        if (!wasRunning) {
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            // Updates come straight from Android's GPS provider, once a second with no minimum
            // distance. The library's class takes its locations from a location engine that the
            // app can replace.
            manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 0, this, Looper.getMainLooper());
        }
    }

    public void stopNavigation() {
        if (route != null) {
            ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).removeUpdates(this);
            route = null;
        }
    }

    @Nullable
    public DirectionsRoute getRoute() {
        return route;
    }

    @Override
    public void onLocationChanged(@NonNull Location location) {
        if (route == null) {
            return;
        }
        RouteProgress progress = RouteProgress.at(route, location);
        if (progress == null) {
            return;
        }
        for (ProgressChangeListener listener : new ArrayList<>(progressChangeListeners)) {
            listener.onProgressChange(location, progress);
        }
        if (progress.distanceToRoute() > options.offRouteDistanceMeters()) {
            for (OffRouteListener listener : new ArrayList<>(offRouteListeners)) {
                listener.userOffRoute(location);
            }
        }
    }

}
