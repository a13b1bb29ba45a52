package com.welletix.ausflug.ui.fragments.tour_details

import com.welletix.ausflug.networking.models.vbb.trip.ApiTrip
import com.welletix.ausflug.presenter.model.TripSummaryItem
import org.joda.time.DateTime

/**
 * Deferred trigger that delegates to [TourDetailInfoViewModel.onSaveTourTripPlan], capturing the
 * search parameters (direction, summary, picked index, trips, selected date).
 * The action itself carries no state beyond the captured arguments.
 */
internal class SaveTourTripPlanAction(
    private val model: TourDetailInfoViewModel,
    private val isApproach: Boolean,
    private val tripSummaryItem: TripSummaryItem,
    private val pickedTripIndex: Int,
    private val apiTrips: List<ApiTrip>,
    private val selectedDate: DateTime
) : () -> Unit {
    override fun invoke() {
        // pickedTripIndex precedes apiTrips here, the reverse of the constructor order, to match
        // onSaveTourTripPlan.
        model.onSaveTourTripPlan(isApproach, tripSummaryItem, pickedTripIndex, apiTrips, selectedDate)
    }
}
