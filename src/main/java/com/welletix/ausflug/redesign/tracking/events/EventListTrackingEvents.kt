/*
 * Tracking events for the event list screen under the category cat_event_list. Because parameters
 * default to null, FilterButton carries none while ListClick requires them.
 */
package com.welletix.ausflug.redesign.tracking.events

import androidx.annotation.StringRes
import com.welletix.ausflug.R

sealed class EventListTrackingEvents(
        @StringRes action: Int,
        override val parameters: TrackingParameters? = null
) : BaseTrackingEvent(R.string.cat_event_list, action) {

    class FilterButton : EventListTrackingEvents(R.string.action_filter_button)

    class ListClick(parameters: TrackingParameters) : EventListTrackingEvents(
            R.string.action_event_list_click,
            parameters = parameters
    )

}
