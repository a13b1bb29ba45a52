// Stand-in for the Mapbox navigation UI's NavigationLauncher: starts the library's navigation screen
// (MapboxNavigationActivity) with the route as JSON.
package com.mapbox.services.android.navigation.ui.v5;

import android.app.Activity;
import android.content.Intent;

public final class NavigationLauncher {

    static final String EXTRA_ROUTE_JSON = "com.mapbox.services.android.navigation.ui.v5.ROUTE_JSON";
    static final String EXTRA_SIMULATE = "com.mapbox.services.android.navigation.ui.v5.SIMULATE";

    private NavigationLauncher() {
    }

    public static void startNavigation(Activity activity, NavigationLauncherOptions options) {
        Intent intent = new Intent(activity, MapboxNavigationActivity.class);
        intent.putExtra(EXTRA_ROUTE_JSON, options.directionsRoute().toJson());
        intent.putExtra(EXTRA_SIMULATE, options.shouldSimulateRoute());
        activity.startActivity(intent);
    }
}
