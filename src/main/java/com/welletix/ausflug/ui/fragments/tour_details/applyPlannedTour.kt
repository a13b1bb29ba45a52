/*
 * Merges a newly picked approach or return trip into the tour's stored plan, then either stores
 * the result or posts a dialog asking whether to replace an existing plan. A fresh TourPlan takes
 * its ids and locations from newTourPlan and its home location from currentTourPlan. The picked
 * leg gets the new trips, index and departure. The other leg is copied or cleared, depending on
 * how its time relates to the new departure. clearFromTime records a cleared leg, and that decides
 * between storing directly and asking first.
 */
package com.welletix.ausflug.ui.fragments.tour_details

import com.welletix.ausflug.networking.models.vbb.trip.ApiTrip
import com.welletix.ausflug.presenter.model.TourOverviewItem
import com.welletix.ausflug.presenter.model.TourPlan
import com.welletix.ausflug.presenter.model.TripSummaryItem
import com.welletix.ausflug.utils.TripUtils

internal fun TourDetailInfoViewModel.applyPlannedTour(
    newTourPlan: TourPlan,
    tripSummaryItem: TripSummaryItem,
    apiTrips: List<ApiTrip>,
    isApproach: Boolean,
    pickedTripIndex: Int,
    tourToBeReplaced: TourOverviewItem?
) {
    // Stays null unless the opposite leg is dropped for conflicting in time; a non-null value
    // turns a same-tour save into a confirmation dialog.
    var clearFromTime: Long? = null
    val tourPlan = TourPlan(
        newTourPlan.mTourId,
        currentTourPlan!!.mHomeLocation,
        newTourPlan.mTourStartLocation,
        newTourPlan.mTourEndLocation,
        0L,
        newTourPlan.mDelayNotificationOn
    )

    val selectedDepartureTime = tripSummaryItem.startDateTime
    // A separate list, so the plan does not share the caller's list instance.
    val mutableApiTrips = ArrayList(apiTrips)

    if (isApproach) {
        // Only UPDATE return trip(s) if tour is NOT overlapping in time with approach trip
        if (newTourPlan.mReturnDeparture != 0L) {
            // The return must start after the approach plus the tour duration, which counts as 0
            // when no tour is loaded. Example: a 10:00 approach with a 3-hour tour ends at 13:00,
            // so a 12:00 return is cleared.
            if (newTourPlan.mReturnDeparture < selectedDepartureTime + (mTour.value?.durationInMillis ?: 0L)) {
                tourPlan.mReturnTrainTrips = ArrayList()
                tourPlan.mSelectedReturnTrip = -1
                tourPlan.mReturnDeparture = 0L
                clearFromTime = selectedDepartureTime
            } else {
                tourPlan.mReturnTrainTrips = newTourPlan.mReturnTrainTrips
                tourPlan.mSelectedReturnTrip = newTourPlan.mSelectedReturnTrip
                tourPlan.mReturnDeparture = newTourPlan.mReturnDeparture
            }
        } else {
            tourPlan.mReturnTrainTrips = newTourPlan.mReturnTrainTrips
            tourPlan.mSelectedReturnTrip = newTourPlan.mSelectedReturnTrip
            tourPlan.mReturnDeparture = newTourPlan.mReturnDeparture
        }

        tourPlan.mApproachDeparture = selectedDepartureTime
        tourPlan.mApproachTrainTrips = mutableApiTrips
        tourPlan.mSelectedApproachTrip = pickedTripIndex
    } else {
        tourPlan.mReturnDeparture = selectedDepartureTime
        tourPlan.mReturnTrainTrips = mutableApiTrips
        tourPlan.mSelectedReturnTrip = pickedTripIndex

        // pickedTripIndex must lie inside mutableApiTrips, or this throws.
        tourPlan.mHomeLocation.mAddition = TripUtils.getLastStopName(mutableApiTrips[pickedTripIndex])

        // With no approach planned, the approach departure still takes the return time, with empty
        // trips and selection -1, and nothing counts as cleared.
        if (newTourPlan.mApproachDeparture == 0L) {
            tourPlan.mApproachTrainTrips = ArrayList()
            tourPlan.mSelectedApproachTrip = -1
            tourPlan.mApproachDeparture = selectedDepartureTime
        } else if (newTourPlan.mApproachDeparture > selectedDepartureTime) {
            tourPlan.mApproachTrainTrips = ArrayList()
            tourPlan.mSelectedApproachTrip = -1
            tourPlan.mApproachDeparture = selectedDepartureTime
            clearFromTime = selectedDepartureTime
        } else {
            tourPlan.mApproachTrainTrips = newTourPlan.mApproachTrainTrips
            tourPlan.mSelectedApproachTrip = newTourPlan.mSelectedApproachTrip
            tourPlan.mApproachDeparture = newTourPlan.mApproachDeparture
        }
    }

    // No conflicting tour was found, so the plan is stored without asking.
    if (tourToBeReplaced == null) {
        storeTourPlan(tourPlan, isApproach)
    } else {
        // Same tour: store silently unless a leg was cleared.
        if (tourToBeReplaced.id == tourPlan.mTourId) {
            if (clearFromTime != null) {
                showDialog.postValue(
                    TourDetailInfoViewModel.DialogData.TourAlreadyPlannedDialog(
                        tourToBeReplaced,
                        tourPlan, isApproach
                    )
                )
            } else {
                storeTourPlan(tourPlan, isApproach)
            }
        } else {
            // Another tour is already planned, so ask before replacing it.
            showDialog.postValue(
                TourDetailInfoViewModel.DialogData.TourForTodayExistsDialog(
                    tourToBeReplaced,
                    tourPlan,
                    isApproach
                )
            )
        }
    }
}
