/*
 * Steps of the tour planning flow, from start and location choice through approach and return
 * connections to saving the tour, each reported under the tour planning category. The constructor
 * demands non-null parameters, so every event carries the caller's context. Subclasses that record
 * a user choice override name with a string the caller passes in, while the others keep the
 * inherited name.
 */
package com.welletix.ausflug.redesign.tracking.events

import androidx.annotation.StringRes
import com.welletix.ausflug.R

sealed class TourPlanningTrackingEvents private constructor(
    @StringRes actionRes: Int,
    override val parameters: TrackingParameters
) : BaseTrackingEvent(R.string.cat_tour_planning, actionRes) {

    class StartButton(parameters: TrackingParameters) :
        TourPlanningTrackingEvents(R.string.action_start_button, parameters)

    /**
     * Takes parameters first and the query second, the reverse of the name-carrying subclasses
     * below, so positional calls must follow each signature.
     */
    class LocationSearch(parameters: TrackingParameters, query: String) :
        TourPlanningTrackingEvents(R.string.action_location_search, parameters) {
        override val name = query
    }

    class LocationCurrent(parameters: TrackingParameters) :
        TourPlanningTrackingEvents(R.string.action_location_current_location, parameters)

    /**
     * The selected station name, not the typed query, becomes the event name.
     */
    class LocationSearchResult(stationName: String, parameters: TrackingParameters) :
        TourPlanningTrackingEvents(R.string.action_location_search_result, parameters) {
        override val name = stationName
    }

    class ApproachModality(parameters: TrackingParameters) :
        TourPlanningTrackingEvents(R.string.action_approach_modality_button, parameters)

    /**
     * Name holds one String, so several modalities must be combined before construction; for
     * example, listOf("bus", "train").joinForTracking() gives "bus,train".
     */
    class ApproachModalitySelected(modalities: String, parameters: TrackingParameters) :
        TourPlanningTrackingEvents(R.string.action_approach_modality_selected, parameters) {
        override val name = modalities
    }

    /**
     * The time arrives as an already formatted String and is used unchanged as name.
     */
    class ApproachDetailSelected(time: String, parameters: TrackingParameters) :
        TourPlanningTrackingEvents(R.string.action_planning_approach_detail_selected, parameters) {
        override val name = time
    }

    class ReturnModality(parameters: TrackingParameters) :
        TourPlanningTrackingEvents(R.string.action_return_modality_button, parameters)

    class ReturnModalitySelected(modalities: String, parameters: TrackingParameters) :
        TourPlanningTrackingEvents(R.string.action_return_modality_selected, parameters) {
        override val name = modalities
    }

    class ReturnDetailSelected(time: String, parameters: TrackingParameters) :
        TourPlanningTrackingEvents(R.string.action_return_detail_selected, parameters) {
        override val name = time
    }

    class DateContinue(parameters: TrackingParameters) :
        TourPlanningTrackingEvents(R.string.action_date_continue_button, parameters)

    class ReturnDetailsContinue(parameters: TrackingParameters) :
        TourPlanningTrackingEvents(R.string.action_return_details_continue_button, parameters)

    /**
     * Alarm state is encoded by choosing the On or Off subclass, not by a value.
     */
    class ApproachAlarmOn(parameters: TrackingParameters) :
        TourPlanningTrackingEvents(R.string.action_approach_details_alarm_on, parameters)

    class ApproachAlarmOff(parameters: TrackingParameters) :
        TourPlanningTrackingEvents(R.string.action_approach_details_alarm_off, parameters)

    class SaveTour(parameters: TrackingParameters) :
        TourPlanningTrackingEvents(R.string.action_save_tour_button, parameters)

    class ShowNavigator(parameters: TrackingParameters) :
        TourPlanningTrackingEvents(R.string.action_to_navigator_button, parameters)

}
