/*
 * Prepares navigation along a given route segment and hands the final route to
 * NavigateAlongRouteSegmentActivity. setSegment stores the segment and decodes its first point as
 * the start. onLocationUpdate marks that start as reached once DistanceUtils reports a distance
 * below 20. initiateNavigation reads the last known location. If the start is not yet reached, it
 * requests a route from the user to the start and combines it with the segment. Otherwise it
 * navigates the stored segment as it is. Missing locations and routing failures stop loading, show
 * a toast and finish the activity. The segment, its start and the profile are saved to the bundle
 * by hand.
 */
package com.welletix.ausflug.presenter;

import android.location.Location;
import android.os.Bundle;
import android.os.Looper;

import com.welletix.ausflug.R;
import com.welletix.ausflug.app.DBRegioApp;
import com.welletix.ausflug.logic.RoutingProvider;
import com.welletix.ausflug.logic.TourProvider;
import com.welletix.ausflug.redesign.tracking.AppTrackingService;
import com.welletix.ausflug.redesign.tracking.TrackingParameterMapper;
import com.welletix.ausflug.redesign.tracking.events.ScreenTrackingEvents;
import com.welletix.ausflug.ui.activities.NavigateAlongRouteSegmentActivity;
import com.welletix.ausflug.utils.AutoCancellableHandler;
import com.welletix.ausflug.utils.DistanceUtils;
import com.welletix.ausflug.utils.LocationProvider;
import com.welletix.ausflug.utils.ToastUtils;
import com.mapbox.api.directions.v5.models.DirectionsResponse;
import com.mapbox.api.directions.v5.models.DirectionsRoute;
import com.mapbox.geojson.Point;
import com.mapbox.geojson.utils.PolylineUtils;
import com.mapbox.mapboxsdk.geometry.LatLng;

import de.appsfactory.mvplib.annotations.MVPIncludeToState;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class NavigateAlongRouteSegmentPresenter extends ErrorLoadingPresenter {
    /**
     * Only the reached flag is restored via the annotation. The segment, its start point and the
     * routing profile are written to the bundle by hand.
     */
    @MVPIncludeToState
    private boolean mSegmentStartReached = false;

    private DirectionsRoute mSegment;
    private String mRoutingProfile;
    private LatLng mSegmentStart;

    private static final String KEY_SEGMENT_JSON = "key.segment.json";
    private static final String KEY_SEGMENT_START_LAT = "key.segment.start.lat";
    private static final String KEY_SEGMENT_START_LON = "key.segment.start.lon";
    private static final String KEY_ROUTING_PROFILE = "key.routing.profile";

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);

        // mSegment and mSegmentStart are read without a null check, so setSegment or a restore
        // must have run before state is saved.
        bundle.putString(KEY_SEGMENT_JSON, mSegment.toJson());
        bundle.putDouble(KEY_SEGMENT_START_LAT, mSegmentStart.getLatitude());
        bundle.putDouble(KEY_SEGMENT_START_LON, mSegmentStart.getLongitude());
        bundle.putString(KEY_ROUTING_PROFILE, mRoutingProfile);
    }

    @Override
    public void onRestoreInstance(Bundle bundle) {
        super.onRestoreInstance(bundle);
        // A null bundle means there is nothing to restore, and the fields keep the values given to
        // setSegment.
        if(bundle != null) {

            mSegment = DirectionsRoute.fromJson(bundle.getString(KEY_SEGMENT_JSON));
            // The start point comes from the two saved doubles rather than from decoding the
            // geometry again.
            mSegmentStart = new LatLng(bundle.getDouble(KEY_SEGMENT_START_LAT), bundle.getDouble(KEY_SEGMENT_START_LON));
            mRoutingProfile = bundle.getString(KEY_ROUTING_PROFILE);
        }
    }

    public void setSegment(DirectionsRoute segment, String routingProfile) {
        mSegment = segment;
        mRoutingProfile = routingProfile;

        // Start point of the segment, if its geometry can be decoded
        List<Point> segmentGeometry = mSegment.geometry() != null ? PolylineUtils.decode(mSegment.geometry(), 6) : null;
        // Null when the geometry is missing or has no points; destinationValid then aborts
        // navigation.
        mSegmentStart = segmentGeometry != null && segmentGeometry.size() > 0 ? new LatLng(segmentGeometry.get(0).latitude(), segmentGeometry.get(0).longitude()) : null;
    }

    public void onLocationUpdate(Location userLocation) {
        // Once set, the flag is never cleared in this class, and it survives recreation through
        // MVPIncludeToState.
        if(userLocation != null && mSegmentStart != null && !mSegmentStartReached) {
            if(DistanceUtils.getDistance(userLocation.getLatitude(), userLocation.getLongitude(), mSegmentStart.getLatitude(), mSegmentStart.getLongitude()) < 20.0F) {
                mSegmentStartReached = true;
                Timber.d("User has reached the start of the segment!");
            }
        }
    }

    public void initiateNavigation() {
        // Cleared again on the error paths and in startNavigation.
        getMIsLoading().postValue(true);

        // Get current user location
        Location userLocation = LocationProvider.getInstance().getLastKnownLocation();
        if(userLocation == null) {
            getMIsLoading().postValue(false);

            Timber.e("Unexpected error: No location!");
            ToastUtils.INSTANCE.showCustomToast(DBRegioApp.getStringFromRes(R.string.error_location_could_not_be_retrieved));

            if (getContext() != null && getContext() instanceof NavigateAlongRouteSegmentActivity) {
                ((NavigateAlongRouteSegmentActivity) getContext()).finish();
            }
            return;
        }
        LatLng userLocationLatLng = new LatLng(userLocation.getLatitude(), userLocation.getLongitude());
        // Checks the current fix against the segment start first, so a user already within 20 of
        // it skips the approach route.
        onLocationUpdate(userLocation);

        if(!mSegmentStartReached) {
            initiateCompleteSegmentNavigation(userLocationLatLng, userLocation.getBearing());
        } else {
            initiateRemainingSegmentNavigation(userLocationLatLng, userLocation.getBearing());
        }
    }

    public void trackScreenWithTourId(long tourId) {
        // Loads the tour off the calling thread, then tracks the Routing screen with parameters
        // mapped from that tour.
        doInBackground(0, () -> TourProvider.getInstance().getTourFromDB(tourId))
                .addOnSuccess(tour -> {
                    AppTrackingService.INSTANCE.trackScreen(
                            new ScreenTrackingEvents.Routing(
                                    TrackingParameterMapper.toTrackingParameters(tour)
                            )
                    );
                })
                .execute();
    }

    /**
     * Called when the user has not yet reached the start of the segment. Will compute a route from the user to
     * the start of the segment, and along the rest of the segment.
     * @param userLocationLatLng the location of the user
     * @param heading the bearing of the user
     */
    private void initiateCompleteSegmentNavigation(LatLng userLocationLatLng, float heading) {
        Timber.d("User has not reached the start of the segment yet -> Computing the complete route from his location to the start of the segment and along the segment...");

        // Compute segment
        List<Point> segmentGeometry = mSegment.geometry() != null ? PolylineUtils.decode(mSegment.geometry(), 6) : null;
        LatLng destination = segmentGeometry != null && segmentGeometry.size() > 0 ? new LatLng(segmentGeometry.get(0).latitude(), segmentGeometry.get(0).longitude()) : null;
        if(!destinationValid(destination))
            return;

        // Remotely compute route from user to start of segment
        computeRoute(userLocationLatLng, destination, heading, new Callback<DirectionsResponse>() {
            @Override
            public void onResponse(Call<DirectionsResponse> call, Response<DirectionsResponse> response) {
                // Only the first returned route is used; a detached context, null body or empty
                // route list all go to handleRoutingError.
                if (getContext() != null && response.body() != null && response.body().routes().size() > 0) {
                    // Combine this new route from the remote response with the segment to receive a complete route from user to destination
                    DirectionsRoute fullRoute = RoutingProvider.getInstance().combineRoutes(getContext().getString(R.string.mapbox_access_token), mRoutingProfile, response.body().routes().get(0), mSegment);

                    // Start navigation with this new fresh route
                    startNavigation(fullRoute);
                } else {
                    handleRoutingError();
                }
            }

            @Override
            public void onFailure(Call<DirectionsResponse> call, Throwable t) {
                handleRoutingError();
            }
        }, false, mRoutingProfile);
    }

    /**
     * Called when the user has already reached the start of the segment. Will only compute the route
     * along the remaining segment.
     * @param userLocationLatLng the location of the user
     * @param heading the bearing of the user
     */
    private void initiateRemainingSegmentNavigation(LatLng userLocationLatLng, float heading) {
        // Only the stored start is validated; the stored segment is then navigated unchanged,
        // without a new routing request.
        if(!destinationValid(mSegmentStart))
            return;

        // Start navigation with previous route
        startNavigation(mSegment);
    }

    private boolean destinationValid(LatLng destination) {
        // On a null destination, loading is stopped, a toast is shown and the activity finishes;
        // false tells the caller to return.
        if(destination == null) {
            getMIsLoading().postValue(false);

            Timber.e("Unexpected error: No segment start point found!");
            ToastUtils.INSTANCE.showCustomToast(DBRegioApp.getStringFromRes(R.string.error_no_route_found));

            if (getContext() != null && getContext() instanceof NavigateAlongRouteSegmentActivity) {
                ((NavigateAlongRouteSegmentActivity) getContext()).finish();
            }
            return false;
        }
        return true;
    }

    private void computeRoute(LatLng origin, LatLng destination, float heading, Callback<DirectionsResponse> callback, boolean overwriteCachedRoute, String routingType) {
        // A "cycling" routing type maps to "bike" and any other value maps to "foot"; routingType
        // itself is also passed on unchanged.
        RoutingProvider.getInstance().calculateNewRoute(origin, destination, heading, routingType.equals("cycling") ? "bike" : "foot", false, true, getContext().getString(R.string.mapbox_access_token), null, callback, overwriteCachedRoute, routingType);
    }

    private void handleRoutingError() {
        getMIsLoading().postValue(false);
        // The toast is posted to the main looper so it is shown on the UI thread whichever thread
        // calls this.
        new AutoCancellableHandler(Looper.getMainLooper(), this).post(() -> {
            ToastUtils.INSTANCE.showCustomToast(DBRegioApp.getStringFromRes(R.string.error_no_route_found));
        });

        if (getContext() != null && getContext() instanceof NavigateAlongRouteSegmentActivity) {
            ((NavigateAlongRouteSegmentActivity) getContext()).finish();
        }
    }

    private void startNavigation(DirectionsRoute route) {
        // Loading is cleared and navigation starts only when the context is a
        // NavigateAlongRouteSegmentActivity; otherwise nothing changes here.
        if (getContext() != null && getContext() instanceof NavigateAlongRouteSegmentActivity) {
            getMIsLoading().postValue(false);
            ((NavigateAlongRouteSegmentActivity) getContext()).startNavigation(route);
        }
    }
}
