/*
 * Button events on the tour detail map, each under the tour-detail-map category. The constructor
 * requires non-null parameters, so every event here carries the caller's TrackingParameters.
 */
package com.welletix.ausflug.redesign.tracking.events

import androidx.annotation.StringRes
import com.welletix.ausflug.R

sealed class TourDetailMapTrackingEvents private constructor(
    @StringRes actionRes: Int,
    override val parameters: TrackingParameters
) : BaseTrackingEvent(R.string.cat_tour_detail_map, actionRes) {

    class ShowFullTour(parameters: TrackingParameters) :
        TourDetailMapTrackingEvents(R.string.action_show_full_tour_button, parameters)

    class ShowCurrentLocation(parameters: TrackingParameters) :
        TourDetailMapTrackingEvents(R.string.action_show_current_location_button, parameters)

}
