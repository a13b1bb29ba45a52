package com.welletix.ausflug.logic.model

import com.welletix.ausflug.networking.models.pixelpoint.Modality
import com.mapbox.geojson.Point

/**
 * One track part of a tour as map points, with the way it is travelled (null when unknown).
 */
data class TourSegment(
    val routeCoordinates: List<Point>,
    val modality: Modality?
)
