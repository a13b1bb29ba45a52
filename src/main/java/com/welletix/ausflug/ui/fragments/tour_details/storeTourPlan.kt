package com.welletix.ausflug.ui.fragments.tour_details

import com.welletix.ausflug.logic.TourProvider
import com.welletix.ausflug.presenter.model.TourPlan
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Exceptions from saving or the UI steps are only printed, and a false result shows no snackbar or
 * dialog.
 */
internal suspend inline fun TourDetailInfoViewModel.storeTourPlanData(tour: TourPlan, approachToTour: Boolean) = try {
    val success = TourProvider.getInstance().setTourPlan(tour)
    withContext(Dispatchers.Main) {
        if (success) {
            refreshActiveTour()
            mOnTourListener?.showSnackbarAfterSavingTour()
            showDialog.postValue(TourDetailInfoViewModel.DialogData.DBNavigatorDialog(tour, approachToTour))
        }
    }
} catch (e: Exception) {
    e.printStackTrace()
}
