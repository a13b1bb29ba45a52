package com.welletix.ausflug.ui.fragments.tour_details

import com.welletix.ausflug.presenter.controls.TourDetailCompactTripSearchControl
import com.welletix.ausflug.ui.activities.TourPlanningStartActivity

/**
 * Forwards a planning request from a [TourDetailCompactTripSearchControl] to the view model.
 * Maps the search view type to the corresponding [TourPlanningStartActivity.TourPlanningMode].
 */
internal class TripSearchViewControlAction(
    private val searchViewType: TourDetailCompactTripSearchControl.SearchViewType,
    private val model: TourDetailInfoViewModel
) : () -> Unit {
    /**
     * Nothing happens until the tour is loaded. The plan is tracked even when no listener is
     * attached to open the calendar.
     */
    override fun invoke() {
        // The when has no else branch, so a new SearchViewType must get a mapping here before this
        // compiles.
        val mode = when (searchViewType) {
            TourDetailCompactTripSearchControl.SearchViewType.Approach -> TourPlanningStartActivity.TourPlanningMode.Approach
            TourDetailCompactTripSearchControl.SearchViewType.Return -> TourPlanningStartActivity.TourPlanningMode.Return
        }
        model.mTour.value?.let {
            model.trackPlanTour(it.id)
            model.mOnTourListener?.showCalendarScreen(it.id, mode)
        }
    }
}
