/*
 * Route-map tracking events under the POI detail route map category; every subclass reports the
 * chosen modality as the event name together with required parameters.
 */
package com.welletix.ausflug.redesign.tracking.events

import androidx.annotation.StringRes
import com.welletix.ausflug.R

/**
 * Name comes before parameters, so subclasses pass the modality positionally: SelectModality(p,
 * "walk") calls this constructor with the action resource, "walk" and p, in that order.
 */
sealed class PoiDetailRouteMapTrackingEvents(
    @StringRes actionRes: Int,
    override val name: String? = null,
    override val parameters: TrackingParameters
) : BaseTrackingEvent(R.string.cat_poi_detail_route_map, actionRes) {

    class SelectModality(parameters: TrackingParameters, modality: String) :
        PoiDetailRouteMapTrackingEvents(R.string.action_plan_route_modality_button, modality, parameters)

    class StartNavigation(parameters: TrackingParameters, modality: String) :
        PoiDetailRouteMapTrackingEvents(R.string.action_start_navigation_button, modality, parameters)

    class ShowFullRoute(parameters: TrackingParameters, modality: String) :
        PoiDetailRouteMapTrackingEvents(R.string.action_show_full_route_button, modality, parameters)

    class ShowCurrentLocation(parameters: TrackingParameters, modality: String) :
        PoiDetailRouteMapTrackingEvents(R.string.action_show_current_location_button, modality, parameters)
}
