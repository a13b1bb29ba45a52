/*
 * Presenter for a Mapbox map of points of interest with a swipeable image carousel underneath it.
 * It loads the items in the background, copies them into an observable list that backs the
 * carousel adapter, and draws them as a clustered GeoJSON source with one plain symbol layer per
 * category. A second source, "poisActive", holds the one raised marker that is drawn above the
 * plain ones. Map taps, carousel taps and carousel flings all go through setPoiSelected and
 * onMapClick, which keep the highlighted id and position, the carousel scroll, the camera and the
 * raised marker in step.
 */
package com.welletix.ausflug.presenter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.RectF;
import android.location.Location;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.welletix.ausflug.R;
import com.welletix.ausflug.app.DBRegioApp;
import com.welletix.ausflug.logic.MapProvider;
import com.welletix.ausflug.logic.PoiProvider;
import com.welletix.ausflug.logic.PoiUtils;
import com.welletix.ausflug.logic.filter.BaseFilterHandler;
import com.welletix.ausflug.logic.filter.FilterEvents;
import com.welletix.ausflug.logic.filter.PoiFilterHandler;
import com.welletix.ausflug.presenter.event.PoiMapEvent;
import com.welletix.ausflug.presenter.event.ShowMapEvent;
import com.welletix.ausflug.presenter.model.LocationItem;
import com.welletix.ausflug.presenter.model.PoiListItem;
import com.welletix.ausflug.ui.activities.ActiveTourActivity;
import com.welletix.ausflug.ui.activities.PoiListActivity;
import com.welletix.ausflug.ui.activities.RoutePlanningActivity;
import com.welletix.ausflug.ui.activities.base.ABaseActivity;
import com.welletix.ausflug.ui.activities.poi_detail.PoiDetailActivity;
import com.welletix.ausflug.ui.adapter.MapPoiImageAdapter;
import com.welletix.ausflug.ui.fragments.base.BaseMapFragment;
import com.welletix.ausflug.utils.AutoCancellableHandler;
import com.welletix.ausflug.utils.Constants;
import com.welletix.ausflug.utils.LocationProvider;
import com.welletix.ausflug.utils.LocationUpdateEvent;
import com.welletix.ausflug.utils.MathUtils;
import com.welletix.ausflug.utils.PermissionHelper;
import com.welletix.ausflug.utils.ToastUtils;
import com.welletix.ausflug.utils.enums.PoiCategory;
import com.google.gson.JsonObject;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.annotations.Marker;
import com.mapbox.mapboxsdk.camera.CameraUpdate;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.style.expressions.Expression;
import com.mapbox.mapboxsdk.style.layers.CircleLayer;
import com.mapbox.mapboxsdk.style.layers.Layer;
import com.mapbox.mapboxsdk.style.layers.PropertyFactory;
import com.mapbox.mapboxsdk.style.layers.SymbolLayer;
import com.mapbox.mapboxsdk.style.sources.GeoJsonOptions;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;

import de.appsfactory.mvplib.annotations.MVPIncludeToState;
import de.appsfactory.mvplib.async.AsyncOperation;
import de.appsfactory.mvplib.async.AsyncOperationImpl;
import de.appsfactory.mvplib.util.ObservableString;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class PoiListMapPresenter extends BaseMapPresenter
        implements FilterEvents, PoiMapEvent, ShowMapEvent, LocationUpdateEvent {

    /**
     * Clustered source with every loaded item. It is replaced on each addPois and queried by
     * updateFeatures to find the feature to raise; it stays null until the first load has been
     * added.
     */
    private GeoJsonSource mFeatures;
    /**
     * Snapshot of lastMarkerPosition taken in onStop.
     */
    private int mMarkerPositionToRestore;

    /**
     * True while a marker chosen by a map tap is raised; deselectPoiInMap and onItemClick reset it
     * together with mSelectedPoiId.
     */
    private boolean mMarkerSelected;
    /**
     * Id of the marker raised by the last successful map tap, or -1 when none is raised; passed on
     * to route planning.
     */
    private Long mSelectedPoiId = -1L;
    /**
     * Title of the selected item for the UI; setPoiSelected fills it and deselectPoiTextViews
     * empties it.
     */
    @MVPIncludeToState
    public final ObservableString mSelectedPoiTitle = new ObservableString("");

    /**
     * Backing list of the carousel adapter, so any change made here in addPois reaches the adapter
     * directly.
     */
    private final ObservableArrayList<PoiListItem> mListItems = new ObservableArrayList<>();

    /**
     * Stays true until the first successful load, which lets the first camera focus in
     * customizeMap start that load.
     */
    private boolean mFirstRun = true;
    /**
     * Set when the list is stale, so the next visible map or customizeMap reloads; cleared after a
     * load finishes, whether it succeeded or failed.
     */
    boolean mUpdateRequired = true;

    /**
     * Carousel position of the last scroll, or -1 before any scroll; -1 forces the
     * jump-then-smooth path in updateRecyclerViewWithNewPosition.
     */
    private int lastMarkerPosition = -1;

    private final boolean mSkipRefresh = false;

    // keep track on the last loader ID in order to discard the results of
    // slower operations, executed in the past
    private int mLastLoaderId = 1000;

    /**
     * Lock against stacked flings; set when a fling starts a move and released after the follow-up
     * simulated map tap in setPoiSelected.
     */
    private boolean mSwipeInProgress = false;

    /**
     * Tap handler registered on resume; it prefers the currently highlighted item when several
     * markers lie under the finger. Returning false leaves the tap unconsumed, so other map click
     * listeners still receive it.
     */
    private final MapboxMap.OnMapClickListener mResumeMapClickListener = latLng -> {
        onMapClick(latLng, mHighlightedPoiId.get(), true);
        return false;
    };

    /**
     * Tap handler registered after each addPois; it passes -1, so the last feature found under the
     * finger wins. Both handlers can be registered at the same time.
     */
    private final MapboxMap.OnMapClickListener mPoisMapClickListener = point -> {
        onMapClick(point, -1, true);
        return false;
    };

    /**
     * Exposes the same live list the adapter was given, not a copy.
     */
    @Override
    public ObservableArrayList<PoiListItem> getPois() {
        return mListItems;
    }

    public final ObservableInt mViewContext = new ObservableInt(0);

    /**
     * The loading flag stays on from construction until the first load or a cancelled camera focus
     * turns it off.
     */
    public PoiListMapPresenter(BaseMapFragment rootView, Center... centerIconsToShow) {
        super(centerIconsToShow);
        getMIsLoading().postValue(true);
    }

    /**
     * Emptying the list and flagging a reload makes a rebuilt view load the items again instead of
     * showing an empty map.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        Timber.d("onDestroy called, mListItems cleared");
        mListItems.clear();
        mUpdateRequired = true;
    }

    /**
     * Keeps the last carousel position when the screen stops.
     */
    @Override
    public void onStop() {
        super.onStop();
        mMarkerPositionToRestore = lastMarkerPosition;
    }

    /**
     * Removing before adding keeps the handler registered once, even when the screen resumes many
     * times.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (getMap() != null) {
            getMap().removeOnMapClickListener(mResumeMapClickListener);
            getMap().addOnMapClickListener(mResumeMapClickListener);
        }
    }


    /**
     * After recentring on the user, updateFeatures with active=false empties "poisActive", so no
     * raised marker stays visible.
     */
    @Override
    public void onClickCenterLocation(Center centerType) {
        super.onClickCenterLocation(centerType);
        if (centerType.equals(Center.USERLOCATION)) {
            updateFeatures(-1L, false);
        }
    }

    /**
     * Moves the carousel highlight from the old position to the new one and scrolls to it. The old
     * item is found by its id, because positions are not list indexes. A repeat call with the same
     * position does nothing unless the move came from a drag or fling.
     */
    @Override
    protected synchronized void updateRecyclerViewWithNewPosition(int position, boolean smoothScroll, boolean dragTriggered) {
        int oldHighlightedPosition = mHighlightedPosition.get();
        Long oldHighlightedPoiId = mHighlightedPoiId.get();
        if (oldHighlightedPosition == position && !dragTriggered) {
            // no scroll
        } else {
            ObservableList<PoiListItem> pois = getPois();
            // The size check guards the old index; with no old highlight (-1) it passes whenever
            // the list is not empty.
            if (pois.size() > oldHighlightedPosition && pois.size() > 0) {
                // Dims the old card only when the highlight actually moves; notifyItemChanged with
                // the item as payload rebinds that single card.
                if (oldHighlightedPosition >= 0 && position != oldHighlightedPosition) {
                    PoiListItem poi = findPOIbyId(mListItems, oldHighlightedPoiId);
                    if (poi != null) {
                        Timber.v("deselect highlightedPosition " + oldHighlightedPosition + " poi " + poi.toString());
                        poi.getAlpha().set(Constants.DEFAULT_ALPHA_DESELECTED);
                        mPoiImageRecyclerView.getAdapter().notifyItemChanged(oldHighlightedPosition, poi);
                    }
                }
                // A negative position only removes the old highlight; it never shows the carousel.
                if (position >= 0) {
                    hideRecyclerView(false);
                    PoiListItem newPoi = findPOIbyPosition(position);
                    if (newPoi != null) {
                        Timber.d("highlight poi " + newPoi.getPositionInMapView() + " " + newPoi.toString());
                        newPoi.getAlpha().set(Constants.DEFAULT_ALPHA_SELECTED);
                        mPoiImageRecyclerView.getAdapter().notifyItemChanged(position, newPoi);
                        Timber.d("position diff:" + Math.abs(lastMarkerPosition - position));
                        // Short moves scroll smoothly. For example, going from 5 to 7 gives a
                        // difference of 2, which is compared with SMOOTH_SCROLL_DISTANCE. The
                        // first scroll (lastMarkerPosition -1) and long jumps take the else path.
                        if (smoothScroll && lastMarkerPosition != -1 &&
                                Math.abs(lastMarkerPosition - position) < Constants.SMOOTH_SCROLL_DISTANCE) {

                            Timber.d("smoothScroll to position " + position);
                            mPoiImageRecyclerView.smoothScrollToPosition(position);
                            lastMarkerPosition = position;

                        } else {
                            // For long jumps the carousel first jumps straight to the target after
                            // 100 ms, then smooth-scrolls to the same position 100 ms later so the
                            // snap settles on that card; lastMarkerPosition is only updated at the
                            // end.
                            Timber.d("fastScroll to " + position);
                            new AutoCancellableHandler(this).postDelayed(() -> {
                                mPoiImageRecyclerView.scrollToPosition(position);
                                new AutoCancellableHandler(this).postDelayed(() -> {
                                    Timber.d("delayed smooth scroll to " + position);
                                    mPoiImageRecyclerView.smoothScrollToPosition(position);
                                    lastMarkerPosition = position;
                                }, 100);
                            }, 100);
                        }
                    }
                }
            }
        }
    }

    /**
     * animate is true when the map becomes visible and false when it is hidden. On showing, a
     * pending reload runs, and the stored highlight is applied to the carousel again.
     */
    @Override
    public void onMapVisible(Boolean animate) {
        if (getMap() == null) {
            return;
        }
        if (animate) {
            if (mShowUserLocation) {
                Timber.d("activating location for map");
            }

            // Picks up a reload that was deferred by filterSettingsChanged while the map was
            // hidden, or flagged by onDestroy.
            if (mUpdateRequired) {
                updatePois();
            }
            if (mHighlightedPosition.get() >= 0) {
                updateRecyclerViewWithNewPosition(mHighlightedPosition.get(), false, false);
            }
        } else {
            if (mShowUserLocation) {
                Timber.d("deactivating location for map");
            }
        }
    }

    /**
     * A tap on the card that is already highlighted opens its detail screen. A tap on any other
     * card lowers the raised marker, clears the tap selection, and selects the new item. That
     * selection zooms to the cluster-free zoom and then simulates a map tap so the marker gets
     * raised.
     */
    @Override
    public void onItemClick(int position) {
        Timber.d("clicked on Item with position %s", position);
        if (isVisibleToUser()) {
            // Taps are ignored while the map is not visible to the user.
            if (mHighlightedPosition.get() == position && position >= 0) {
                if (getContext() != null) {
                    PoiListItem poi = findPOIbyPosition(position);
                    if (poi != null) {
                        getContext().startActivity(PoiDetailActivity.Companion.getStartIntent(getContext(), poi.getId(), poi.getName()));
                    }
                }
            } else {
                if (position >= 0) {
                    // Passing false empties "poisActive"; the id argument plays no part in that
                    // branch.
                    updateFeatures(mHighlightedPoiId.get(), false);
                    mSelectedPoiId = -1L;
                    mMarkerSelected = false;
                    PoiListItem poiItem = findPOIbyPosition(position);
                    if (poiItem != null) {
                        setPoiSelected(poiItem.getId(), true, false, true);
                    }
                }
            }
        }
    }

    /**
     * Creates the adapter over the live list and attaches a pager snap helper whose fling handling
     * moves exactly one card. Each fling also selects that card's item on the map.
     */
    @Override
    public void setPoiImageRecyclerView(RecyclerView poiImageRecyclerView) {
        mPoiImageRecyclerView = poiImageRecyclerView;
        MapPoiImageAdapter poiImageAdapter = new MapPoiImageAdapter();
        poiImageAdapter.setItems(getPois());
        // onFling always returns true, so the helper's own fling snapping never runs; this code
        // alone decides the target card.
        PagerSnapHelper snapHelper = new PagerSnapHelper() {
            @Override
            public boolean onFling(int velocityX, int velocityY) {
                Timber.d("highlightedPosition: " + mHighlightedPosition.get());
                // A positive velocity above the minimum moves to the next card. For example, with
                // highlight 3 and 10 cards the target is 4, which is allowed because 4 < 10.
                if (velocityX > mPoiImageRecyclerView.getMinFlingVelocity()) {
                    if (!mSwipeInProgress) {
                        // While mSwipeInProgress is set, further flings are ignored until
                        // setPoiSelected's delayed map tap releases the lock.
                        int nextPosition = mHighlightedPosition.get() + 1;
                        if (nextPosition < mPoiImageRecyclerView.getAdapter().getItemCount()) {
                            mSwipeInProgress = true;
                            PoiListItem poi = findPOIbyPosition(nextPosition);
                            Timber.d("smooth scroll in flinglistener to position " + nextPosition);
                            mPoiImageRecyclerView.smoothScrollToPosition(nextPosition);
                            lastMarkerPosition = nextPosition;
                            if (poi != null) {
                                mHighlightedPoiId.set(poi.getId());
                                if (getMap() != null && getMap().getCameraPosition() != null) {
                                    Timber.d("current zoom " + getMap().getCameraPosition().zoom);
                                    // Keeps the current zoom when it already reaches the zoom at
                                    // which clusters dissolve; otherwise setPoiSelected zooms
                                    // there so the marker can be found by the simulated tap.
                                    setPoiSelected(poi.getId(), true, getMap().getCameraPosition().zoom >= Constants.DEFAULT_POI_CLUSTER_DISSOLVED_ZOOM, true);
                                }
                            } else {
                                // Without an item at that position no selection follows, so the
                                // lock is released here.
                                mSwipeInProgress = false;
                            }
                        }
                    }
                } else if (velocityX * -1 > mPoiImageRecyclerView.getMinFlingVelocity()) {
                    if (!mSwipeInProgress) {
                        int nextPosition = mHighlightedPosition.get() - 1;
                        if (nextPosition >= 0) {
                            mSwipeInProgress = true;
                            PoiListItem poi = findPOIbyPosition(nextPosition);
                            Timber.d("smooth scroll in flinglistener to position " + nextPosition);
                            mPoiImageRecyclerView.smoothScrollToPosition(nextPosition);
                            lastMarkerPosition = nextPosition;
                            if (poi != null) {
                                mHighlightedPoiId.set(poi.getId());
                                if (getMap() != null && getMap().getCameraPosition() != null) {
                                    Timber.d("current zoom " + getMap().getCameraPosition().zoom);
                                    setPoiSelected(poi.getId(), true, getMap().getCameraPosition().zoom >= Constants.DEFAULT_POI_CLUSTER_DISSOLVED_ZOOM, true);
                                }
                            }
                        } else {
                            mSwipeInProgress = false;
                        }
                    }
                }
                return true;
            }
        };
        // Adapter, snapping and animator are only wired when a view was given; the adapter itself
        // is created either way.
        if (mPoiImageRecyclerView != null) {
            mPoiImageRecyclerView.setAdapter(poiImageAdapter);
            snapHelper.attachToRecyclerView(mPoiImageRecyclerView);
            mPoiImageRecyclerView.setOnFlingListener(snapHelper);
            mPoiImageRecyclerView.setItemAnimator(new DefaultItemAnimator());
        }
    }

    /**
     * Replaces everything drawn for the items. The layers and sources are removed before the
     * "pois" source is rebuilt, and the plain and raised category layers, cluster circles, count
     * labels and the tap handler are added back. The map list is only replaced when the context is
     * a base activity, and that replacement is posted to the UI thread.
     */
    protected void addPois(final List<PoiListItem> pois) {
        MapboxMap map = getMap();
        if (map != null) {
            // cast to access runOnUiThread
            if (getContext() != null && getContext() instanceof ABaseActivity) {
                ((ABaseActivity) getContext()).runOnUiThread(() -> {
                    mListItems.clear();
                    mListItems.ensureCapacity(pois.size());
                    for (PoiListItem poi : pois) {
                        mListItems.add(poi);
                    }
                });
            }
            // Numbers the items 0..n-1 in list order on the item objects themselves, so
            // findPOIbyPosition works no matter when the posted list copy runs.
            List<Feature> features = registerAndGetFeaturesForPois(pois);
            addPoiCategoryIcons();
            // One row of {minimum point_count, stroke colour}; the cluster loop below reads row i.
            int layers[][] = {{0, DBRegioApp.getColorFromRes(R.color.colorAccent)}};


            FeatureCollection featureCollection = FeatureCollection.fromFeatures(features);
            removeAllPoisLayer(map);
            String ID_GEOJSON_SOURCE = "pois";
            // Points are clustered up to zoom 15 within a 70 px radius; the layers added below
            // read this source by the id "pois".
            mFeatures = new GeoJsonSource(
                    ID_GEOJSON_SOURCE,
                    featureCollection,
                    new GeoJsonOptions()
                            .withCluster(true)
                            .withClusterMaxZoom(15)
                            .withClusterRadius(70)
            );
            map.getStyle().addSource(mFeatures);

            // add second featuretype for marking active poi in riselayer
            GeoJsonSource featuresActive = new GeoJsonSource(
                    "poisActive",
                    featureCollection,
                    new GeoJsonOptions()
            );
            // The raised source starts with all features, but since every feature carries
            // active=false, the raised layers show nothing until updateFeatures replaces it.
            if (map.getStyle().getSource("poisActive") != null) {
                map.getStyle().removeSource("poisActive");
            }
            map.getStyle().addSource(featuresActive);
            // add inactive and active (riselayer) layers for all categories
            for (PoiCategory category : PoiCategory.values()) {
                // Layer ids double as icon image ids: a category key K gives K,false and K,true,
                // matching the names under which addPoiCategoryIcons registers the bitmaps.
                String layerInactive = category.getKey() + ",false";
                String layerActive = category.getKey() + ",true";
                // default layer
                SymbolLayer inactiveLayer = new SymbolLayer(layerInactive, ID_GEOJSON_SOURCE)
                        .withProperties(
                                PropertyFactory.iconImage(layerInactive),
                                PropertyFactory.iconAllowOverlap(true)
                        );
                // Each plain layer draws only its own category's features that have active=false;
                // overlap is allowed so nearby markers are never hidden.
                inactiveLayer.setFilter(
                        Expression.all(
                                Expression.eq(Expression.literal("poiCategory"), category.getKey()),
                                Expression.eq(Expression.literal("active"), false))
                );
                if (map.getStyle().getLayer(layerInactive) != null) {
                    map.getStyle().removeLayer(inactiveLayer);
                }
                map.getStyle().addLayer(inactiveLayer);


                // The raised layer reads "poisActive" and is placed directly above its category's
                // plain layer, so the chosen marker is drawn on top.
                SymbolLayer activeLayer = new SymbolLayer(layerActive, "poisActive")
                        .withProperties(
                                PropertyFactory.iconImage(layerActive),
                                PropertyFactory.iconAllowOverlap(false)
                        );
                activeLayer.setFilter(
                        Expression.all(
                                Expression.eq(Expression.literal("poiCategory"), category.getKey()),
                                Expression.eq(Expression.literal("active"), true))
                );
                if (map.getStyle().getLayer(layerActive) != null) {
                    map.getStyle().removeLayer(activeLayer);
                }
                map.getStyle().addLayerAbove(activeLayer, layerInactive);
            }

            // Builds cluster circle layers from the rows of layers; row 0 uses only the
            // minimum-count filter, and the ranged filter applies only to rows after it.
            for (int i = 0; i < 1; i++) {
                CircleLayer circles = new CircleLayer("cluster-" + i, ID_GEOJSON_SOURCE);
                circles.setProperties(
                        PropertyFactory.circleColor(DBRegioApp.getColorFromRes(R.color.colorPrimary)),
                        PropertyFactory.circleRadius(18f),
                        PropertyFactory.circleStrokeWidth(1.7f),
                        PropertyFactory.circleStrokeColor(layers[i][1])
                );
                Expression pointCount = Expression.literal("point_count");
                // For row 0 the filter is point_count >= 0; a later row i would also require
                // point_count < row i-1's minimum.
                circles.setFilter(
                        // Add clusters' circles
                        i == 0
                                ? Expression.gte(pointCount, layers[i][0])
                                : Expression.all(
                                Expression.gte(pointCount, layers[i][0]),
                                Expression.lt(pointCount, layers[i - 1][0])
                        )
                );
                if (map.getStyle().getLayer("cluster-" + i) != null) {
                    map.getStyle().removeLayer("cluster-" + i);
                }
                map.getStyle().addLayer(circles);
            }

            // Label showing the cluster size through the {point_count} token. It is added after
            // the circles, so it is drawn above them.
            SymbolLayer count = new SymbolLayer("count", ID_GEOJSON_SOURCE);
            count.setProperties(
                    PropertyFactory.textField("{point_count}"),
                    PropertyFactory.textSize(13f),
                    PropertyFactory.textColor(DBRegioApp.getColorFromRes(R.color.colorAccent))
            );
            if (map.getStyle().getLayer("count") != null) {
                map.getStyle().removeLayer("count");
            }
            map.getStyle().addLayer(count);

            // Removing first keeps exactly one registration across repeated loads.
            map.removeOnMapClickListener(mPoisMapClickListener);
            map.addOnMapClickListener(mPoisMapClickListener);
        }
    }

    /**
     * Mapbox cannot remove a source that layers still use, so all layers that read "pois" go first
     * and the source goes last.
     */
    private void removeAllPoisLayer(MapboxMap map) {
        if (map != null) {
            // remove inactive and active (riselayer) layers of all categories
            for (PoiCategory category : PoiCategory.values()) {
                String layerInactive = category.getKey() + ",false";
                String layerActive = category.getKey() + ",true";
                if (map.getStyle().getLayer(layerActive) != null) {
                    map.getStyle().removeLayer(layerActive);
                }
                if (map.getStyle().getLayer(layerInactive) != null) {
                    map.getStyle().removeLayer(layerInactive);
                }
            }
            Timber.d("remove cluster layer");
            for (int i = 0; i < 1; i++) {
                if (map.getStyle().getLayer("cluster-" + i) != null) {
                    map.getStyle().removeLayer("cluster-" + i);
                }
            }
            Timber.d("remove count layer");
            if (map.getStyle().getLayer("count") != null) {
                map.getStyle().removeLayer("count");
            }
            Timber.d("remove pois source");
            if (map.getStyle().getSource("pois") != null) {
                map.getStyle().removeSource("pois");
            }
        }
    }

    /**
     * Gives each item its position in the map view (0, 1, 2, ... in list order) and builds a point
     * feature with its category, id and active=false. Longitude comes first, as GeoJSON requires.
     */
    private static List<Feature> registerAndGetFeaturesForPois(final List<PoiListItem> pois) {
        List<Feature> features = new ArrayList<>();
        int position = 0;
        for (PoiListItem poiItem : pois) {
            poiItem.setPositionInMapView(position);
            Feature feature = Feature.fromGeometry(
                    Point.fromLngLat(poiItem.getLongitude(), poiItem.getLatitude()));
            feature.addStringProperty("poiCategory", poiItem.getPrimaryCategoryKey());
            feature.addNumberProperty(("poiId"), poiItem.getId());
            feature.addBooleanProperty("active", false);
            features.add(feature);
            position++;
        }
        return features;
    }

    /**
     * Re-raises one marker or clears the raised one. The raised layers are removed first so that
     * "poisActive" can be replaced, and they are added back at the end above their plain layers.
     */
    private void updateFeatures(Long poiId, boolean active) {
        if (getMap() != null) {
            // remove all active layers before processing
            for (PoiCategory category : PoiCategory.values()) {
                String layerActive = category.getKey() + ",true";
                // These layers read "poisActive", and the source cannot be removed while they
                // exist.
                Layer riselayer = getMap().getStyle().getLayer(layerActive);
                if (riselayer != null) {
                    getMap().getStyle().removeLayer(riselayer);
                }
            }
            // mark poi in geojson as true in property active
            if (active) {
                // get feature with certain poiId
                List<Feature> featureList = this.mFeatures.querySourceFeatures(Expression.eq(Expression.literal("poiId"), poiId));
                // querySourceFeatures only returns features the map has currently loaded; if none
                // match, "poisActive" is left as it was.
                if (featureList.size() > 0) {
                    Feature feature = featureList.get(0);
                    // The copy is changed to active=true, so it passes the raised layer filter;
                    // the "pois" source keeps its active=false copy.
                    JsonObject jsonObject = feature.properties();
                    if (jsonObject != null) {
                        if (jsonObject.has("active")) {
                            jsonObject.remove("active");
                        }
                        feature.addBooleanProperty("active", true);
                    }
                    // add feature to active layer
                    List<Feature> featuresToAdd = new ArrayList<>();
                    featuresToAdd.add(feature);
                    if (getMap().getStyle().getSource("poisActive") != null) {
                        getMap().getStyle().removeSource("poisActive");
                    }
                    GeoJsonSource featureActive = new GeoJsonSource(
                            "poisActive",
                            FeatureCollection.fromFeatures(featuresToAdd),
                            new GeoJsonOptions()
                    );
                    getMap().getStyle().addSource(featureActive);
                }
                if (featureList.size() > 2) {
                    Timber.d("featureList:" + featureList.get(0));
                }
            }
            // remove all features from active layer
            else {
                // Clearing swaps in an empty raised source, so nothing is raised whatever id was
                // passed.
                if (getMap().getStyle().getSource("poisActive") != null) {
                    getMap().getStyle().removeSource("poisActive");
                }
                GeoJsonSource featureActive = new GeoJsonSource(
                        "poisActive",
                        FeatureCollection.fromFeatures(new ArrayList<>(0)),
                        new GeoJsonOptions()
                );
                getMap().getStyle().addSource(featureActive);

            }


            //get response for active poi and set responsive layer for all categories
            for (PoiCategory category : PoiCategory.values()) {
                // The raised layer is rebuilt for every category; it goes above the plain layer
                // when that exists, otherwise on top of the style.
                String layerInactive = category.getKey() + ",false";
                String layerActive = category.getKey() + ",true";

                SymbolLayer activeLayer = new SymbolLayer(layerActive, "poisActive")
                        .withProperties(
                                PropertyFactory.iconImage(layerActive),
                                PropertyFactory.iconAllowOverlap(false)
                        );
                activeLayer.setFilter(
                        Expression.all(
                                Expression.eq(Expression.literal("poiCategory"), category.getKey()),
                                Expression.eq(Expression.literal("active"), true))
                );
                // Guards against a raised layer that is still present, because two layers cannot
                // share an id.
                Layer riselayer = getMap().getStyle().getLayer(layerActive);
                if (riselayer != null) {
                    getMap().getStyle().removeLayer(riselayer);
                }
                // if inactive layer exists - add above the inactive layer
                if (getMap().getStyle().getLayer(layerInactive) != null) {
                    getMap().getStyle().addLayerAbove(activeLayer, layerInactive);
                } else {
                    // inactive layer not exists - just add the active layer
                    getMap().getStyle().addLayer(activeLayer);
                }
            }


        }
    }

    /**
     * Turns a tap point into a selection. Every plain and raised category layer is queried in a
     * square around the tap, one feature is picked, and that marker is raised and selected. When
     * nothing is hit, the current marker is lowered and the selection is cleared.
     */
    protected void onMapClick(LatLng point, long targetPoiId, boolean selectPoiInRecyclerView) {
        if (getMap() != null && getMap().getProjection() != null) {
            final PointF pixel = getMap().getProjection().toScreenLocation(point);
            // Square of twice the padding per side centred on the tap; for example, a tap at (200,
            // 300) with padding P spans (200-P, 300-P) to (200+P, 300+P).
            RectF fingerRect = new RectF(pixel.x - Constants.MAP_ON_ITEM_CLICK_AREA_PADDING, pixel.y - Constants.MAP_ON_ITEM_CLICK_AREA_PADDING, pixel.x + Constants.MAP_ON_ITEM_CLICK_AREA_PADDING, pixel.y + Constants.MAP_ON_ITEM_CLICK_AREA_PADDING);
            List<Feature> features = new ArrayList<>();
            List<String> layers = new ArrayList<>();
            for (PoiCategory category : PoiCategory.values()) {
                layers.add(category.getKey() + ",false");
                layers.add(category.getKey() + ",true");
            }
            // Cluster circles and counts are not queried, so a tap on a cluster bubble selects
            // nothing.
            features = getMap().queryRenderedFeatures(fingerRect, layers.toArray(new String[layers.size()]));
            // prefer the feature with the target poi id, otherwise take the last one found

            Feature selectedFeature = null;
            // With no feature hit, control falls through to the deselect and clear-selection steps
            // after this block.
            if (features.size() > 0) {
                if(targetPoiId >= 0) {
                    for (Feature feature : features) {
                        if (feature.getNumberProperty("poiId").longValue() == targetPoiId) {
                            selectedFeature = feature;
                            break;
                        }
                    }
                }
                // Without a target id, or when the target is not under the finger, the last
                // feature returned is used.
                if (selectedFeature == null) {
                    selectedFeature = features.get(features.size() - 1);
                }
                if (selectedFeature != null) {
                    if (selectedFeature.getNumberProperty("poiId") != null) {

                        Long poiId = selectedFeature.getNumberProperty("poiId").longValue();
                        // deselect the previously selected marker
                        if (mMarkerSelected) {
                            // Lowers the marker raised by the previous tap before the new one is
                            // raised.
                            deselectPoiInMap(mHighlightedPoiId.get(), false);
                        }
                        // Raises the tapped marker, shows the carousel, and selects the item while
                        // keeping the zoom. The last false stops setPoiSelected from simulating
                        // another tap, so the tap does not loop back here.
                        updateFeatures(poiId, true);
                        hideRecyclerView(false);
                        setPoiSelected(poiId, true, true, false);
                        mSelectedPoiId = poiId;
                        mMarkerSelected = true;
                        return;
                    }
                }
            }
            // deselect all markers
            deselectPoiInMap(mSelectedPoiId, selectPoiInRecyclerView);
            // marker or poi not found
            setPoiSelected(-1, false, false, false);
        }
    }

    /**
     * Lowers any raised marker; the id has no effect because active=false always empties
     * "poisActive". When asked, it also drops the map padding after 50 ms, hides the carousel and
     * blanks the title and distance.
     */
    private void deselectPoiInMap(long selectedPoiId, boolean deselectPoiInRecyclerView) {
        updateFeatures(selectedPoiId, false);
        if (deselectPoiInRecyclerView) {
            new AutoCancellableHandler(this).postDelayed(() -> {
                getMap().setPadding(0, 0, 0, 0);
            }, 50);
            hideRecyclerView(true);
            deselectPoiTextViews();
        }
        mSelectedPoiId = -1L;
        mMarkerSelected = false;
    }

    /*
     * Customize the style of the map
     * Check permissions, add markers
     */
    @Override
    protected void customizeMap() {
        // Runs once the map style is ready and registers the category icons first, so the layers
        // can resolve them. On the first camera focus it flies to the last known or default
        // location, and the first load starts when that flight finishes. Later calls reload only
        // when visible and flagged.
        Timber.d("customizeMap");
        addPoiCategoryIcons();

        // Asks for a fresh location fix; the focus below still uses the last known fix or the
        // default one.
        LocationProvider.getInstance().refreshLocationIfNecessary();
        // first stop at maps start
        if (mIsFirstFocusOfCamera) {
            // if no location is known, fall back to the default location
            LatLng latLngLocation = LocationProvider.getInstance().getLastKnownLocationAsLatLng();
            if (latLngLocation == null) {
                latLngLocation = LocationProvider.getInstance().getDefaultLocationAsLatLng();
            }
            // condition, do only if visible to user on fragment startup
            MapboxMap.CancelableCallback listener = new MapboxMap.CancelableCallback() {
                // A cancelled flight loads nothing and only stops the loading indicator.
                @Override
                public void onCancel() {
                    Timber.d("map  focus canceled");
                    getMIsLoading().postValue(false);
                }

                @Override
                public void onFinish() {
                    // The load starts only if the map is visible and nothing has loaded yet;
                    // otherwise the indicator set in the constructor is turned off.
                    if (isVisibleToUser() && mFirstRun) {
                        updatePois();
                        mIsFirstFocusOfCamera = false;
                    } else {
                        getMIsLoading().postValue(false);
                    }
                    checkCenterIconVisibility();
                }
            };

            // start camera focus on current location
            MapProvider.getInstance().focusCameraCancelable(mMapId, latLngLocation, Constants.DEFAULT_ZOOM, listener);
            // Cleared right after starting the flight, so a second customizeMap call takes the
            // else branch and does not start another first focus.
            mIsFirstFocusOfCamera = false;
        } else if (isVisibleToUser()) {
            if (mUpdateRequired) {
                updatePois();
                // Re-sends the current sort type for both category and region filters through the
                // shared filter handler's event dispatcher.
                PoiFilterHandler.getInstance().getEvents().filterSettingsChanged(PoiFilterHandler.getInstance(), BaseFilterHandler.FilterType.POI_CATEGORY, PoiFilterHandler.getInstance().getSelectedSortType());
                PoiFilterHandler.getInstance().getEvents().filterSettingsChanged(PoiFilterHandler.getInstance(), BaseFilterHandler.FilterType.POI_REGION, PoiFilterHandler.getInstance().getSelectedSortType());
            }
            mCheckCenterIconsVisibility = true;
        }
    }

    /**
     * Registers two bitmaps per category under the same ids as its plain and raised layers; this
     * happens only when the context is a base activity, and a null bitmap is skipped.
     */
    private void addPoiCategoryIcons() {
        if (getMap() != null) {
            // add all icons for all categories to map
            for (PoiCategory poicat : PoiCategory.values()) {
                String layerInactive = poicat.getKey() + ",false";
                String layerActive = poicat.getKey() + ",true";
                if (getContext() != null && getContext() instanceof ABaseActivity) {
                    Bitmap bitmapInactive = DBRegioApp.getDrawableAsBitmap(poicat.getDrawableAroundMeId(false), 100);
                    if (bitmapInactive != null) {
                        getMap().getStyle().addImage(layerInactive, bitmapInactive);
                    }
                    Bitmap bitmapActive = DBRegioApp.getDrawableAsBitmap(poicat.getDrawableAroundMeId(true), 100);
                    if (bitmapActive != null) {
                        getMap().getStyle().addImage(layerActive, bitmapActive);
                    }
                }
            }
        }
    }

    /**
     * Reacts only to the POI filter handler and only when hosted in the POI list or active tour
     * screen. The selection is cleared first, then the items are reloaded at once if visible, or
     * flagged for the next time the map is shown.
     */
    @Override
    public void filterSettingsChanged(BaseFilterHandler filterHandler, BaseFilterHandler.FilterType filterType, BaseFilterHandler.SortType sortType) {
        Timber.d("PoiListFragmentPresenter.filterSettingsChanged() called. filterHandler = %s, filterType = %s", filterHandler.getClass().getSimpleName(), filterType.name());
        if (filterHandler instanceof PoiFilterHandler) {
            if (getContext() != null &&
                    (getContext() instanceof PoiListActivity ||
                            getContext() instanceof ActiveTourActivity)) {
                deselectPoiTextViews();
                setPoiSelected(-1, false, true, false);
                if (isVisibleToUser()) {
                    getMIsLoading().postValue(true);
                    updatePois();
                } else {
                    mUpdateRequired = true;
                }
            }
        }
    }

    /**
     * Reloads the POIs asynchronously and adds them to the map.
     */
    protected void updatePois() {
        // Loads the items in the background and adds them to the map. Each call takes a new loader
        // id, and a result is only used when its id is still the latest.
        Timber.d("update POIs");
        MapboxMap map = getMap();
        // Without a map or camera position nothing is loaded and the loading flag is left
        // unchanged.
        if (map != null && map.getCameraPosition() != null) {
            // start fetching
            LatLng latLngLocation = LocationProvider.getInstance().getLastKnownLocationAsLatLng();
            if (latLngLocation == null) {
                latLngLocation = LocationProvider.getInstance().getDefaultLocationAsLatLng();
            }
            getMIsLoading().postValue(true);
            LatLng finalLatLngLocation = latLngLocation;
            AsyncOperation.IDoInBackground<List<PoiListItem>> task = () -> loadPois(finalLatLngLocation, finalLatLngLocation);
            // The loader id counts up from 1000. For example, the first call gets 1001 and a
            // second call gets 1002; when 1001 finishes late it no longer equals mLastLoaderId and
            // is dropped.
            int localLoaderId = ++this.mLastLoaderId;
            AsyncOperation<List<PoiListItem>> asyncOperation = new AsyncOperationImpl<>(localLoaderId, this, task);

            asyncOperation.addOnSuccess(lastResult -> {
                Timber.d("returned from PoiProvider...");
                long time = System.currentTimeMillis();
                // A result is only used when it is not null, the map is still there and no newer
                // load has started.
                if (lastResult != null && getMap() != null && asyncOperation.getLoaderID() == this.mLastLoaderId) {
                    addPois(lastResult);
                    Timber.d("added %d POis to map, took %d msec", lastResult.size(), System.currentTimeMillis() - time);
                    mFirstRun = false;
                    mUpdateRequired = false;
                    getMIsLoading().postValue(false);
                    // After 200 ms the carousel gets its layout manager again and is told the
                    // whole list changed; then the centre icons are checked and the scroll
                    // position restored.
                    new AutoCancellableHandler(this).postDelayed(() -> {
                        if (mPoiImageRecyclerView != null) {
                            mPoiImageRecyclerView.setLayoutManager(getLayoutManager());
                            RecyclerView.Adapter a = mPoiImageRecyclerView.getAdapter();
                            if (a != null) {
                                a.notifyDataSetChanged();
                            }
                        }

                        checkCenterIconVisibility();
                        restoreRecyclerViewPosition();
                    }, 200);
                }
                // Runs on every success callback, including stale ones, so the indicator cannot
                // stay on.
                getMIsLoading().postValue(false);

            }).addOnError(error -> {
                Timber.e("PoiProvider failed: %s", (error != null ? error.getMessage() : ""));
                if (error != null) error.printStackTrace();
                // After a failure the reload flag is cleared as well, so a later showing of the
                // map does not reload by itself.
                mUpdateRequired = false;
                getMIsLoading().postValue(false);
                checkCenterIconVisibility();
                if (mPoiImageRecyclerView != null && mPoiImageRecyclerView.getAdapter() != null) {
                    mPoiImageRecyclerView.getAdapter().notifyDataSetChanged();
                }
            });
            asyncOperation.execute();
        }
    }

    /**
     * Background loader used by updatePois; subclasses may override it to change the source of the
     * items.
     */
    protected List<PoiListItem> loadPois(LatLng latLngCurrent, LatLng latLngNeu) {
        return PoiProvider.getInstance().getFilteredRandomPois(true,null, 0);
    }


    /**
     * Opens route planning from the current position to the highlighted item. It requires location
     * permission, an active provider, a known fix and a highlighted item; if any is missing, a
     * GPS-off toast is shown.
     */
    public void onClickFloatingButton() {
        if (getContext() != null) {
            PoiListItem poi = findPOIbyId(mListItems, mHighlightedPoiId.get());
            LatLng currentPosition = LocationProvider.getInstance().getLastKnownLocationAsLatLng();
            if (PermissionHelper.hasLocationPermission() && LocationProvider.getInstance().checkLocationProviderActive() && currentPosition != null && poi != null) {
                // The destination label keeps only the text after the last comma; for example,
                // "Main St 1, 12345 Town" gives " 12345 Town", and an address without a comma
                // gives "".
                String[] addressparts = poi.getAddressLabel().split(",");
                String lastPart = addressparts.length > 1 ? addressparts[addressparts.length - 1] : "";
                // The start label is the localised current-position text followed by latitude and
                // longitude, each passed through MathUtils.round with 3. mSelectedPoiId is -1
                // unless a marker was chosen by a map tap.
                Intent intent = RoutePlanningActivity.getStartIntentForPoi(getContext(), new LocationItem(
                        DBRegioApp.getStringFromRes(R.string.planning_current_position) + ", "
                                + MathUtils.round((float) currentPosition.getLatitude(), 3) + ", "
                                + MathUtils.round((float) currentPosition.getLongitude(), 3), currentPosition, ""),
                        new LocationItem(poi.getName() + ", " + lastPart, new LatLng(poi.getLatitude(), poi.getLongitude()), ""), mSelectedPoiId);
                getContext().startActivity(intent);
            } else {
                ToastUtils.INSTANCE.showCustomToast(DBRegioApp.getStringFromRes(R.string.error_gps_off));
            }
        }
    }

    /*
     * Set poi with id on selected status
     */
    protected void setPoiSelected(long poiId, boolean moveCamera, boolean keepZoom, boolean setPoiOnMapSelected) {
        // Selects an item by id, or clears the selection when the id is negative. The map padding
        // is set first; then the carousel highlight, title, distance and highlighted id and
        // position are updated. If asked, the camera is moved to the item, and afterwards a tap is
        // simulated so its marker gets raised.
        Timber.d("setPoiSelected: " + poiId);
        // Uses the bottom carousel padding for a real id and zero otherwise, applied after a short
        // delay.
        applyMapPadding(poiId);
        if (poiId >= 0) {
            PoiListItem poi = findPOIbyId(mListItems, poiId);
            Timber.d("setPoiSelected: " + poi);
            if (poi != null) {
                // Position from registerAndGetFeaturesForPois; a negative value skips the carousel
                // and stores -1 as the highlighted position.
                int position = poi.getPositionInMapView();

                if (position >= 0) {
                    updateRecyclerViewWithNewPosition(position, true, true);
                    Location currentLocation = LocationProvider.getInstance().getLastKnownLocation();
                    mSelectedPoiTitle.set(poi.getName());
                    if (currentLocation != null) {
                        mDistanceToSelectedPoi.set(PoiUtils.getDistanceLabel(currentLocation, poi.getLatitude(), poi.getLongitude()));
                    }
                }
                // Set after the carousel update, because updateRecyclerViewWithNewPosition reads
                // the old highlighted id to dim the old card.
                mHighlightedPoiId.set(poiId);
                mHighlightedPosition.set(position >= 0 ? position : -1);
                Timber.d("setPoiSelected: " + mHighlightedPoiId.get() + " " + mHighlightedPosition.get());
                if (moveCamera) {
                    // keepZoom=true pans only; otherwise the camera also zooms to the level where
                    // clusters dissolve, so the marker is drawn on its own.
                    CameraUpdate cameraUpdate = keepZoom ? CameraUpdateFactory.newLatLng(new LatLng(poi.getLatitude(), poi.getLongitude())) : CameraUpdateFactory.newLatLngZoom(new LatLng(poi.getLatitude(), poi.getLongitude()), Constants.DEFAULT_POI_CLUSTER_DISSOLVED_ZOOM);
                    getMap().easeCamera(cameraUpdate, Constants.DEFAULT_CAMERA_EASE_DURATION_SCROLL_TO_POI, new CustomCancelableCallback() {

                        @Override
                        public void onFinish() {
                            // The 200 ms wait lets the finished camera move show up in the
                            // rendered features before the simulated tap queries them; the fling
                            // lock is released in the same step.
                            if(setPoiOnMapSelected) {
                                new AutoCancellableHandler(PoiListMapPresenter.this).postDelayed(() -> {
                                    onMapClick(new LatLng(poi.getLatitude(), poi.getLongitude()), poiId, false);
                                    mSwipeInProgress = false;
                                }, 200);
                            }
                        }
                    });
                }


            }
        } else {
            // A negative id clears both the highlighted id and position, leaving no card selected.
            mHighlightedPoiId.set(-1L);
            mHighlightedPosition.set(-1);
        }
    }

    /**
     * After 50 ms, sets the bottom map padding to the carousel height when an item is selected and
     * to 0 otherwise, which shifts the camera centre above the carousel.
     */
    private void applyMapPadding(long poiId) {

        if (getMap() != null) {
            Timber.d("setpadding " + (poiId >= 0 ? Constants.BOTTOM_PADDING_CAROUSEL_ENABLED : 0));
            // The call is posted through AutoCancellableHandler, which is constructed with this
            // presenter.
            new AutoCancellableHandler(this).postDelayed(() -> {
                getMap().setPadding(0, 0, 0, poiId >= 0 ? Constants.BOTTOM_PADDING_CAROUSEL_ENABLED : 0);
            }, 50);
        }
    }

    /**
     * Besides what the base class clears, this also blanks the title and distance shown for the
     * selected item.
     */
    @Override
    public void deselectPoiTextViews() {
        super.deselectPoiTextViews();
        mSelectedPoiTitle.set("");
        mDistanceToSelectedPoi.set("");
    }

    /*
     * Set marker on selected status
     */
    @Override
    protected void setMarkerSelected(Marker marker, boolean moveCamera, boolean keepZoom) {
        // The snippet starts with the id before the first colon; for example, "42:..." selects
        // item 42. A marker without a snippet clears the selection.
        if (marker != null && marker.getSnippet() != null) {
            setPoiSelected(Long.parseLong(marker.getSnippet().split(":")[0]), moveCamera, keepZoom, false);
        } else {
            setPoiSelected(-1, moveCamera, keepZoom, false);
        }
    }

    /*
     * Find poi by its position in the map view
     */
    private PoiListItem findPOIbyPosition(int position) {

        // Linear search on the stored map position rather than the list index; returns the first
        // match, or null when no item has that position.
        for (PoiListItem item : mListItems) {
            if (item.getPositionInMapView() == position) {
                return item;
            }
        }
        return null;
    }

    /*
     * Find poi in list by its id
     */
    private static PoiListItem findPOIbyId(final ObservableArrayList<PoiListItem> list, long id) {
        // Linear search by id; returns null when no item matches, which callers treat as nothing
        // to select.
        for (PoiListItem item : list) {
            if (item.getId() == id) {
                return item;
            }
        }
        return null;
    }
}
