/*
 * Tracks the tour-planning start-button event for a tour id, wrapping in StartButton whatever
 * trackEventWithTour passes to the lambda.
 */
package com.welletix.ausflug.ui.fragments.tour_details

import com.welletix.ausflug.redesign.tracking.AppTrackingService
import com.welletix.ausflug.redesign.tracking.events.TourPlanningTrackingEvents
import com.welletix.ausflug.redesign.tracking.trackEventWithTour

internal suspend inline fun TourDetailInfoViewModel.planTourTracking(tourId: Long) =
    AppTrackingService.trackEventWithTour(tourId) { TourPlanningTrackingEvents.StartButton(it) }
