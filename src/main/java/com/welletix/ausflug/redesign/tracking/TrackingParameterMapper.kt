/*
 * Maps tour, POI and event presentation models to TrackingParameters, always in the positional
 * order id, name, type key, land name, region name. Kotlin code uses the extension functions. The
 * object repeats them as @JvmStatic overloads so Java can call them statically, and it adds an
 * EventItem overload.
 */
package com.welletix.ausflug.redesign.tracking

import com.welletix.ausflug.presenter.model.EventItem
import com.welletix.ausflug.presenter.model.PoiDetailItem
import com.welletix.ausflug.presenter.model.TourDetailItem
import com.welletix.ausflug.presenter.model.TourOverviewItem
import com.welletix.ausflug.redesign.tracking.events.TrackingParameters

fun TourOverviewItem.toTrackingParameters(): TrackingParameters {
    return TrackingParameters(id.toInt(), name, tourTypeKey, landName, regionName)
}

fun TourDetailItem.toTrackingParameters(): TrackingParameters {
    return TrackingParameters(id.toInt(), name, tourTypeKey, landName, regionName)
}

fun PoiDetailItem.toTrackingParameters(): TrackingParameters {
    // POIs put their primary category key in the position where tours put their tour type key.
    return TrackingParameters(id.toInt(), name, primaryCategoryKey, landName, regionName)
}

/**
 * Java and Kotlin callers name the mapper: TrackingParameterMapper.toTrackingParameters(item).
 */
object TrackingParameterMapper {
    /**
     * Overloads are picked by the argument's static type at compile time, so the caller must hold
     * the concrete item type.
     */
    @JvmStatic
    fun toTrackingParameters(tour: TourOverviewItem): TrackingParameters = tour.toTrackingParameters()

    @JvmStatic
    fun toTrackingParameters(tour: TourDetailItem): TrackingParameters = tour.toTrackingParameters()

    @JvmStatic
    fun toTrackingParameters(poi: PoiDetailItem): TrackingParameters = poi.toTrackingParameters()

    /**
     * Events pass their category label in the type position.
     */
    @JvmStatic
    fun toTrackingParameters(event: EventItem): TrackingParameters =
        TrackingParameters(event.id.toInt(), event.mName.get(), event.mCategoryLabel.get(), event.mDBLandName, event.mDBRegionName)
}
