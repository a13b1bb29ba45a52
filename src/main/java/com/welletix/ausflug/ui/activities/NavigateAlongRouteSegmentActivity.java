/*
 * Runs turn-by-turn guidance for one route segment in a Mapbox NavigationView and reports when the
 * user reaches its end. onCreate passes the route parsed from the JSON extra to the presenter,
 * centers the camera on the last known location and initializes the view. Readiness and off-route
 * events ask the presenter to initiate navigation, and startNavigation starts the view with a
 * given route. Each progress update forwards the location to the presenter and may finish with
 * RESULT_POI_REACHED. A separate off-route listener shows an exit-or-resume dialog, rate-limited
 * by a timestamp kept across instance-state saves.
 */
package com.welletix.ausflug.ui.activities;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.CustomAlertDialog;
import androidx.databinding.DataBindingUtil;

import com.welletix.ausflug.R;
import com.welletix.ausflug.app.DBRegioApp;
import com.welletix.ausflug.databinding.ActivityNavigateAlongRouteBinding;
import com.welletix.ausflug.presenter.NavigateAlongRouteSegmentPresenter;
import com.welletix.ausflug.ui.activities.base.ABaseActivity;
import com.welletix.ausflug.utils.DistanceUtils;
import com.welletix.ausflug.utils.LocationProvider;
import com.welletix.ausflug.utils.ToastUtils;
import com.mapbox.api.directions.v5.models.BannerInstructions;
import com.mapbox.api.directions.v5.models.DirectionsRoute;
import com.mapbox.api.directions.v5.models.LegStep;
import com.mapbox.api.directions.v5.models.RouteLeg;
import com.mapbox.geojson.Point;
import com.mapbox.geojson.utils.PolylineUtils;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.services.android.navigation.ui.v5.NavigationView;
import com.mapbox.services.android.navigation.ui.v5.NavigationViewOptions;
import com.mapbox.services.android.navigation.ui.v5.OnNavigationReadyCallback;
import com.mapbox.services.android.navigation.ui.v5.listeners.BannerInstructionsListener;
import com.mapbox.services.android.navigation.ui.v5.listeners.NavigationListener;
import com.mapbox.services.android.navigation.ui.v5.listeners.RouteListener;
import com.mapbox.services.android.navigation.v5.navigation.MapboxNavigation;
import com.mapbox.services.android.navigation.v5.navigation.MapboxNavigationOptions;
import com.mapbox.services.android.navigation.v5.offroute.OffRouteListener;
import com.mapbox.services.android.navigation.v5.routeprogress.ProgressChangeListener;
import com.mapbox.services.android.navigation.v5.routeprogress.RouteProgress;

import java.util.List;
import java.util.Objects;

import timber.log.Timber;

/**
 * This Activity provides the navigation GUI with the mapbox navigation plugin.
 */
public class NavigateAlongRouteSegmentActivity extends ABaseActivity<NavigateAlongRouteSegmentPresenter> implements OnNavigationReadyCallback,
    NavigationListener, RouteListener, ProgressChangeListener, BannerInstructionsListener {

    /**
     * Radius around the route's final point within which arrival counts: on the arrive step, a
     * distance of 15 m finishes the activity, while 25 m keeps navigating.
     */
    private static final float ARRIVAL_DISTANCE_TOLERANCE_METERS = 20f;

    /**
     * Zoom level of the camera position built in onCreate from the last known location.
     */
    private static final int INITIAL_ZOOM = 16;

    public static final int RESULT_POI_REACHED = RESULT_FIRST_USER; // this is just a positive number that isn't one of the default ones

    public static final String KEY_TOUR_ID = "key.tour.id";
    public static final String KEY_SEGMENT_JSON = "key.segment.json";
    public static final String KEY_ROUTING_PROFILE = "key.routing.profile";

    public static final String KEY_OFF_ROUTE_DIALOG_TIMESTAMP = "key.offroute.dialog.timestamp";
    /**
     * Minimum gap between off-route dialogs: 5 * 60 * 1000 = 300000 ms, counted from the user's
     * last press of resume.
     */
    private static final int OFF_ROUTE_DIALOG_INTERVAL_MILLIS = 5 * 60 * 1000;

    private AlertDialog mOffRouteDialog;
    /**
     * Epoch milliseconds of the last resume press on the off-route dialog. Starting at 0 makes the
     * first off-route event show the dialog at once, because the elapsed time then far exceeds the
     * interval.
     */
    private Long mOffRouteDialogTimestamp = 0l;

    /**
     * Held so that startNavigation registers the off-route listener only once, even if navigation
     * is started again.
     */
    private OffRouteListener mOffRouteListener;

    private NavigationView navigationView;

    @Override
    public NavigateAlongRouteSegmentPresenter createPresenter() {
        return new NavigateAlongRouteSegmentPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityNavigateAlongRouteBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_navigate_along_route);
        binding.setPresenter(mPresenter);

        // initialize views
        navigationView = binding.navigationView;

        // initialize segment
        if (getIntent() != null && getIntent().hasExtra(KEY_SEGMENT_JSON)) {
            // If the profile extra is absent, getStringExtra yields null and that null is what
            // reaches the presenter.
            String segmentJson = getIntent().getStringExtra(KEY_SEGMENT_JSON);
            String routingProfile = getIntent().getStringExtra(KEY_ROUTING_PROFILE);

            // Set before the view is initialized below, so the presenter already holds the route
            // when onNavigationReady asks it to initiate navigation.
            mPresenter.setSegment(DirectionsRoute.fromJson(segmentJson), routingProfile);
        }

        // show the loading state while the map is being prepared
        mPresenter.getMIsLoading().postValue(true);

        // The view receives each activity lifecycle callback; its onCreate runs here, ahead of
        // initialize.
        navigationView.onCreate(savedInstanceState);

        // initialize camera position
        Location lastLocation = LocationProvider.getInstance().getLastKnownLocation();
        // Without a location there is no camera target, so the activity shows a toast and closes.
        // Returning here skips initialize, so onNavigationReady never fires.
        if (lastLocation == null) {
            Timber.e("Unexpected error: No location!");
            ToastUtils.INSTANCE.showCustomToast(
                    DBRegioApp.getStringFromRes(R.string.error_location_could_not_be_retrieved));
            finish();
            return;
        } else {
            CameraPosition initialPosition = new CameraPosition.Builder()
                    .target(new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude()))
                    .zoom(INITIAL_ZOOM)
                    .build();
            // Passing this activity as the OnNavigationReadyCallback makes the view call
            // onNavigationReady once the map is prepared.
            navigationView.initialize(this, initialPosition);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        navigationView.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        navigationView.onResume();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        navigationView.onLowMemory();
    }

    @Override
    public void onBackPressed() {
        // If the navigation view didn't need to do anything, call super
        if (!navigationView.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        navigationView.onSaveInstanceState(outState);
        // The dialog timestamp is saved next to the view state so the five-minute suppression
        // survives recreation; onRestoreInstanceState reads it back.
        outState.putLong(KEY_OFF_ROUTE_DIALOG_TIMESTAMP, mOffRouteDialogTimestamp);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        navigationView.onRestoreInstanceState(savedInstanceState);
        mOffRouteDialogTimestamp = savedInstanceState.getLong(KEY_OFF_ROUTE_DIALOG_TIMESTAMP);
    }

    @Override
    public void onPause() {
        super.onPause();
        navigationView.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        navigationView.onStop();
    }

    @Override
    protected void onDestroy() {
        // A still-visible off-route dialog is dismissed before the activity and its view are torn
        // down.
        if (mOffRouteDialog != null && mOffRouteDialog.isShowing()) {
            mOffRouteDialog.dismiss();
        }
        super.onDestroy();
        navigationView.onDestroy();
    }

    @Override
    public void onCancelNavigation() {
        // Navigation canceled, finish the activity
        finish();
    }

    @Override
    public void onNavigationFinished() {
        finish();
    }

    @Override
    public void onNavigationRunning() {
        // Intentionally empty
    }

    @Override
    public void onNavigationReady(boolean isRunning) {
        // Each time the view reports ready, the presenter is asked to start navigation; isRunning
        // is not consulted.
        mPresenter.initiateNavigation();
    }

    @Override
    public void onOffRoute(Point offRoutePoint) {
        Timber.w("User is off route! Starting rerouting...");
        // Recovery from leaving the route goes through the presenter again rather than through the
        // view's own reroute.
        mPresenter.initiateNavigation();
    }

    @Override
    public void onRerouteAlong(DirectionsRoute directionsRoute) {
        // nothing
    }

    @Override
    public void onFailedReroute(String errorMessage) {
        // nothing
    }

    @Override
    public boolean allowRerouteFrom(Point offRoutePoint) {
        // Returning false declines the navigation view's built-in rerouting from any off-route
        // point.
        return false;
    }

    @Override
    public void onArrival() {
        // not used
    }

    @Override
    public void onProgressChange(Location location, RouteProgress routeProgress) {
        // Every location reaches the presenter, whether or not an arrival check follows.
        mPresenter.onLocationUpdate(location);

        LegStep legStep = routeProgress.currentLegProgress().currentStep();
        // if the maneuver is the last step, we are nearing the end of the route
        if (Objects.equals(legStep.maneuver().type(), "arrive")){
            // directly ask if the user is close enough...
            Point routeEndPoint = getLastRoutePoint(routeProgress.directionsRoute());
            if(routeEndPoint != null){
                // Example: the decoded end point lies 12 m away, so 12 <= 20 and the activity
                // returns RESULT_POI_REACHED with an empty Intent. At 30 m nothing happens, and
                // the next progress update checks again.
                if(DistanceUtils.getDistance(location.getLatitude(), location.getLongitude(), routeEndPoint.latitude(), routeEndPoint.longitude()) <= ARRIVAL_DISTANCE_TOLERANCE_METERS){
                    // set the result and finish
                    setResult(RESULT_POI_REACHED, new Intent());
                    finish();
                }
            }
        }
    }

    /**
     * Returns the final coordinate of the route geometry, which is the last point of the last step
     * of the last leg. With legs [A, B] and B's steps [s1, s2], the result is the end of s2's
     * decoded polyline. Null when there are no legs, no steps or no geometry, or when the polyline
     * decodes to no points.
     */
    @Nullable
    private static Point getLastRoutePoint(DirectionsRoute route) {
        Point lastRoutePoint = null;
        List<RouteLeg> legs = route.legs();
        if(legs != null && !legs.isEmpty()){
            RouteLeg lastLeg = legs.get(legs.size() - 1);

            List<LegStep> steps = lastLeg.steps();
            if(steps != null && !steps.isEmpty()){
                LegStep lastStep = steps.get(steps.size() - 1);
                String lastStepPolyLine = lastStep.geometry();
                if (lastStepPolyLine == null){
                    return null;
                }
                // The geometry is decoded with precision 6, meaning coordinates scaled by 10^6.
                List<Point> routePoints = PolylineUtils.decode(lastStepPolyLine, 6);
                if (!routePoints.isEmpty()) {
                    lastRoutePoint = routePoints.get((routePoints.size() - 1));
                }

            }
        }
        return lastRoutePoint;
    }

    @Override
    public BannerInstructions willDisplay(BannerInstructions instructions) {
        // nothing for the moment
        return instructions;
    }

    /**
     * Starts the view with live location instead of simulation, with this activity receiving
     * navigation, route, banner and progress callbacks, and with a rounding increment of 10.
     */
    public void startNavigation(DirectionsRoute directionsRoute) {
        NavigationViewOptions.Builder options =
                NavigationViewOptions.builder()
                        .navigationListener(this)
                        .directionsRoute(directionsRoute)
                        .shouldSimulateRoute(false)
                        .routeListener(this)
                        .bannerInstructionsListener(this)
                        .progressChangeListener(this)
                        .navigationOptions(
                                MapboxNavigationOptions.builder()
                                        .isDebugLoggingEnabled(true)
                                        .roundingIncrement(10)
                                        .build());

        navigationView.startNavigation(options.build());

        // start listening to when the user leaves the path
        MapboxNavigation mapboxNavigation = navigationView.retrieveMapboxNavigation();
        if(mOffRouteListener == null && mapboxNavigation != null) {
            mOffRouteListener = location -> {
                Timber.w("User is off route!");
                showOffRouteDialog();
            };
            mapboxNavigation.addOffRouteListener(mOffRouteListener);
        }
    }

    /**
     * Shows the exit-or-resume dialog unless one is already showing or the user resumed less than
     * five minutes ago. Exit stops navigation in the view, and resume records the current time.
     * With a resume at time T, further off-route events stay silent until T + 300000 ms.
     */
    private void showOffRouteDialog() {
        if (mOffRouteDialog != null && mOffRouteDialog.isShowing())
            return; // Avoid spawning multiple dialogs (when off-route message keeps appearing)
        if (System.currentTimeMillis() - mOffRouteDialogTimestamp <
                OFF_ROUTE_DIALOG_INTERVAL_MILLIS)
            return; // Avoid showing dialog too often
        mOffRouteDialog = new CustomAlertDialog.Builder(this)
                .setTitle(R.string.routeplanning_off_route_dialog_title)
                .setMessage(R.string.routeplanning_off_route_dialog_message)
                .setNegativeButton(R.string.button_exit, (dialog, which) -> {
                    navigationView.stopNavigation();
                })
                .setPositiveButton(R.string.button_resume, (dialog, which) ->
                    mOffRouteDialogTimestamp = System.currentTimeMillis()
                ).show();
    }

    @Override
    protected void trackScreen() {
        // A missing tour id reads as -1 and skips tracking; any id of 0 or more is tracked.
        long tourId = getIntent().getLongExtra(KEY_TOUR_ID, -1);
        if (tourId > -1) {
            mPresenter.trackScreenWithTourId(tourId);
        }
    }
}
