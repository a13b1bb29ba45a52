/*
 * Forwards each tracked event or screen to every registered TrackingExecutor, in registration
 * order, but only while the session allows tracking. Calls made while tracking is not allowed are
 * dropped, not queued.
 */
package com.welletix.ausflug.redesign.tracking

import com.welletix.ausflug.redesign.tracking.events.ScreenTrackingEvent
import com.welletix.ausflug.redesign.tracking.events.TrackingEvent
import com.welletix.ausflug.utils.Session

/**
 * The app specific implementation of the [TrackingService] interface that uses the registered [TrackingExecutor]s.
 */
object AppTrackingService : TrackingService {

    private val executors = mutableListOf<TrackingExecutor>()

    /**
     * The flag is read from the session on every call, so a consent change applies from the next
     * event on.
     */
    private val trackingEnabled: Boolean
        get() = Session.getInstance().isTrackingAllowed


    fun registerTrackingExecutor(executor: TrackingExecutor) {
        // Registering an equal executor a second time is ignored, so no executor receives the same
        // event twice.
        if (!executors.contains(executor)) {
            executors.add(executor)
        }
    }

    override fun trackEvent(event: TrackingEvent) {
        ifEnabled { it.track(event) }
    }

    override fun trackScreen(event: ScreenTrackingEvent) {
        ifEnabled { it.track(event) }
    }

    private fun ifEnabled(action: (TrackingExecutor) -> Unit) {
        if (trackingEnabled) {
            executors.forEach(action)
        }
    }

}
