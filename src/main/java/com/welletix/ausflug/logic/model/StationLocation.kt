package com.welletix.ausflug.logic.model

import android.os.Parcelable
import com.mapbox.mapboxsdk.geometry.LatLng
import kotlinx.parcelize.Parcelize

/**
 * Where a trip starts or ends: a station id, or a coordinate when the place is no station.
 */
@Parcelize
data class StationLocation(
    val stationId: String? = null,
    val latitude: Double? = null,
    val longitude: Double? = null
) : Parcelable {
    constructor(stationId: String) : this(stationId, null, null)
    constructor(location: LatLng) : this(null, location.latitude, location.longitude)
}
