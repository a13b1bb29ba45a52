/*
 * Base presenter for Mapbox map screens: it registers a map with MapProvider, sets up UI settings,
 * the user-location layer, zoom limits and camera listeners, and decides which "center" buttons to
 * show. mCheckCenters maps each Center kind given to the constructor to a show/hide flag.
 * checkCenterIconVisibility recomputes those flags whenever the camera goes idle, an accurate
 * location arrives or a camera animation ends through CheckCenterVisibilityCallback.
 * focusCameraOnCenter moves the camera when a button is pressed, and behaviour for each screen is
 * picked by instanceof checks on the concrete presenters. initMap has to run first, since getMap
 * looks the map up by the id it stores.
 */
package com.welletix.ausflug.presenter;

import android.graphics.drawable.Drawable;
import android.location.Location;
import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ObservableArrayMap;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;
import androidx.databinding.ObservableLong;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welletix.ausflug.R;
import com.welletix.ausflug.app.DBRegioApp;
import com.welletix.ausflug.logic.MapProvider;
import com.welletix.ausflug.logic.MapProviderHelper;
import com.welletix.ausflug.logic.PoiProvider;
import com.welletix.ausflug.logic.PoiUtils;
import com.welletix.ausflug.presenter.model.PoiDetailItem;
import com.welletix.ausflug.presenter.model.PoiListItem;
import com.welletix.ausflug.presenter.model.TourDetailItem;
import com.welletix.ausflug.ui.views.CenterItemLayoutManager;
import com.welletix.ausflug.utils.AutoCancellableHandler;
import com.welletix.ausflug.utils.Constants;
import com.welletix.ausflug.utils.DistanceUtils;
import com.welletix.ausflug.utils.LocationProvider;
import com.welletix.ausflug.utils.LocationUpdateEvent;
import com.welletix.ausflug.utils.PermissionHelper;
import com.welletix.ausflug.utils.enums.TripType;
import com.mapbox.mapboxsdk.Mapbox;
import com.mapbox.mapboxsdk.WellKnownTileServer;
import com.mapbox.mapboxsdk.annotations.Marker;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.exceptions.InvalidLatLngBoundsException;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.location.LocationComponent;
import com.mapbox.mapboxsdk.location.LocationComponentActivationOptions;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.mapboxsdk.maps.UiSettings;

import de.appsfactory.mvplib.annotations.MVPIncludeToState;
import de.appsfactory.mvplib.util.ObservableString;

import java.util.List;

import timber.log.Timber;

public abstract class BaseMapPresenter extends ErrorLoadingPresenter implements LocationUpdateEvent {

    /**
     * Stays -1 until initMap stores the id returned by MapProvider.setMap; getMap resolves the map
     * through this id on every call.
     */
    protected long mMapId = -1;
    protected boolean mCompassRecolored = false;
    protected boolean mCheckCenterIconsVisibility = true;
    @MVPIncludeToState
    protected boolean mIsFirstFocusOfCamera = true;

    /**
     * Zoom captured in onPause, or just before centering on the user location; onResume restores
     * the camera only when this is nonzero and a camera center was saved, so 0 means nothing to
     * restore.
     */
    @MVPIncludeToState
    public double mRestoreZoom;

    /**
     * Kinds of center buttons a map screen can offer; they are the keys of mCheckCenters and the
     * argument to focusCameraOnCenter.
     */
    public enum Center {
        USERLOCATION,
        POI,
        POIBOUNDS,
        TOURBOUNDS,
        ROUTEBOUNDS,
        TOURLISTBOUNDS,
        EVENT
    }

    /**
     * Passed to camera moves so that when an animation finishes, the center icons are rechecked
     * 300 ms later on a handler bound to this presenter; cancellation does nothing, as inherited
     * from CustomCancelableCallback.
     */
    public class CheckCenterVisibilityCallback extends CustomCancelableCallback implements MapboxMap.CancelableCallback {

        @Override
        public void onFinish() {
            Timber.d("onFinish -> checkCenterIconVisibility");
            new AutoCancellableHandler(BaseMapPresenter.this).postDelayed(BaseMapPresenter.this::checkCenterIconVisibility, 300);
        }
    }

    public final ObservableString mMessage = new ObservableString();
    @MVPIncludeToState
    protected LatLng mLastCameraCenter = null;

    @MVPIncludeToState
    public final ObservableString mDistanceToSelectedPoi = new ObservableString("");
    /**
     * NO_POSITION (-1) means no list item is highlighted; restoreRecyclerViewPosition and its
     * bottom map padding act only for values of 0 or more.
     */
    @Bindable
    @MVPIncludeToState
    public final ObservableInt mHighlightedPosition = new ObservableInt(RecyclerView.NO_POSITION);
    @MVPIncludeToState
    public final ObservableLong mHighlightedPoiId = new ObservableLong(RecyclerView.NO_ID);

    protected boolean mLocationPermissionGranted = false;
    /**
     * Set to true in the only constructor, so the user-location checks below pass whenever
     * permission is granted.
     */
    public final boolean mShowUserLocation;
    public Location mLastLocation;
    /**
     * Created once in initMap, only after the map style is loaded, and then started or stopped
     * with the resume and pause lifecycle.
     */
    protected LocationComponent mLocationComponent;
    public final ObservableBoolean mCompassShown = new ObservableBoolean();
    protected final ObservableBoolean mCameraMoved = new ObservableBoolean();
    @Bindable
    @MVPIncludeToState
    public TourDetailItem mTour;

    /**
     * True means the center button for that kind should be shown. Only keys passed to the
     * constructor exist here, and checkCenterIconVisibility only updates those keys.
     */
    @Bindable
    @MVPIncludeToState
    public final ObservableArrayMap<Center, Boolean> mCheckCenters = new ObservableArrayMap<>();

    @Bindable
    public RecyclerView mPoiImageRecyclerView;

    /**
     * Each requested Center starts hidden (false); a repeated value collapses into one key, and a
     * null array leaves the map empty so no button is ever checked.
     */
    public BaseMapPresenter(Center... checkCenters) {
        if (checkCenters != null) {
            for (Center checkPos : checkCenters) {
                mCheckCenters.put(checkPos, false);
            }
        }

        mShowUserLocation = true;
    }

    @Override
    protected void onPresenterCreated() {
        super.onPresenterCreated();

        // Mapbox has to be initialised with the access token before any MapView is used; this is
        // skipped when there is no context.
        if (getContext() != null) {
            Mapbox.getInstance(getContext(), DBRegioApp.getStringFromRes(R.string.mapbox_access_token),WellKnownTileServer.Mapbox);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Timber.d("onResume called.");
        mCheckCenterIconsVisibility = true;

        // onPause disabled the location layer, so it is re-enabled here, but only if the
        // permission is still granted.
        if (mLocationComponent != null && PermissionHelper.hasLocationPermission()) {
            mLocationComponent.setLocationComponentEnabled(true);
            mLocationComponent.onStart();
        }

        // Moves back to the camera saved in onPause; the callback rechecks the center icons once
        // the move ends.
        if (mRestoreZoom != 0 && mLastCameraCenter != null)  {
            Timber.d("restore camera position");
            MapProvider.getInstance().focusCameraCancelable(mMapId, mLastCameraCenter,(float)mRestoreZoom, new CheckCenterVisibilityCallback());
        }

        // Delayed 200 ms so the RecyclerView has a chance to be laid out before the highlighted
        // item is scrolled back into place.
        new AutoCancellableHandler(this).postDelayed(this::restoreRecyclerViewPosition, 200);
    }

    @Override
    public void onPause() {
        Timber.d("onPause called");

        // Camera state is saved, and the location layer stopped, only when a map is registered;
        // without one, both are left unchanged.
        if (getMap() != null) {
            mLastCameraCenter = getMap().getCameraPosition().target;
            mRestoreZoom = getMap().getCameraPosition().zoom;

            if (mLocationComponent != null) {
                mLocationComponent.onStop();
                mLocationComponent.setLocationComponentEnabled(false);
            }
        }

        super.onPause();
    }

    @Override
    public void onDestroy() {
        Timber.d("onDestroy called");

        // Hides the image list and detaches the marker click listener before the base class tears
        // down.
        MapboxMap map = getMap();
        if (map != null) {
            hideRecyclerView(true);
            map.setOnMarkerClickListener(null);

        }

        super.onDestroy();
    }

    /**
     * May return null, for example before initMap has stored a real id; most callers here check
     * for that.
     */
    public MapboxMap getMap() {
        return MapProvider.getInstance().getMap(mMapId);
    }

    abstract void customizeMap();

    public abstract ObservableList<PoiListItem> getPois();

    public int getOverlayTextColor() {
        return R.color.grey_dark;
    }


    /**
     * Clears the selection: hides the image list and resets both the highlighted position and the
     * POI id to their "none" values.
     */
    public void deselectPoiTextViews() {
        hideRecyclerView(true);

        mHighlightedPosition.set(RecyclerView.NO_POSITION);
        mHighlightedPoiId.set(RecyclerView.NO_ID);
    }

    /**
     * The map is registered first so that every later getMap() call in this method returns it. If
     * no location component exists yet and the style is not loaded, the method returns early and
     * skips zoom limits, listeners, customizeMap and the layout manager update.
     */
    public void initMap(MapboxMap map, MapView mapView) {
        mMapId = MapProvider.getInstance().setMap(map);

        final UiSettings uiSettings = getMap().getUiSettings();
        uiSettings.setLogoEnabled(false);
        uiSettings.setTiltGesturesEnabled(false);
        uiSettings.setAttributionEnabled(false);

        final Drawable compassIcon = DBRegioApp.getDrawableFromRes(R.drawable.ico_map_compass);
        if (compassIcon != null) {
            uiSettings.setCompassImage(compassIcon);
        }

        if (mLocationComponent == null) {
            Style style = map.getStyle();
            if (style == null) {
                Timber.e("Cannot initialize location component!");
                return;
            }
            mLocationComponent = map.getLocationComponent();
            // Activation needs the loaded style, which is why a missing style aborts
            // initialisation above.
            mLocationComponent.activateLocationComponent(LocationComponentActivationOptions.builder(getContext(), style).build());
        }

        if (PermissionHelper.hasLocationPermission()) {
            mLocationComponent.setLocationComponentEnabled(true);
            mLocationComponent.onStart();
        }

        getMap().setMinZoomPreference(Constants.MIN_ZOOM);
        getMap().setMaxZoomPreference(Constants.MAX_ZOOM);

        // Keeps the camera target inside the default region bounds supplied by LocationProvider.
        getMap().setLatLngBoundsForCameraTarget(LocationProvider.getInstance().getDefaultLatLngBounds());

        // mCameraMoving blocks checkCenterIconVisibility while a gesture or animation runs; the
        // idle listener clears it and then rechecks, so icons are computed only for settled
        // positions.
        getMap().addOnCameraMoveStartedListener(reason -> mCameraMoving = true);
        getMap().addOnCameraIdleListener(() -> {
            mCameraMoving = false;
            checkCenterIconVisibility();
        });
        getMap().addOnCameraMoveListener(() -> {
            CameraPosition position = getMap().getCameraPosition();
            // The compass is shown while the map is rotated or tilted, e.g. bearing 30 gives true,
            // while bearing 0 with tilt 0 gives false.
            mCompassShown.set(position.bearing != 0 || position.tilt != 0);
        });

        customizeMap();
        updateLayoutManager();

        new AutoCancellableHandler(this).postDelayed(this::restoreRecyclerViewPosition, 200);
    }

    public void setLocationPermissionsState(boolean state) {
        mLocationPermissionGranted = state;
    }

    /**
     * Only fixes with accuracy under 500 are used; a fix reporting 600 is dropped without any icon
     * recheck. The location layer is fed the fix only when the style is fully loaded, but accurate
     * fixes trigger a recheck even without permission.
     */
    @Override
    public void onLocationUpdate(Location newLocation) {
        Timber.d("Event LocationUpdate received: %s", newLocation);

        if (getMap() != null) {
            if (newLocation.getAccuracy() < 500.0F) {
                if (PermissionHelper.hasLocationPermission() && mShowUserLocation) {
                    if (LocationProvider.getInstance().checkLocationProviderActive()) {
                        mLastLocation = newLocation;

                        if (mLocationComponent != null && getMap() != null && getMap().getStyle() != null
                                && getMap().getStyle().isFullyLoaded()) {
                            mLocationComponent.forceLocationUpdate(mLastLocation);
                        }
                    }
                }

                checkCenterIconVisibility();
            }
        }
    }

    public void onClickCenterLocation(Center center) {
        handleCameraCenter(center);
    }

    /**
     * Clears any selection and resets the bearing to north before moving; it calls getMap()
     * without a null check, so a map must already be registered.
     */
    protected void handleCameraCenter(Center center) {
        deselectPoiTextViews();
        getMap().resetNorth();

        focusCameraOnCenter(center);
    }

    /**
     * Fits the camera to the list's bounds; when the helper gives no bounds or the bounds are
     * invalid, it falls back to the default location at the default POI zoom.
     */
    protected void focusOnList(List<PoiListItem> list) {
        try {
            LatLngBounds bounds = MapProviderHelper.INSTANCE.getBounds(list);
            if (bounds != null) {
                MapProvider.getInstance().focusCamera(mMapId, bounds, new CheckCenterVisibilityCallback());
            } else {
                centerOnDefaultLatLng();
            }

        } catch (InvalidLatLngBoundsException ex) {
            centerOnDefaultLatLng();
        }
    }

    protected void centerOnDefaultLatLng() {
        centerOnLatLng(LocationProvider.getInstance().getDefaultLocationAsLatLng());
    }

    protected void centerOnLatLng(LatLng latlng) {
        MapProvider.getInstance().focusCamera(mMapId, latlng, Constants.DEFAULT_POI_ZOOM, new CheckCenterVisibilityCallback());
    }

    protected void centerOnLatLng(double latitude, double longitude) {
        LatLng latlng = new LatLng(latitude, longitude);

        MapProvider.getInstance().focusCamera(mMapId, latlng, Constants.DEFAULT_POI_ZOOM, new CheckCenterVisibilityCallback());
    }

    /**
     * The move runs 50 ms later and first clears the map padding, which
     * restoreRecyclerViewPosition may have set to 420 at the bottom. The map is captured before
     * the delay, and each case applies only to its matching subclass.
     */
    protected void focusCameraOnCenter(Center center) {
        final MapboxMap map = getMap();
        if (map == null)
            return;

        new AutoCancellableHandler(this).postDelayed(() -> {
            map.setPadding(0, 0, 0, 0);

        switch (center) {
            case USERLOCATION:
                // Without a known fix nothing happens; otherwise it eases to the fix at the
                // default POI zoom over 200 ms.
                if (mLastLocation != null) {
                    //remember the current zoom level for a later restore
                    mRestoreZoom = map.getCameraPosition().zoom;
                    map.easeCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(mLastLocation), Constants.DEFAULT_POI_ZOOM), 200, new CheckCenterVisibilityCallback());
                }
                break;
            case POIBOUNDS:
                // A single POI is centered directly; for any other count the camera moves only
                // when the helper returns non-null bounds.
                if (getPois().size() == 1) {
                    centerOnLatLng(new LatLng(getPois().get(0).getLatitude(), getPois().get(0).getLongitude()));
                }
                else {
                    LatLngBounds bounds = MapProviderHelper.INSTANCE.getBounds(getPois());
                  if(bounds!= null)  MapProvider.getInstance().focusCamera(mMapId, bounds, new CheckCenterVisibilityCallback());
                }
                break;

            case TOURBOUNDS: {
                // Any missing tour, missing or invalid bounds, or other presenter type falls back
                // to the default location.
                if (this instanceof TourDetailMapPresenter && ((TourDetailMapPresenter) this).mTour != null) {
                    try {
                        Long id = ((TourDetailMapPresenter) this).mTour.getId();

                        LatLngBounds bounds = MapProvider.getTourBounds(id);
                        if (bounds != null) {
                            MapProvider.getInstance().focusCamera(mMapId, bounds, new CheckCenterVisibilityCallback());
                        } else {
                            centerOnDefaultLatLng();
                        }
                    } catch (InvalidLatLngBoundsException ex) {
                        centerOnDefaultLatLng();
                    }
                } else {
                    centerOnDefaultLatLng();
                }
                break;
            }

            case TOURLISTBOUNDS:
                if (this instanceof TourListMapPresenter) {
                    // Clears the list selection before fitting; a null list leaves the camera
                    // where it is.
                    List<PoiListItem> list = ((TourListMapPresenter) this).mListItems;
                    ((TourListMapPresenter) this).setSelectedPosition(RecyclerView.NO_POSITION);
                    if (list != null) {
                        focusOnList(list);
                    }
                } else {
                    centerOnDefaultLatLng();
                }
                break;

            case POI:
                if (this instanceof PoiDetailMapPresenter && ((PoiDetailMapPresenter) this).mPoi != null) {
                    // Reloads the POI details by id from PoiProvider and centers on those
                    // coordinates, staying put when no details are found.
                    PoiDetailItem item = PoiProvider.getInstance().getPoiDetails(((PoiDetailMapPresenter) this).mPoi.getId());
                    if (item != null) {
                        centerOnLatLng(item.getLatitude(), item.getLongitude());
                    }
                }
                break;
            case ROUTEBOUNDS:
                if (this instanceof RoutePlanningFeetPresenter) {
                    CameraPosition cameraPosition = map.getCameraPosition();
                    {
                        RoutePlanningFeetPresenter presenter = (RoutePlanningFeetPresenter)this;
                        // Needs both endpoints and at least two route points, because the bounds
                        // builder takes the full point list; the bounds are widened through
                        // addPaddingToBounds with 0.4.
                        if (presenter.mFrom != null && presenter.mTo != null && presenter.mLatLngs.size() > 1) {
                            LatLngBounds bounds = new LatLngBounds.Builder().includes(presenter.mLatLngs).build();
                            MapProvider.getInstance().focusCamera(mMapId, DistanceUtils.addPaddingToBounds(bounds, 0.4), new CheckCenterVisibilityCallback());
                        }
                    }
                }
                break;
            default:
        }
        }, 50);
    }


    /**
     * True between a camera move start and the next idle event; read by checkCenterIconVisibility.
     */
    private boolean mCameraMoving = false;

    /**
     * Supplies an empty onCancel so subclasses only have to implement onFinish.
     */
    public abstract class CustomCancelableCallback implements MapboxMap.CancelableCallback {
        @Override
        public void onCancel() { }
    }

    public interface OnItemSelectedListener {
        void onItemSelected(int position);
    }

    /**
     * Skipped when there is no map, the screen is not visible or the camera is moving. Otherwise
     * each requested Center flag is recomputed from the camera target, and bound views are
     * notified at the end.
     */
    public void checkCenterIconVisibility() {
        Timber.d("checkCenterIconVisibility");

        if(getMap() == null || !isVisibleToUser() || mCameraMoving)
            return;

        Timber.d("current zoom: %s", getMap().getCameraPosition().zoom);

        LatLngBounds metropolotanBounds = LocationProvider.getInstance().getDefaultLatLngBounds();
        for (Center checkPos : mCheckCenters.keySet()) {
            switch (checkPos) {

                case USERLOCATION:
                    if (mLastLocation != null) {
                        // If the camera has no target, the distance stays at Float.MAX_VALUE, so
                        // the user-location button is shown.
                        float distance = Float.MAX_VALUE;
                        if (getMap().getCameraPosition().target != null) {
                            distance = DistanceUtils.getDistance(new LatLng(mLastLocation.getLatitude(), mLastLocation.getLongitude()), getMap().getCameraPosition().target);
                        }

                        // Shown when the camera target is more than 100 from the last fix, as
                        // measured by DistanceUtils.getDistance; the flag keeps its old value
                        // while no fix is known.
                        mCheckCenters.put(checkPos, mShowUserLocation && distance > 100.0F);
                    }
                    break;

                case POIBOUNDS:
                    if(BaseMapPresenter.this instanceof PoiListMapPresenter) {
                        // With several POIs, the button appears once the camera is more than 1000
                        // from the center of their bounds; with one POI the limit is 100, and with
                        // none it is hidden.
                        if (getPois().size() > 1) {
                            LatLngBounds bounds = MapProviderHelper.INSTANCE.getBounds(getPois());
                            if(bounds!=null) {
                                LatLng centerOfPois = bounds.getCenter();
                                double distance = DistanceUtils.getDistance(centerOfPois, getMap().getCameraPosition().target);
                                mCheckCenters.put(checkPos, distance > 1000.0F);
                            }
                            break;
                        } else if (getPois().size() == 1) {
                            LatLng center = new LatLng(getPois().get(0).getLatitude(),getPois().get(0).getLongitude());
                            double distance = DistanceUtils.getDistance(center, getMap().getCameraPosition().target);
                            mCheckCenters.put(checkPos, distance > 100.0F);
                        } else {
                            mCheckCenters.put(checkPos, false);
                        }
                    }
                    break;

                case TOURBOUNDS: {
                    if (BaseMapPresenter.this instanceof TourDetailMapPresenter &&
                            getMap().getCameraPosition().target != null &&
                            ((TourDetailMapPresenter) this).mTour != null &&
                            getMap().getCameraPosition().target.getLatitude() > 1) // ignore when no CameraPosition has been initialized yet

                    {
                        Long id = ((TourDetailMapPresenter) this).mTour.getId();
                        // This reassigns the shared local metropolotanBounds, so cases handled
                        // later in the same loop see the tour bounds. The button is shown whenever
                        // the camera target lies outside them or they are null.
                        metropolotanBounds = MapProvider.getTourBounds(id);
                        boolean visible = metropolotanBounds != null && metropolotanBounds.contains(getMap().getCameraPosition().target);
                        mCheckCenters.put(checkPos, !visible);
                    }
                    break;
                }
                case POI:
                    if (BaseMapPresenter.this instanceof PoiDetailMapPresenter) {
                        PoiDetailItem mPoi = ((PoiDetailMapPresenter) this).mPoi;
                        if (mPoi != null) {
                            LatLng lastDetailPosition = new LatLng(mPoi.getLatitude(), mPoi.getLongitude());
                            double distance = DistanceUtils.getDistance(lastDetailPosition, getMap().getCameraPosition().target);
                            mCheckCenters.put(checkPos, distance > 100.0F);
                        } else {
                            mCheckCenters.put(checkPos, false);
                        }
                    }
                    break;
                case ROUTEBOUNDS:
                    if (BaseMapPresenter.this instanceof RoutePlanningFeetPresenter) {
                        if (getMap().getCameraPosition().target == null) {
                            // continue skips to the next Center without changing this flag.
                            continue;
                        }
                        List<LatLng> routePoints = ((RoutePlanningFeetPresenter) this).mLatLngs;
                        // Falls back to whatever metropolotanBounds holds when there are fewer
                        // than two route points.
                        LatLngBounds routeBounds = metropolotanBounds;

                        if (routePoints != null && !routePoints.isEmpty() && routePoints.size() > 1) {
                            routeBounds = DistanceUtils.addPaddingToBounds(MapProviderHelper.INSTANCE.getBoundsForLatLngs(routePoints), 0.4);
                        }
                        mCheckCenters.put(checkPos, compareWithCameraViewBounds(routeBounds));
                    }
                    break;
                case TOURLISTBOUNDS:
                    if (BaseMapPresenter.this instanceof TourListMapPresenter) {
                        if (getMap().getCameraPosition().target == null) {
                            continue;
                        }
                        // ignore when no CameraPosition has been initialized yet
                        if (getMap().getCameraPosition().target.getLatitude() > 1) {
                            ObservableList<PoiListItem> routePoints = ((TourListMapPresenter) this).mListItems;
                            metropolotanBounds = MapProviderHelper.INSTANCE.getBounds(routePoints);
                            mCheckCenters.put(checkPos, compareWithCameraViewBounds(metropolotanBounds));
                        }
                    }
                    break;
                default:
            }

        }

        notifyPropertyChanged(2);
    }

    /**
     * Returns true when the bounds contain the visible region or when the visible region does not
     * fully contain the bounds. It returns false for a null map or null bounds, or when the whole
     * area is on screen, e.g. a short route that fits entirely in view hides the button.
     */
    private boolean compareWithCameraViewBounds(LatLngBounds bounds) {
        MapboxMap map = getMap();
        if (map != null) {
            LatLngBounds cameraBounds = getMap().getProjection().getVisibleRegion().latLngBounds;
            boolean atLeastPartlyVisible = false;
            if (bounds != null) {
                if (bounds.contains(cameraBounds)) { //map view is from inside routeline
                    atLeastPartlyVisible = true;
                } else {
                    LatLngBounds cameraBoundsWithMargin = DistanceUtils.addPaddingToBounds(cameraBounds, 10.0);
                    if (!cameraBounds.contains(bounds)) { // route is bigger than camera view
                        atLeastPartlyVisible = true;
                    }
                }

            }
            return atLeastPartlyVisible;
        }

        return false;
    }

    /**
     * Hands the list's measured width, the width of its first child and the adapter item count to
     * CenterItemLayoutManager, using 0 for anything not yet available.
     */
    public RecyclerView.LayoutManager getLayoutManager() {
        return new CenterItemLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL,
                mPoiImageRecyclerView != null ? mPoiImageRecyclerView.getMeasuredWidth() : 0,
                mPoiImageRecyclerView != null && mPoiImageRecyclerView.getChildCount() > 0 ? mPoiImageRecyclerView.getChildAt(0).getMeasuredWidth() : 0,
                mPoiImageRecyclerView != null && mPoiImageRecyclerView.getAdapter() != null ? mPoiImageRecyclerView.getAdapter().getItemCount() : 0);
    }

    /**
     * Only swaps the layout manager once an adapter is attached, because the item count comes from
     * it.
     */
    public void updateLayoutManager() {
        Timber.d("update Layout Manager");
        if (mPoiImageRecyclerView != null && mPoiImageRecyclerView.getAdapter() != null) {
            Timber.d("mPoiImageRecyclerView.getAdapter() != null");
            mPoiImageRecyclerView.setLayoutManager(getLayoutManager());
        }
    }

    abstract protected void updateRecyclerViewWithNewPosition(int newPosition, boolean smoothscroll, boolean withAnimation);
    abstract public void setPoiImageRecyclerView(RecyclerView recyclerView);

    /**
     * Restores only a real highlighted position. Bottom padding of 420 is applied 50 ms later and
     * rechecks the position at that time, so a cleared selection gets 0; list presenters scroll
     * without smooth scrolling.
     */
    public void restoreRecyclerViewPosition() {
        if (mHighlightedPosition.get() >= 0) {

            if (getMap() != null) {
                new AutoCancellableHandler(this).postDelayed(() -> {
                        getMap().setPadding(0, 0, 0, mHighlightedPosition.get() >= 0 ? 420 : 0);
                }, 50);
            }
            Timber.d("restore highlighted position %s", mHighlightedPosition.get());
            updateRecyclerViewWithNewPosition(mHighlightedPosition.get(),!(this instanceof PoiListMapPresenter) && !(this instanceof TourListMapPresenter), true);
        }
    }

    public void hideRecyclerView(boolean hide) {
        Timber.d("hide recyclerview %s", hide);

        if (mPoiImageRecyclerView != null) {
            // INVISIBLE rather than GONE keeps the list's layout size, which getLayoutManager
            // measures.
            mPoiImageRecyclerView.setVisibility(hide ? View.INVISIBLE : View.VISIBLE);
        }
    }

    /**
     * Markers without a snippet are not consumed (false), so the map handles the click itself. For
     * others the list is shown, the marker selected and the distance label set from the last known
     * location when one exists.
     */
    protected MapboxMap.OnMarkerClickListener getMarkerClickListener() {
        return marker -> {
            if (marker.getSnippet() != null) {

                hideRecyclerView(false);

                setMarkerSelected(marker, true, true);


                Location lastLocation = LocationProvider.getInstance().getLastKnownLocation();
                if (lastLocation != null) {
                    LatLng location = marker.getPosition();
                    mDistanceToSelectedPoi.set(PoiUtils.getDistanceLabel(lastLocation, location.getLatitude(), location.getLongitude()));
                }

                return true;
            } else {
                return false;
            }
        };
    }

    /**
     * Empty hook; subclasses override it to highlight the marker and its list item.
     */
    protected void setMarkerSelected(Marker marker, boolean selected, boolean checkCenterIcons) {

    }

    public Drawable getTourListFABIcon() {
        return DBRegioApp.getDrawableFromRes(R.drawable.ico_map_center_tour);
    }

    /**
     * Picks the round-trip icon when the tour's trip type drawable id equals the ROUNDTRIP overlay
     * id and the plain trip icon for any other nonzero id, and returns null when there is no tour
     * or the id is 0.
     */
    public Drawable getRoundTripFABIcon() {
        if (mTour != null && mTour.getTripTypeResourceId() != 0) {
            if (mTour.getTripTypeResourceId() == TripType.ROUNDTRIP.getOverlayDrawableId()) {
                return DBRegioApp.getDrawableFromRes(R.drawable.ico_map_tour_center_roundtrip);
            } else {
                return DBRegioApp.getDrawableFromRes(R.drawable.ico_map_tour_center_trip);
            }
        } else if (mTour != null && mTour.getTripTypeResourceId() != 0) {
            return DBRegioApp.getDrawableFromRes(mTour.getTripTypeResourceId());
        }

        return null;
    }
}
