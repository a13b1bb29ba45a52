/*
 * Planned-tours tracking events for a list click, the weather button and the cancel-tour button,
 * each under the planned tours category with required parameters.
 */
package com.welletix.ausflug.redesign.tracking.events

import androidx.annotation.StringRes
import com.welletix.ausflug.R

sealed class PlannedToursTrackingEvents(
    @StringRes
    actionRes: Int,
    override val parameters: TrackingParameters
) :
    BaseTrackingEvent(R.string.cat_planned_tours, actionRes) {

    class ListClick(parameters: TrackingParameters) :
        PlannedToursTrackingEvents(R.string.action_tour_list_click, parameters)

    /**
     * Uses the same weather action resource as the POI detail and POI list weather events; only
     * the category tells them apart.
     */
    class Weather(parameters: TrackingParameters) :
        PlannedToursTrackingEvents(R.string.action_weather_button, parameters)

    class CancelTour(parameters: TrackingParameters) :
        PlannedToursTrackingEvents(R.string.action_cancel_tour_button, parameters)
}
