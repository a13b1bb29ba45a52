/*
 * Suspend helpers that load a POI or tour by id, map it to TrackingParameters, let the caller
 * build the event from those parameters and send it to trackEvent or trackScreen. All four public
 * functions delegate to one of two private helpers, which differ only in the final call. The whole
 * lookup, build and send sequence runs inside withContext(Dispatchers.IO). The caller's coroutine
 * therefore suspends until tracking finishes, and it may start on the main thread.
 */
@file:JvmName("AppTrackingServiceKt")

package com.welletix.ausflug.redesign.tracking

import com.welletix.ausflug.logic.PoiProvider
import com.welletix.ausflug.logic.TourProvider
import com.welletix.ausflug.redesign.tracking.events.ScreenTrackingEvent
import com.welletix.ausflug.redesign.tracking.events.TrackingEvent
import com.welletix.ausflug.redesign.tracking.events.TrackingParameters
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun TrackingService.trackEventWithPoi(
    poiId: Long,
    eventCreator: (TrackingParameters) -> TrackingEvent
) {
    trackEventWithData(eventCreator) {
        PoiProvider.getInstance().getPoiByID(poiId)?.toTrackingParameters()
    }
}

suspend fun TrackingService.trackEventWithTour(
    tourId: Long,
    eventCreator: (TrackingParameters) -> TrackingEvent
) {
    trackEventWithData(eventCreator) {
        TourProvider.getInstance().getTourFromDB(tourId)?.toTrackingParameters()
    }
}

suspend fun TrackingService.trackScreenWithTour(
    tourId: Long,
    eventCreator: (TrackingParameters) -> ScreenTrackingEvent
) {
    trackScreenWithData(eventCreator) {
        TourProvider.getInstance().getTourFromDB(tourId)?.toTrackingParameters()
    }
}

suspend fun TrackingService.trackScreenWithPoi(
    poiId: Long,
    eventCreator: (TrackingParameters) -> ScreenTrackingEvent
) {
    trackScreenWithData(eventCreator) {
        PoiProvider.getInstance().getPoiByID(poiId)?.toTrackingParameters()
    }
}

// Internal

private suspend fun TrackingService.trackEventWithData(
    eventCreator: (TrackingParameters) -> TrackingEvent,
    parametersCreator: () -> TrackingParameters?
) {
    withContext(Dispatchers.IO) {
        // If the lookup yields null, neither eventCreator nor trackEvent runs. Because the call
        // happens inside this block, executors receive events on an IO thread.
        parametersCreator()?.let(eventCreator)?.let(::trackEvent)
    }
}

private suspend fun TrackingService.trackScreenWithData(
    eventCreator: (TrackingParameters) -> ScreenTrackingEvent,
    parametersCreator: () -> TrackingParameters?
) {
    withContext(Dispatchers.IO) {
        parametersCreator()?.let(eventCreator)?.let(::trackScreen)
    }
}
