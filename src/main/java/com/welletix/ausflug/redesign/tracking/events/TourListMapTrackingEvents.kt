/*
 * Holds a single event for tapping a tour on the tour list map; parameters are required, and the
 * category separates it from taps in the plain list.
 */
package com.welletix.ausflug.redesign.tracking.events

import androidx.annotation.StringRes
import com.welletix.ausflug.R

sealed class TourListMapTrackingEvents private constructor(
    @StringRes actionRes: Int,
    override val parameters: TrackingParameters
) : BaseTrackingEvent(R.string.cat_tour_list_map, actionRes) {

    class TourClick(parameters: TrackingParameters) :
        TourListMapTrackingEvents(R.string.action_tour_click, parameters)

}
