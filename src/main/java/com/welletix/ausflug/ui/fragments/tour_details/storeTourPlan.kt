/*
 * Saves a tour plan and, only if saving reports success, switches to the main thread to re-arm
 * delay and travel alarms and geofences, refresh the active tour, show a snackbar and post the
 * navigator dialog. Any exception from saving or from those steps is printed and swallowed.
 */
package com.welletix.ausflug.ui.fragments.tour_details

import com.welletix.ausflug.app.DBRegioApp
import com.welletix.ausflug.logic.TourProvider
import com.welletix.ausflug.presenter.model.TourPlan
import com.welletix.ausflug.utils.geofences.GeofenceUtil
import com.welletix.ausflug.utils.receiver.DelayNotificationsUtil
import com.welletix.ausflug.utils.receiver.TravelNotificationsUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend inline fun TourDetailInfoViewModel.storeTourPlanData(tour: TourPlan, approachToTour: Boolean) = try {
    // Saving runs on the caller's dispatcher; only the follow-up work moves to Main.
    val success = TourProvider.getInstance().setTourPlan(tour)
    withContext(Dispatchers.Main) {
        if (success) {
            // alarms and geofences follow the stored plans, as the planning screens arm them
            val context = DBRegioApp.getContext()
            DelayNotificationsUtil.updateDelayNotificationsAlarmManager(context)
            TravelNotificationsUtil.updateTravelNotificationsAlarmManager(context)
            GeofenceUtil.getInstance().tourPlansChangedOrDeviceRebooted(context)
            refreshActiveTour()
            mOnTourListener?.showSnackbarAfterSavingTour()
            // approachToTour is passed through unchanged into the dialog data.
            showDialog.postValue(TourDetailInfoViewModel.DialogData.DBNavigatorDialog(tour, approachToTour))
        }
    }
} catch (e: Exception) {
    e.printStackTrace()
}
