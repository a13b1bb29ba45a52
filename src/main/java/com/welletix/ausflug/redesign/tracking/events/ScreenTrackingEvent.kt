package com.welletix.ausflug.redesign.tracking.events

/**
 * This is not a TrackingEvent: it has no category or action, and both fields are non-null.
 */
interface ScreenTrackingEvent {
    val name: String
    val parameters: TrackingParameters
}
