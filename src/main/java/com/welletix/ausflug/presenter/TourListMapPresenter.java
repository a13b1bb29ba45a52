/*
 * Shows the filtered tours on a map with a snapping image carousel under it, and keeps the map
 * highlight, the carousel highlight and the drawn track in step. loadTours fills mItems in the
 * background. showToursOnMap then draws them and keeps the returned features in mFeatures, and
 * updateTours mirrors mItems as cards in mListItems, so both lists share the same indices. Map
 * taps, marker clicks, carousel snaps and card clicks all lead to setSelectedPosition, where -1
 * means no selection. lastMarkerPosition remembers the previous choice so it can be undone before
 * the new one is shown.
 */
package com.welletix.ausflug.presenter;

import android.graphics.PointF;
import android.graphics.RectF;
import android.util.Log;
import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.welletix.ausflug.logic.MapProvider;
import com.welletix.ausflug.logic.TourProvider;
import com.welletix.ausflug.logic.filter.BaseFilterHandler;
import com.welletix.ausflug.logic.filter.FilterEvents;
import com.welletix.ausflug.logic.filter.TourFilterHandler;
import com.welletix.ausflug.presenter.event.PoiMapEvent;
import com.welletix.ausflug.presenter.event.RefreshToursEvent;
import com.welletix.ausflug.presenter.event.ShowMapEvent;
import com.welletix.ausflug.presenter.model.PoiListItem;
import com.welletix.ausflug.presenter.model.TourOverviewItem;
import com.welletix.ausflug.ui.adapter.MapPoiImageAdapter;
import com.welletix.ausflug.ui.fragments.all_tours.TourOverviewViewModelKt;
import com.welletix.ausflug.ui.fragments.base.BaseMapFragment;
import com.welletix.ausflug.utils.AutoCancellableHandler;
import com.welletix.ausflug.utils.Constants;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.mapboxsdk.annotations.Marker;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class TourListMapPresenter extends BaseMapPresenter implements PoiMapEvent, FilterEvents, ShowMapEvent, RefreshToursEvent {

    protected static int INIT_ZOOM=8;
    /**
     * Datenliste aller Touren, die auf der Karte angezeigt werden
     */
    public final ObservableList<PoiListItem> mListItems = new ObservableArrayList<>();
    /**
     * Tours in the order the provider returned them (sorted by distance); index i here is card i
     * in mListItems and the index used by every selection method.
     */
    public final ObservableArrayList<TourOverviewItem> mItems = new ObservableArrayList<>();
    public static final int CONTEXT_DEFAULT=0;
    public static final int CONTEXT_SEARCH=1;
    public static final int ZOOM_PADDING=200;
    /**
     * Aktuell angezeigte Tour auf der Karte
     */
    public final ObservableField<TourOverviewItem> mCurrentTour = new ObservableField<>();
    public final ObservableInt mViewContext = new ObservableInt(CONTEXT_DEFAULT);


    /**
     * Index of the tour selected last, or -1 for none; used to undo its highlight and to choose
     * between fast and smooth carousel scrolling.
     */
    private int lastMarkerPosition = -1;

    /**
     * Features returned by MapProvider.addTours for the current tours; setFeatureActive edits them
     * in place and republishes the whole set, so it stays null until showToursOnMap has run with a
     * map.
     */
    private List<Feature> mFeatures;

    /**
     * Start time of the latest loadTours call, compared in onMapVisible so a reload only happens
     * after filters changed since then.
     */
    private long mLastUpdateTimestamp = 0;

    private final ViewInteraction mViewInteraction;

    public TourListMapPresenter(BaseMapFragment fragment, ViewInteraction viewInteraction) {
        super(Center.TOURLISTBOUNDS, Center.USERLOCATION);
        getMIsLoading().postValue(true);
        mViewInteraction = viewInteraction;
        // These Constants fields are static, so the zoom limits and carousel padding set here hold
        // for any other code that reads them.
        Constants.MIN_ZOOM=5f;
        Constants.MAX_ZOOM=16;
        Constants.BOTTOM_PADDING_CAROUSEL_ENABLED = 280;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads when nothing is loaded yet or the provider reports stale tours; otherwise keeps
        // the current items and only clears the loading flag set in the constructor.
        if (mItems.size() == 0 || TourProvider.getInstance().shouldUpdateTours()) {
            loadTours();
        } else {
            getMIsLoading().postValue(false);
        }
    }

    @Override
    protected void customizeMap() {
        if (getMap() != null) {
            // Draws tours that are already loaded; tours that arrive later are drawn by the
            // success handler in loadTours.
            showToursOnMap();
        }
        getMap().addOnCameraMoveStartedListener(reason -> {
            mCameraMoved.set(true);
        });

        getMap().addOnMapClickListener(clickPoint -> {
            // Any tap selects the tour under it or clears the selection; returning false leaves
            // the click unconsumed for other listeners.
            onMapClick(clickPoint, -1, true);
            return false;
        });
        getMap().setOnMarkerClickListener(getMarkerClickListener());

    }

    @Override
    public void onMapVisible(Boolean mapVisible) {
        if (mapVisible) {
            // Refits the camera every time the map page becomes visible, then reloads only if a
            // filter changed after the last load started.
            zoomTours();
            if (TourFilterHandler.INSTANCE.anythingChangedSince(mLastUpdateTimestamp)) {
                loadTours();
            }
        }
    }

    protected void loadTours(){
        // Stamped at the start rather than on success, so a failed load still counts as current
        // for onMapVisible.
        mLastUpdateTimestamp = System.currentTimeMillis();
        getMIsLoading().postValue(true);
        doInBackground(TourOverviewViewModelKt.getTOUR_LOADER_ID(), () -> TourProvider.getInstance().getTours(true, BaseFilterHandler.SortType.BY_DISTANCE, true))
                .addOnSuccess(tours -> {
                            // Cleared and refilled in place because mItems is a final observable
                            // list; listeners see a clear followed by an addAll.
                            mItems.clear();
                            mItems.addAll(tours);
                            showToursOnMap();
                            getMIsLoading().postValue(false);
                        }
                ).addOnError(throwable -> {
                            Timber.e("Failed to load tours: %s", Log.getStackTraceString(throwable));
                            getMIsLoading().postValue(false);
                        }
        ).execute();
    }

    /**
     * Zeigt alle Touren auf der Karte an
     */
    protected void showToursOnMap(){
        if (getMap() == null) {
            return;
        }
        // The map needs to exist before this point, since addTours draws onto it and its features
        // are kept for setFeatureActive.
        mFeatures = MapProvider.getInstance().addTours(getMap(), mItems);
        updateTours();
        // Must follow updateTours, because zoomTours fits the camera to mListItems, which
        // updateTours has just rebuilt.
        zoomTours();
        getMIsLoading().postValue(false);
    }

    /**
     * Informiert Carousel über die neusten Touren
     */
    protected void updateTours() {

        List<PoiListItem> poiItems = new ArrayList<>();
        int position = 0;
        LatLng trackCenter;
        for (TourOverviewItem tourItem : mItems) {
            // A card sits at the centre of the tour's tracks; when getTrackListCenter gives null
            // the tour's start location is used instead.
            trackCenter = TourProvider.getInstance().getTrackListCenter(tourItem.getTrackItems(), tourItem.isRoundTrip());
            if (trackCenter == null) {
                trackCenter = new LatLng(tourItem.getStartLocationLatitude(), tourItem.getStartLocationLongitude());
            }
            PoiListItem poi = new PoiListItem(tourItem.getId(), tourItem.getName(), trackCenter.getLatitude(), trackCenter.getLongitude(), "", false, "", "", "", tourItem.getTourImage(), "", "", tourItem.getGallery());
            // Records the card's index, which equals the tour's index in mItems.
            poi.setPositionInMapView(position++);
            poiItems.add(poi);
        }

        // replace all cards in one step
        mListItems.clear();
        mListItems.addAll(poiItems);
    }

    /**
     * Reserves BOTTOM_PADDING_CAROUSEL_ENABLED pixels (280 from the constructor) at the map's
     * bottom while a tour is selected and 0 otherwise, e.g. position 3 gives 280 and -1 gives 0;
     * the change waits 50 ms on a handler tied to this presenter.
     */
    private void applyMapPadding(long currentPosition) {
        if (getMap() == null) return;

        Timber.d("setpadding " + (currentPosition >= 0 ? Constants.BOTTOM_PADDING_CAROUSEL_ENABLED : 0));
        AutoCancellableHandler autoCancellableHandler = new AutoCancellableHandler(this);
        autoCancellableHandler.postDelayed(() -> {
            getMap().setPadding(0, 0, 0, (currentPosition >= 0 ? Constants.BOTTOM_PADDING_CAROUSEL_ENABLED : 0));
        }, 50);
    }

    @Override
    public ObservableList<PoiListItem> getPois() { return mListItems; }

    @Override
    public void setPoiImageRecyclerView(RecyclerView recyclerView){
        MapPoiImageAdapter mapPoiImageAdapter = new MapPoiImageAdapter();
        // The adapter gets the live mListItems list, so updateTours' replacement shows up in the
        // carousel.
        mapPoiImageAdapter.setItems(getPois());
        recyclerView.setAdapter(mapPoiImageAdapter);
        mPoiImageRecyclerView = recyclerView;
        // Each time the snap helper settles on a card, that card's index becomes both the
        // highlighted and the selected tour, so swiping the carousel moves the map selection.
        PagerSnapHelper snapHelper = new PagerSnapHelper() {
            @Override
            public View findSnapView(RecyclerView.LayoutManager layoutManager) {
                View snapView = super.findSnapView(layoutManager);
                if (snapView != null) {
                    int position = layoutManager.getPosition(snapView);
                    Timber.d("snap scroll to item " + position);
                    mHighlightedPosition.set(position);
                    setSelectedPosition(position);
                }
                return snapView;
            }
        };

        if (mPoiImageRecyclerView != null) {
            snapHelper.attachToRecyclerView(mPoiImageRecyclerView);
            // The snap helper also handles flings, so a fling ends on a single card.
            mPoiImageRecyclerView.setOnFlingListener(snapHelper);
            mPoiImageRecyclerView.setItemAnimator(new DefaultItemAnimator());
            RecyclerView.LayoutManager layoutManager = getLayoutManager();
            mPoiImageRecyclerView.setLayoutManager(layoutManager);
        }
    }

    /**
     * Turns the tap into a screen point, queries tourLayer in a 20 by 20 pixel box around it,
     * takes the first hit's tourId and selects the tour in mItems with that id; no hit or no
     * matching id clears the selection.
     */
    protected void onMapClick(LatLng clickPoint, long currentPosition, boolean atLeastOneMarkerActive) {
        if ((getMap() != null) && (getMap().getProjection() != null)) {
            PointF clickPointf = getMap().getProjection().toScreenLocation(clickPoint);

            RectF rectF = new RectF(clickPointf.x - 10, clickPointf.y - 10, clickPointf.x + 10, clickPointf.y + 10);
            List<Feature> features = getMap().queryRenderedFeatures(rectF, "tourLayer");
            if (!features.isEmpty()){
                Number mTappedMarkerId = features.get(0).getNumberProperty("tourId");
                int index = 0;
                for (TourOverviewItem tourItem : mItems) {
                    if (mTappedMarkerId.longValue() == tourItem.getId()) {
                        setSelectedPosition(index);
                        return;
                    }
                    index++;
                }
            }
        }
        setSelectedPosition(-1);
    }

    @Override
    public void onItemClick(int position) {
        Timber.d("clicked on Item with position " + position);
        if (isVisibleToUser()) {
            // A first tap on a card only selects it; a tap on the card already highlighted opens
            // its details through ViewInteraction, and negative positions are ignored.
            if (mHighlightedPosition.get() == position && position >= 0) {
                if (getContext() != null) {
                    mViewInteraction.showTourDetail(mItems.get(position));
                }
            } else if (position >= 0){
                setSelectedPosition(position);
            }
        }
    }


    /**
     * Hebt den angeklickten Wert im Carousel hervor und navigiert per Klick auf die Icon-Pins
     *
     * @param marker das angeklickte Icon
     */
    private void onMarkerClicked(Marker marker) {
        int position;
        try {
            // The marker snippet must hold the tour index as decimal text; if it can't be parsed
            // the error is logged and the selection stays as it is.
            position = Integer.parseInt(marker.getSnippet());
        } catch (Exception e) {
            Timber.e(e);
            return;
        }
        setSelectedPosition(position);
    }

    /**
     * Central selection step: hides surplus markers, clears the old highlight, then highlights the
     * new tour, draws its track and focuses the camera, or with -1 clears the track and shows the
     * other icons again.
     */
    public void setSelectedPosition(int position) {
        MapboxMap map = getMap();
        if (map == null)
            return;

        List<Marker> markers = map.getMarkers();
        int lastMarkerIndex = markers.size() - 1;

        // Removes every marker beyond the first mItems.size(), going from the end so the earlier
        // indices stay valid; e.g. with 7 markers and 5 tours, indices 6 and then 5 are removed.
        for (int i = lastMarkerIndex; i >= mItems.size(); i--) {
            map.removeMarker(markers.get(i));
        }

        applyMapPadding(position);

        // The old index is only undone while it is still in range, since a reload may have shrunk
        // mItems.
        if (lastMarkerPosition >=0 && lastMarkerPosition < mItems.size()) {
            setFeatureActive(mItems.get(lastMarkerPosition).getId(), false);
            mListItems.get(lastMarkerPosition).getAlpha().set(Constants.DEFAULT_ALPHA_DESELECTED);
            RecyclerView.Adapter adapter = mPoiImageRecyclerView.getAdapter();
            adapter.notifyItemChanged(lastMarkerPosition, mListItems.get(lastMarkerPosition));
        }

        MapProvider mapProvider = MapProvider.getInstance();
        if (position >= 0) {
            // Only negative values are handled here; a caller has to pass a position below
            // mItems.size().
            TourOverviewItem item = mItems.get(position);
            // Runs before lastMarkerPosition is updated, so the carousel scroll compares against
            // the previous selection.
            updateRecyclerViewWithNewPosition(position, true, false);
            setFeatureActive(item.getId(), true);
            mListItems.get(position).getAlpha().set(Constants.DEFAULT_ALPHA_SELECTED);
            mPoiImageRecyclerView.getAdapter().notifyItemChanged(position, mListItems.get(position));

            // addTourTrack draws the chosen tour's track and returns its bounds for the camera;
            // with null in the else branch it clears the track.
            LatLngBounds trackBounds = mapProvider.addTourTrack(map, item);
            mapProvider.focusCamera(mMapId, trackBounds, new CheckCenterVisibilityCallback());
        } else {
            mapProvider.addTourTrack(map, null);
        }
        // Clusters and other tour icons are hidden while a tour is selected and shown again on -1.
        mapProvider.hideClusterLayer(map, position >= 0);
        mapProvider.hideOtherTourIcons(map, position >= 0);
        hideRecyclerView(position < 0);
        lastMarkerPosition = position;
    }

    @Override
    protected void updateRecyclerViewWithNewPosition(int position, boolean smoothScroll, boolean resetHighlighted) {
        Timber.d("updateRecyclerViewWithNewPosition " + position);

        if (position >= 0 && position < mItems.size()) {
            mCurrentTour.set(mItems.get(position));
        }
        int highlightedPosition = mHighlightedPosition.get();

        // Nothing to do when the card is already highlighted, unless the caller forces a reset.
        if ((highlightedPosition != position) || resetHighlighted) {
            // der angezeigte POI ist nicht der gewählte, also müssen wir scrollen
            ObservableList<PoiListItem> poilist = getPois();
            if ((poilist.size() > highlightedPosition &&  poilist.size() > 0)) {

                PoiListItem poi = getPois().get(position);
                if (poi != null) {
                    if ((highlightedPosition >= 0) && (position != highlightedPosition)) {
                        Timber.v("deselect highlightedPosition "+highlightedPosition+" poi "+ poi.toString());
                        // den alten POI nicht mehr hervorheben
                        PoiListItem oldPoi = getPois().get(highlightedPosition);
                        oldPoi.getAlpha().set(Constants.DEFAULT_ALPHA_DESELECTED);
                        if (mPoiImageRecyclerView.getAdapter() != null) {
                            mPoiImageRecyclerView.getAdapter().notifyItemChanged(highlightedPosition, oldPoi);
                        }
                    }
                    if (position >= 0) {
                        hideRecyclerView(false);
                        // highlightedPosition, also den angewählten
                        Timber.d("highlight tour "+ poi.getPositionInMapView() + " " + poi.toString());
                        poi.getAlpha().set(Constants.DEFAULT_ALPHA_SELECTED);
                        if (mPoiImageRecyclerView.getAdapter() != null) {
                            mPoiImageRecyclerView.getAdapter().notifyItemChanged(position, poi);
                        }
                        Timber.d("position diff:" + Math.abs(lastMarkerPosition - position));
                        // A fast path is taken with smoothScroll off, with no previous selection,
                        // or for a jump of at least SMOOTH_SCROLL_DISTANCE cards: it jumps after
                        // 100 ms and then smooth-scrolls after another 100 ms so the snap settles;
                        // e.g. going from card 2 to card 10 takes this path when that constant is
                        // 8 or less.
                        if (!smoothScroll || lastMarkerPosition == -1 ||
                                Math.abs(lastMarkerPosition - position) >= Constants.SMOOTH_SCROLL_DISTANCE) {
                            Timber.d("fastScroll to " + position);
                            new AutoCancellableHandler(this).postDelayed(() -> {
                                mPoiImageRecyclerView.scrollToPosition(position);
                                new AutoCancellableHandler(this).postDelayed(() -> {
                                    Timber.d("delayed smooth scroll to " + position);
                                    mPoiImageRecyclerView.smoothScrollToPosition(position);
                                    lastMarkerPosition = position;
                                    mHighlightedPosition.set(position);
                                }, 100);
                            }, 100);
                        } else {
                            Timber.d("smoothScroll to position " + position);
                            mPoiImageRecyclerView.smoothScrollToPosition(position);
                            lastMarkerPosition = position;
                            mHighlightedPosition.set(position);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void filterSettingsChanged(BaseFilterHandler filterHandler, BaseFilterHandler.FilterType filterType, BaseFilterHandler.SortType sortType) {
        // The selection is cleared while the old indices still match mItems, before the map is
        // wiped and tours reload.
        setSelectedPosition(-1);
        if (getMap() != null) {
            getMap().clear();
            loadTours();
        }
    }

    private void zoomTours() {
        if (getMap() == null) return;
        focusOnList(mListItems);
    }

    /**
     * Marks the first feature whose tourId equals id as active or inactive and pushes the whole
     * collection back to tourSource so the layer redraws; with no source or no matching feature
     * nothing changes.
     */
    private void setFeatureActive(long id, boolean active) {
        GeoJsonSource tourLayer = (GeoJsonSource) getMap().getStyle().getSource("tourSource");
        if (tourLayer == null) {
            return;
        }
        for (Feature feature : mFeatures) {
            if (feature.hasProperty("tourId") && feature.getNumberProperty("tourId").longValue() == id) {
                feature.addBooleanProperty("active", active);
                tourLayer.setGeoJson(FeatureCollection.fromFeatures(mFeatures));
                return;
            }
        }
    }

    @Override
    protected MapboxMap.OnMarkerClickListener getMarkerClickListener() {
        return marker -> {
            onMarkerClicked(marker);
            // Returning true consumes the click, so the map's default marker handling does not
            // run.
            return true;
        };
    }

    /**
     * Implemented by the host view to open a tour's detail screen from a second tap on its card.
     */
    public interface ViewInteraction {
        void showTourDetail(TourOverviewItem tour);
    }

    @Override
    public void refreshTours() {
        // Reloads when a RefreshToursEvent arrives, without checking the cache first.
        loadTours();
    }
}
