/*
 * POI detail map tracking events for showing the POI, showing the current location and planning a
 * route, each under one category with required parameters.
 */
package com.welletix.ausflug.redesign.tracking.events

import androidx.annotation.StringRes
import com.welletix.ausflug.R

sealed class PoiDetailMapTrackingEvents(
    @StringRes
    actionRes: Int,
    override val parameters: TrackingParameters
) : BaseTrackingEvent(R.string.cat_poi_detail_map, actionRes) {

    class ShowPoi(parameters: TrackingParameters) :
        PoiDetailMapTrackingEvents(R.string.action_show_poi_location_button, parameters)

    /**
     * Shares its action resource with PoiDetailRouteMapTrackingEvents.ShowCurrentLocation, so only
     * the category separates the two maps.
     */
    class ShowCurrentLocation(parameters: TrackingParameters) :
        PoiDetailMapTrackingEvents(R.string.action_show_current_location_button, parameters)

    class PlanRoute(parameters: TrackingParameters) :
        PoiDetailMapTrackingEvents(R.string.action_plan_route_button, parameters)
}
