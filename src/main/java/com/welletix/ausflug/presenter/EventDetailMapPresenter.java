/*
 * Drives the map tab of the event detail. setEvent stores the event, asks for a location refresh
 * and builds the footer, and the customizeMap hook centers the map on the event and adds a single
 * pin. Each location update rebuilds the footer with the distance from the user to the event. The
 * inherited POI list, image strip and marker-click hooks are left empty or return an empty list,
 * so only that one pin is shown, and the floating button starts route planning from the current
 * position to the event.
 */
package com.welletix.ausflug.presenter;

import android.content.Intent;
import android.location.Location;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;

import androidx.databinding.Bindable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.RecyclerView;

import com.welletix.ausflug.R;
import com.welletix.ausflug.app.DBRegioApp;
import com.welletix.ausflug.presenter.model.EventItem;
import com.welletix.ausflug.presenter.model.LocationItem;
import com.welletix.ausflug.presenter.model.PoiListItem;
import com.welletix.ausflug.redesign.tracking.AppTrackingService;
import com.welletix.ausflug.redesign.tracking.TrackingParameterMapper;
import com.welletix.ausflug.redesign.tracking.events.EventDetailMapTrackingEvents;
import com.welletix.ausflug.ui.activities.RoutePlanningActivity;
import com.welletix.ausflug.ui.views.ObservableSpannableString;
import com.welletix.ausflug.utils.DistanceUtils;
import com.welletix.ausflug.utils.LocationProvider;
import com.welletix.ausflug.utils.LocationUpdateEvent;
import com.welletix.ausflug.utils.MathUtils;
import com.welletix.ausflug.utils.PermissionHelper;
import com.welletix.ausflug.utils.ToastUtils;
import com.welletix.ausflug.utils.events.SetEventEvent;
import com.mapbox.mapboxsdk.annotations.MarkerOptions;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapboxMap;

import de.appsfactory.mvplib.annotations.MVPIncludeToState;

import timber.log.Timber;

public class EventDetailMapPresenter extends BaseMapPresenter implements LocationUpdateEvent, SetEventEvent {

    @Bindable @MVPIncludeToState public EventItem mEvent;
    @Bindable @MVPIncludeToState public final ObservableSpannableString mFooter = new ObservableSpannableString();
    /**
     * True whenever setEvent received a non-null event, false otherwise.
     */
    @MVPIncludeToState public ObservableBoolean mRoutingVisible = new ObservableBoolean();

    public EventDetailMapPresenter() {
        // The two center targets given to the base map presenter, the event and the user location,
        // are the same cases that onClickCenterLocation tracks.
        super(Center.EVENT, Center.USERLOCATION);
    }

    @Override
    public void setPoiImageRecyclerView(RecyclerView recView) {
        // do nothing
    }

    @Override
    public void setEvent(EventItem eventItem) {
        mEvent = eventItem;
        // A refresh is requested, but the footer below uses whatever fix exists right now; later
        // fixes rebuild it in onLocationUpdate.
        LocationProvider.getInstance().refreshLocationIfNecessary();
        mFooter.set(new SpannableString(getFooter(LocationProvider.getInstance().getLastKnownLocation())));
        // Cleared again if a null event is set, so it tracks the latest setEvent call.
        mRoutingVisible.set(mEvent != null);
    }

    public void onClickFloatingButton() {
        // Tracking runs before the context check, so the tap is recorded even when no route screen
        // opens.
        trackRouting();

        if (getContext() == null) {
            return;
        }

        LatLng currentLocation = LocationProvider.getInstance().getLastKnownLocationAsLatLng();

        // All three conditions are needed; otherwise a GPS-off toast is shown instead of starting
        // routing.
        if (PermissionHelper.hasLocationPermission() &&
                LocationProvider.getInstance().checkLocationProviderActive() &&
                currentLocation != null) {

            // The start label is the current-position text plus the coordinates rounded to 3
            // places by MathUtils.round.
            LocationItem currentLocationItem = new LocationItem(DBRegioApp.getStringFromRes(R.string.planning_current_position) + ", " + MathUtils.round((float) currentLocation.getLatitude(), 3) + ", " + MathUtils.round((float) currentLocation.getLongitude(), 3),
                                                                currentLocation,
                                                                "");

            String destLabel =
                    mEvent.mName.get() + ", " + mEvent.mVenueLabel.get();

            Intent startRoutingIntent =
                    RoutePlanningActivity.getStartIntentForEvent(getContext(),
                                                                 currentLocationItem,
                                                                 new LocationItem(destLabel,
                                                                                  new LatLng(mEvent.getLatitude(), mEvent.getLongitude()),
                                                                                  ""),
                                                                 mEvent.getId());
            getContext().startActivity(startRoutingIntent);
        } else {
            ToastUtils.INSTANCE.showCustomToast(DBRegioApp.getStringFromRes(R.string.error_gps_off));
        }
    }

    @Override
    public void onLocationUpdate(Location location) {
        // The base class handles its part of the update first, then the footer shows the distance
        // from the new position.
        super.onLocationUpdate(location);
        mFooter.set(getFooter(location));
    }

    @Override
    protected void updateRecyclerViewWithNewPosition(int position, boolean isNext, boolean spinnerInteraction) {
        // do nothing
    }

    @Override
    void customizeMap() {
        // A zero latitude or longitude counts as no location: the loading flag is cleared and
        // nothing is centered or marked.
        if (mEvent == null || mEvent.getLatitude() == 0 || mEvent.getLongitude() == 0) {
            getMIsLoading().postValue(false);
            return;
        }

        LatLng latLng = new LatLng(mEvent.getLatitude(), mEvent.getLongitude());

        Timber.d("event location " + mEvent.getLatitude() + " "+ mEvent.getLongitude());

        centerOnLatLng(latLng);
        Timber.d("add poi marker at location " + latLng.toString());
        getMap().addMarker(new MarkerOptions().position(latLng).icon(DBRegioApp.getIcon(R.drawable.ico_pin, 90)));

        // The loading flag is posted false on both paths, so it is always cleared once
        // customizeMap runs.
        getMIsLoading().postValue(false);
    }

    @Override
    public void onClickCenterLocation(Center center) {
        // The tracking event is chosen by target before the base class recenters; any other target
        // is not tracked.
        switch (center) {
            case USERLOCATION:
                trackCenterUser();
                break;
            case EVENT:
                trackCenterEvent();
                break;
            default:
                break;
        }

        super.onClickCenterLocation(center);
    }

    /**
     * The footer is the event name in bold, plus the distance in km with one decimal when a
     * location is known; e.g. 12345 m divides to 12.345 and prints "(12.3km)". String.format uses
     * the default locale, so the separator may be a comma. Without an event the result is empty.
     */
    public Spanned getFooter(Location location) {
        String footer = "";
        if (mEvent != null) {

            if (location != null) {
                footer =
                        "<b>" + mEvent.mName.get() + "</b>" + " " +
                                "(" + String.format("%.1fkm", (DistanceUtils.getDistance(
                                                                   location.getLatitude(), location.getLongitude(),
                                                                   mEvent.getLatitude(), mEvent.getLongitude()))/ 1000.0f) + ")";
            } else {
                footer = "<b>" + mEvent.mName.get() + "</b>";
            }
        }

        return Html.fromHtml(footer);
    }

    @Override
    protected MapboxMap.OnMarkerClickListener getMarkerClickListener() {
        // marker clicks are not handled here
        return marker -> false;
    }

    @Override
    public ObservableList<PoiListItem> getPois() {
        // A new empty list on each call, so the base class has no POIs to render.
        ObservableList<PoiListItem> pois = new ObservableArrayList<>();
        return pois;
    }

    @Override
    public void onStop() {
        if (getMap() != null) {
            // Zoom is copied into the inherited mRestoreZoom before the base stop logic runs,
            // while the map is still reachable.
            mRestoreZoom = getMap().getCameraPosition().zoom;
        }
        super.onStop();
    }

    private void trackRouting() {
        if (mEvent == null) {
            return;
        }
        AppTrackingService.INSTANCE.trackEvent(new EventDetailMapTrackingEvents.PlanRoute(TrackingParameterMapper.toTrackingParameters(mEvent)));
    }

    private void trackCenterUser() {
        if (mEvent == null) {
            return;
        }
        AppTrackingService.INSTANCE.trackEvent(new EventDetailMapTrackingEvents.ShowCurrentLocation(TrackingParameterMapper.toTrackingParameters(mEvent)));
    }

    private void trackCenterEvent() {
        if (mEvent == null) {
            return;
        }
        AppTrackingService.INSTANCE.trackEvent(new EventDetailMapTrackingEvents.ShowPoiLocation(TrackingParameterMapper.toTrackingParameters(mEvent)));
    }
}
