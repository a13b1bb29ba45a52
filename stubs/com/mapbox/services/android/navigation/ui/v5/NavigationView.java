// Stand-in for the Mapbox navigation UI's NavigationView: a map view (the stand-in MapView) plus a
// MapboxNavigation stand-in. It forwards the navigation's progress to the app's listeners, shows the current
// step's banner through the banner listener, asks the route listener about off-route points and reports the
// arrival once the arrive step is reached.
package com.mapbox.services.android.navigation.ui.v5;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mapbox.api.directions.v5.models.BannerInstructions;
import com.mapbox.api.directions.v5.models.LegStep;
import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.services.android.navigation.v5.navigation.MapboxNavigation;
import com.mapbox.services.android.navigation.v5.routeprogress.RouteProgress;

import java.util.List;

public class NavigationView extends FrameLayout {

    private static final String STATE_RUNNING = "navigation_running";

    private final MapView mapView;
    @Nullable
    private MapboxNavigation navigation;
    @Nullable
    private NavigationViewOptions options;
    @Nullable
    private LegStep shownStep;
    private boolean arrived;
    private boolean wasRunning;

    public NavigationView(@NonNull Context context) {
        this(context, null);
    }

    public NavigationView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NavigationView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mapView = new MapView(context);
        addView(mapView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void onCreate(@Nullable Bundle savedInstanceState) {
        mapView.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            wasRunning = savedInstanceState.getBoolean(STATE_RUNNING);
        }
    }

    /** Shows the map at the position and then tells the callback the view is ready. */
    public void initialize(@NonNull OnNavigationReadyCallback callback, @NonNull CameraPosition initialMapCameraPosition) {
        mapView.getMapAsync(map -> {
            map.setCameraPosition(initialMapCameraPosition);
            callback.onNavigationReady(wasRunning);
        });
    }

    public void startNavigation(@NonNull NavigationViewOptions options) {
        this.options = options;
        shownStep = null;
        arrived = false;
        if (navigation == null) {
            navigation = new MapboxNavigation(getContext(), options.navigationOptions());
            navigation.addProgressChangeListener(this::onProgressChange);
            navigation.addOffRouteListener(this::onOffRoute);
        }
        // Nothing here reads shouldSimulateRoute, so a simulated navigation still follows the
        // device's real locations. The library's view instead replays the route to simulate
        // movement.
        navigation.startNavigation(options.directionsRoute());
        if (options.navigationListener() != null) {
            options.navigationListener().onNavigationRunning();
        }
    }

    private void onProgressChange(Location location, RouteProgress progress) {
        if (options == null) {
            return;
        }
        if (options.progressChangeListener() != null) {
            options.progressChangeListener().onProgressChange(location, progress);
        }
        LegStep step = progress.currentLegProgress().currentStep();
        if (step != shownStep) {
            shownStep = step;
            List<BannerInstructions> banners = step.bannerInstructions();
            if (options.bannerInstructionsListener() != null && banners != null && !banners.isEmpty()) {
                // The banner that willDisplay returns is discarded, since this view draws no
                // banner. The library's view shows the banner the listener returns.
                options.bannerInstructionsListener().willDisplay(banners.get(0));
            }
        }
        if (!arrived && step.maneuver() != null && "arrive".equals(step.maneuver().type())) {
            arrived = true;
            if (options.routeListener() != null) {
                options.routeListener().onArrival();
            }
        }
    }

    private void onOffRoute(Location location) {
        Point point = Point.fromLngLat(location.getLongitude(), location.getLatitude());
        if (options != null && options.routeListener() != null && options.routeListener().allowRerouteFrom(point)) {
            // No new route is fetched after onOffRoute, so onRerouteAlong and onFailedReroute are
            // never called. The library's view requests a reroute at this point and reports the
            // outcome through those callbacks.
            options.routeListener().onOffRoute(point);
        }
    }

    @Nullable
    public MapboxNavigation retrieveMapboxNavigation() {
        return navigation;
    }

    public void stopNavigation() {
        if (navigation != null) {
            navigation.stopNavigation();
        }
        if (options != null && options.navigationListener() != null) {
            options.navigationListener().onNavigationFinished();
        }
    }

    /** Nothing of the view (no bottom sheet or dialog) takes the back press, so the activity handles it. */
    public boolean onBackPressed() {
        return false;
    }

    public void onStart() {
        mapView.onStart();
    }

    public void onResume() {
        mapView.onResume();
    }

    public void onPause() {
        mapView.onPause();
    }

    public void onStop() {
        mapView.onStop();
    }

    public void onLowMemory() {
        mapView.onLowMemory();
    }

    public void onSaveInstanceState(@NonNull Bundle outState) {
        outState.putBoolean(STATE_RUNNING, navigation != null && navigation.getRoute() != null);
        mapView.onSaveInstanceState(outState);
    }

    public void onRestoreInstanceState(@Nullable Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            wasRunning = savedInstanceState.getBoolean(STATE_RUNNING);
        }
    }

    public void onDestroy() {
        if (navigation != null) {
            navigation.stopNavigation();
        }
        mapView.onDestroy();
    }
}
