@file:JvmName("TrackingParameterMapper")

package com.welletix.ausflug.redesign.tracking

import com.welletix.ausflug.presenter.model.PoiDetailItem
import com.welletix.ausflug.presenter.model.TourDetailItem
import com.welletix.ausflug.presenter.model.TourOverviewItem
import com.welletix.ausflug.redesign.tracking.events.TrackingParameters

/**
 * For a Long id, toInt() keeps only the low 32 bits, so ids outside the Int range change value.
 */
fun TourOverviewItem.toTrackingParameters(): TrackingParameters {
    return TrackingParameters(id.toInt(), name, tourTypeKey, landName, regionName)
}

fun TourDetailItem.toTrackingParameters(): TrackingParameters {
    return TrackingParameters(id.toInt(), name, tourTypeKey, landName, regionName)
}

/**
 * POIs pass primaryCategoryKey in the position where tours pass tourTypeKey.
 */
fun PoiDetailItem.toTrackingParameters(): TrackingParameters {
    return TrackingParameters(id.toInt(), name, primaryCategoryKey, landName, regionName)
}
