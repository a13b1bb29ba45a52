/*
 * Map presenter that loads a filtered random set of points of interest near the user and draws
 * them as one symbol layer per POI category; both recycler-view hooks of BaseMapPresenter do
 * nothing here. updatePois takes the last known location or a default, pads it by 0.5 km and loads
 * POIs in the background. On success it refills mListItems, updates the GeoJSON source named
 * "pois" and adds the category icons and layers. An increasing loader id lets only the newest
 * request's result reach the map. A tap on the map finds the rendered POI feature and shows that
 * POI's name in a toast.
 */
package com.welletix.ausflug.presenter;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.RectF;

import androidx.databinding.ObservableArrayList;
import androidx.recyclerview.widget.RecyclerView;

import com.welletix.ausflug.app.DBRegioApp;
import com.welletix.ausflug.logic.PoiProvider;
import com.welletix.ausflug.presenter.model.PoiDetailItem;
import com.welletix.ausflug.presenter.model.PoiListItem;
import com.welletix.ausflug.ui.activities.base.ABaseActivity;
import com.welletix.ausflug.utils.AutoCancellableHandler;
import com.welletix.ausflug.utils.DistanceUtils;
import com.welletix.ausflug.utils.LocationProvider;
import com.welletix.ausflug.utils.ToastUtils;
import com.welletix.ausflug.utils.enums.PoiCategory;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.style.expressions.Expression;
import com.mapbox.mapboxsdk.style.layers.PropertyFactory;
import com.mapbox.mapboxsdk.style.layers.SymbolLayer;
import com.mapbox.mapboxsdk.style.sources.GeoJsonOptions;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;

import de.appsfactory.mvplib.async.AsyncOperation;
import de.appsfactory.mvplib.async.AsyncOperationImpl;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public abstract class MapWithSimplePOIsPresenter extends BaseMapPresenter {

    /**
     * Incremented before each load; a result whose operation id no longer equals this value
     * belongs to an older request and is dropped.
     */
    private int mLastLoaderId = 1000;

    private GeoJsonSource mFeatures;
    private final boolean mSkipRefresh = false;
    public final ObservableArrayList<PoiListItem> mListItems;
    /**
     * A single listener instance, so updatePois can remove it and add it again without registering
     * it twice.
     */
    private final MapboxMap.OnMapClickListener mMapClickListener = this::onMapClick;

    public MapWithSimplePOIsPresenter(Center... pTypes) {
        super(pTypes);
        mListItems = new ObservableArrayList<>();
    }

    @Override
    protected void updateRecyclerViewWithNewPosition(int pLayerId,
                                                     boolean pMoveRecyclerView, boolean pMoveToolbar) {
        // nth - subclass of BaseMapPresenter which should not build recyclerview
    }

    @Override
    public void setPoiImageRecyclerView(RecyclerView pPoiImageRecyclerView) {
        // nth - subclass of BaseMapPresenter which should not build recyclerview
    }

    protected void updatePois() {
        Timber.d("update POIs");

        if (getMap() == null || getMap().getCameraPosition() == null) {
            return;
        }

        /* if current location is null, take default location */
        LatLng latLngForPois = LocationProvider.getInstance().getLastKnownLocationAsLatLng();
        if (latLngForPois == null) {
            latLngForPois = LocationProvider.getInstance().getDefaultLocationAsLatLng();
        }


        getMIsLoading().postValue(true);

        LatLngBounds padded = DistanceUtils.addKilometerPaddingToLatLng(latLngForPois, 0.5);

        Timber.d("camera view bounds " + padded);

        // Copied into a final local because the background lambda cannot capture latLngForPois,
        // which is reassigned above.
        final LatLng finalLatLngForPois = latLngForPois;
        AsyncOperation.IDoInBackground returnPois = () -> PoiProvider.getInstance().getFilteredRandomPoisForBounds(false, padded,
                finalLatLngForPois, 0);

        // The pre-increment gives each request a new id, e.g. 1001 on the first call, since
        // mLastLoaderId starts at 1000.
        AsyncOperationImpl operation = new AsyncOperationImpl(
            ++mLastLoaderId, this, returnPois);
        operation
                .addOnSuccess((AsyncOperation.IOnSuccess<List<PoiListItem>>) pReturnedPoiItems -> {
                    Timber.d("returned from PoiProvider...");
                    long start = System.currentTimeMillis();
                    // Each early exit clears the loading flag first, so a dropped result does not
                    // leave loading switched on.
                    if (pReturnedPoiItems == null) {
                        getMIsLoading().postValue(false);
                        return;
                    }

                    if (getMap() == null) {
                        getMIsLoading().postValue(false);
                        return;
                    }

                    // If updatePois ran again while this load was running, mLastLoaderId has moved
                    // on and this older result is discarded, e.g. result 1001 arriving after
                    // request 1002 began.
                    if (operation.getLoaderID() != mLastLoaderId) {
                        getMIsLoading().postValue(false);
                        return;
                    }

                    addPois(pReturnedPoiItems);

                    Timber.d("added %d POis to map, took %d msec", pReturnedPoiItems
                        .size(), System.currentTimeMillis() - start);
                    getMIsLoading().postValue(false);

                    // The recycler refresh waits 200 ms on an AutoCancellableHandler tied to this
                    // presenter and runs only if mPoiImageRecyclerView is set.
                    new AutoCancellableHandler(this).postDelayed(() -> {
                        if (mPoiImageRecyclerView != null) {
                            mPoiImageRecyclerView.setLayoutManager(getLayoutManager());
                            mPoiImageRecyclerView.getAdapter().notifyDataSetChanged();
                            checkCenterIconVisibility();
                            restoreRecyclerViewPosition();
                        }
                    }, 200);


                })
                .addOnError(pError -> {
                    Timber.e("PoiProvider failed: %s", pError != null ? pError.getMessage() : ""
                    );
                    if (pError != null) {
                        pError.printStackTrace();
                    }

                    // On failure addPois is not called, so the map keeps its previous POIs; only
                    // the loading flag and the dependent views are refreshed.
                    getMIsLoading().postValue(false);
                    checkCenterIconVisibility();
                    if (mPoiImageRecyclerView != null) {
                        mPoiImageRecyclerView.getAdapter().notifyDataSetChanged();
                    }
                });


        operation.execute();

        // Removing before adding keeps exactly one registration of the click listener across
        // repeated updates.
        getMap().removeOnMapClickListener(mMapClickListener);
        getMap().addOnMapClickListener(mMapClickListener);
    }

    private void addPoiCategoryIcons() {

        if (getMap() == null) {
            return;
        }
        for (PoiCategory category : PoiCategory.values()) {

            // Image keys are the category key plus ",false" or ",true"; the ",false" key is also
            // the layer id and icon name used in addPois.
            String key = category.getKey() + "," + false;
            String activeKey = category.getKey() + "," + true;


            // Icons are registered only when the context is an ABaseActivity; each bitmap is
            // requested at size 100 and skipped if it comes back null.
            if (getContext() != null && getContext() instanceof ABaseActivity) {

                Bitmap poiIcon = DBRegioApp.getDrawableAsBitmap(
                        category.getDrawableAroundMeId(false), 100);
                if (poiIcon != null) {
                    getMap().getStyle().addImage((key),
                            poiIcon);
                }

                Bitmap selectedPoiIcon = DBRegioApp.getDrawableAsBitmap(category.getDrawableAroundMeId(true), 100);
                if (selectedPoiIcon != null) {
                    getMap().getStyle().addImage(activeKey, selectedPoiIcon);
                }
            }
        }
    }


    private void addPois(List<PoiListItem> pPois) {

        MapboxMap m = getMap();

        if (m == null) {
            return;
        }

        // mListItems is observable, so it is rebuilt on the UI thread; the map work below
        // continues on the calling thread and does not wait for it.
        if (getContext() != null && getContext() instanceof ABaseActivity) {
            ((ABaseActivity) getContext()).runOnUiThread(() -> {
                mListItems.clear();
                mListItems.ensureCapacity(pPois.size());
                for (PoiListItem item : pPois) {
                    mListItems.add(item);
                }
            });

        }

        List<Feature> features = registerAndGetFeaturesForPois(pPois);
        addPoiCategoryIcons();

        FeatureCollection fc = FeatureCollection.fromFeatures(features);

        GeoJsonSource src = null;

        Timber.d("remove all poi layers");


        // An existing "pois" source just receives the new collection; the first call creates the
        // source with clustering off and keeps it in mFeatures.
        if ((src = m.getStyle().getSourceAs("pois")) != null) {
            src.setGeoJson(fc);
        } else {
            mFeatures = new GeoJsonSource("pois", fc, new GeoJsonOptions().withCluster(false));
            m.getStyle().addSource(mFeatures);
        }

        Timber.d("add poi image layer active and inactive");
        for (PoiCategory category : PoiCategory.values()) {
            String key = category.getKey() + "," + false;

            SymbolLayer symbolLayer = new SymbolLayer(key, "pois")
                .withProperties(PropertyFactory.iconImage(key),
                    PropertyFactory.iconAllowOverlap(true));

            symbolLayer.setFilter(Expression.all(Expression.eq(Expression.literal("poiCategory"), category.getKey()),
                Expression.eq(Expression.literal("active"), false)));

            // A layer with the same id left from an earlier update is removed first, so the new
            // layer can be added under that id.
            if (m.getStyle().getLayer(key) != null) {
                m.getStyle().removeLayer(symbolLayer);
            }

            // POI layers go beneath the annotation point layer when it exists, so annotation
            // markers draw on top of them.
            if (m.getStyle().getLayer("com.mapbox.annotations.points") != null) {
                m.getStyle().addLayerBelow(symbolLayer, "com.mapbox.annotations.points");
            } else {
                m.getStyle().addLayer(symbolLayer);
            }
        }
    }

    /**
     * Each POI records its list index as its map position, and its feature carries the category
     * key, the id and active=false, which the layer filters and the tap lookup read.
     */
    private List<Feature> registerAndGetFeaturesForPois(List<PoiListItem> pPois) {
        List<Feature> features = new ArrayList<>();
        int index = 0;
        for (PoiListItem pp : pPois) {
            pp.setPositionInMapView(index);
            Feature f = Feature.fromGeometry(
                    Point.fromLngLat(pp.getLongitude(), pp.getLatitude()));
            f.addStringProperty("poiCategory", pp.getPrimaryCategoryKey());
            f.addNumberProperty("poiId", pp.getId());
            f.addBooleanProperty("active", false);
            features.add(f);
            index++;
        }
        return features;
    }


    private boolean onMapClick(LatLng pLatLng) {
        if (getMap() == null) {
            return false;
        }

        PointF screenPoint = getMap().getProjection().toScreenLocation(pLatLng);

        // A tap matches anything within a 40x40 px box centred on the tapped point, e.g. a tap at
        // (100, 200) covers 80 to 120 by 180 to 220.
        final int MARGIN = 20;
        RectF rect = new RectF(screenPoint.x - MARGIN, screenPoint.y - MARGIN, screenPoint.x + MARGIN,
                screenPoint.y + MARGIN);


        // Queries the layer ids for both icon states of every category.
        List<String> layers = new ArrayList<>();
        for (PoiCategory category : PoiCategory.values()) {
            layers.add(category.getKey() + "," + false);
            layers.add(category.getKey() + "," + true);
        }

        List<Feature> features = getMap().queryRenderedFeatures(rect, layers.toArray(new String[layers.size()]));
        if (features.size() > 0) {

            // When several POIs fall inside the box, the last feature returned is used.
            Feature f = features.get(features.size() - 1); // take the last returned feature
            if (f != null && f.getNumberProperty("poiId") != null) {
                Long id = f.getNumberProperty("poiId").longValue();
                PoiDetailItem poi = PoiProvider.getInstance().getPoiByID(id);
                ToastUtils.INSTANCE.showCustomToast(poi.getName(), false);
            }
        }
        // Returns false, so the click is not consumed and other map click listeners still receive
        // it.
        return false;
    }
}
