/*
 * Groups the tracking events for the event detail screen. All four subclasses share the category
 * cat_event_detail and differ only in the action string resource they hand to BaseTrackingEvent.
 */
package com.welletix.ausflug.redesign.tracking.events

import androidx.annotation.StringRes
import com.welletix.ausflug.R

/**
 * Every detail event requires TrackingParameters, unlike the event list events, where parameters
 * default to null.
 */
sealed class EventDetailTrackingEvents(
        @StringRes action: Int,
        override val parameters: TrackingParameters
) : BaseTrackingEvent(R.string.cat_event_detail, action) {

    class Gallery(parameters: TrackingParameters) : EventDetailTrackingEvents(
            R.string.action_image_click, parameters = parameters
    )

    class Share(parameters: TrackingParameters) : EventDetailTrackingEvents(
            R.string.action_share_button, parameters = parameters
    )

    class Address(parameters: TrackingParameters) : EventDetailTrackingEvents(
            R.string.action_address_click, parameters = parameters
    )

    class ToursCloseBy(parameters: TrackingParameters) : EventDetailTrackingEvents(
            R.string.action_tours_close_by_button, parameters = parameters
    )

}
