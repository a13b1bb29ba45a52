package com.welletix.ausflug.redesign.tracking.events

/**
 * This is not a TrackingEvent: it has no category or action. The name is non-null; screens
 * without context have no parameters.
 */
interface ScreenTrackingEvent {
    val name: String
    val parameters: TrackingParameters?
}
