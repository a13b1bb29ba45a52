/*
 * Plans a walking route between two locations, draws it on a map with distance and duration
 * labels, and can launch turn-by-turn navigation. refreshMap checks both endpoints and puts the
 * device's last known position into a start point named as the current position. It then asks the
 * routing provider for a route. The callback stores the first route, decodes its geometry into
 * mLatLngs, redraws line and markers and updates the footer. Tracking events for navigation and
 * map centering look up the POI whose id is in the activity intent.
 */
package com.welletix.ausflug.presenter;

import android.graphics.drawable.Drawable;
import android.location.Location;
import android.util.Log;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableList;

import com.welletix.ausflug.R;
import com.welletix.ausflug.app.DBRegioApp;
import com.welletix.ausflug.logic.MapProvider;
import com.welletix.ausflug.logic.PoiProvider;
import com.welletix.ausflug.logic.RoutingProvider;
import com.welletix.ausflug.networking.models.pixelpoint.Modality;
import com.welletix.ausflug.presenter.event.RefreshTourEvent;
import com.welletix.ausflug.presenter.model.LocationItem;
import com.welletix.ausflug.presenter.model.PoiDetailItem;
import com.welletix.ausflug.presenter.model.PoiListItem;
import com.welletix.ausflug.redesign.tracking.AppTrackingService;
import com.welletix.ausflug.redesign.tracking.TrackingParameterMapper;
import com.welletix.ausflug.redesign.tracking.events.PoiDetailRouteMapTrackingEvents;
import com.welletix.ausflug.ui.activities.RoutePlanningActivity;
import com.welletix.ausflug.ui.activities.base.ABaseActivity;
import com.welletix.ausflug.utils.AutoCancellableHandler;
import com.welletix.ausflug.utils.Constants;
import com.welletix.ausflug.utils.DateUtils;
import com.welletix.ausflug.utils.DistanceUtils;
import com.welletix.ausflug.utils.LocationProvider;
import com.welletix.ausflug.utils.LocationUpdateEvent;
import com.welletix.ausflug.utils.PermissionHelper;
import com.mapbox.api.directions.v5.models.DirectionsResponse;
import com.mapbox.api.directions.v5.models.DirectionsRoute;
import com.mapbox.mapboxsdk.annotations.Polyline;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.services.android.navigation.ui.v5.NavigationLauncher;
import com.mapbox.services.android.navigation.ui.v5.NavigationLauncherOptions;

import de.appsfactory.mvplib.annotations.MVPIncludeToState;
import de.appsfactory.mvplib.async.AsyncOperation;
import de.appsfactory.mvplib.util.ObservableString;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class RoutePlanningFeetPresenter extends MapWithSimplePOIsPresenter implements RefreshTourEvent, LocationUpdateEvent {

    public final ObservableString mDistanceLabel = new ObservableString();
    public final ObservableString mTimeLabel = new ObservableString();
    public final ObservableBoolean mFABVisibility = new ObservableBoolean();

    /**
     * refreshMap maps "cycling" to the "bike" profile and any other value to "foot", and also
     * passes this string itself.
     */
    protected String mVehicleString = "walking";

    /**
     * Route distance as given by the directions response; the footer shows it only when above
     * zero.
     */
    public float mDistance;
    /**
     * Route duration in milliseconds; onDirectionsResult multiplies the response's seconds by
     * 1000.
     */
    public double mTime;

    @MVPIncludeToState
    public List<LatLng> mLatLngs = new ArrayList<>();

    /**
     * Lines drawn for the previous route, kept so updateMap can remove them before drawing the
     * next one.
     */
    private ArrayList<Polyline> mLastPolyLine = null;

    @MVPIncludeToState
    protected final String mRootActivity;

    public LocationItem mFrom;
    public LocationItem mTo;

    private DirectionsRoute mDirectionsRoute;

    public RoutePlanningFeetPresenter(String rootActivity, LocationItem from, LocationItem to) {
        super(BaseMapPresenter.Center.ROUTEBOUNDS, BaseMapPresenter.Center.USERLOCATION);
        mRootActivity = rootActivity;
        mFrom = applyCurrentPosition(from);
        mTo = to;
        // Writes a static shared value, so every later reader sees 19 once this presenter has been
        // built.
        Constants.DEFAULT_POI_ZOOM = 19;
        // Loading stays on until the first route attempt or refreshMap's early exit clears it.
        setIsLoading(true);
    }

    /**
     * A new empty list on each call, so no POI markers appear on the route map.
     */
    @Override
    public ObservableList<PoiListItem> getPois() {
        return new ObservableArrayList<>();
    }

    @Override
    void customizeMap() {
        refreshMap();
        checkCenterIconVisibility();
    }

    /**
     * Visible only when loading is false, a start point exists and its name begins with the
     * localized current-position label.
     */
    public void refreshFABVisibility() {
        mFABVisibility.set(getMIsLoading().getValue() == false && mFrom != null && mFrom.getName().get().startsWith(DBRegioApp.getStringFromRes(R.string.planning_current_position)));
    }

    public void setIsLoading(boolean isLoading) {
        getMIsLoading().postValue(isLoading);
        if (isLoading) {
            getMError().postValue("");
        }
    }

    /**
     * Reads the stream line by line and appends "\n" after every line, so input "a\nb" becomes
     * "a\nb\n"; closing the reader closes the stream too.
     */
    public static String convertStreamToString(InputStream is) throws Exception {
        BufferedReader reader = new BufferedReader(new InputStreamReader(is));
        StringBuilder sb = new StringBuilder();
        String line = null;
        while ((line = reader.readLine()) != null) {
            sb.append(line).append("\n");
        }
        reader.close();
        return sb.toString();
    }

    private void onDirectionsResult(List<DirectionsRoute> results) {

        // Only the first route is used; the callback calls this only for a non-empty route list.
        mDirectionsRoute = results.get( 0 );

        if( mDirectionsRoute != null ) {
            mLatLngs = MapProvider.getInstance().getLatLngsFromJson(mDirectionsRoute.geometry(), 6);// six digits precision

            mDistance = mDirectionsRoute.distance().floatValue();
            // Seconds to milliseconds: a 125 second route gives 125000, which updateFooter rounds
            // and formats.
            mTime = mDirectionsRoute.duration() * 1000;

            clearError();

            updateMap();
        }
    }

    private void clearError() {
        getMError().postValue("");
        setIsLoading(false);
    }

    private void showError(String error) {
        getMError().postValue(error);
        setIsLoading(false);
    }

    private void withPoi(final AsyncOperation.IOnSuccess<PoiDetailItem> callback) {
        // The POI id comes from the intent extra "key.poi.id" and the context is cast to
        // RoutePlanningActivity; -1 means no POI, and the callback then never runs.
        long poiID = ((RoutePlanningActivity) getContext()).getIntent().getLongExtra("key.poi.id", -1);
        if (poiID != -1) {
            doInBackground(0, () -> PoiProvider.getInstance().getPoiByID(poiID))
                    .addOnSuccess(poi -> {
                        // A failed lookup that yields null skips the callback, so no tracking
                        // event is sent.
                        if (poi == null) {
                            return;
                        }
                        callback.onSuccess(poi);
                    })
                    .execute();
        }
    }

    public void onClickStartActiveRouting() {

        if( getContext() == null )
            return;

        // Tracking runs in the background and does not depend on whether navigation starts below.
        withPoi(poi -> AppTrackingService.INSTANCE.trackEvent(new PoiDetailRouteMapTrackingEvents.StartNavigation(
                TrackingParameterMapper.toTrackingParameters(poi), getTrackingModality())));

        try {
            // Navigation starts only with location permission, an active location provider and a
            // loaded route; otherwise nothing happens, and exceptions are only printed.
            if (PermissionHelper.hasLocationPermission() && LocationProvider.getInstance().checkLocationProviderActive() && mDirectionsRoute != null) {
                NavigationLauncher.startNavigation((ABaseActivity) getContext(),
                        NavigationLauncherOptions.builder()
                                .shouldSimulateRoute(false)
                                .directionsRoute(mDirectionsRoute)
                                .build() );
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void refreshMap() {
        // Any missing input ends loading with an empty error, so no message appears but no route
        // is drawn.
        if (mMapId == 0 || mFrom == null || mTo == null || mFrom.mLocation == null || mTo.mLocation == null || getContext() == null) {
            showError("");
            refreshFABVisibility();
            setIsLoading(false);
            return;
        }

        // Re-applied on each refresh so a current-position start follows the device.
        applyCurrentPosition(mFrom);

        LatLng coordinatesFrom = mFrom.mLocation;
        LatLng coordinatesTo = mTo.mLocation;

        setIsLoading(true);

        // The last argument passes the vehicle string as well as the mapped "bike" or "foot"
        // profile.
        RoutingProvider.getInstance().calculateNewRoute(coordinatesFrom, coordinatesTo, 0, "cycling".equals(mVehicleString) ? "bike" : "foot",
                true, true,
                getContext().getString(R.string.mapbox_access_token), null, new Callback<DirectionsResponse>() {
                    @Override
                    public void onResponse(Call<DirectionsResponse> call, Response<DirectionsResponse> response) {
                        // A body with at least one route counts as success; anything else shows
                        // the loading error.
                        if (response.body() != null && response.body().routes().size() > 0) {

                            if( response.body() != null ) {
                                RoutePlanningFeetPresenter.this.onDirectionsResult( response.body().routes() );
                            }
                            refreshFABVisibility();
                        }
                        else {
                            Timber.e("Failed to get route!");
                            showError(DBRegioApp.getStringFromRes(R.string.general_error_loading));
                        }
                        // Loading is cleared on both branches; on success clearError has already
                        // done so.
                        setIsLoading(false);
                    }
                    @Override
                    public void onFailure(Call<DirectionsResponse> call, Throwable t) {
                        Timber.e("Failed to get route: %s", Log.getStackTraceString(t));
                        showError(DBRegioApp.getStringFromRes(R.string.general_error_loading));
                        setIsLoading(false);
                    }
        }, mVehicleString);
    }

    protected String getTrackingModality() {
        return getContext() != null ? getContext().getString(Modality.WALK.getText()) : "";
    }

    @Override
    public Drawable getRoundTripFABIcon() {
        return DBRegioApp.getDrawableFromRes(R.drawable.ico_map_tour_center_trip);
    }

    private void updateMap() {
        if (getMap() != null) {
            // Clearing the map and then removing the stored polylines leaves only the new route
            // drawn.
            getMap().clear();
            Timber.d("route latLngs size: " + mLatLngs.size());

            if (mLastPolyLine != null) {
                for (Polyline line : mLastPolyLine) {
                    getMap().removePolyline(line);
                }
            }

            mLastPolyLine = MapProvider.getInstance().addPolylineToMap(getMap(), mLatLngs);

           MapProvider.getInstance().drawStartAndEndMarker(mMapId, mLatLngs);

            // reset the map padding shortly after drawing
            new AutoCancellableHandler(this).postDelayed(() -> getMap().setPadding(0, 0, 0, 0), 50);
            if (mLatLngs != null)
                super.handleCameraCenter(BaseMapPresenter.Center.ROUTEBOUNDS);
        }
        // Runs even without a map, so the labels still reflect mTime and mDistance.
        updateFooter();
    }

    public void updateFooter() {
        // Math.round turns the millisecond double into a long for formatting; 0 before any route.
        mTimeLabel.set(DateUtils.getPrettyPrintDuration(Math.round(mTime)));
        // A distance of zero, as before any route, leaves the label empty instead of "()".
        if (mDistance > 0) {
            mDistanceLabel.set("(" + DistanceUtils.getDistanceAsMeterOrKilometer(mDistance) + ")");
        } else {
            mDistanceLabel.set("");
        }
    }

    @Override
    public void onRefreshTour(LocationItem from, LocationItem to) {
        // Logs only when both ends exist, but the endpoints are replaced and the route recomputed
        // either way.
        if (from != null && to != null)
            Timber.d("show route by " + mVehicleString + " from " + from.mName.get() + " to " + to.mName.get());
        mFrom = from;
        mTo = to;
        applyCurrentPosition(mFrom);
        refreshMap();
    }

    /**
     * With no last known location the item is left unchanged; returning it lets the constructor
     * assign it directly.
     */
    protected LocationItem applyCurrentPosition(LocationItem from) {
        Location lastKnownLocation = LocationProvider.getInstance().getLastKnownLocation();
        if (lastKnownLocation != null) {
            applyCurrentPosition(from, lastKnownLocation);
        }
        return from;
    }

    private void applyCurrentPosition(LocationItem from, Location lastKnownLocation) {
        LatLng currentLocation = LocationProvider.convertLocationToLatLng(lastKnownLocation);

        final String propCurrentPosition = DBRegioApp.getStringFromRes(R.string.planning_current_position);
        // Any start name containing the localized label gets the device coordinates, replacing
        // what it held.
        if (from != null && from.mName != null && from.mName.get().contains(propCurrentPosition)) {
            from.mLocation = currentLocation;
        }
    }

    @Override
    public void onClickCenterLocation(Center center) {
        super.onClickCenterLocation(center);
        // The base class handles centering first; this switch only sends the matching tracking
        // event.
        switch (center) {
            case USERLOCATION: {
                trackShowUserLocation();
                break;
            }
            case ROUTEBOUNDS: {
                trackShowRoute();
            }
        }
    }

    private void trackShowUserLocation() {
        withPoi(poi -> AppTrackingService.INSTANCE.trackEvent(new PoiDetailRouteMapTrackingEvents.ShowCurrentLocation(
                TrackingParameterMapper.toTrackingParameters(poi), getTrackingModality())));
    }

    private void trackShowRoute() {
        withPoi(poi -> AppTrackingService.INSTANCE.trackEvent(new PoiDetailRouteMapTrackingEvents.ShowFullRoute(
                TrackingParameterMapper.toTrackingParameters(poi), getTrackingModality())));
    }
}
