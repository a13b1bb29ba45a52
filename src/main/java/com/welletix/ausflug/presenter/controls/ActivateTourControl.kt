/*
 * Decides what happens when the user activates a tour plan. Using the distance check of
 * DistanceDependentControl, it acts only when close enough, then either saves the plan or first
 * asks for confirmation in a dialog. setTourPlan must run first: it stores the plan, derives the
 * start location, classifies stored plans into PlannedToursStatus and recalculates the distance.
 * Saving runs on the IO dispatcher in the view model's scope. Then, on the main thread, it
 * refreshes notification alarms and geofences and calls onTourPlanChanged. One dialog at a time is
 * kept in mAlertDialog.
 */
package com.welletix.ausflug.presenter.controls

import android.content.Context
import android.location.Location

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.welletix.ausflug.R
import com.welletix.ausflug.app.DBRegioApp
import com.welletix.ausflug.logic.TourProvider
import com.welletix.ausflug.presenter.model.TourOverviewItem
import com.welletix.ausflug.presenter.model.TourPlan
import com.welletix.ausflug.utils.DialogsHelper
import com.welletix.ausflug.utils.LocationProvider
import com.welletix.ausflug.utils.ToastUtils
import com.welletix.ausflug.utils.geofences.GeofenceUtil
import com.welletix.ausflug.utils.receiver.DelayNotificationsUtil
import com.welletix.ausflug.utils.receiver.TravelNotificationsUtil

import java.util.Date

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.joda.time.DateTime

import timber.log.Timber

class ActivateTourControl(
  private val context: Context?,
  private val viewModel: ViewModel,
  private val onTourPlanChanged: () -> Unit,
): DistanceDependentControl() {

  /**
   * Result of comparing the current plan with stored plans; onActivateClick picks a dialog or a
   * direct save from it.
   */
  sealed class PlannedToursStatus {
    data class CurrentTourIsPlanned(val currentTourItem: TourOverviewItem): PlannedToursStatus()
    object CurrentTourIsPlannedForToday: PlannedToursStatus()
    data class AnotherTourIsPlannedForToday(val anotherTourItem: TourOverviewItem): PlannedToursStatus()
    object NoAffectingTourPlans: PlannedToursStatus()
  }

  /**
   * Threshold for the distance check in DistanceDependentControl, in kilometres.
   */
  override val triggerDistanceKm: Int = MAX_DISTANCE_TO_START_TOUR_IN_KM

  companion object {
    /**
     * Distance is in km
     * */
    private const val MAX_DISTANCE_TO_START_TOUR_IN_KM = 5
  }

  override var startLocation: Location? = null
  private var tourPlan: TourPlan? = null
  var plannedToursStatus: PlannedToursStatus = PlannedToursStatus.NoAffectingTourPlans

  private var mAlertDialog: AlertDialog? = null

  /**
   * Must be called before onActivateClick: it stores the plan, takes the start location from the
   * tour start, classifies stored plans and recomputes distanceToStart.
   */
  fun setTourPlan(tourPlan: TourPlan, toursPlannedSinceToday: Map<Date, TourOverviewItem>) {
    this.tourPlan = tourPlan
    startLocation = LocationProvider.convertLatLngToLocation(tourPlan.mTourStartLocation.mLocation)
    plannedToursStatus = checkPlannedTours(toursPlannedSinceToday, tourPlan)
    recalculateDistance()
  }

  /**
   * Does nothing without a context or unless the distance is CloseEnough. A plan for this tour on
   * a later day, or another tour planned for today, asks for confirmation first. With no affecting
   * plan it saves directly.
   */
  fun onActivateClick() {
    val context = context ?: return

    val status = plannedToursStatus
    when (distanceToStart.get()) {
      is Distance.CloseEnough -> {
        when (status) {
          is PlannedToursStatus.CurrentTourIsPlanned -> showTourAlreadyPlannedDialog(context, status.currentTourItem)
          is PlannedToursStatus.AnotherTourIsPlannedForToday -> showTourForTodayExistsDialog(context, status.anotherTourItem)
          is PlannedToursStatus.NoAffectingTourPlans -> saveTourPlan(context)
          else -> Timber.e("Current Tour plan status is not recognized")
        }
      }
      else -> Timber.e("Distance to start is null or not recognized")
    }
  }

  private fun checkPlannedTours(toursPlannedSinceToday: Map<Date, TourOverviewItem>, currentTour: TourPlan): PlannedToursStatus {
    // Start of tomorrow in local time; anything planned before it counts as today. Example: at
    // 10:00, a plan for 18:00 the same day is before it, while one for 09:00 the next day is not.
    val tomorrow = DateTime().withTimeAtStartOfDay().plusDays(1)
    // A plan for the same tour takes precedence over other tours. It yields
    // CurrentTourIsPlannedForToday when before tomorrow, otherwise CurrentTourIsPlanned with that
    // item. With several matches, the first in the map's iteration order is used.
    val sameDayTour= toursPlannedSinceToday.filter { it.value.id == currentTour.mTourId }.values.firstOrNull()

    return when {
      sameDayTour != null -> {
        when {
          sameDayTour.tourPlannedFor < tomorrow.millis -> PlannedToursStatus.CurrentTourIsPlannedForToday
          else -> PlannedToursStatus.CurrentTourIsPlanned(sameDayTour)
        }
      }
      else -> {
        // Otherwise, the first plan of any tour before tomorrow yields
        // AnotherTourIsPlannedForToday.
        val todayTour = toursPlannedSinceToday.filter { it.value.tourPlannedFor < tomorrow.millis}.values.firstOrNull()

        when {
          todayTour != null -> PlannedToursStatus.AnotherTourIsPlannedForToday(todayTour)
          else -> PlannedToursStatus.NoAffectingTourPlans
        }
      }
    }
  }

  /**
   * Marks the approach departure as now, then persists on the IO dispatcher. The alarm and
   * geofence refresh and onTourPlanChanged run on the main thread only after the save returns. A
   * failure in either part is caught and reported with a toast and a log entry.
   */
  private fun saveTourPlan(context: Context) {
    tourPlan?.mApproachDeparture = DateTime().millis

    viewModel.viewModelScope.launch(Dispatchers.IO) {
      try {
        TourProvider.getInstance().setTourPlan(tourPlan)
        withContext(Dispatchers.Main) {
          finishTourPlanning(context)
          onTourPlanChanged()
        }
      } catch (e: Exception) {
        ToastUtils.showCustomToast(DBRegioApp.getStringFromRes(R.string.error_could_not_save_tour_plan))
        Timber.e("Could not store tour plan!\nWith error: ${e.localizedMessage}")
      }
    }
  }
  
  /**
   * Reschedules the delay and travel notification alarms and lets geofences pick up the changed
   * plans.
   */
  private fun finishTourPlanning(context: Context) {
    DelayNotificationsUtil.updateDelayNotificationsAlarmManager(context)
    TravelNotificationsUtil.updateTravelNotificationsAlarmManager(context)
    GeofenceUtil.getInstance().tourPlansChangedOrDeviceRebooted(context)
  }

  private fun showTourAlreadyPlannedDialog(context: Context, currentTourPlan: TourOverviewItem) {
    // Any earlier dialog is dismissed first, so only one is open; confirming saves, declining only
    // closes.
    cancelDialog()

    mAlertDialog = DialogsHelper.createTourAlreadyPlannedDialog(
      context,
      currentTourPlan,
      onPositiveClick = {
        cancelDialog()
        saveTourPlan(context)
      },
      onNegativeClick = {
        cancelDialog()
      }
    )
    mAlertDialog?.show()
  }

  private fun showTourForTodayExistsDialog(context: Context, todayTour: TourOverviewItem) {
    cancelDialog()

    mAlertDialog = DialogsHelper.createTourForTodayExistsDialog(
      context,
      todayTour,
      onClickProceedPlanning = {
        cancelDialog()
        saveTourPlan(context)
      },
      onClickChooseAnotherDate = {
        cancelDialog()
      }
    )
    mAlertDialog?.show()
  }

  /**
   * Dismisses the dialog only while it is showing; the reference is kept.
   */
  private fun cancelDialog() {
    if (mAlertDialog != null && mAlertDialog!!.isShowing) {
      mAlertDialog?.dismiss()
    }
  }
}
