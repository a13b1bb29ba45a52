/*
 * Rebuilds the temporary tour plan from the last known location, then hands the tour and that plan
 * to both trip search controls.
 */
package com.welletix.ausflug.ui.fragments.tour_details

import android.location.Location
import com.welletix.ausflug.presenter.model.TourOverviewItem
import com.welletix.ausflug.presenter.model.TourPlan
import java.util.Date

internal inline fun TourDetailInfoViewModel.updateApproachItem(lastKnownLocation: Location, currentTour: TourPlan, toursPlannedSinceToday: Map<Date, TourOverviewItem>) {
    val currentLocationItem = getCurrentLocationItem(lastKnownLocation)
    updateTempTourPlan(currentLocationItem, currentTour, toursPlannedSinceToday)
    // Requires mTour to hold a value and currentTourPlan to be set; otherwise these calls throw.
    mApproachTripSearchControl.setTour(mTour.value!!, currentTourPlan!!)
    mReturnTripSearchControl.setTour(mTour.value!!, currentTourPlan!!)
}
