/*
 * Lets the user choose a routing segment of an active tour on the map and hands its route to a
 * listener that starts navigation. A navigation click either uses the segment already selected or
 * loads every segment of the tour in the background. A single nearby segment starts navigation at
 * once. Several nearby segments are drawn as tappable bubbles: the first tap highlights and
 * selects a segment, and a second tap or the navigation button starts it. Starting navigation
 * clears the bubbles and the selection. The target POI and index survive, so navigateToNextPoi and
 * showPoiDetails keep working. The map methods rely on initMap having run first.
 */
package com.welletix.ausflug.presenter;

import android.app.Activity;
import android.graphics.PointF;
import android.util.Log;

import androidx.appcompat.app.CustomAlertDialog;
import androidx.databinding.ObservableArrayList;

import com.welletix.ausflug.R;
import com.welletix.ausflug.logic.MapProvider;
import com.welletix.ausflug.logic.MapProviderHelper;
import com.welletix.ausflug.logic.RoutingProvider;
import com.welletix.ausflug.logic.model.RoutingSegment;
import com.welletix.ausflug.logic.model.TourSegment;
import com.welletix.ausflug.presenter.event.PoiMapEvent;
import com.welletix.ausflug.presenter.model.TourDetailItem;
import com.welletix.ausflug.presenter.model.TourPoiItem;
import com.welletix.ausflug.utils.LocationUpdateEvent;
import com.welletix.ausflug.utils.events.ITourNavigationEvents;
import com.welletix.ausflug.utils.extensions.RoutingKt;
import com.mapbox.api.directions.v5.models.DirectionsRoute;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.geojson.LineString;
import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.style.expressions.Expression;
import com.mapbox.mapboxsdk.style.layers.PropertyFactory;
import com.mapbox.mapboxsdk.style.layers.SymbolLayer;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;
import com.mapbox.turf.TurfMeasurement;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class ActiveTourMapPresenter extends TourDetailMapPresenter
        implements LocationUpdateEvent, PoiMapEvent, ITourNavigationEvents {

    /**
     * Identifies the background segment load passed to doInBackground.
     */
    private static final int SEGMENTS_LOADER_ID = 1337;

    /**
     * Feature property naming the bubble image to draw. The symbol layer's icon expression reads
     * it.
     */
    private final String IMAGE_ID = "image_id";
    /**
     * Feature property holding the bubble's position in mRoutingSegments. The click listener reads
     * it back.
     */
    private final String INDEX = "index";
    /**
     * The bubble's list position is appended to this prefix, so the third bubble uses the image
     * "routing_segment_bubble_bitmap_2".
     */
    private final String ROUTING_SEGMENT_BUBBLE_BITMAP = "routing_segment_bubble_bitmap_";
    private final String ROUTING_SEGMENT_BUBBLE_SOURCE = "routing.segment.bubbles.source";
    private final String ROUTING_SEGMENT_BUBBLE_LAYER = "routing.segment.bubbles.layer";

    /**
     * Segments currently shown as bubbles, in the same order as their INDEX properties. It is
     * empty outside a selection.
     */
    public final ObservableArrayList<RoutingSegment> mRoutingSegments = new ObservableArrayList<>();
    /**
     * Segment chosen by a first bubble tap. While it is null, a navigation click reloads the
     * routing data.
     */
    protected RoutingSegment mSelectedRoutingSegment = null;

    /**
     * Destination POI and segment index of the last target. The index is -1 until a target is set,
     * and navigateToNextPoi counts on from it.
     */
    private TourPoiItem mTargetPoi = null;
    private int mTargetIndex = -1;
    /**
     * Every segment from the last load, not only the nearby ones. navigateToNextPoi cycles through
     * it.
     */
    private List<RoutingSegment> mAllRoutingSegments = new ArrayList<>();
    private final OnStartNavigationListener mStartNavigationListener;


    public ActiveTourMapPresenter(TourDetailItem tourDetailItem, TourDetailsUI ui, OnStartNavigationListener listener) {
        super(tourDetailItem, ui, true, Center.TOURBOUNDS, Center.USERLOCATION);
        this.mStartNavigationListener = listener;
    }

    @Override
    public void onTourNavigationClicked() {
        // With a segment already chosen, that segment's route starts directly and no new load is
        // made.
        if (mSelectedRoutingSegment != null) {
            initiateSegmentNavigation(mSelectedRoutingSegment.getDirectionsRoute());
        } else {
            loadRoutingData();
        }
    }

    @Override
    public void initMap(MapboxMap map, MapView mapView) {
        super.initMap(map, mapView);

        // Projects the tap to screen coordinates and queries only the bubble layer. The first
        // hit's INDEX property gives the list position.
        getMap().addOnMapClickListener((LatLng point) -> {
            PointF pointf = getMap().getProjection().toScreenLocation(point);
            List<Feature> features = getMap().queryRenderedFeatures(pointf, ROUTING_SEGMENT_BUBBLE_LAYER);

            if (!features.isEmpty()) {
                Feature feature = features.get(0);
                int index = feature.getNumberProperty(INDEX).intValue();

                // The bounds check skips a stale feature whose index no longer fits the current
                // list.
                if (index > -1 && index < mRoutingSegments.size()) {
                    // A tap on an unhighlighted bubble only selects it. A tap on the already
                    // highlighted bubble starts navigation.
                    if (!mRoutingSegments.get(index).getHighlighted()) {
                        // Highlights exactly one segment by comparing segment indexes, not list
                        // positions.
                        for (RoutingSegment segment : mRoutingSegments) {
                            segment.setHighlighted(segment.getIndex() == mRoutingSegments.get(index).getIndex());
                        }

                        MapProvider.colorTracks(getMap(), mTour.getId(), showColoredTracks.get());
                        MapProvider.highlightSegment(getMap(), mRoutingSegments.get(index).getIndex());
                        mSelectedRoutingSegment = mRoutingSegments.get(index);
                        mUI.showStartNavigationButton(true);

                        updateTarget(mSelectedRoutingSegment);
                    } else {
                        initiateSegmentNavigation(mRoutingSegments.get(index).getDirectionsRoute());
                    }
                }
            }
            // Returning false leaves the click unconsumed, so other map click listeners still
            // receive it.
            return false;
        });
    }

    public void onCloseRoutingSegmentSelectionClicked() {
        finishSegmentSelection();
    }

    private void loadRoutingData() {
        mUI.showMapTab();

        // Without a context the access token cannot be read. The map tab is still shown before
        // this return.
        if (getContext() == null) return;

        String accessToken = getContext().getString(R.string.mapbox_access_token);

        Timber.d("Loading Routing Data...");
        // Loads every segment of the tour with the access token and the tour's routing profile.
        // The success, error and execute chain follows.
        doInBackground(SEGMENTS_LOADER_ID, () -> {
            String routingProfile = RoutingKt.getRoutingProfile(mTour);
            return RoutingProvider.getInstance()
                    .getAllSegments(mTour.getId(), accessToken, routingProfile);
        }).addOnSuccess(segments -> {
            // Stored before the nearby filtering so that navigateToNextPoi can move beyond the
            // nearby segments.
            mAllRoutingSegments = segments;
            List<RoutingSegment> nearbySegments = RoutingProvider.getInstance()
                    .findClosestSegments(segments);

            Timber.d("Found %d nearby segments!\n%s", nearbySegments != null ? nearbySegments.size() : 0, nearbySegments);

            // No nearby segments shows an error dialog. One starts navigation directly. Several
            // switch to bubble selection.
            if (nearbySegments != null && nearbySegments.size() > 0) {
                if (nearbySegments.size() == 1) {
                    updateTarget(nearbySegments.get(0));
                    initiateSegmentNavigation(nearbySegments.get(0).getDirectionsRoute());
                } else {
                    // Bubbles and dialog are shown only with a live Activity as context. Otherwise
                    // nothing happens for several segments.
                    if (getContext() != null
                            && getContext() instanceof Activity
                            && !((Activity) getContext()).isFinishing()) {
                        onShowRoutingSegmentsSelection(nearbySegments);
                        // Passes false to the start button until a bubble tap passes true.
                        mUI.showStartNavigationButton(false);
                        new CustomAlertDialog.Builder(getContext())
                                .setTitle(R.string.routeplanning_segment_selection_title)
                                .setMessage(R.string.routeplanning_segment_selection)
                                .setCancelable(true)
                                .setPositiveButton(R.string.button_ok, null)
                                .create().show();
                    }
                }
            } else {
                if (getContext() != null
                        && getContext() instanceof Activity
                        && !((Activity) getContext()).isFinishing()) {
                    new CustomAlertDialog.Builder(getContext())
                            .setTitle(R.string.routeplanning_error_general_title)
                            .setMessage(R.string.routeplanning_error_general)
                            .setCancelable(true)
                            .setPositiveButton(R.string.button_ok, null)
                            .create().show();

                    Timber.e("error while loading route data: Result does not contain any nearby segments");
                }
            }
        }).addOnError(error -> {
            // The dialog needs a non-finishing Activity, but the error is always logged.
            if (getContext() != null
                    && getContext() instanceof Activity
                    && !((Activity) getContext()).isFinishing()) {
                new CustomAlertDialog.Builder(getContext())
                        .setTitle(R.string.routeplanning_error_general_title)
                        .setMessage(R.string.routeplanning_error_general)
                        .setCancelable(true)
                        .setPositiveButton(R.string.button_ok, null)
                        .create().show();
            }

            Timber.e("error while loading route data: %s", Log.getStackTraceString(error));
        }).execute();
    }

    /**
     * The index wraps around. With 4 segments and mTargetIndex 3, (3+1)%4 gives 0. Before any
     * target, -1 gives 0. The modulo needs a non-empty mAllRoutingSegments, so a load must have
     * succeeded first. The segment is found by getIndex, and if none matches nothing happens.
     */
    public void navigateToNextPoi() {
        int newIndex = (mTargetIndex + 1) % mAllRoutingSegments.size();
        for (RoutingSegment segment : mAllRoutingSegments) {
            if (segment.getIndex() == newIndex) {
                updateTarget(segment);
                initiateSegmentNavigation(segment.getDirectionsRoute());
                break;
            }
        }
    }

    /**
     * Does nothing until updateTarget has found a POI.
     */
    public void showPoiDetails() {
        if (mTargetPoi != null) {
            mStartNavigationListener.onShowPoiDetails(mTargetPoi);
        }
    }

    /**
     * Matches the segment's end POI to the tour POIs by name and takes the first match. Without a
     * match, mTargetPoi keeps its previous value, while mTargetIndex is always updated.
     */
    private void updateTarget(RoutingSegment segment) {
        String endPoiname = segment.getEndPoiName();
        for (TourPoiItem poi : mTour.getPois()) {
            if (poi.getName().equals(endPoiname)) {
                mTargetPoi = poi;
                break;
            }
        }
        mTargetIndex = segment.getIndex();
    }

    private void onShowRoutingSegmentsSelection(List<RoutingSegment> segments) {
        // Cleared before the context check so the list is empty even on early return.
        mRoutingSegments.clear();

        if (getContext() == null) return;

        // Tour segments are looked up by each routing segment's getIndex(). Segments whose index
        // is out of range get neither a feature nor an image.
        final List<TourSegment> tourSegments = MapProviderHelper.INSTANCE.getTourSegments(mTour.getId());

        Feature[] features = new Feature[segments.size()];
        for (int i = 0; i < segments.size(); i++) {

            if (tourSegments.size() > segments.get(i).getIndex()) {
                List<Point> routePoints = tourSegments.get(segments.get(i).getIndex()).getRouteCoordinates();

                // Uses the straight-line distance between the first and last route point, not the
                // path length. The bubble goes a third of that along the route: endpoints 900 m
                // apart place it 300 m along the line.
                double distance = TurfMeasurement.distance(
                        routePoints.get(0),
                        routePoints.get(routePoints.size() - 1), "meters"
                );
                double bubblePosition = distance / 3;

                Feature feature = Feature.fromGeometry(TurfMeasurement
                                .along(LineString.fromLngLats(routePoints), bubblePosition, "meters"),
                        MapProviderHelper.INSTANCE.computeBoundingBox(routePoints));

                feature.addStringProperty(IMAGE_ID, ROUTING_SEGMENT_BUBBLE_BITMAP + i);
                features[i] = feature;
                // INDEX is the position i in segments, which matches mRoutingSegments after
                // addAll, not segment.getIndex().
                features[i].addNumberProperty(INDEX, i);
            }
        }

        // The list and the images are filled only once the style is available, so the click
        // handler sees segments only when their bubbles can exist.
        getMap().getStyle(style -> {
            mRoutingSegments.addAll(segments);
            for (int i = 0; i < segments.size(); i++) {
                if (tourSegments.size() > segments.get(i).getIndex()) {
                    style.addImage(ROUTING_SEGMENT_BUBBLE_BITMAP + i, MapProvider.createSegmentBitmap(getContext(), segments.get(i)));
                }
            }

            // Removing first means a repeated selection replaces the previous bubbles instead of
            // adding a second source or layer with the same id.
            style.removeSource(ROUTING_SEGMENT_BUBBLE_SOURCE);
            style.addSource(new GeoJsonSource(ROUTING_SEGMENT_BUBBLE_SOURCE, FeatureCollection.fromFeatures(features)));

            style.removeLayer(ROUTING_SEGMENT_BUBBLE_LAYER);
            // Each feature picks its own image through IMAGE_ID. Overlap is allowed so close
            // bubbles are all drawn.
            style.addLayer(new SymbolLayer(ROUTING_SEGMENT_BUBBLE_LAYER, ROUTING_SEGMENT_BUBBLE_SOURCE)
                    .withProperties(
                            PropertyFactory.iconImage(Expression.get(IMAGE_ID)),
                            PropertyFactory.iconAllowOverlap(true)
                    ));
        });
    }

    private void initiateSegmentNavigation(DirectionsRoute directionsRoute) {
        if (getContext() == null) return;

        // The route is passed to the listener as JSON, then the selection UI is torn down.
        mStartNavigationListener.onStartNavigation(directionsRoute.toJson());
        finishSegmentSelection();
    }

    private void finishSegmentSelection() {
        // Removes only the bubble layer. The source remains until the next selection replaces it.
        getMap().getStyle(style -> style.removeLayer(ROUTING_SEGMENT_BUBBLE_LAYER));
        MapProvider.colorTracks(getMap(), mTour.getId(), showColoredTracks.get());
        mRoutingSegments.clear();
        // Resetting the selection makes the next navigation click load the routing data again.
        mSelectedRoutingSegment = null;

        mUI.resetStartNavigationButton();
    }

    /**
     * Implemented by the host to start navigation from route JSON and to show a POI's details.
     */
    public interface OnStartNavigationListener {
        void onStartNavigation(String routeJson);

        void onShowPoiDetails(TourPoiItem tourPoiItem);
    }
}
