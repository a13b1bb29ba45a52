package com.welletix.ausflug.logic;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.collection.LongSparseArray;

import com.welletix.ausflug.R;
import com.welletix.ausflug.app.DBRegioApp;
import com.welletix.ausflug.logic.model.RoutingSegment;
import com.welletix.ausflug.logic.model.TourSegment;
import com.welletix.ausflug.presenter.model.GeoItem;
import com.welletix.ausflug.presenter.model.TourDetailItem;
import com.welletix.ausflug.presenter.model.TourOverviewItem;
import com.welletix.ausflug.presenter.model.TourPoiItem;
import com.welletix.ausflug.presenter.model.TrackItem;
import com.welletix.ausflug.utils.Constants;
import com.welletix.ausflug.utils.Session;
import com.welletix.ausflug.utils.ToastUtils;
import com.welletix.ausflug.utils.enums.TourType;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.geojson.LineString;
import com.mapbox.geojson.Point;
import com.mapbox.geojson.utils.PolylineUtils;
import com.mapbox.mapboxsdk.annotations.Icon;
import com.mapbox.mapboxsdk.annotations.MarkerOptions;
import com.mapbox.mapboxsdk.annotations.Polyline;
import com.mapbox.mapboxsdk.annotations.PolylineOptions;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.exceptions.InvalidLatLngBoundsException;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.offline.OfflineManager;
import com.mapbox.mapboxsdk.offline.OfflineRegion;
import com.mapbox.mapboxsdk.offline.OfflineRegionError;
import com.mapbox.mapboxsdk.offline.OfflineRegionStatus;
import com.mapbox.mapboxsdk.offline.OfflineTilePyramidRegionDefinition;
import com.mapbox.mapboxsdk.style.expressions.Expression;
import com.mapbox.mapboxsdk.style.layers.CircleLayer;
import com.mapbox.mapboxsdk.style.layers.Layer;
import com.mapbox.mapboxsdk.style.layers.LineLayer;
import com.mapbox.mapboxsdk.style.layers.Property;
import com.mapbox.mapboxsdk.style.layers.PropertyValue;
import com.mapbox.mapboxsdk.style.layers.SymbolLayer;
import com.mapbox.mapboxsdk.style.sources.GeoJsonOptions;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;
import com.mapbox.turf.TurfMeasurement;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;

import timber.log.Timber;

import static com.mapbox.mapboxsdk.style.expressions.Expression.exponential;
import static com.mapbox.mapboxsdk.style.expressions.Expression.get;
import static com.mapbox.mapboxsdk.style.expressions.Expression.interpolate;
import static com.mapbox.mapboxsdk.style.expressions.Expression.literal;
import static com.mapbox.mapboxsdk.style.expressions.Expression.match;
import static com.mapbox.mapboxsdk.style.expressions.Expression.stop;
import static com.mapbox.mapboxsdk.style.expressions.Expression.zoom;
import static com.mapbox.mapboxsdk.style.layers.Property.ICON_ROTATION_ALIGNMENT_MAP;
import static com.mapbox.mapboxsdk.style.layers.Property.NONE;
import static com.mapbox.mapboxsdk.style.layers.Property.VISIBLE;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.circleColor;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.circleRadius;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.circleStrokeColor;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.circleStrokeWidth;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.iconAllowOverlap;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.iconImage;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.iconOpacity;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.iconRotate;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.iconRotationAlignment;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.lineCap;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.lineColor;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.lineGapWidth;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.lineJoin;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.lineOpacity;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.lineWidth;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.textColor;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.textField;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.textSize;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.visibility;

/**
 * Provides different methods of the mapbox MapProvider.
 */

public class MapProvider {

	public static final String SEGMENT_ICON = "SEGMENT_ICON";
	public static final String JSON_FIELD_MAP_TOUR_ID = "FIELD_TOUR_ID";

	private static final int COLOR_TRACK_HIGHLIGHTED = DBRegioApp.getColorFromRes(R.color.map_track_type_highlighted);
	private static final int COLOR_TRACK_CASING_HIGHLIGHTED = DBRegioApp.getColorFromRes(R.color.map_track_type_highlighted_border);
	public static final String JSON_CHARSET = "UTF-8";

	private static MapProvider instance;

	// Maps the hash code of a map to the map itself
	private static final LongSparseArray<MapboxMap> mapHashmap = new LongSparseArray<>();

	/**
	 * @return the singleton instance of {@link MapProvider}
	 */
	public static MapProvider getInstance() {
		// Created lazily on first call. The constructor takes the OfflineManager from the
		// application context.
		if (instance == null) {
			instance = new MapProvider();
		}
		return instance;
	}

	private final OfflineManager offlineManager;

	private MapProvider() {
		offlineManager = OfflineManager.Companion.getInstance(DBRegioApp.getContext());
	}

	/**
	 * Focuses the camera on specified bounds
	 *
	 * @param key      the key of the map for which focus should be put
	 * @param bounds   the bounds to be shown
	 * @param callback the callback
	 */
	public void focusCamera(long key, LatLngBounds bounds, MapboxMap.CancelableCallback callback) {
		MapboxMap map = getMap(key);
		if (map != null) {
			try {
				// The padding is 70 left, 140 top, 70 right and 70 bottom, eased over 500 ms. If
				// bounds cannot be applied, the exception is logged and the callback is not
				// invoked.
				map.easeCamera(CameraUpdateFactory.newLatLngBounds(bounds, 70, 140, 70, 70), 500, callback);
			} catch (Exception e) {
				Timber.w("Exception occurred in focusCamera: " + e.getMessage());
				Timber.e("Not enough coordinates provided to compute bounding box!" + e.getMessage());
			}
		}
	}

	/**
	 * Focuses the camera on a position
	 *
	 * @param key the key of the map for which focus should be put
	 * @param pos the position to focus on
	 */
	public void focusCameraCancelable(long key, LatLng pos, float zoom, MapboxMap.CancelableCallback callback) {
		MapboxMap map = getMap(key);
		if (map != null && pos != null) {
			// A latitude or longitude of exactly 0 is treated as unset. The camera does not move,
			// and the callback is never invoked.
			if (pos.getLongitude() != 0 && pos.getLatitude() != 0)
				map.easeCamera(CameraUpdateFactory.newLatLngZoom(pos, zoom), 500, callback);
		}
	}

	/**
	 * Focuses the camera on a position
	 *
	 * @param key the key of the map for which focus should be put
	 * @param pos the position to focus on
	 */
	public void focusCamera(long key, LatLng pos, float zoom) {
		MapboxMap map = getMap(key);
		if (map != null && pos != null) {
			if (pos.getLongitude() != 0 && pos.getLatitude() != 0)
				map.easeCamera(CameraUpdateFactory.newLatLngZoom(pos, zoom), 500);
		}
	}

	/**
	 * Focuses the camera on a position
	 *
	 * @param key the key of the map for which focus should be put
	 * @param pos the position to focus on
	 */
	public void focusCamera(long key, LatLng pos, float zoom, MapboxMap.CancelableCallback callback) {
		MapboxMap map = getMap(key);
		if (map != null && pos != null) {
			if (pos.getLongitude() != 0 && pos.getLatitude() != 0)
				map.easeCamera(CameraUpdateFactory.newLatLngZoom(pos, zoom), 500, callback);
		}
	}

	/**
	 * The map's hash code is the key that getMap and the focus methods expect. A later map with
	 * the same hash code replaces the earlier entry.
	 */
	public long setMap(MapboxMap map) {
		Timber.d("add map with hash " + map.hashCode());
		mapHashmap.put(map.hashCode(), map);
		return map.hashCode();
	}

	public void removeMap(MapboxMap map) {
		if (mapHashmap == null || map == null) return;
		Timber.d("remove map with hash " + map.hashCode());
		mapHashmap.remove(map.hashCode());
	}

	/**
	 * Adds markers on the {@link MapboxMap} for the given {@link TourDetailItem}.
	 *
	 * @param map    The map on which the markers should be set
	 * @param tourId The tourId of the tour for which the markers should
	 *               be set
	 */
	public void updateTourMarkerAndTrack(MapboxMap map, final Long tourId) {
		if (map == null) return;
		addTourMarkers(map, tourId);
		List<TourSegment> segmentList = MapProviderHelper.INSTANCE.getTourSegments(tourId);
		if (!segmentList.isEmpty()) {
			addRouteIcons(map, segmentList);
			for (TourSegment segment : segmentList) {
				if (!segment.getRouteCoordinates().isEmpty()) {
					// The index must equal the loop position that colorTracks and highlightSegment
					// use, because the layer ids are built from it. indexOf returns the position
					// of the first equal segment.
					int segmentIndex = segmentList.indexOf(segment);
					addPolyLines(map, segment.getRouteCoordinates(), segmentIndex);
				}
			}
		}
	}

	/**
	 * Extracted method to add polylines to the map w/ segmentIndex
	 *
	 * @param map          to add polylines on
	 * @param coordinates  to build line with
	 * @param segmentIndex index of the segment and the affiliated color
	 */
	public void addPolyLines(MapboxMap map, List<Point> coordinates, int segmentIndex) {
		addPolyLines(map, coordinates, segmentIndex, Constants.COLOR_TRACK);
	}

	/**
	 * Extracted method to add polylines to the map w/ segmentIndex and color
	 *
	 * @param map          to add polylines on
	 * @param coordinates  to build line with
	 * @param segmentIndex index of the segment and the affiliated color
	 * @param color        the color of the segment
	 */
	public void addPolyLines(MapboxMap map, List<Point> coordinates, int segmentIndex, int color) {
		// These ids are shared with colorTracks and highlightSegment, which address each segment's
		// layers by index alone.
		String casingLineLayerId = "tracklinecasinglayer" + segmentIndex;
		String lineLayerId = "tracklinelayer" + segmentIndex;
		String lineSourceId = "track-line-source" + segmentIndex;
		// Old layers are removed before their source, because a source still used by a layer
		// cannot be removed. Reusing an id that already exists in the style would fail when it is
		// added again.
		MapProviderHelper.INSTANCE.removeLayer(map, casingLineLayerId);
		MapProviderHelper.INSTANCE.removeLayer(map, lineLayerId);
		MapProviderHelper.INSTANCE.removeLayer(map, lineSourceId);
		MapProviderHelper.INSTANCE.removeSource(map, lineSourceId);
		if (map == null || map.getStyle() == null) return;
		map.getStyle().addSource(new GeoJsonSource(lineSourceId,
				FeatureCollection.fromFeatures(new Feature[]{Feature.fromGeometry(LineString.fromLngLats(coordinates))}),
				new GeoJsonOptions()));

		// Setup line properties
		LineLayer lineLayer = new LineLayer(lineLayerId, lineSourceId);
		// Linear interpolation (base 1) of width by zoom: 2 at zoom 15 and 4 at zoom 20, clamped
		// outside that range. Zoom 17.5 gives 3.
		Expression expression =
				interpolate(
						exponential(1), zoom(), stop(15, 2.0f),
						stop(20, 4.0f)
				);

		lineLayer.setProperties(lineCap("round"),
				lineJoin("round"),
				lineOpacity(1.0f),
				lineColor(color),
				lineWidth(expression)
		);

		// Setup casing line properties
		LineLayer casingLineLayer = new LineLayer(casingLineLayerId, lineSourceId);
		// The gap width equals the main line's width, so the 1-wide casing strokes lie just
		// outside the main line on both sides.
		casingLineLayer.setProperties(lineCap("round"),
				lineJoin("round"),
				lineColor(Constants.COLOR_TRACK_CASING),
				lineOpacity(1.0f),
				lineGapWidth(expression),
				lineWidth(1f)
		);
		// The layers are added only when the style has "road_label_1". Otherwise the source exists
		// but nothing is drawn. The casing goes in second, so it sits directly under the labels
		// and above the main line.
		if (map.getStyle().getLayer("road_label_1") != null) {
//Road Labels auf Map workaround
			map.getStyle().addLayerBelow(lineLayer, "road_label_1");
			map.getStyle().addLayerBelow(casingLineLayer, "road_label_1");
		}
	}


	/**
	 * Colors the polyline on the given {@link MapboxMap}<br>
	 *
	 * @param map             {@link MapboxMap} to set polyline on
	 * @param tourId          the tour id
	 * @param showModalityRes true, if polyline segments should be colored by
	 *                        their modality type
	 */
	public static void colorTracks(MapboxMap map, long tourId, boolean showModalityRes) {
		List<TourSegment> segmentList = MapProviderHelper.INSTANCE.getTourSegments(tourId);
		// This loops by list position, matching the "tracklinelayer" + index ids created in
		// updateTourMarkerAndTrack. A segment without a modality, or any segment when
		// showModalityRes is false, gets the default track colors.
		for (int i = 0; i < segmentList.size(); i++) {
			boolean hasModality = showModalityRes && segmentList.get(i).getModality() != null;
			int mainTrackColor = hasModality ? DBRegioApp.getColorFromRes(segmentList.get(i).getModality().getSegmentColor()) : Constants.COLOR_TRACK;
			int casingTrackColor = hasModality ? DBRegioApp.getColorFromRes(segmentList.get(i).getModality().getBorderColor()) : Constants.COLOR_TRACK_CASING;
			MapProviderHelper.INSTANCE.setLayerColor(map, "tracklinecasinglayer" + i, casingTrackColor);
			MapProviderHelper.INSTANCE.setLayerColor(map, "tracklinelayer" + i, mainTrackColor);
		}
		Layer layer = null;
		if (map.getStyle() != null) {
			layer = map.getStyle().getLayer("route-color-icons");
		}
		if (layer != null) {
			// Opacity 0 hides the icons without removing the layer, so switching back needs no
			// rebuild.
			layer.setProperties(iconOpacity(showModalityRes ? 1f : 0f));

		}
	}

	/**
	 * Adds icons to the center of the route segments.
	 */
	private void addRouteIcons(MapboxMap map, List<TourSegment> segments) {
		List<Feature> features = new ArrayList<>();
		Set<Integer> modalityIcons = new HashSet<>();

		// Route icons are built once per style. Later calls return here even when the segments
		// differ.
		if (map.getStyle().getSource("route-icons") != null) return;

		for (TourSegment segment : segments) {
			if (segment.getModality() != null) {
				List<Point> routeCoordinates = segment.getRouteCoordinates();
				// Half the length in meters, then the point that far along the line. The icon sits
				// at the route midpoint, not at the bounding-box center: a 3 km segment gets its
				// icon 1.5 km along.
				double length = TurfMeasurement.length(LineString.fromLngLats(routeCoordinates), "meters") / 2;
				Point point = TurfMeasurement.along(LineString.fromLngLats(routeCoordinates), length, "meters");
				Feature feature = Feature.fromGeometry(Point.fromLngLat(point.longitude(), point.latitude()));
				// The set keeps one entry per icon resource, so each image is added to the style
				// once. The "icon-" + resource name matches the feature's "icon" property read by
				// iconImage("{icon}").
				modalityIcons.add(segment.getModality().getSegmentIconRes());
				feature.addStringProperty("modality", segment.getModality().name());
				feature.addStringProperty("icon", "icon-" + segment.getModality().getSegmentIconRes());
				features.add(feature);
			}
		}

		for (Integer modalityId : modalityIcons) {
			Bitmap icon = DBRegioApp.getDrawableAsBitmap(modalityId, 100);
			if (icon != null) {
				map.getStyle().addImage("icon-" + modalityId, icon);
			}
		}
		GeoJsonSource symbolSource =
				new GeoJsonSource("route-icons", FeatureCollection.fromFeatures(features));
		map.getStyle().addSource(symbolSource);

		// Icons start invisible. colorTracks sets their opacity to 1 only when modality colors are
		// shown.
		SymbolLayer iconLayer = new SymbolLayer("route-color-icons", "route-icons").withProperties(
				iconImage("{icon}"),
				iconAllowOverlap(true),
				iconOpacity(0f)
		);

		map.getStyle().addLayer(iconLayer);
	}

	/**
	 * Colors one polyline (=> segment) in a special color to highlight it.
	 *
	 * @param map          {@link MapboxMap} to set polyline on
	 * @param segmentIndex the index of the segment which should be highlighted
	 */
	public static void highlightSegment(MapboxMap map, final int segmentIndex) {
		// The highlight stays until colorTracks recolors the segment.
		MapProviderHelper.INSTANCE.setLayerColor(map, "tracklinecasinglayer" + segmentIndex, COLOR_TRACK_CASING_HIGHLIGHTED);
		MapProviderHelper.INSTANCE.setLayerColor(map, "tracklinelayer" + segmentIndex, COLOR_TRACK_HIGHLIGHTED);
	}

	/**
	 * Converts a routing-segment into a bitmap/icon with the norm-design and the given index.
	 */
	public static Bitmap createSegmentBitmap(Context context, RoutingSegment segment) {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The view is measured UNSPECIFIED so it takes its natural size, and the bitmap gets
		// exactly that size. Bitmap.createBitmap throws if either measured dimension is 0.
		View markerView = inflater.inflate(R.layout.item_routing_segment, null);
		((TextView) markerView.findViewById(R.id.segmentTitle))
				.setText(String.format("%s %s", context.getString(R.string.routeplanning_segment), segment.getIndex() + 1));
		((TextView) markerView.findViewById(R.id.segmentFrom))
				.setText(String.format("%s %s", context.getString(R.string.routeplanning_segment_from), segment.getStartPoiName()));
		// TextUtils.isEmpty covers both null and "", so a missing name hides the whole row.
		markerView.findViewById(R.id.segmentFrom).setVisibility(TextUtils.isEmpty(segment.getStartPoiName()) ? View.GONE : View.VISIBLE);
		((TextView) markerView.findViewById(R.id.segmentTo))
				.setText(String.format("%s %s", context.getString(R.string.routeplanning_segment_until), segment.getEndPoiName()));
		markerView.findViewById(R.id.segmentTo).setVisibility(TextUtils.isEmpty(segment.getEndPoiName()) ? View.GONE : View.VISIBLE);

		// Measure and lay out the view with unspecified size before drawing it
		markerView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		markerView.layout(0, 0, markerView.getMeasuredWidth(), markerView.getMeasuredHeight());

		Bitmap measuredBitmap = Bitmap.createBitmap(markerView.getMeasuredWidth(),
				markerView.getMeasuredHeight(), Bitmap.Config.ARGB_8888);

		Canvas measuredBitmapCanvas = new Canvas(measuredBitmap);
		markerView.draw(measuredBitmapCanvas);

		return measuredBitmap;
	}

	/**
	 * At least two coordinates are required, and only the first two are read.
	 */
	private void addArrow(MapboxMap map, List<LatLng> coordinates, int segmentIndex) {
		// Read the first two coordinates
		final double startLatitude = coordinates.get(0).getLatitude();
		final double startLongitude = coordinates.get(0).getLongitude();
		final double endLatitude = coordinates.get(1).getLatitude();
		final double endLongitude = coordinates.get(1).getLongitude();

		// Get the bearing between 2 points
		final double dLon = endLongitude - startLongitude;
		double y = Math.sin(dLon) * Math.cos(endLatitude);
		double x = (Math.cos(startLatitude) * Math.sin(endLatitude)) - (Math.sin(startLatitude) * Math
				.cos(endLatitude) * Math.cos(dLon));
		double brng = Math.atan2(y, x);
		brng = Math.toDegrees(brng);
		// Adding 360 and taking % 360 maps atan2's range of -180 to 180 degrees into 0 to 360, so
		// -90 becomes 270. The next line mirrors it, so 270 becomes 90.
		brng = (brng + 360) % 360;
		brng = 360 - brng;

		// Create the midpoint between the two points as GeoJSON data

		final Point trianglePoint = Point.fromLngLat(((endLongitude + startLongitude) / 2), ((endLatitude + startLatitude) / 2));
		FeatureCollection trianglePoints = FeatureCollection.fromFeatures(new Feature[]{
				Feature.fromGeometry(trianglePoint)
		});

		// The layer is removed before its source, since a source cannot be removed while a layer
		// still uses it.
		if (map.getStyle().getLayer("layer-id-" + segmentIndex) != null)
			map.getStyle().removeLayer("layer-id-" + segmentIndex);
		if (map.getStyle().getSource("geojson-source-" + segmentIndex) != null)
			map.getStyle().removeSource("geojson-source-" + segmentIndex);

		// Create and add the GeoJsonSource
		GeoJsonSource geoJsonSource = new GeoJsonSource("geojson-source-" + segmentIndex, trianglePoints);
		map.getStyle().addSource(geoJsonSource);

		SymbolLayer symbolLayerIconFeatureList = new SymbolLayer("layer-id-" + segmentIndex, "geojson-source-" + segmentIndex);
		symbolLayerIconFeatureList.setProperties(
				iconImage("my-marker-image"), iconRotate((float) brng), iconRotationAlignment(ICON_ROTATION_ALIGNMENT_MAP)
		);
		// The icon draws only if an image named "my-marker-image" has been added to the style.
		map.getStyle().addLayer(symbolLayerIconFeatureList);
	}

	/**
	 * Adds markers on the {@link MapboxMap} for the start point, the points of interest
	 * and the end point of the tour with the given id.
	 */

	private void addTourMarkers(MapboxMap map, final Long tourId) {
		TourDetailItem tour = TourProvider.getInstance().getTourFromDB(tourId);
		Icon icon = DBRegioApp.getIconWithPadding(R.drawable.ico_pin, 90);

		// Startpunkt
		LatLng startLocationPos = new LatLng(tour.getStartLocationLatitude(), tour.getStartLocationLongitude());
		if (MapProviderHelper.INSTANCE.checkValid(startLocationPos)) {
			Timber.v("add start marker of location " + startLocationPos.toString());
			Icon defaultIcon = DBRegioApp.getIconWithPadding(R.drawable.ico_aroundme_station_inactive, 90);

			// Snippets number the markers in tour order: the start is "0", POIs are 1 to n, and
			// the end is n + 1.
			map.addMarker(new MarkerOptions()
					.position(startLocationPos)
					.title(tour.getStartLocationName())
					.snippet("0")
					.icon(defaultIcon));
		}

		// Sehenswürdigkeiten
		List<TourPoiItem> markerList = tour.getPois();
		for (int i = 0; i < markerList.size(); i++) {
			LatLng position = new LatLng(markerList.get(i).getLatitude(), markerList.get(i).getLongitude());
			if (MapProviderHelper.INSTANCE.checkValid(position)) {
				Timber.v("add marker of location " + position.toString());
				map.addMarker(new MarkerOptions()
						.position(position)
						.title(markerList.get(i).getName())
						.snippet(i + 1 + "")
						.icon(icon));
			} else {
				// One toast is shown for each invalid POI.
				ToastUtils.INSTANCE.showCustomToast("Die Tour enth\u00e4lt Sehensw\u00fcrdigkeiten mit ung\u00fcltigen Koordinaten.");
			}
		}
		
		// Zielpunkt
		LatLng endPointPos = new LatLng(tour.getEndLocationLatitude(), tour.getEndLocationLongitude());
		// A round trip gets no end marker, because the start marker already covers that place.
		if (MapProviderHelper.INSTANCE.checkValid(endPointPos) && !tour.isRoundTrip()) {
			Timber.v("add end marker of location " + endPointPos.toString());
			Icon defaultIcon = DBRegioApp.getIconWithPadding(R.drawable.ico_aroundme_station_inactive, 90);

			map.addMarker(new MarkerOptions()
					.position(endPointPos)
					.title(tour.getEndLocationName())
					.snippet(Integer.toString(markerList.size() + 1))
					.icon(defaultIcon));
		}
	}

	public List<Feature> addTours(MapboxMap map, List<TourOverviewItem> tours) {
		List<Feature> featureList = new ArrayList<>();
		for (int i = 0; i < tours.size(); i++) {
			TourOverviewItem tourOverviewItem = tours.get(i);
			// Set pos to track centrum or same pos as start location
			LatLng position = TourProvider.getInstance().getTrackListCenter(tourOverviewItem.getTrackItems(), tourOverviewItem.isRoundTrip());
			// Without a track center, the tour falls back to its start location.
			if (position == null) {
				position = new LatLng(tourOverviewItem.getStartLocationLatitude(), tourOverviewItem.getStartLocationLongitude());
			}
			Feature symbolFeature = Feature.fromGeometry(Point.fromLngLat(position.getLongitude(), position.getLatitude()));
			symbolFeature.addNumberProperty("tourId", tourOverviewItem.getId());
			symbolFeature.addStringProperty("tourType", tourOverviewItem.getTourTypeKey());
			// Every tour starts inactive. The "{tourType},{active}" image name resolves to
			// "key,false" or "key,true", matching the images added in addTourTypeIcons.
			symbolFeature.addBooleanProperty("active", false);
			featureList.add(symbolFeature);
		}

		// Layers are removed before the source they read from.
		MapProviderHelper.INSTANCE.removeLayer(map, "tourLayer");
		MapProviderHelper.INSTANCE.removeLayer(map, "clusterLayer");
		MapProviderHelper.INSTANCE.removeLayer(map, "countLayer");
		MapProviderHelper.INSTANCE.removeSource(map, "tourSource");

		addTourTypeIcons(map);

		// Points within 60 px are merged into clusters up to zoom 15. Beyond that zoom, every tour
		// is drawn on its own.
		GeoJsonSource tourSource = new GeoJsonSource(
				"tourSource",
				FeatureCollection.fromFeatures(featureList),
				new GeoJsonOptions()
						.withCluster(true)
						.withClusterMaxZoom(15)
						.withClusterRadius(60)
		);
// Add the tour to the map style
		map.getStyle().addSource(tourSource);

// Add the tour layer for the tour icons
		SymbolLayer tourlayer = new SymbolLayer("tourLayer", "tourSource");
		tourlayer.setProperties(//
				iconImage("{tourType},{active}"),//
				iconAllowOverlap(true)//
		);
		map.getStyle().addLayer(tourlayer);
		int colorPrimary = DBRegioApp.getColorFromRes(R.color.colorPrimary);
		int colorAccent = DBRegioApp.getColorFromRes(R.color.colorAccent);
		// Add the cluster layer with unclustered points
		CircleLayer clusterLayer = new CircleLayer("clusterLayer", "tourSource");
		clusterLayer.setProperties(
				circleColor(colorPrimary),
				circleStrokeColor(colorAccent),
				circleRadius(18f),
				circleStrokeWidth(1.7f),
				circleStrokeColor(colorAccent)
		);
		clusterLayer.setFilter(Expression.eq(get("cluster"), true));
		map.getStyle().addLayer(clusterLayer);


// Add the count labels above the marker icons
		SymbolLayer countLayer = new SymbolLayer("countLayer", "tourSource");
		// "point_count" exists only on cluster features, so single tours get no label.
		countLayer.setProperties(
				textField("{point_count}"),
				textSize(13f),
				textColor(colorAccent)
		);
		map.getStyle().addLayer(countLayer);

		return featureList;
	}

	public void hideClusterLayer(MapboxMap map, boolean hide) {
		// It does nothing unless both cluster layers exist.
		if (map == null || map.getStyle() == null || map.getStyle().getLayer("clusterLayer") == null || map.getStyle().getLayer("countLayer") == null) {
			return;
		}
		PropertyValue<String> visibility = visibility(hide ? NONE : VISIBLE);
		map.getStyle().getLayer("clusterLayer").setProperties(visibility);
		map.getStyle().getLayer("countLayer").setProperties(visibility);
	}

	public void hideOtherTourIcons(MapboxMap map, boolean hide) {
		// Dim the inactive tour icons if hide is set
		Layer tourlayer = map.getStyle().getLayer("tourLayer");
		// Active tours always show at full opacity. Inactive ones drop to 0.5 only while hide is
		// set.
		Expression expression = match(get("active"),
				literal(true), literal(1f),
				literal(false), literal(hide ? 0.5f : 1.0f),
				literal(1f)); // if matching value is not found this is used as default value
		if (tourlayer != null) {
			tourlayer.setProperties(//
					iconOpacity(expression)//
			);
		}
	}

	public void addTourTypeIcons(MapboxMap map) {
		// Add marker image for all tour types
		if (map != null) {
			// Each tour type contributes two images, "key,false" and "key,true". A drawable that
			// cannot be loaded leaves its name without an image.
			for (TourType t : TourType.values()) {
				Bitmap iconBitmap = DBRegioApp.getDrawableAsBitmap(t.getTourDrawableId(), 100);
				if (iconBitmap != null) {
					map.getStyle().addImage(t.getKey() + ",false", iconBitmap);
				}
				Bitmap activeIconBitmap = DBRegioApp.getDrawableAsBitmap(t.getActiveTourDrawableId(), 100);
				if (activeIconBitmap != null) {
					map.getStyle().addImage(t.getKey() + ",true", activeIconBitmap);
				}

			}
		}
	}

	public LatLngBounds addTourTrack(MapboxMap map, TourOverviewItem tour) {
		// The previous track and POIs are removed before the null check, so passing null clears
		// them and returns null.
		MapProviderHelper.INSTANCE.removeLayer(map, "lineLayer");
		MapProviderHelper.INSTANCE.removeLayer(map, "casingLineLayer");
		MapProviderHelper.INSTANCE.removeSource(map, "lineSource");
		// Remove poiLayer
		MapProviderHelper.INSTANCE.removeLayer(map, "symbolLayer");
		MapProviderHelper.INSTANCE.removeSource(map, "symbolSource");

		if (tour == null) return null;

		List<Point> points = new ArrayList<>();
		List<TrackItem> trackList = tour.getTrackItems();

		if (trackList != null) {
			for (TrackItem track : trackList) {
				List<GeoItem> geoList = track.getGeoList();

				// All tracks are flattened into one LineString in order, so the last point of one
				// track is joined to the first point of the next.
				for (GeoItem geo : geoList) {
					points.add(Point.fromLngLat(geo.getLongitude(), geo.getLatitude()));
				}
			}
		}

		// Draw track
		FeatureCollection featuresTrackLineLayer = FeatureCollection.fromFeatures(
				new Feature[]{Feature.fromGeometry(LineString.fromLngLats(points))});

		GeoJsonSource lineSource = new GeoJsonSource("lineSource", featuresTrackLineLayer);

		map.getStyle().addSource(lineSource);

		Expression expression =
				interpolate(
						exponential(1), zoom(), stop(15, 2.0f),
						stop(20, 4.0f)
				);

// Add "track" line.
		LineLayer lineLayer = new LineLayer("lineLayer", "lineSource")
				.withProperties(
						lineCap(Property.LINE_CAP_ROUND),
						lineJoin(Property.LINE_JOIN_ROUND),
						lineOpacity(1f),
						lineColor(Constants.COLOR_TRACK),
						lineWidth(expression)
				);
		LineLayer casingLineLayer = new LineLayer("casingLineLayer", "lineSource")
				.withProperties(
						lineCap(Property.LINE_CAP_ROUND),
						lineJoin(Property.LINE_JOIN_ROUND),
						lineColor(Constants.COLOR_TRACK_CASING),
						lineOpacity(1f),
						lineGapWidth(expression),
						lineWidth(1f)
				);
		if (map.getStyle().getLayer("road_label_1") != null) {
//Road Labels auf Map workaround
			map.getStyle().addLayerBelow(lineLayer, "road_label_1");
			map.getStyle().addLayerBelow(casingLineLayer, "road_label_1");
		}

// Add marker image
		Bitmap icon = DBRegioApp.getDrawableAsBitmap(R.drawable.ico_pin, 100);
		if (icon != null) {
			map.getStyle().addImage("icon-poi", icon);
		}

// Create POI GeoJsonSources
		List<Feature> poiFeatures = new ArrayList<>();
		List<TourPoiItem> pois = tour.getPois();
		for (TourPoiItem poi : pois) {
			poiFeatures.add(Feature.fromGeometry(Point.fromLngLat(poi.getLongitude(), poi.getLatitude())));
		}
		GeoJsonSource symbolSource =
				new GeoJsonSource("symbolSource", FeatureCollection.fromFeatures(poiFeatures));
		map.getStyle().addSource(symbolSource);

// Add the symbol layer for the POIs
		SymbolLayer poiLayer = new SymbolLayer("symbolLayer", "symbolSource").withProperties(
				iconImage("icon-poi")
		);
		map.getStyle().addLayer(poiLayer);

		// Calculate (new) bounds
		double[][] coordinates = new double[points.size()][2];
		for (int i = 0; i < coordinates.length; i++) {
			coordinates[i][0] = points.get(i).latitude();
			coordinates[i][1] = points.get(i).longitude();
		}

		return MapProviderHelper.INSTANCE.getBounds(coordinates);
	}

	/**
	 * Computes and returns MapBounds for a tour (in the center of it's
	 * active track).
	 *
	 * @param id the id of the tour
	 * @return the boundaries which cover all track-points of a tour
	 */
	public static LatLngBounds getTourBounds(Long id) {
		return getTourBounds(TourProvider.getInstance().getTourFromDB(id));
	}

	// Caches the computed bounds per tour id
	private static final LongSparseArray<LatLngBounds> tourBoundsMap = new LongSparseArray<>();

	/**
	 * Computes and returns MapBounds for a tour (in the center of it's
	 * active track).
	 *
	 * @param tour the tour
	 * @return the boundaries which cover all track-points of a tour
	 */
	public static LatLngBounds getTourBounds(TourDetailItem tour) {
		long tourId = tour.getId();
		// Entries are only ever added to this cache within this class, so a tour's bounds are
		// computed once per process. A failed computation is not cached and is retried on the next
		// call.
		if (tourBoundsMap.get(tourId) == null) {

			LatLngBounds.Builder latLngBoundsBuilder = new LatLngBounds.Builder();
			long coordinateCount = 0L;

			// Consider all points of the active track
			List<LatLng> trackLatLngs = MapProviderHelper.INSTANCE.getFullTrackForTourAsLatLngs(tourId);
			latLngBoundsBuilder.includes(trackLatLngs);
			coordinateCount += trackLatLngs.size();

			// Consider start-point
			LatLng start = new LatLng(tour.getStartLocationLatitude(), tour.getStartLocationLongitude());
			if (MapProviderHelper.INSTANCE.checkValid(start)) {
				latLngBoundsBuilder.include(start);
				coordinateCount++;
			}

			// Consider all points of interests
			List<TourPoiItem> pois = tour.getPois();
			for (int i = 0; i < pois.size(); i++) {
				LatLng poiLatLng = new LatLng(pois.get(i).getLatitude(), pois.get(i).getLongitude());
				if (MapProviderHelper.INSTANCE.checkValid(poiLatLng)) {
					latLngBoundsBuilder.include(poiLatLng);
					coordinateCount++;
				}
			}

			// Consider end-point
			LatLng end = new LatLng(tour.getEndLocationLatitude(), tour.getEndLocationLongitude());
			if (MapProviderHelper.INSTANCE.checkValid(end)) {
				latLngBoundsBuilder.include(end);
				coordinateCount++;
			}

			// At least two coordinates are needed. Two identical points still pass this count, and
			// the builder may then throw InvalidLatLngBoundsException, which yields null.
			if (coordinateCount > 1)
				try {
					final LatLngBounds latLngBounds = latLngBoundsBuilder.build();
					tourBoundsMap.put(tourId, latLngBounds);

				} catch (InvalidLatLngBoundsException e) {
					// The bounds of the tour could not be computed
					return null;
				}
			else {
				return null;
			}
		}

		return tourBoundsMap.get(tourId);
	}

	private double mLastDownloadPercentage = 0;

	/**
	 * Downloads/Caches map for tour and sets {@link com.welletix.ausflug.utils.Session#setMapDownloadSuccessful(long, boolean)}
	 * to keep track of which map was downloaded.<br>
	 * <br>
	 * Calls {@link TourDownloadStateMachine#executeNext()} at most once per download.
	 *
	 * @param tourId id of tour to download map for
	 * @param screenScale the scale of the screen
	 */
	public void downloadMap(Long tourId, float screenScale) {
		// Both fields belong to the singleton and are reset here, so starting a download resets
		// the progress and executeNext guard of any download still running.
		alreadyCalledExecuteNext = false;
		mLastDownloadPercentage = 0;

		LatLngBounds latLngBounds;
		latLngBounds = getTourBounds(tourId);

		// Without bounds no region is created, and the state machine is advanced right away.
		if (latLngBounds == null) {
			Timber.e("Failed to compute latLngBounds!");
			callExecuteNext();
			return;
		}

		OfflineTilePyramidRegionDefinition definition = new OfflineTilePyramidRegionDefinition(
				DBRegioApp.getStringFromRes(R.string.mapbox_style_url),
				latLngBounds,
				Session.getInstance().getOfflinemapMinZoom(),
				Session.getInstance().getOfflinemapMaxZoom(),
				screenScale);

		byte[] metadata;
		try {
			JSONObject jsonObject = new JSONObject();
			// The region metadata is a JSON object holding the tour id under
			// JSON_FIELD_MAP_TOUR_ID, encoded as UTF-8. getOfflineMap parses exactly this format
			// to match regions to tours.
			jsonObject.put(JSON_FIELD_MAP_TOUR_ID, tourId);
			String json = jsonObject.toString();
			metadata = json.getBytes(JSON_CHARSET);
		} catch (Exception exception) {
			Timber.e("Failed to encode metadata:\n%s", Log.getStackTraceString(exception));
			callExecuteNext();
			return;
		}

		// Region creation is posted to the main looper, so downloadMap can be called from any
		// thread.
		new Handler(Looper.getMainLooper())
				.post(() ->
						offlineManager.createOfflineRegion(definition, metadata, launchDownload(tourId))
				);
	}

	private boolean alreadyCalledExecuteNext = false;

	private OfflineManager.CreateOfflineRegionCallback launchDownload(Long tourId) {
		return new OfflineManager.CreateOfflineRegionCallback() {
			@Override
			public void onCreate(OfflineRegion offlineRegion) {
				offlineRegion.setDownloadState(OfflineRegion.STATE_ACTIVE);

				offlineRegion.setObserver(new OfflineRegion.OfflineRegionObserver() {
					@Override
					public void onStatusChanged(OfflineRegionStatus status) {
						// finalStatus becomes true when download is complete
						boolean finalStatus = status.isComplete();

						if (finalStatus) {
							Timber.d("Download of map finished.");
							// The region is looked up again before success is recorded. If it is
							// not found, executeNext is not called.
							getOfflineMap(tourId, new OnMapFoundCallback() {
								@Override
								public void onMapFound(OfflineRegion offlineRegion) {
									Timber.d("Offline Map tiles found, setting map download successful.");
									Session.getInstance().setMapDownloadSuccessful(tourId, true);
									callExecuteNext();
								}

								@Override
								public void onMapNotFound() {
									Timber.e("Offline Map tiles not found, even though it has just been downloaded!");
									Session.getInstance().setMapDownloadSuccessful(tourId, false);
									// TourDownloadStateMachine stops auto-downloading due to not successful download
								}
							});

						} else {
							boolean isRequiredResourceCountPrecise = status.isRequiredResourceCountPrecise();

							double percentage = 0;

							// A percentage is computed only when the required count is precise.
							// Otherwise it stays 0 and never passes the threshold below. For
							// example, 300 of 1000 resources gives 30.0.
							if (isRequiredResourceCountPrecise) {
								percentage =
										status.getRequiredResourceCount() >= 0
												? (100.0 * status.getCompletedResourceCount() / status.getRequiredResourceCount())
												: 0.0;
							}

							// Progress is reported only when it is more than 5 points above the
							// last report. With a last report of 30, a value of 35 is dropped and
							// 35.1 is sent.
							if (percentage - mLastDownloadPercentage > 5.0) {
								TourDownloadStateMachine.INSTANCE.setMapDownloadProgress(percentage);
								mLastDownloadPercentage = percentage;
							}
						}
					}

					@Override
					public void onError(OfflineRegionError error) {
						Timber.e("Offline-Map-Download Error: reason: " + error.getReason() + ", message: " + error.getMessage());
						TourDownloadStateMachine.INSTANCE.onError(R.string.map_download_error);
					}

					@Override
					public void mapboxTileCountLimitExceeded(long limit) {
						Timber.e("Offline-Map-Download Error: Mapbox tile count limit exceeded: " + limit);
						TourDownloadStateMachine.INSTANCE.onError(R.string.map_download_error);
					}
				});
			}

			@Override
			public void onError(String error) {
				Timber.e("Offline-Map-Download Error: " + error);
				TourDownloadStateMachine.INSTANCE.onError(R.string.map_download_error);
			}
		};
	}

	/**
	 * The guard makes every path of one download, whether missing bounds, bad metadata or
	 * completion, advance the state machine at most once.
	 */
	private void callExecuteNext() {
		if (!alreadyCalledExecuteNext) {
			TourDownloadStateMachine.INSTANCE.executeNext();
			alreadyCalledExecuteNext = true;
		}
	}

	public interface OnMapFoundCallback {
		void onMapFound(OfflineRegion offlineRegion);

		void onMapNotFound();
	}

	/**
	 * Finds or doesn't find (calls {@link OnMapFoundCallback#onMapFound(OfflineRegion)}
	 * or {@link OnMapFoundCallback#onMapNotFound()}) map by tourId on callback in parameter,
	 * i.e. this method always results in a known status of map.
	 *
	 * @param tourId   id of tour whose map to check existence of
	 * @param callback {@link OnMapFoundCallback#onMapFound(OfflineRegion)} or
	 *                 {@link OnMapFoundCallback#onMapNotFound()}
	 */
	public void getOfflineMap(final long tourId, final OnMapFoundCallback callback) {
		offlineManager.listOfflineRegions(new OfflineManager.ListOfflineRegionsCallback() {
			@Override
			public void onList(OfflineRegion[] offlineRegions) {
				// The first region whose metadata carries the tour id wins.
				for (OfflineRegion region : offlineRegions) {
					try {
						byte[] metadataBytes = region.getMetadata();

						String metadata = new String(metadataBytes, JSON_CHARSET);
						JSONObject json = new JSONObject(metadata);
						long regionTourId = json.getLong(JSON_FIELD_MAP_TOUR_ID);

						if (regionTourId == tourId) {
							callback.onMapFound(region);
							return; // <-- leave callback here and without calling onMapNotFound
						}
					} catch (Exception exception) {
						Timber.e("Failed to decode metadata:\n%s", Log.getStackTraceString(exception));
					}
				}

				// This is reached when no region matches, including when the list is empty.
				callback.onMapNotFound();
			}

			@Override
			public void onError(String error) {
				Timber.e("Error: %s", error);
				callback.onMapNotFound();
			}
		});
	}

	public MapboxMap getMap(long key) {
		return mapHashmap.get(key);
	}

	public ArrayList<Polyline> addPolylineToMap(MapboxMap mapBoxMap, List<LatLng> routeCoordinates) {
		ArrayList<Polyline> polylines = new ArrayList<>();
		// Nothing is drawn, and an empty list is returned, for a null map or null or empty
		// coordinates. The wider casing (5) is added first so the main line (2.5) draws over it.
		if (mapBoxMap != null && routeCoordinates != null && routeCoordinates.size() > 0) {
			Polyline polylineCasing = mapBoxMap.addPolyline(new PolylineOptions()
					.addAll(routeCoordinates)
					.color(Constants.COLOR_TRACK_CASING)
					.width(5));
			
			polylines.add(polylineCasing);
			Polyline polylineMain = mapBoxMap.addPolyline(new PolylineOptions()
					.addAll(routeCoordinates)
					.color(Constants.COLOR_TRACK)
					.width(2.5f));
			
			polylines.add(polylineMain);
		}
		
		return polylines;
	}

	public List<LatLng> getLatLngsFromJson(String routeString, int digits) {
		// digits is the polyline precision. With 5, coordinates are decoded at a scale of 1e5.
		List<Point> pointList = PolylineUtils.decode(routeString, digits);
		List<LatLng> latLngList = new ArrayList<>();

		for (Point point : pointList) {
			latLngList.add(new LatLng(point.latitude(), point.longitude()));
		}
		return latLngList;
	}

	public void drawStartAndEndMarker(long key, List<LatLng> routeCoordinates) {
		// A single coordinate puts the start and end markers at the same position.
		if (routeCoordinates != null && routeCoordinates.size() > 0) {
			Icon startIcon = DBRegioApp.getIconWithPadding(R.drawable.ico_pin_active, 90);
			getMap(key).addMarker(new MarkerOptions()
					.position(routeCoordinates.get(0))
					.icon(startIcon));

			Icon endIcon = DBRegioApp.getIconWithPadding(R.drawable.ico_tourdetail_map_startpoi_red, 90);
			getMap(key).addMarker(new MarkerOptions()
					.position(routeCoordinates.get(routeCoordinates.size() - 1))
					.icon(endIcon));
		}
	}
}
