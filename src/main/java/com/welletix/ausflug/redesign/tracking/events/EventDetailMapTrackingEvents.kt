/*
 * Defines the tracking events fired on the event detail map screen. All three subclasses pass the
 * shared category string resource cat_event_detail_map to BaseTrackingEvent, together with their
 * own action string resource and the TrackingParameters the caller supplies.
 */
package com.welletix.ausflug.redesign.tracking.events

import androidx.annotation.StringRes
import com.welletix.ausflug.R

/**
 * Parameters have no default here, so a TrackingParameters value must be built before any map
 * event can be created.
 */
sealed class EventDetailMapTrackingEvents(
        @StringRes action: Int,
        override val parameters: TrackingParameters
) : BaseTrackingEvent(R.string.cat_event_detail_map, action) {

    class ShowCurrentLocation(parameters: TrackingParameters) : EventDetailMapTrackingEvents(
            R.string.action_show_current_location_button, parameters = parameters
    )

    class ShowPoiLocation(parameters: TrackingParameters) : EventDetailMapTrackingEvents(
            R.string.action_show_poi_location_button, parameters = parameters
    )

    class PlanRoute(parameters: TrackingParameters) : EventDetailMapTrackingEvents(
            R.string.action_plan_route_button,
            parameters = parameters
    )

}
