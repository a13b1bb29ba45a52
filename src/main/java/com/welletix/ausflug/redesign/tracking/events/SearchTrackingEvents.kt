/*
 * Search interaction events, all filed under the search category with a separate action resource
 * for each subclass. Start reports the raw query as the event name, ListClick carries the caller's
 * parameters, and the tab events carry neither.
 */
package com.welletix.ausflug.redesign.tracking.events

import androidx.annotation.StringRes
import com.welletix.ausflug.R

sealed class SearchTrackingEvents private constructor(
    @StringRes actionRes: Int
) : BaseTrackingEvent(R.string.cat_search, actionRes) {

    class Start(query: String) : SearchTrackingEvents(R.string.action_search_start) {
        override val name = query
    }

    class ListClick(override val parameters: TrackingParameters) : SearchTrackingEvents(
        R.string.action_search_list_click
    )

    class TourTabSelected : SearchTrackingEvents(R.string.action_tour_tab_click)
    class PoiTabSelected : SearchTrackingEvents(R.string.action_poi_tab_click)
    class EventsTabSelected : SearchTrackingEvents(R.string.action_events_tab_click)

}
