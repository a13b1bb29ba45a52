/*
 * Drives the map tab of a tour detail screen. It builds a carousel of image items for the start
 * station, each tour POI and, unless the tour is a round trip, the end station, and keeps that
 * carousel, the map markers and the highlighted position in step. A carousel snap, a marker click
 * or a map tap each set mHighlightedPosition, item alpha and mHighlightedPoiId, then call
 * checkMarkers, which swaps pin icons and moves the camera. It also toggles coloured track
 * rendering and reports legend changes both through mMapLegendEventsEmitter and the EventBus.
 */
package com.welletix.ausflug.presenter;

import android.location.Location;
import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.welletix.ausflug.R;
import com.welletix.ausflug.app.DBRegioApp;
import com.welletix.ausflug.logic.MapProvider;
import com.welletix.ausflug.logic.MapProviderHelper;
import com.welletix.ausflug.logic.PoiUtils;
import com.welletix.ausflug.networking.models.pixelpoint.Modality;
import com.welletix.ausflug.presenter.event.MapLegendEvent;
import com.welletix.ausflug.presenter.event.PoiMapEvent;
import com.welletix.ausflug.presenter.model.MapPOIImageItem;
import com.welletix.ausflug.presenter.model.PoiListItem;
import com.welletix.ausflug.presenter.model.TourDetailItem;
import com.welletix.ausflug.presenter.model.TourPoiItem;
import com.welletix.ausflug.ui.activities.poi_detail.PoiDetailActivity;
import com.welletix.ausflug.utils.AutoCancellableHandler;
import com.welletix.ausflug.utils.Constants;
import com.welletix.ausflug.utils.EventBus;
import com.welletix.ausflug.utils.Events;
import com.welletix.ausflug.utils.LocationUpdateEvent;
import com.welletix.ausflug.utils.StringUtils;
import com.welletix.ausflug.utils.ToastUtils;
import com.welletix.ausflug.utils.enums.PoiCategory;
import com.mapbox.geojson.Feature;
import com.mapbox.mapboxsdk.annotations.Icon;
import com.mapbox.mapboxsdk.annotations.Marker;
import com.mapbox.mapboxsdk.annotations.Polyline;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapboxMap;

import de.appsfactory.mvplib.annotations.MVPIncludeToState;
import de.appsfactory.mvplib.presenter.MVPEventEmitter;

import java.util.List;

import timber.log.Timber;

public class TourDetailMapPresenter extends BaseMapPresenter implements PoiMapEvent, LocationUpdateEvent {

    /**
     * Carousel items in order; customizeMap and checkMarkers treat an item's index as the index of
     * the matching marker in getMap().getMarkers().
     */
    @Bindable
    @MVPIncludeToState
    public final ObservableArrayList<MapPOIImageItem> mItems = new ObservableArrayList<>();
    private final ObservableBoolean mLineAnimationRunning = new ObservableBoolean(false);
    /**
     * Whether route segments are drawn in modality colours; starts true, and customizeMap switches
     * it on again when the map is set up.
     */
    public final ObservableBoolean showColoredTracks = new ObservableBoolean(true);
    protected final TourDetailsUI mUI;
    public final MVPEventEmitter<MapLegendEvent> mMapLegendEventsEmitter = new MVPEventEmitter<MapLegendEvent>() {
    };

    /**
     * Loading is flagged here and cleared at the end of customizeMap; the carousel items are built
     * at once from the given tour.
     */
    public TourDetailMapPresenter(TourDetailItem tour, TourDetailsUI ui, boolean isVisible, Center... excludeMapContext) {
        super(excludeMapContext);
        mUI = ui;
        getMIsLoading().postValue(true);
        mTour = tour;
        loadPoiImages();
    }

    @Override
    public void setVisibleToUser(boolean visibleToUser) {
        super.setVisibleToUser(visibleToUser);
        // The layout manager is refreshed only when the tab becomes visible, not when it is
        // hidden.
        if (visibleToUser) {
            updateLayoutManager();
        }
    }

    @Override
    public void onLocationUpdate(Location location) {
        Timber.d("Event LocationUpdate received %s", location);
        if (getMap() != null && isVisibleToUser()) {
            checkCenterIconVisibility();
        }
    }

    @Override
    protected void onPresenterCreated() {
        super.onPresenterCreated();
        Timber.d("onPresenterCreated mHighlightedPosition: %s", mHighlightedPosition.get());
    }

    @Override
    public void onResume() {
        super.onResume();
        Timber.d("onResume mHighlightedPosition: %s", mHighlightedPosition.get());
        notifyPropertyChanged(27);

        // Marker and track are redrawn on each resume while a map exists; then the carousel
        // position is restored and the colour setting is reapplied.
        if (mTour != null && getMap() != null) {
            MapProvider.getInstance().updateTourMarkerAndTrack(getMap(), mTour.getId());
        }

        updateLayoutManager();
        restoreRecyclerViewPosition();
        mLineAnimationRunning.set(false);
        if (getMap() != null) {
            showColoredTracks(showColoredTracks.get());
        }
    }

    @Override
    void customizeMap() {
        if (mTour != null) {
            focusCameraOnCenter(Center.TOURBOUNDS);
            MapProvider.getInstance().updateTourMarkerAndTrack(getMap(), mTour.getId());

            // A stored highlight reselects its marker: position 2 with three or more markers
            // selects marker 2, while -1 or an out-of-range position selects none.
            int pos = mHighlightedPosition.get();
            if (pos >= 0 && getMap().getMarkers().size() > pos) {
                setMarkerSelected(getMap().getMarkers().get(pos), false, false);
            } else {
                setMarkerSelected(null, false, false);
            }

            getMap().setOnMarkerClickListener(getMarkerClickListener());

            // A tap on the map clears the selection: position -1 hides the carousel and drops the
            // bottom padding, then the tap point is tested against track symbols. Returning false
            // leaves the click unconsumed.
            getMap().addOnMapClickListener(point -> {
                updateRecyclerViewWithNewPosition(-1, true, false);
                deselectPoiTextViews();
                setMarkerSelected(null, false, true);
                checkIfTrackSymbolClicked(point);
                return false;
            });
            showColoredTracks(true);
        }
        // Runs even when mTour is null, so the loading indicator is cleared in both cases.
        getMIsLoading().postValue(false);
    }

    private void checkIfTrackSymbolClicked(LatLng latLng) {
        // Only the rendered layer route-color-icons is queried, and only while coloured tracks are
        // shown. Each feature's modality property must be a Modality constant name, or valueOf
        // throws.
        if (showColoredTracks.get()) {
            android.graphics.PointF pixel = getMap().getProjection().toScreenLocation(latLng);
            List<Feature> features = getMap().queryRenderedFeatures(pixel, "route-color-icons");
            for (Feature feature : features) {
                // Each hit feature is reported twice, once to the emitter and once on the event
                // bus.
                mMapLegendEventsEmitter.getEvents().onItemClicked(Modality.valueOf(feature.getProperty("modality").getAsString()));
                EventBus.INSTANCE.send(new Events.MapLegendModality(Modality.valueOf(feature.getProperty("modality").getAsString())));
            }
        }
    }

    // -----------------------------------------------------------------------------
    // POI Images (RecyclerView)
    // -----------------------------------------------------------------------------

    private void loadPoiImages() {
        if (mTour == null) return;

        mItems.clear();

        if (mTour != null) {
            String caption = StringUtils.concatStrings(",", mTour.getStartLocationAddition(), mTour.getStartLocationName());
            // The start station comes first and is built with the station constructor, which takes
            // no image URL.
            mItems.add(new MapPOIImageItem(0, caption, PoiUtils.convertCategories("station", ""), PoiCategory.STATION));

            if (mTour.getPois() != null) {
                for (int i = 0; i < mTour.getPois().size(); i++) {
                    TourPoiItem wp = mTour.getPois().get(i);
                    // POIs get positions 1 to n after the start station; a POI without an image
                    // gets an empty URL.
                    mItems.add(new MapPOIImageItem(wp.getId(),
                            i + 1,
                            wp.getImage() != null ? wp.getImage().mImageUrl.get() : "", wp.getName(), getCategories(wp), PoiCategory.getPoiCategory(wp.getPrimaryCategoryKey())));
                }
            }

            if (!mTour.isRoundTrip()) {
                caption = StringUtils.concatStrings(",", mTour.getEndLocationAddition(), mTour.getEndLocationName());
                // The end station is appended last with mItems.size() as its first argument, which
                // is n + 1 for n POIs.
                mItems.add(new MapPOIImageItem(mItems.size(), caption, PoiUtils.convertCategories("station", ""), PoiCategory.STATION));
            }
        }
    }

    private synchronized void updatePolyLineSync(Polyline line, List<LatLng> points) {
        line.setPoints(points);
        getMap().updatePolyline(line);
    }


    private String getCategories(TourPoiItem poi) {
        return PoiUtils.convertCategories(poi.getPrimaryCategoryKey(), poi.getSecondaryCategoryKey());
    }

    /**
     * Returns a new empty list each call; this presenter keeps its items in mItems, not in the
     * base POI list.
     */
    @Override
    public ObservableArrayList<PoiListItem> getPois() {
        return new ObservableArrayList<>();
    }

    @Override
    public void onItemClick(int position) {
        Timber.d("clicked on Item %s", position);
        if (isVisibleToUser()) {
            // A click on the already highlighted item opens its POI detail, except for stations
            // and items with id 0. Any other click only moves the highlight to that item.
            if (mHighlightedPosition.get() == position && position >= 0 && position < mItems.size()) {
                MapPOIImageItem item = mItems.get(position);
                if (item.getPoiId() != 0 && !item.mCategory.equals(PoiCategory.STATION)) {
                    if (getContext() != null) {
                        getContext().startActivity(
                                PoiDetailActivity.Companion.getStartIntent(getContext(), item.getPoiId(), item.getCaption().get())
                        );
                    }
                }
            } else {
                updateRecyclerViewWithNewPosition(position, true, false);
            }
        }
    }

    @Override
    public void setPoiImageRecyclerView(RecyclerView recyclerView) {
        mPoiImageRecyclerView = recyclerView;

        // findSnapView doubles as the hook for a settled scroll: the snapped position becomes the
        // highlight and the markers are repainted. A negative position hides the carousel.
        PagerSnapHelper snapHelper = new PagerSnapHelper() {
            @Override
            public View findSnapView(RecyclerView.LayoutManager layoutManager) {
                View snap = super.findSnapView(layoutManager);
                if (snap != null) {
                    int pos = layoutManager.getPosition(snap);
                    Timber.d("snap scroll to item %s", pos);
                    hideRecyclerView(pos >= 0 ? false : true);
                    mHighlightedPosition.set(pos);
                    refreshTourMarker();
                }
                return snap;
            }
        };

        snapHelper.attachToRecyclerView(mPoiImageRecyclerView);
        mPoiImageRecyclerView.setOnFlingListener(snapHelper);
        mPoiImageRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mPoiImageRecyclerView.setLayoutManager(getLayoutManager());
    }

    private void refreshTourMarker() {
        // Unlike updateRecyclerViewWithNewPosition, this neither scrolls the carousel nor changes
        // map padding, since the carousel already sits on the snapped item. Zoom 0 makes
        // moveCameraToPosition pass -1 instead of a zoom level.
        int position = mHighlightedPosition.get();

        if (getMap() != null) {
            for (MapPOIImageItem wp : mItems) {
                // The highlighted item is fully opaque and all others get alpha 0.8.
                wp.setAlpha(wp.getPosition() == position ? 1.0f : 0.8f);

                if (wp.getPosition() == position) {
                    mHighlightedPoiId.set(wp.getPoiId());
                }
            }

            checkMarkers(position, 0.0);
        }
    }

    public void onTrackTypeButtonClicked() {
        // When the tour has no track map data, the button only shows a hint toast.
        if (MapProviderHelper.INSTANCE.hasTrackMapData(mTour)) {
            showColoredTracks(!showColoredTracks.get());
        } else {
            ToastUtils.INSTANCE.showCustomToast(DBRegioApp.getStringFromRes(R.string.map_modality_hint), true);
        }
    }

    private void showColoredTracks(boolean visible) {
        showColoredTracks.set(visible);

        if (mTour != null) {
            MapProviderHelper.INSTANCE.colorTracks(getMap(), mTour.getId(), visible);
        }
        // Hiding the colours also closes the modality legend through both the emitter and the
        // event bus.
        if (!visible) {
            mMapLegendEventsEmitter.getEvents().onCloseModality();
            EventBus.INSTANCE.send(Events.MapLegendOnCloseModality.INSTANCE);
        }
    }

    @Override
    protected void updateRecyclerViewWithNewPosition(int position, boolean animated, boolean resetZoom) {
        Timber.d("updateRecyclerViewWithNewPosition, position: %s", position);

        if (getMap() != null) {
            Timber.d("setpadding %s", position >= 0 ? Constants.BOTTOM_PADDING_CAROUSEL_ENABLED : 0);
            // Padding is applied after 50 ms through a handler tied to this presenter. The bottom
            // padding is BOTTOM_PADDING_CAROUSEL_ENABLED while an item is selected and 0 for -1.
            new AutoCancellableHandler(this).postDelayed(() -> getMap().setPadding(0, 0, 0, position >= 0 ? Constants.BOTTOM_PADDING_CAROUSEL_ENABLED : 0), 50);
        }

        // The carousel visibility and the highlight are set even before a map exists; scrolling,
        // alpha and marker updates wait for the map.
        hideRecyclerView(position >= 0 ? false : true);
        mHighlightedPosition.set(position);

        if (getMap() != null) {
            // scroll to the new position
            if (position >= 0 && position < mItems.size()) {
                if (mPoiImageRecyclerView != null) {
                    if (animated) {
                        mPoiImageRecyclerView.smoothScrollToPosition(position);
                    } else {
                        mPoiImageRecyclerView.scrollToPosition(position);
                    }
                }
            }

            // update the selected POI image item state
            for (MapPOIImageItem wp : mItems) {
                wp.setAlpha(wp.getPosition() == position ? 1.0f : 0.8f);

                if (wp.getPosition() == position) {
                    mHighlightedPoiId.set(wp.getPoiId());
                }
            }

            // With resetZoom the camera goes back to mRestoreZoom; otherwise 0 is passed, which
            // moveCameraToPosition turns into -1.
            checkMarkers(position, resetZoom ? mRestoreZoom : 0d);
        }
    }

    /**
     * Repaints each pin for the selected position and moves the camera to the selected pin. Pins
     * are matched to mItems by index: pin 0 is the start station, pins startPos to endPos are
     * POIs, and a trailing station item maps to the last pin. mItems must not be empty whenever
     * the map has markers.
     */
    public void checkMarkers(int position, double zoom) {
        Icon iconHighlight = DBRegioApp.getIconWithPadding(R.drawable.ico_pin_active, 90);
        Icon iconNormal = DBRegioApp.getIconWithPadding(R.drawable.ico_pin, 90);
        Icon iconStationHighlight = DBRegioApp.getIconWithPadding(R.drawable.ico_aroundme_station_active, 90);
        Icon iconStationNormal = DBRegioApp.getIconWithPadding(R.drawable.ico_aroundme_station_inactive, 90);

        if (getMap() != null) {
            List<Marker> pins = getMap().getMarkers();
            if (!pins.isEmpty()) {
                Timber.d("refresh marker position %s", position);

                // 1 when item 0 is a station, so the POI loop skips the start pin that was set
                // just above.
                int startPos = mItems.get(0).mCategory.equals(PoiCategory.STATION) ? 1 : 0;

                if (position == 0) {
                    // start station selected
                    Marker pin = pins.get(0);
                    pin.setIcon(iconStationHighlight);
                    getMap().updateMarker(pin);
                    moveCameraToPosition(pin, zoom);
                } else {
                    // start station not selected
                    Marker pin = pins.get(0);
                    pin.setIcon(iconStationNormal);
                    getMap().updateMarker(pin);
                }

                // Worked case: 5 pins with items station, three POIs, station give endPos 4, then
                // 3 because item 4 is a station, so the loop covers pins 1 to 3.
                int endPos = pins.size() - 1;
                if (mItems.size() > endPos && mItems.get(endPos).mCategory.equals(PoiCategory.STATION)) {
                    endPos--;
                }

                // update the POI pins, skipping segment icons
                for (int i = startPos; i <= endPos; i++) {
                    Marker pin = pins.get(i);
                    // Pins titled SEGMENT_ICON keep their icon and are not updated.
                    if (!pin.getTitle().equals("SEGMENT_ICON")) {
                        if (i == position) {
                            pin.setIcon(iconHighlight);
                            moveCameraToPosition(pin, zoom);
                        } else {
                            pin.setIcon(iconNormal);
                        }

                        getMap().updateMarker(pin);
                    }
                }

                // Decided by the last item's category; for a round trip with POIs that item is a
                // POI, so this block is skipped.
                if (mItems.get(mItems.size() - 1).mCategory.equals(PoiCategory.STATION)) {
                    // end station
                    Marker pin = pins.get(pins.size() - 1);
                    if (!pin.getTitle().equals("SEGMENT_ICON")) {
                        // Matched against the last pin's index, so a 5-pin tour highlights the end
                        // station at position 4.
                        if (position == pins.size() - 1) {
                            pin.setIcon(iconStationHighlight);
                            moveCameraToPosition(pin, zoom);
                        } else {
                            pin.setIcon(iconStationNormal);
                        }
                    }

                    getMap().updateMarker(pin);
                }
            }
        }
        // Each repaint closes the modality legend, even when the map has no markers.
        mMapLegendEventsEmitter.getEvents().onCloseModality();
        EventBus.INSTANCE.send(Events.MapLegendOnCloseModality.INSTANCE);
    }

    private void moveCameraToPosition(Marker pin, double zoom) {
        Timber.d("zoom to %s", pin.getPosition());
        // Zoom 0 is sent as -1; any other value is narrowed to float.
        MapProvider.getInstance().focusCamera(mMapId, pin.getPosition(), zoom != 0 ? (float) zoom : -1);
    }

    @Override
    protected MapboxMap.OnMarkerClickListener getMarkerClickListener() {
        return marker -> {
            // The snippet holds the carousel position as decimal text, so it must parse as an int.
            // Markers without a snippet change nothing, but the click is still consumed by
            // returning true.
            if (marker.getSnippet() != null) {
                updateRecyclerViewWithNewPosition(Integer.parseInt(marker.getSnippet()), true, false);
            }
            return true;
        };
    }

    /**
     * Implemented by the hosting view and passed in through the constructor, which stores it in
     * mUI.
     */
    public interface TourDetailsUI {
        void showStartNavigationButton(boolean visible);

        void resetStartNavigationButton();

        void showMapTab();
    }
}
