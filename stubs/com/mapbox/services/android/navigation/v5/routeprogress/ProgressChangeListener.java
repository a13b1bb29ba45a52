// Stand-in for the Mapbox navigation SDK's ProgressChangeListener: the progress along the route at a location.
package com.mapbox.services.android.navigation.v5.routeprogress;

import android.location.Location;

public interface ProgressChangeListener {

    void onProgressChange(Location location, RouteProgress routeProgress);
}
