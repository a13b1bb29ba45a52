/*
 * Map screen for a single POI, built on BaseMapPresenter. customizeMap centers the camera on the
 * POI and adds one marker with its category's selected icon. The footer shows the POI name in bold
 * plus its distance from the user when a location is known. It is refreshed on start and on every
 * location update. There is no POI list or image carousel, and marker clicks are not consumed. The
 * floating button opens route planning from the current position to the POI, or shows a GPS-off
 * toast when permission, an active provider or a last known position is missing.
 */
package com.welletix.ausflug.presenter;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;

import androidx.databinding.Bindable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.RecyclerView;

import com.welletix.ausflug.R;
import com.welletix.ausflug.app.DBRegioApp;
import com.welletix.ausflug.logic.MapProvider;
import com.welletix.ausflug.logic.PoiUtils;
import com.welletix.ausflug.presenter.model.LocationItem;
import com.welletix.ausflug.presenter.model.PoiDetailItem;
import com.welletix.ausflug.presenter.model.PoiListItem;
import com.welletix.ausflug.ui.activities.RoutePlanningActivity;
import com.welletix.ausflug.ui.views.ObservableSpannableString;
import com.welletix.ausflug.utils.Constants;
import com.welletix.ausflug.utils.LocationProvider;
import com.welletix.ausflug.utils.LocationUpdateEvent;
import com.welletix.ausflug.utils.MathUtils;
import com.welletix.ausflug.utils.PermissionHelper;
import com.welletix.ausflug.utils.ToastUtils;
import com.welletix.ausflug.utils.enums.PoiCategory;
import com.mapbox.mapboxsdk.annotations.MarkerOptions;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapboxMap;

import de.appsfactory.mvplib.annotations.MVPIncludeToState;

import timber.log.Timber;

public class PoiDetailMapPresenter extends BaseMapPresenter implements LocationUpdateEvent {

    @Bindable
    @MVPIncludeToState
    public final PoiDetailItem mPoi;

    @Bindable
    @MVPIncludeToState
    public final ObservableSpannableString mFooter = new ObservableSpannableString();


    public PoiDetailMapPresenter(PoiDetailItem poi) {
        super(Center.POI, Center.USERLOCATION);
        mPoi = poi;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Asks for a fresh location before building the footer from the last known one; a null
        // location gives just the name.
        LocationProvider.getInstance().refreshLocationIfNecessary();
        mFooter.set(new SpannableString(getFooter(LocationProvider.getInstance().getLastKnownLocation())));
    }

    @Override
    public ObservableList<PoiListItem> getPois() {
        // A new empty list on each call, so the base map shows no POI list.
        return new ObservableArrayList<>();
    }

    @Override
    protected MapboxMap.OnMarkerClickListener getMarkerClickListener() {
        // Returning false leaves the click unconsumed, so the map's default marker handling still
        // applies.
        return marker -> false;
    }

    @Override
    public void setPoiImageRecyclerView(RecyclerView poiImageRecyclerView) {
        //No images
    }

    public void onClickFloatingButton(){
        LatLng fromLocation =  LocationProvider.getInstance().getLastKnownLocationAsLatLng();
        if (PermissionHelper.hasLocationPermission() && LocationProvider.getInstance().checkLocationProviderActive() && fromLocation != null) {
            //get parts of poi address
            String[] parts = mPoi.getAddress().split(",");
            String city = "";
            if (parts.length > 1){
                city = parts[parts.length - 1];
            }
            Context context = getContext();
            if (context != null) {
                Intent intent = RoutePlanningActivity.getStartIntentForPoi(
                        context,
                        new LocationItem(
                                DBRegioApp.getStringFromRes(R.string.planning_current_position) + ", "
                                        + MathUtils.round((float) fromLocation.getLatitude(), 3) + ", "
                                        + MathUtils.round((float) fromLocation.getLongitude(), 3), fromLocation, ""),
                        new LocationItem(mPoi.getName() + ", " + city,
                                new LatLng(mPoi.getLatitude(), mPoi.getLongitude()), ""),
                        mPoi.getId()
                );
                context.startActivity(intent);
            }
        } else {
            ToastUtils.INSTANCE.showCustomToast(DBRegioApp.getStringFromRes(R.string.error_gps_off));
        }
    }

    @Override
    protected void updateRecyclerViewWithNewPosition(int itemPosition, boolean pinItem, boolean scroll) {
        //no images
    }

    @Override
    public void onLocationUpdate(Location location) {
        super.onLocationUpdate(location);
        // Called after the base class has handled the location, so the footer distance follows
        // each update.
        mFooter.set(getFooter(location));
    }

    @Override
    void customizeMap() {
        MapProvider mapProvider = MapProvider.getInstance();
        // A latitude or longitude of exactly 0 counts as no position, so no camera move or marker
        // happens.
        if (mPoi != null && mPoi.getLatitude() != 0 && mPoi.getLongitude() != 0) {
            LatLng location = new LatLng(mPoi.getLatitude(), mPoi.getLongitude());
            Timber.d("poi location " + mPoi.getLatitude() + " " + mPoi.getLongitude());

            mapProvider.focusCamera(mMapId, location,
                    Constants.DEFAULT_POI_ZOOM, new BaseMapPresenter.CheckCenterVisibilityCallback());

            Timber.d("add poi marker at location " + location.toString());
            getMap().addMarker(new MarkerOptions()
                            .position(location)
                            .icon(PoiCategory.getPoiCategory(mPoi.getPrimaryCategoryKey()).getCategoryIconSelected())
            );
        }
        // Loading ends whether or not a marker was placed.
        getMIsLoading().postValue(false);
    }

    public Spanned getFooter(Location location) {
        if (mPoi != null) {
            if (location != null){
                return Html.fromHtml("<b>" + mPoi.getName() + "</b>" + " " +
                        "(" + PoiUtils.getDistanceLabel(location, mPoi.getLatitude(), mPoi.getLongitude()) + ")");
            }
            return Html.fromHtml("<b>" + mPoi.getName() + "</b>");
        }
        // Without a POI, the footer is an empty Spanned.
        return Html.fromHtml("");

    }

    @Override
    public void onStop() {
        if (getMap() != null) {
            // The current zoom is kept in mRestoreZoom before stopping; a null map leaves the
            // previous value.
            mRestoreZoom = getMap().getCameraPosition().zoom;
        }
        super.onStop();
    }

}
