package com.welletix.ausflug.ui.fragments.tour_details

import com.welletix.ausflug.logic.TourProvider
import com.welletix.ausflug.networking.models.vbb.trip.ApiTrip
import com.welletix.ausflug.presenter.model.TourOverviewItem
import com.welletix.ausflug.presenter.model.TripSummaryItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.joda.time.DateTime

/**
 * Resolves the latest stored plan for the current tour and the tour already planned
 * for [selectedDate], then builds a merged plan on the main thread via
 * [applyPlannedTour]. The searched trip is inserted at the position implied by [isApproach],
 * preserving the other trip’s data (or clearing it if it would overlap the new one).
 */
internal suspend fun TourDetailInfoViewModel.saveTourTripPlanForDate(
    selectedDate: DateTime,
    tripSummaryItem: TripSummaryItem,
    apiTrips: List<ApiTrip>,
    isApproach: Boolean,
    pickedTripIndex: Int
) {
    // Any failure, including a null currentTourPlan, is only printed. Nothing is stored and no
    // dialog is shown.
    try {
        val day = selectedDate.withTimeAtStartOfDay().millis
        val nextDay = selectedDate.withTimeAtStartOfDay().plusDays(1).millis

        val tourProvider = TourProvider.getInstance()
        val newTourPlan = tourProvider.getTourPlan(currentTourPlan!!.mTourId)

        var tourToBeReplaced: TourOverviewItem? = null
        // A stored entry for this tour wins and ends the scan. Otherwise the last entry falling on
        // the selected day is kept.
        for ((key, value) in mToursPlannedSinceToday) {
            val time = key.time
            // The window runs from midnight to before the next midnight.
            val dateMatches = day <= time && time < nextDay
            if (value.id == newTourPlan.mTourId) {
                tourToBeReplaced = value
                break
            } else if (dateMatches) {
                tourToBeReplaced = value
            }
        }

        // The provider lookup stays on the caller's context. Only merging and storing run on the
        // main dispatcher.
        withContext(Dispatchers.Main) {
            applyPlannedTour(
                newTourPlan,
                tripSummaryItem,
                apiTrips,
                isApproach,
                pickedTripIndex,
                tourToBeReplaced
            )
        }

    } catch (e: Exception) {
        e.printStackTrace()
    }
}
