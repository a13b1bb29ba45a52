package com.welletix.ausflug.redesign.tracking

import com.welletix.ausflug.redesign.tracking.events.ScreenTrackingEvent
import com.welletix.ausflug.redesign.tracking.events.TrackingEvent

/**
 * The interface that the tracking executors have to implement.
 */
interface TrackingExecutor {
    /**
     * AppTrackingService calls these only while the session allows tracking.
     */
    fun track(event: TrackingEvent)
    fun track(event: ScreenTrackingEvent)
}
