package com.welletix.ausflug.logic

import android.text.TextUtils
import androidx.annotation.ColorInt
import com.welletix.ausflug.app.DBRegioApp
import com.welletix.ausflug.logic.model.TourSegment
import com.welletix.ausflug.presenter.model.PoiListItem
import com.welletix.ausflug.presenter.model.TourDetailItem
import com.welletix.ausflug.presenter.model.TrackItem
import com.welletix.ausflug.utils.Constants
import com.welletix.ausflug.utils.DistanceUtils
import com.graphhopper.util.PointList
import com.mapbox.geojson.BoundingBox
import com.mapbox.geojson.LineString
import com.mapbox.geojson.Point
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.geometry.LatLngBounds
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.style.layers.Layer
import com.mapbox.mapboxsdk.style.layers.PropertyFactory
import com.mapbox.turf.TurfConstants
import com.mapbox.turf.TurfMeasurement
import org.json.JSONArray
import org.json.JSONException
import timber.log.Timber

/**
 * Helper class to encapsulate shared map display functionality that is shared across the map screens.
 */
object MapProviderHelper {

    /**
     * Remove layer.
     *
     * @param mapboxMap the map
     * @param layer     the layerID
     */
    fun removeLayer(mapboxMap: MapboxMap?, layer: String) {
        if (mapboxMap != null) {
            val mapLayer = mapboxMap.style?.getLayer(layer)
            if (mapLayer != null) {
                mapboxMap.style?.removeLayer(mapLayer)
            }
        }
    }

    /**
     * Remove source.
     *
     * @param mapboxMap the map
     * @param source    the sourceID
     */
    fun removeSource(mapboxMap: MapboxMap?, source: String) {
        if (mapboxMap != null) {
            val mapSource = mapboxMap.style?.getSource(source)
            if (mapSource != null)
                mapboxMap.style?.removeSource(mapSource)
        }
    }

    /**
     * Colors the track layers of the specified tour on the map.
     *
     * @param map                     map being updated
     * @param tourId                  ID of tour being loaded
     * @param useTrackSegmentColors   if true, track colors are used based on modality (train etc)
     */
    fun colorTracks(map: MapboxMap, tourId: Long, useTrackSegmentColors: Boolean) {
        // get all the tracks segments for the current tour
        val tourSegments: List<TourSegment> = getTourSegments(tourId)

        // Inside for loop, set the line color for each segment
        for (i in tourSegments.indices) {

            // Modality colors are only used if enabled and the segment has a modality
            val useTrackSegmentColors1 = useTrackSegmentColors && tourSegments[i].modality != null

            // Set main polyline color
            val color = if (useTrackSegmentColors1)
                DBRegioApp.getColorFromRes(tourSegments[i].modality?.segmentColor ?: 0)
            else
                Constants.COLOR_TRACK

            // Set border color of polyline
            val casingColor = if (useTrackSegmentColors1)
                DBRegioApp.getColorFromRes(tourSegments[i].modality?.borderColor ?: 0)
            else
                Constants.COLOR_TRACK_CASING

            setLayerColor(map, "tracklinecasinglayer$i", casingColor)
            setLayerColor(map, "tracklinelayer$i", color)
        }

        // hide/show color icons based on global Setting
        map.style?.getLayer("route-color-icons")?.setProperties(PropertyFactory.iconOpacity(if (useTrackSegmentColors) 1.0f else 0.0f))
    }

    /**
     * Sets the track/polyline color for the current track.
     */
    fun setLayerColor(mapboxMap: MapboxMap?, layer: String, @ColorInt colorInt: Int) {
        if (mapboxMap != null) {
            val mapLayer: Layer? = mapboxMap.style?.getLayer(layer)
            mapLayer?.setProperties(PropertyFactory.lineColor(colorInt))
        }
    }

    /**
     * Gets a latLng bound of data.Returns null if length of data is less than 1. WHen length of data is 1, method
     * returns a 0.2 km padded bound around the one point.
     *
     * @param pois the poiitems
     * @return the bounds
     */
    fun getBounds(pois: MutableList<PoiListItem>): LatLngBounds? {
        val latLngs = Array(pois.size) { DoubleArray(2) }
        for (index in latLngs.indices) {
            latLngs[index][0] = pois[index].latitude
            latLngs[index][1] = pois[index].longitude
        }
        return MapProviderHelper.getBounds(latLngs)
    }

    /**
     * Gets a latLng bound of data.Returns null if length of data is less than 1. WHen length of data is 1, method
     * returns a 0.2 km padded bound around the one point.
     *
     * @param latLngs the coordinates
     * @return the bounds
     */
    fun getBounds(latLngs: Array<DoubleArray>?): LatLngBounds? {
        if (latLngs != null) {
            if (latLngs.size > 1) {
                val latLngBoundsBuilder = LatLngBounds.Builder()

                var min_lat = latLngs[0][0]
                var min_long = latLngs[0][1]

                var max_lat = latLngs[0][0]
                var max_long = latLngs[0][1]

                for (i in 1 until latLngs.size) {
                    if (latLngs[i][0] > 1 && latLngs[i][1] > 1) {
                        min_lat = latLngs[i][0].coerceAtMost(min_lat)
                        min_long = latLngs[i][1].coerceAtMost(min_long)
                        max_lat = latLngs[i][0].coerceAtLeast(max_lat)
                        max_long = latLngs[i][1].coerceAtLeast(max_long)
                    }
                }
                latLngBoundsBuilder.include(LatLng(min_lat, min_long))
                latLngBoundsBuilder.include(LatLng(max_lat, max_long))
                return latLngBoundsBuilder.build()
            } else if (latLngs.size == 1) {
                return DistanceUtils.addKilometerPaddingToLatLng(LatLng(latLngs[0][0], latLngs[0][1]), 0.2)
            }
        }
        return null
    }

    /**
     * Gets all tours segments for a specified tour.
     *
     * @param tourId : Id of the tour
     */
    fun getTourSegments(tourId: Long?): MutableList<TourSegment> {
        val tourSegments: MutableList<TourSegment> = mutableListOf()
        if (tourId != null) {
            val currentTour = TourProvider.getInstance().getTourFromDB(tourId)
            val tourTrackSegments = currentTour?.trackItemList
            if (currentTour != null && tourTrackSegments != null) {
                for (trackSegment in tourTrackSegments) {
                    val polylinePoints = arrayListOf<Point>()
                    for (locationItem in trackSegment.geoList) {
                        polylinePoints.add(Point.fromLngLat(locationItem.longitude, locationItem.latitude))
                    }
                    tourSegments.add(TourSegment(polylinePoints, trackSegment.modality))
                }
            } else tourSegments.add(getFullTrackForTour(tourId).let { TourSegment(it, null) })
        }
        return tourSegments
    }

    /**
     * Gets length in meters of a tour segment
     *
     * @param tourSegment             a track segment of a tour
     * @return length of segment in meters
     */
    fun getTourSegmentLength(tourSegment: TourSegment): Double {
        tourSegment.apply {
            if (routeCoordinates != null && routeCoordinates.size >= 1)
                return TurfMeasurement.length(LineString.fromLngLats(routeCoordinates), TurfConstants.UNIT_METERS)
        }
        return 0.0
    }

    /**
     * Tells if the tour has detailed track (segment) data from regioData.
     *
     * @param tour the tour
     * @return true if [TrackItem] have modalities set.
     */
    fun hasTrackMapData(tour: TourDetailItem): Boolean {
        tour.trackItemList?.let { trackItems ->
            return trackItems.any { it.modality != null }
        } ?: return false
    }

    /**
     * Gets full track available for a tour as latLng.
     *
     * @param tourId Tour id
     * @return list of [LatLng]
     */
    fun getFullTrackForTourAsLatLngs(tourId: Long?): MutableList<LatLng> {
        val latLngs = ArrayList<LatLng>()
        if (tourId != null) {
            val tour = TourProvider.getInstance().getTourFromDB(tourId)
            if (tour != null) {
                var addedItemsFromTrackItems = false
                tour.trackItemList?.let { trackItems ->
                    for (trackItem in trackItems) {
                        for (locationItem in trackItem.geoList) {
                            latLngs.add(LatLng(locationItem.latitude, locationItem.longitude))
                        }
                    }
                    addedItemsFromTrackItems = true
                }
                if (!addedItemsFromTrackItems && !TextUtils.isEmpty(tour.track)) {
                    try {
                        val jsonArray = JSONArray(tour.track)
                        for (trackIndex in 0 until jsonArray.length()) {
                            val jsonArray1 = jsonArray.getJSONArray(trackIndex)
                            latLngs.add(LatLng(jsonArray1.getDouble(1), jsonArray1.getDouble(0)))
                        }
                    } catch (e: JSONException) {
                        Timber.e("Error: %s", e.message)
                        e.printStackTrace()
                    }
                }
            }
        }
        return latLngs
    }

    /**
     * Gets full track available for a tour.
     *
     * @param tourId full track for the tour according to tourId
     * @return list of [Point]
     */
    fun getFullTrackForTour(tourId: Long?): MutableList<Point> {
        val points = ArrayList<Point>()
        if (tourId != null) {
            val tour = TourProvider.getInstance().getTourFromDB(tourId)
            if (tour != null) {
                var addedItemsFromTrackItems = false
                tour.trackItemList?.let { trackItems ->
                    for (trackItem in trackItems) {
                        for (locationItem in trackItem.geoList) {
                            points.add(Point.fromLngLat(locationItem.longitude, locationItem.latitude))
                        }
                    }
                    addedItemsFromTrackItems = true
                }

                if (!addedItemsFromTrackItems && !TextUtils.isEmpty(tour.track)) {
                    try {
                        val jsonArray = JSONArray(tour.track)
                        for (trackIndex in 0 until jsonArray.length()) {
                            val jsonArray1 = jsonArray.getJSONArray(trackIndex)
                            points.add(Point.fromLngLat(jsonArray1.getDouble(0), jsonArray1.getDouble(1)))
                        }
                    } catch (e: JSONException) {
                        Timber.e("Error: %s", e.message)
                        e.printStackTrace()
                    }
                }
            }
        }
        return points
    }

    /**
     * This function is used for decoding polyline.
     *
     * @param encoded : the encoded polyline
     */
    fun decodePolyline(encoded: String, initCap: Int, is3D: Boolean): PointList {

        val listPoints = PointList(initCap, is3D)

        if (TextUtils.isEmpty(encoded)) return listPoints

        var index = 0

        val len = encoded.length

        var lat = 0

        var lng = 0

        var elevation = 0

        while (index < len) {

            var result = 0

            var shift = 0

            var b: Int

            do {

                b = encoded[index++].code - 63

                result = result or (b and 0x1f shl shift)

                shift += 5

            } while (b >= 0x20)

            val deltaLatitude = if (result and 1 != 0) (result shr 1).inv() else result shr 1

            lat += deltaLatitude

            shift = 0

            result = 0

            do {

                b = encoded[index++].code - 63

                result = result or (b and 0x1f shl shift)

                shift += 5

            } while (b >= 0x20)

            val deltaLongitude = if (result and 1 != 0) (result shr 1).inv() else result shr 1

            lng += deltaLongitude

            if (is3D) {

                shift = 0

                result = 0

                do {

                    b = encoded[index++].code - 63

                    result = result or (b and 0x1f shl shift)

                    shift += 5

                } while (b >= 0x20)

                val deltaElevation = if (result and 1 != 0) (result shr 1).inv() else result shr 1

                elevation += deltaElevation

                listPoints.add(lat.toDouble() / 1E5, lng.toDouble() / 1E5, elevation.toDouble() / 100.0)

            } else

                listPoints.add(lat.toDouble() / 1E5, lng.toDouble() / 1E5)

        }

        return listPoints

    }

    /**
     * Does a check on a point to confirm both latitude and longitude are greater than 0.
     *
     * @param latLng The point to check.
     */
    fun checkValid(latLng: LatLng): Boolean {
        return latLng.latitude > 0 && latLng.longitude > 0
    }

    /**
     * Get the bounds for the given latLngs.
     *
     * @param geoJson The latlngs to include in the bounds.
     */
    fun getBoundsForLatLngs(geoJson: List<LatLng>): LatLngBounds {
        val boundsBuilder = LatLngBounds.Builder()
        boundsBuilder.includes(geoJson)
        return boundsBuilder.build()
    }

    /**
     * Hex color string.
     *
     * @param intColor the int color
     * @return The color as a hex string of the given int color.
     */
    fun colorToHexString(intColor: Int) = String.format("#%06X", intColor and 0xffffff)

    /**
     * Compute bounding box.
     *
     * @param coordList the coordinate list
     * @return the bounding box for the given coordinate list
     */
    fun computeBoundingBox(coordList: List<Point>): BoundingBox {
        val pointList = ArrayList<LatLng>(coordList.size)

        for (coord in coordList) {
            pointList.add(LatLng(coord.latitude(), coord.longitude()))
        }
        val latLngBounds = getBoundsForLatLngs(pointList)
        return BoundingBox.fromPoints(Point.fromLngLat(latLngBounds.southWest.longitude, latLngBounds.southWest.latitude),
                Point.fromLngLat(latLngBounds.northEast.longitude, latLngBounds.northEast.latitude))
    }
}
