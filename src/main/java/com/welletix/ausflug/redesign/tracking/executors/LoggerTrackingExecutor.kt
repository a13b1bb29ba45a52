/*
 * Writes every tracking event and screen view to the debug log through Timber, one line per call,
 * and sends nothing anywhere else.
 */
package com.welletix.ausflug.redesign.tracking.executors

import com.welletix.ausflug.redesign.tracking.TrackingExecutor
import com.welletix.ausflug.redesign.tracking.events.ScreenTrackingEvent
import com.welletix.ausflug.redesign.tracking.events.TrackingEvent

import timber.log.Timber

/**
 * Tracking executor that duplicates tracking events into log.
 */
class LoggerTrackingExecutor : TrackingExecutor {

    override fun track(event: TrackingEvent) {
        // Null name, value or parameters are interpolated as they are, so they show up as the text
        // null.
        Timber.d("Tracking event ${event.action} from ${event.category} (${event.name}/ ${event.value}) with parameters ${event.parameters}.")
    }

    override fun track(event: ScreenTrackingEvent) {
        Timber.d("Tracking screen ${event.name} with parameters ${event.parameters}.")
    }
}
