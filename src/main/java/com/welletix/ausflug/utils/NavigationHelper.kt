/*
 * Opens the ticket tips screen for a tour plan. It first turns the plan's home and end locations
 * into StationLocation values and its departure time into a Date. If the context, plan or
 * locations are missing, it logs a warning and returns.
 */
package com.welletix.ausflug.utils

import android.content.Context
import com.welletix.ausflug.logic.model.StationLocation
import com.welletix.ausflug.presenter.model.TourPlan
import com.welletix.ausflug.ui.activities.TourPlanningTicketTipActivity
import com.mapbox.mapboxsdk.geometry.LatLng
import java.util.Date
import timber.log.Timber

object NavigationHelper {
    @JvmStatic
    fun navigateToTicketTips(context: Context?, tourPlan: TourPlan?) {
        if (context == null) {
            Timber.w("Could not show ticket tips due to context was null")
            return
        }

        if (tourPlan == null || tourPlan.mHomeLocation == null || tourPlan.mTourEndLocation == null) {
            Timber.w("Could not show ticket tips due to activeTourItem or location was null")
            return
        }

        var homeLocation: StationLocation? = null
        var arrivalLocation: StationLocation? = null
        var approachDeparture: Date? = null

        // Coordinates take priority over the ID. The ID is used only if it is positive, otherwise
        // homeLocation stays null. The same rule applies to the arrival location below.
        if (tourPlan.mHomeLocation.mLocation != null) {
            homeLocation = StationLocation(LatLng(tourPlan.mHomeLocation.mLocation.latitude, tourPlan.mHomeLocation.mLocation.longitude))
        } else if (tourPlan.mHomeLocation.mId > 0) {
            homeLocation = StationLocation(tourPlan.mHomeLocation.mId.toString())
        }

        if (tourPlan.mTourEndLocation.mLocation != null) {
            arrivalLocation = StationLocation(LatLng(tourPlan.mTourEndLocation.mLocation.latitude, tourPlan.mTourEndLocation.mLocation.longitude))
        } else if (tourPlan.mTourEndLocation.mId > 0) {
            arrivalLocation = StationLocation(tourPlan.mTourEndLocation.mId.toString())
        }

        // The value is passed to Date(long), so it is read as epoch milliseconds. Zero or a
        // negative value means unset and leaves approachDeparture null.
        if (tourPlan.mApproachDeparture > 0) {
            approachDeparture = Date(tourPlan.mApproachDeparture)
        }

        // If any of the three values is still null, for example a departure of 0, no activity
        // starts and, unlike the checks above, nothing is logged.
        if (homeLocation != null && arrivalLocation != null && approachDeparture != null) {
            context.startActivity(TourPlanningTicketTipActivity.getStartIntent(
                    context,
                    approachDeparture,
                    homeLocation,
                    arrivalLocation))
        }
    }
}
