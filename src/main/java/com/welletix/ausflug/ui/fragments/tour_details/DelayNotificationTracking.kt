/*
 * Picks the tour-planning tracking event for given parameters: the approach-alarm-on event when
 * built with enabled true, otherwise the alarm-off event.
 */
package com.welletix.ausflug.ui.fragments.tour_details

import com.welletix.ausflug.redesign.tracking.events.TourPlanningTrackingEvents
import com.welletix.ausflug.redesign.tracking.events.TrackingEvent
import com.welletix.ausflug.redesign.tracking.events.TrackingParameters

internal class DelayNotificationTracking(
    private val enabled: Boolean,
) : (TrackingParameters) -> TrackingEvent {
    /**
     * As a function type, an instance can be passed wherever a TrackingParameters-to-TrackingEvent
     * builder is expected.
     */
    override fun invoke(parameters: TrackingParameters): TrackingEvent =
        if (enabled)
            TourPlanningTrackingEvents.ApproachAlarmOn(parameters)
        else
            TourPlanningTrackingEvents.ApproachAlarmOff(parameters)

}
