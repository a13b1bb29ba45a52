// Stand-in for the Mapbox navigation SDK's OffRouteListener: the user left the route.
package com.mapbox.services.android.navigation.v5.offroute;

import android.location.Location;

public interface OffRouteListener {

    void userOffRoute(Location location);
}
