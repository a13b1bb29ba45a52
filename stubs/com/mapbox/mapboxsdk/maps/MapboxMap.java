// Stand-in for MapLibre's MapboxMap (native map): keeps the camera, style, markers and polylines in memory,
// applies camera updates at once and tells the camera listeners, answers feature queries from the features
// of the style's GeoJSON sources that fall into the queried screen area, and hands taps to the marker and
// map click listeners.
package com.mapbox.mapboxsdk.maps;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mapbox.geojson.Feature;
import com.mapbox.geojson.Geometry;
import com.mapbox.geojson.LineString;
import com.mapbox.geojson.MultiLineString;
import com.mapbox.geojson.MultiPoint;
import com.mapbox.geojson.MultiPolygon;
import com.mapbox.geojson.Point;
import com.mapbox.geojson.Polygon;
import com.mapbox.mapboxsdk.annotations.Marker;
import com.mapbox.mapboxsdk.annotations.MarkerOptions;
import com.mapbox.mapboxsdk.annotations.Polyline;
import com.mapbox.mapboxsdk.annotations.PolylineOptions;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdate;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.location.LocationComponent;
import com.mapbox.mapboxsdk.maps.widgets.CompassView;
import com.mapbox.mapboxsdk.style.expressions.Expression;
import com.mapbox.mapboxsdk.style.layers.Layer;
import com.mapbox.mapboxsdk.style.layers.Property;
import com.mapbox.mapboxsdk.style.layers.PropertyValue;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;
import com.mapbox.mapboxsdk.style.sources.Source;
import com.mapbox.turf.TurfJoins;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class MapboxMap {

    private static final String STATE_CAMERA = "mapbox_cameraPosition";

    private final MapView view;
    private final Projection projection;
    private final UiSettings uiSettings;
    private final LocationComponent locationComponent;
    @Nullable
    private final CompassView compassView;
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 0, 0, 0, new double[]{0, 0, 0, 0});
    private double minZoom = 0;
    private double maxZoom = 25.5;
    @Nullable
    private LatLngBounds targetBounds;
    @Nullable
    private Style style;
    private final List<Style.OnStyleLoaded> styleCallbacks = new ArrayList<>();
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private long nextAnnotationId = 0;

    private final List<OnMapClickListener> mapClickListeners = new ArrayList<>();
    private final List<OnCameraIdleListener> cameraIdleListeners = new ArrayList<>();
    private final List<OnCameraMoveListener> cameraMoveListeners = new ArrayList<>();
    private final List<OnCameraMoveStartedListener> cameraMoveStartedListeners = new ArrayList<>();
    @Nullable
    private OnMarkerClickListener markerClickListener;

    MapboxMap(MapView view, @Nullable CompassView compassView) {
        this.view = view;
        this.compassView = compassView;
        this.projection = new Projection(this, view);
        this.uiSettings = new UiSettings(compassView);
        this.locationComponent = new LocationComponent(this, view.getContext());
    }

    // ---- style

    public void setStyle(String uri) {
        setStyle(new Style.Builder().fromUri(uri), null);
    }

    public void setStyle(String uri, @Nullable Style.OnStyleLoaded callback) {
        setStyle(new Style.Builder().fromUri(uri), callback);
    }

    public void setStyle(Style.Builder builder) {
        setStyle(builder, null);
    }

    /** The style has nothing to fetch, so it is loaded at once and every waiting callback runs. */
    public void setStyle(Style.Builder builder, @Nullable Style.OnStyleLoaded callback) {
        if (style != null) {
            style.clear();
        }
        style = builder.build();
        style.onDidFinishLoadingStyle();
        if (callback != null) {
            styleCallbacks.add(callback);
        }
        List<Style.OnStyleLoaded> callbacks = new ArrayList<>(styleCallbacks);
        styleCallbacks.clear();
        for (Style.OnStyleLoaded loaded : callbacks) {
            loaded.onStyleLoaded(style);
        }
    }

    /** The loaded style, or null while none has been set. */
    @Nullable
    public Style getStyle() {
        return style != null && style.isFullyLoaded() ? style : null;
    }

    public void getStyle(@NonNull Style.OnStyleLoaded onStyleLoaded) {
        if (style != null && style.isFullyLoaded()) {
            onStyleLoaded.onStyleLoaded(style);
        } else {
            styleCallbacks.add(onStyleLoaded);
        }
    }

    // ---- components

    @NonNull
    public Projection getProjection() {
        return projection;
    }

    @NonNull
    public UiSettings getUiSettings() {
        return uiSettings;
    }

    @NonNull
    public LocationComponent getLocationComponent() {
        return locationComponent;
    }

    // ---- camera

    @NonNull
    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void setCameraPosition(@NonNull CameraPosition cameraPosition) {
        applyCamera(cameraPosition, OnCameraMoveStartedListener.REASON_API_ANIMATION, false);
    }

    public void moveCamera(@NonNull CameraUpdate update) {
        moveCamera(update, null);
    }

    public void moveCamera(@NonNull CameraUpdate update, @Nullable CancelableCallback callback) {
        applyUpdate(update, callback, false);
    }

    public void easeCamera(@NonNull CameraUpdate update) {
        easeCamera(update, 300, null);
    }

    public void easeCamera(@NonNull CameraUpdate update, int durationMs) {
        easeCamera(update, durationMs, null);
    }

    public void easeCamera(@NonNull CameraUpdate update, @Nullable CancelableCallback callback) {
        easeCamera(update, 300, callback);
    }

    /**
     * durationMs is ignored here: the camera jumps straight to the update's position and the
     * callback's onFinish runs before this returns, unlike MapLibre, which eases the camera over
     * the given duration.
     */
    public void easeCamera(@NonNull CameraUpdate update, int durationMs, @Nullable CancelableCallback callback) {
        applyUpdate(update, callback, true);
    }

    public void animateCamera(@NonNull CameraUpdate update) {
        animateCamera(update, 300, null);
    }

    public void animateCamera(@NonNull CameraUpdate update, @Nullable CancelableCallback callback) {
        animateCamera(update, 300, callback);
    }

    public void animateCamera(@NonNull CameraUpdate update, int durationMs) {
        animateCamera(update, durationMs, null);
    }

    /** Nothing is drawn, so the animation ends at once at its final position. */
    public void animateCamera(@NonNull CameraUpdate update, int durationMs, @Nullable CancelableCallback callback) {
        applyUpdate(update, callback, true);
    }

    public void resetNorth() {
        applyCamera(new CameraPosition.Builder(camera).bearing(0).build(), OnCameraMoveStartedListener.REASON_API_ANIMATION, true);
    }

    /** Sets the camera padding (left, top, right, bottom) in pixels. */
    public void setPadding(int left, int top, int right, int bottom) {
        applyCamera(new CameraPosition.Builder(camera).padding(left, top, right, bottom).build(),
                OnCameraMoveStartedListener.REASON_API_ANIMATION, false);
    }

    public void setMinZoomPreference(double minZoom) {
        this.minZoom = minZoom;
        camera = constrained(camera);
    }

    public void setMaxZoomPreference(double maxZoom) {
        this.maxZoom = maxZoom;
        camera = constrained(camera);
    }

    public void setLatLngBoundsForCameraTarget(@Nullable LatLngBounds latLngBounds) {
        this.targetBounds = latLngBounds;
        camera = constrained(camera);
    }

    /**
     * The camera that shows the bounds inside the view less the padding (left, top, right, bottom), at the
     * current padding; a view without size gets the minimum zoom.
     */
    @NonNull
    public CameraPosition getCameraForLatLngBounds(@NonNull LatLngBounds bounds, @NonNull int[] padding) {
        double availableWidth = view.getWidth() - padding[0] - padding[2];
        double availableHeight = view.getHeight() - padding[1] - padding[3];
        double spanX = Projection.worldX(bounds.getLonEast(), 0) - Projection.worldX(bounds.getLonWest(), 0);
        double spanY = Projection.worldY(bounds.getLatSouth(), 0) - Projection.worldY(bounds.getLatNorth(), 0);
        double zoom;
        if (availableWidth <= 0 || availableHeight <= 0) {
            zoom = minZoom;
        } else {
            double scaleX = spanX > 0 ? availableWidth / spanX : Double.MAX_VALUE;
            double scaleY = spanY > 0 ? availableHeight / spanY : Double.MAX_VALUE;
            zoom = Math.log(Math.min(scaleX, scaleY)) / Math.log(2);
            zoom = Math.max(minZoom, Math.min(maxZoom, zoom));
        }
        double centerX = (Projection.worldX(bounds.getLonEast(), zoom) + Projection.worldX(bounds.getLonWest(), zoom)) / 2;
        double centerY = (Projection.worldY(bounds.getLatSouth(), zoom) + Projection.worldY(bounds.getLatNorth(), zoom)) / 2;
        // shift the target so that the bounds' center lands in the middle of the area the padding leaves
        double[] cameraPadding = camera.padding;
        double cameraCenterX = (view.getWidth() + cameraPadding[0] - cameraPadding[2]) / 2.0;
        double cameraCenterY = (view.getHeight() + cameraPadding[1] - cameraPadding[3]) / 2.0;
        double wantedX = (padding[0] + view.getWidth() - padding[2]) / 2.0;
        double wantedY = (padding[1] + view.getHeight() - padding[3]) / 2.0;
        LatLng target = new LatLng(Projection.latitude(centerY + cameraCenterY - wantedY, zoom),
                Projection.longitude(centerX + cameraCenterX - wantedX, zoom));
        return new CameraPosition(target, zoom, 0, 0, cameraPadding);
    }

    private void applyUpdate(CameraUpdate update, @Nullable CancelableCallback callback, boolean animated) {
        CameraPosition next = update.getCameraPosition(this);
        if (next != null) {
            applyCamera(next, OnCameraMoveStartedListener.REASON_API_ANIMATION, animated);
        }
        if (callback != null) {
            callback.onFinish();
        }
    }

    private void applyCamera(CameraPosition next, int reason, boolean animated) {
        LatLng target = next.target != null ? next.target : camera.target;
        double zoom = next.zoom >= 0 ? next.zoom : camera.zoom;
        double tilt = next.tilt >= 0 ? next.tilt : camera.tilt;
        double bearing = next.bearing >= 0 ? next.bearing : camera.bearing;
        double[] padding = next.padding != null ? next.padding : camera.padding;
        camera = constrained(new CameraPosition(target, zoom, tilt, bearing, padding));
        for (OnCameraMoveStartedListener listener : new ArrayList<>(cameraMoveStartedListeners)) {
            listener.onCameraMoveStarted(reason);
        }
        for (OnCameraMoveListener listener : new ArrayList<>(cameraMoveListeners)) {
            listener.onCameraMove();
        }
        if (compassView != null) {
            compassView.update(bearing);
        }
        view.notifyCameraDidChange(animated);
        for (OnCameraIdleListener listener : new ArrayList<>(cameraIdleListeners)) {
            listener.onCameraIdle();
        }
    }

    /** The zoom kept between the zoom preferences and the target inside the target bounds. */
    private CameraPosition constrained(CameraPosition position) {
        double zoom = Math.max(minZoom, Math.min(maxZoom, position.zoom));
        LatLng target = position.target;
        if (targetBounds != null) {
            target = new LatLng(
                    Math.max(targetBounds.getLatSouth(), Math.min(targetBounds.getLatNorth(), target.getLatitude())),
                    Math.max(targetBounds.getLonWest(), Math.min(targetBounds.getLonEast(), target.getLongitude())));
        }
        return new CameraPosition(target, zoom, position.tilt, position.bearing, position.padding);
    }

    void onSaveInstanceState(Bundle outState) {
        outState.putDoubleArray(STATE_CAMERA, new double[]{camera.target.getLatitude(), camera.target.getLongitude(),
                camera.zoom, camera.tilt, camera.bearing});
    }

    void onRestoreInstanceState(Bundle savedState) {
        double[] saved = savedState.getDoubleArray(STATE_CAMERA);
        if (saved != null) {
            camera = new CameraPosition(new LatLng(saved[0], saved[1]), saved[2], saved[3], saved[4], camera.padding);
        }
    }

    // ---- listeners

    public void addOnMapClickListener(@NonNull OnMapClickListener listener) {
        mapClickListeners.add(listener);
    }

    public void removeOnMapClickListener(@NonNull OnMapClickListener listener) {
        mapClickListeners.remove(listener);
    }

    public void addOnCameraIdleListener(@NonNull OnCameraIdleListener listener) {
        cameraIdleListeners.add(listener);
    }

    public void removeOnCameraIdleListener(@NonNull OnCameraIdleListener listener) {
        cameraIdleListeners.remove(listener);
    }

    public void addOnCameraMoveListener(@NonNull OnCameraMoveListener listener) {
        cameraMoveListeners.add(listener);
    }

    public void addOnCameraMoveStartedListener(@NonNull OnCameraMoveStartedListener listener) {
        cameraMoveStartedListeners.add(listener);
    }

    public void setOnMarkerClickListener(@Nullable OnMarkerClickListener listener) {
        this.markerClickListener = listener;
    }

    /** A tap: first the marker under it (if its listener takes the click), then the map click listeners in order. */
    void onTap(PointF point) {
        Marker marker = markerAt(point);
        if (marker != null && markerClickListener != null && markerClickListener.onMarkerClick(marker)) {
            return;
        }
        LatLng latLng = projection.fromScreenLocation(point);
        for (OnMapClickListener listener : new ArrayList<>(mapClickListeners)) {
            if (listener.onMapClick(latLng)) {
                return;
            }
        }
    }

    @Nullable
    private Marker markerAt(PointF point) {
        for (int i = markers.size() - 1; i >= 0; i--) {
            Marker marker = markers.get(i);
            PointF anchor = projection.toScreenLocation(marker.getPosition());
            Bitmap bitmap = marker.getIcon() != null ? marker.getIcon().getBitmap() : null;
            float width = bitmap != null ? bitmap.getWidth() : 40;
            float height = bitmap != null ? bitmap.getHeight() : 40;
            RectF area = new RectF(anchor.x - width / 2, anchor.y - height, anchor.x + width / 2, anchor.y);
            if (area.contains(point.x, point.y)) {
                return marker;
            }
        }
        return null;
    }

    // ---- annotations

    public Marker addMarker(@NonNull MarkerOptions markerOptions) {
        Marker marker = markerOptions.getMarker();
        marker.setId(nextAnnotationId++);
        markers.add(marker);
        return marker;
    }

    @NonNull
    public List<Marker> getMarkers() {
        return new ArrayList<>(markers);
    }

    public void removeMarker(@NonNull Marker marker) {
        markers.remove(marker);
    }

    /** Takes the marker's changed position, title or icon; markers are held as they are, so this checks it is on the map. */
    public void updateMarker(@NonNull Marker updatedMarker) {
        if (!markers.contains(updatedMarker)) {
            throw new IllegalStateException("Marker " + updatedMarker.getId() + " is not on this map");
        }
    }

    public Polyline addPolyline(@NonNull PolylineOptions polylineOptions) {
        Polyline polyline = polylineOptions.getPolyline();
        polyline.setId(nextAnnotationId++);
        polylines.add(polyline);
        return polyline;
    }

    @NonNull
    public List<Polyline> getPolylines() {
        return new ArrayList<>(polylines);
    }

    public void updatePolyline(@NonNull Polyline polyline) {
        if (!polylines.contains(polyline)) {
            throw new IllegalStateException("Polyline " + polyline.getId() + " is not on this map");
        }
    }

    public void removePolyline(@NonNull Polyline polyline) {
        polylines.remove(polyline);
    }

    public void removeAnnotations() {
        markers.clear();
        polylines.clear();
    }

    public void clear() {
        removeAnnotations();
    }

    // ---- feature queries

    @NonNull
    public List<Feature> queryRenderedFeatures(@NonNull PointF coordinates, @Nullable String... layerIds) {
        return queryRenderedFeatures(new RectF(coordinates.x, coordinates.y, coordinates.x, coordinates.y), null, layerIds);
    }

    @NonNull
    public List<Feature> queryRenderedFeatures(@NonNull PointF coordinates, @Nullable Expression filter,
                                               @Nullable String... layerIds) {
        return queryRenderedFeatures(new RectF(coordinates.x, coordinates.y, coordinates.x, coordinates.y), filter, layerIds);
    }

    @NonNull
    public List<Feature> queryRenderedFeatures(@NonNull RectF coordinates, @Nullable String... layerIds) {
        return queryRenderedFeatures(coordinates, null, layerIds);
    }

    /**
     * The features of the visible layers (top layer first) whose geometry lies in the screen area and that
     * pass the layer's filter and the given one. Only GeoJSON sources hold features.
     */
    @NonNull
    public List<Feature> queryRenderedFeatures(@NonNull RectF coordinates, @Nullable Expression filter,
                                               @Nullable String... layerIds) {
        Style loaded = getStyle();
        if (loaded == null) {
            return Collections.emptyList();
        }
        List<String> wanted = layerIds == null || layerIds.length == 0 ? null : Arrays.asList(layerIds);
        List<Layer> layers = loaded.getLayers();
        List<Feature> result = new ArrayList<>();
        for (int i = layers.size() - 1; i >= 0; i--) {
            Layer layer = layers.get(i);
            if (wanted != null && !wanted.contains(layer.getId())) {
                continue;
            }
            PropertyValue<String> visibility = layer.getVisibility();
            if (visibility.getValue() != null && Property.NONE.equals(visibility.getValue())) {
                continue;
            }
            if (camera.zoom < layer.getMinZoom() || camera.zoom >= layer.getMaxZoom()) {
                continue;
            }
            Source source = layer.getSourceId() == null ? null : loaded.getSource(layer.getSourceId());
            if (!(source instanceof GeoJsonSource)) {
                continue;
            }
            for (Feature feature : ((GeoJsonSource) source).querySourceFeatures(layer.getFilter())) {
                if ((filter == null || filter.matches(feature, camera.zoom))
                        && feature.geometry() != null && intersects(feature.geometry(), coordinates)) {
                    result.add(feature);
                }
            }
        }
        return result;
    }

    private boolean intersects(Geometry geometry, RectF area) {
        if (geometry instanceof Point) {
            return contains(area, (Point) geometry);
        } else if (geometry instanceof MultiPoint) {
            for (Point point : ((MultiPoint) geometry).coordinates()) {
                if (contains(area, point)) return true;
            }
        } else if (geometry instanceof LineString) {
            return lineIntersects(((LineString) geometry).coordinates(), area);
        } else if (geometry instanceof MultiLineString) {
            for (List<Point> line : ((MultiLineString) geometry).coordinates()) {
                if (lineIntersects(line, area)) return true;
            }
        } else if (geometry instanceof Polygon) {
            return polygonIntersects((Polygon) geometry, area);
        } else if (geometry instanceof MultiPolygon) {
            for (Polygon polygon : ((MultiPolygon) geometry).polygons()) {
                if (polygonIntersects(polygon, area)) return true;
            }
        }
        return false;
    }

    private boolean contains(RectF area, Point point) {
        PointF screen = projection.toScreenLocation(new LatLng(point.latitude(), point.longitude()));
        return screen.x >= area.left && screen.x <= area.right && screen.y >= area.top && screen.y <= area.bottom;
    }

    private boolean lineIntersects(List<Point> line, RectF area) {
        PointF previous = null;
        for (Point point : line) {
            PointF screen = projection.toScreenLocation(new LatLng(point.latitude(), point.longitude()));
            if (screen.x >= area.left && screen.x <= area.right && screen.y >= area.top && screen.y <= area.bottom) {
                return true;
            }
            if (previous != null && segmentCrossesRect(previous, screen, area)) {
                return true;
            }
            previous = screen;
        }
        return false;
    }

    // Liang-Barsky clipping of the segment against the area
    private static boolean segmentCrossesRect(PointF a, PointF b, RectF area) {
        double t0 = 0, t1 = 1;
        double dx = b.x - a.x, dy = b.y - a.y;
        double[] p = {-dx, dx, -dy, dy};
        double[] q = {a.x - area.left, area.right - a.x, a.y - area.top, area.bottom - a.y};
        for (int i = 0; i < 4; i++) {
            if (p[i] == 0) {
                if (q[i] < 0) return false;
            } else {
                double t = q[i] / p[i];
                if (p[i] < 0) {
                    t0 = Math.max(t0, t);
                } else {
                    t1 = Math.min(t1, t);
                }
                if (t0 > t1) return false;
            }
        }
        return true;
    }

    private boolean polygonIntersects(Polygon polygon, RectF area) {
        for (List<Point> ring : polygon.coordinates()) {
            if (lineIntersects(ring, area)) return true;
        }
        LatLng center = projection.fromScreenLocation(new PointF(area.centerX(), area.centerY()));
        return TurfJoins.inside(Point.fromLngLat(center.getLongitude(), center.getLatitude()), polygon);
    }

    // ---- listener types

    public interface OnMapClickListener {
        boolean onMapClick(@NonNull LatLng point);
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnCameraMoveListener {
        void onCameraMove();
    }

    public interface OnCameraMoveStartedListener {
        int REASON_API_GESTURE = 1;
        int REASON_DEVELOPER_ANIMATION = 2;
        int REASON_API_ANIMATION = 3;

        void onCameraMoveStarted(int reason);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(@NonNull Marker marker);
    }

    public interface CancelableCallback {
        void onCancel();

        void onFinish();
    }
}
