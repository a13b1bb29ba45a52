// Stand-in for the Mapbox navigation UI's MapboxNavigationActivity: a screen holding a NavigationView that
// navigates along the route it was launched with and closes when the navigation ends.
package com.mapbox.services.android.navigation.ui.v5;

import android.app.Activity;
import android.os.Bundle;

import com.mapbox.api.directions.v5.models.DirectionsRoute;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.services.android.navigation.ui.v5.listeners.NavigationListener;

public class MapboxNavigationActivity extends Activity implements NavigationListener {

    private NavigationView navigationView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        navigationView = new NavigationView(this);
        setContentView(navigationView);
        navigationView.onCreate(savedInstanceState);
        DirectionsRoute route = DirectionsRoute.fromJson(getIntent().getStringExtra(NavigationLauncher.EXTRA_ROUTE_JSON));
        boolean simulate = getIntent().getBooleanExtra(NavigationLauncher.EXTRA_SIMULATE, false);
        CameraPosition start = new CameraPosition.Builder()
                .target(new LatLng(route.routeOptions() != null && !route.routeOptions().coordinates().isEmpty()
                        ? route.routeOptions().coordinates().get(0).latitude() : 0,
                        route.routeOptions() != null && !route.routeOptions().coordinates().isEmpty()
                                ? route.routeOptions().coordinates().get(0).longitude() : 0))
                .zoom(15)
                .build();
        navigationView.initialize(isRunning -> navigationView.startNavigation(NavigationViewOptions.builder()
                .directionsRoute(route)
                .shouldSimulateRoute(simulate)
                .navigationListener(this)
                .build()), start);
    }

    @Override
    public void onCancelNavigation() {
        finish();
    }

    @Override
    public void onNavigationFinished() {
        finish();
    }

    @Override
    public void onNavigationRunning() {
        // the screen already shows the navigation
    }

    @Override
    protected void onStart() {
        super.onStart();
        navigationView.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        navigationView.onResume();
    }

    @Override
    protected void onPause() {
        navigationView.onPause();
        super.onPause();
    }

    @Override
    protected void onStop() {
        navigationView.onStop();
        super.onStop();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        navigationView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        navigationView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        if (!navigationView.onBackPressed()) {
            onCancelNavigation();
        }
    }
}
