package com.welletix.ausflug.redesign.utils.extensions

import android.content.Context
import androidx.core.content.ContextCompat
import com.mapbox.geojson.LineString
import com.mapbox.geojson.Point
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.turf.TurfMeasurement
import com.welletix.ausflug.R
import com.welletix.ausflug.logic.TourProvider
import com.welletix.ausflug.logic.model.CallABikePoi
import com.welletix.ausflug.presenter.model.PoiDetailItem
import com.welletix.ausflug.presenter.model.PoiListItem
import com.welletix.ausflug.presenter.model.TourItem
import com.welletix.ausflug.presenter.model.TourPoiItem
import com.welletix.ausflug.presenter.model.TrackItem
import com.welletix.ausflug.redesign.main.controllers.MapLinesController
import com.welletix.ausflug.redesign.main.controllers.MapMarkersController.MarkerInfo
import com.welletix.ausflug.utils.enums.PoiCategory
import com.welletix.ausflug.utils.enums.TourType

/**
 * The tour's marker id is its id as text; the layers hand it back on clicks.
 */
fun TourItem.getId(): String = mTour.id.toString()

/**
 * The tour pin sits at the middle of the track, as on the tour details. A tour without a known type
 * or without track points gets no pin.
 */
fun TourItem.toTourMarker(): MarkerInfo.Tour? {
    val tourType = TourType.getTourType(mTour.tourTypeKey) ?: return null
    val center = TourProvider.getInstance().getTrackListCenter(mTour.trackItems, mTour.isRoundTrip) ?: return null
    return MarkerInfo.Tour(getId(), tourType, center)
}

/**
 * The modality icon sits halfway along the segment. Segments without a modality or without points
 * get none.
 */
fun TrackItem.toSymbolMarker(id: String): MarkerInfo.Modality? {
    val modality = modality ?: return null
    if (geoList.isEmpty()) return null
    val line = LineString.fromLngLats(geoList.map { Point.fromLngLat(it.longitude, it.latitude) })
    val middle = TurfMeasurement.along(line, TurfMeasurement.length(line, "meters") / 2, "meters")
    return MarkerInfo.Modality(id, modality, LatLng(middle.latitude(), middle.longitude()))
}

/**
 * Coloured by the segment's modality, otherwise in the map's track colour. All segments of a tour
 * share the tour's id.
 */
fun TrackItem.toLineInfo(context: Context, id: String): MapLinesController.LineInfo {
    val color = ContextCompat.getColor(context, modality?.segmentColor ?: R.color.map_track_color)
    return MapLinesController.LineInfo(id, color, geoList.map { LatLng(it.latitude, it.longitude) })
}

fun PoiListItem.toPoiMarkerInfo(): MarkerInfo.Poi =
    MarkerInfo.Poi(id.toString(), PoiCategory.getPoiCategory(primaryCategoryKey), LatLng(latitude, longitude))

fun PoiDetailItem.toPoiMarkerInfo(): MarkerInfo.Poi =
    MarkerInfo.Poi(id.toString(), PoiCategory.getPoiCategory(primaryCategoryKey), LatLng(latitude, longitude))

fun TourPoiItem.toPoiMarkerInfo(): MarkerInfo.Poi =
    MarkerInfo.Poi(id.toString(), PoiCategory.getPoiCategory(primaryCategoryKey), LatLng(latitude, longitude))

/**
 * Stations and bikes have their own uids; the type tells them apart on the map.
 */
fun CallABikePoi.getMapMarkerId(): String = when (this) {
    is CallABikePoi.Station -> station.uid
    is CallABikePoi.Bike -> bike.uid
}

@JvmName("mapMarkerIdOf")
fun getMapMarkerId(poi: CallABikePoi): String = poi.getMapMarkerId()

fun CallABikePoi.toCallABikeMarkerInfo(): MarkerInfo.CallABikeStation = MarkerInfo.CallABikeStation(
    getMapMarkerId(),
    LatLng(position.latitude, position.longitude),
    when (this) {
        is CallABikePoi.Station -> MarkerInfo.CallABikeStation.TYPE_STATION
        is CallABikePoi.Bike -> MarkerInfo.CallABikeStation.TYPE_BIKE
    }
)
