package com.welletix.ausflug.redesign.tracking

import com.welletix.ausflug.redesign.tracking.events.ScreenTrackingEvent
import com.welletix.ausflug.redesign.tracking.events.TrackingEvent

/**
 * The service for tracking with the ability to track a [TrackingEvent] or screen view with [ScreenTrackingEvent].
 */
interface TrackingService {
    /**
     * Track a specific event.
     * @param event The specific event.
     */
    fun trackEvent(event: TrackingEvent)

    /**
     * Track a screen view.
     * @param event The specific screen to track.
     */
    fun trackScreen(event: ScreenTrackingEvent)
}
