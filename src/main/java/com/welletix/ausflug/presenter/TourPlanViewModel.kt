/*
 * Keeps one active tour in LiveData and derives the approach and return titles, the weather label
 * and the weather icon from it. User actions on the planning screen read activeTour, start any
 * async work on viewModelScope, and hand navigation to OnTourListener or to
 * onNavigateToWeatherDetailsListener. Weather is fetched on the IO dispatcher and posted into
 * mWeather, which feeds minMaxLabel and weatherIcon. Every action method returns early while
 * activeTour has no value, so a tour must be set before these calls have any effect.
 */
package com.welletix.ausflug.presenter

import android.graphics.drawable.Drawable
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.welletix.ausflug.R
import com.welletix.ausflug.app.DBRegioApp
import com.welletix.ausflug.logic.TourProvider
import com.welletix.ausflug.logic.WeatherProvider
import com.welletix.ausflug.presenter.model.ActiveTourItem
import com.welletix.ausflug.presenter.model.LocationItem
import com.welletix.ausflug.presenter.model.PricesAndOpeningHoursItem
import com.welletix.ausflug.presenter.model.RouteStationItem
import com.welletix.ausflug.presenter.model.TourDetailItem
import com.welletix.ausflug.presenter.model.TourPlan
import com.welletix.ausflug.presenter.model.TripSummaryItem
import com.welletix.ausflug.presenter.model.WeatherDayItem
import com.welletix.ausflug.redesign.tracking.AppTrackingService
import com.welletix.ausflug.redesign.tracking.events.TourPlanningTrackingEvents
import com.welletix.ausflug.redesign.tracking.trackEventWithTour
import com.welletix.ausflug.ui.activities.TourPlanningStartActivity
import com.welletix.ausflug.utils.DateUtils
import com.welletix.ausflug.utils.ToastUtils
import com.mapbox.mapboxsdk.geometry.LatLng
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Holds the active tour and the state that is kept while a tour is being planned.
 */
open class TourPlanViewModel(
    var mOnTourListener: OnTourListener?
) : ErrorLoadingViewModel() {
    var onNavigateToWeatherDetailsListener: Runnable? = null
    val activeTour = MutableLiveData<ActiveTourItem>()
    /**
     * Recomputed on each activeTour change: the resource string, plus ", " and the formatted date
     * only when plannedStartDateTime is above zero. A value of 0 yields the bare string.
     * MediatorLiveData only listens to its source while it is itself observed.
     */
    val mApproachTitle: MediatorLiveData<String> = MediatorLiveData<String>().apply {
        addSource(activeTour) { t: ActiveTourItem ->
            this.value =
                DBRegioApp.getStringFromRes(R.string.planning_travel_to_tour) + (if (t.plannedStartDateTime > 0) ", " + DateUtils.dateGerFormatter.print(
                    t.plannedStartDateTime
                ) else "")
        }

    }
    /**
     * Same pattern for the return leg, using the return trip summary's start time. A null summary,
     * or a start time of 0 or less, gives the bare resource string.
     */
    val mReturnTitle: MediatorLiveData<String> = MediatorLiveData<String>().apply {
        addSource(activeTour) { t: ActiveTourItem ->
            this.value =
                DBRegioApp.getStringFromRes(R.string.planning_travel_from_tour) + if (t.mReturnTripSummary != null && t.mReturnTripSummary!!.startDateTime > 0) ", " + DateUtils.dateGerFormatter.print(
                    t.mReturnTripSummary!!.startDateTime
                ) else ""

        }
    }
    /**
     * Null means no weather is loaded. The mapped label then becomes "" and the icon becomes null.
     */
    final val mWeather = MutableLiveData<WeatherDayItem?>(null)
    final val mRouteElements = ObservableArrayList<RouteStationItem>()
    final val mPricesAndOpeningHoursItems = ObservableArrayList<PricesAndOpeningHoursItem>()
    final val mTourHasTracks = MutableLiveData(false)

    /**
     * Displayed below the weather icon. Shows min and max temperature of the weather day.
     */
    val minMaxLabel: LiveData<String> = mWeather.map { it?.let { "${it.tempMin}° / ${it.tempMax}°" } ?: "" }
    /**
     * The drawable is looked up by a resource name made of the prefix wetsym_ followed by
     * symbolTag.
     */
    val weatherIcon: LiveData<Drawable?> = mWeather.map { it?.let { DBRegioApp.getDrawableFromRes("wetsym_${it.symbolTag}") } }

    /**
     * Queries weather for the active tour's start coordinates, daysInFuture days ahead. Exceptions
     * are only logged, so mWeather keeps its previous value on failure.
     */
    fun getWeatherForDay(daysInFuture: Int) {
        val tourItem = activeTour.value ?: return
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val weatherItem = WeatherProvider.getInstance().getWeather(tourItem.startLocationLatitude, tourItem.startLocationLongitude, daysInFuture)
                withContext(Dispatchers.Main) {
                    mWeather.postValue(weatherItem)
                }
            } catch (e: Exception) {
                Timber.e("WeatherProvider failed: %s", e.message)
                e.printStackTrace()
            }
        }
    }

    fun onAlternativeApproachConnectionsClicked() {
        val tourItem = activeTour.value ?: return
        val tourId = tourItem.id
        trackPlanTourAndShowCalendarScreen(tourId, TourPlanningStartActivity.TourPlanningMode.Approach)
    }

    fun onAlternativeReturnConnectionsClicked() {
        val tourItem = activeTour.value ?: return
        val tourId = tourItem.id
        trackPlanTourAndShowCalendarScreen(tourId, TourPlanningStartActivity.TourPlanningMode.Return)
    }

    /**
     * Tracking runs in its own coroutine and is not awaited. The calendar screen is requested
     * right away, and only if a listener is set.
     */
    private fun trackPlanTourAndShowCalendarScreen(tourId: Long, planningMode: TourPlanningStartActivity.TourPlanningMode) {
        viewModelScope.launch {
            AppTrackingService.trackEventWithTour(tourId) {
                TourPlanningTrackingEvents.StartButton(it)
            }
        }
        mOnTourListener?.showCalendarScreen(tourId, planningMode)
    }

    /**
     * Builds the plan passed to the ticket tips screen. For a round trip the start location is
     * reused as the end location. The delay notification flag is read from TourProvider before
     * approach data is merged in. Returns null when no tour is active.
     */
    private fun getTourPlan(): TourPlan? {
        val tourItem = activeTour.value ?: return null
        val startLocation = LocationItem(tourItem.startLocationName, LatLng(tourItem.startLocationLatitude, tourItem.startLocationLongitude), tourItem.startLocationAddition)
        val homeLocation = tourItem.mHomeLocation
        val endLocation = if (tourItem.isRoundTrip) startLocation
        else LocationItem(tourItem.endLocationName, LatLng(tourItem.endLocationLatitude, tourItem.endLocationLongitude), tourItem.endLocationAddition)

        var tourPlan: TourPlan? = TourPlan(tourItem.id, homeLocation, startLocation, endLocation, tourItem.plannedStartDateTime, TourProvider.getInstance().isDelayNotificationOn(tourItem.id))
        tourPlan = TourProvider.getInstance().addApproachDataToExistingTourplan(tourPlan)
        Timber.d("tour plan: %s", tourPlan)

        return tourPlan
    }

    /**
     * The availability check runs on IO, and its outcome is handled on Main. A missing active tour
     * counts as unavailable and leads to the outdated-weather toast. An exception skips both the
     * navigation and the toast.
     */
    fun onClickOpenWeather() {
        viewModelScope.launch(Dispatchers.IO) {
            val tourItem = activeTour.value
            try {
                var isWeatherAvailable = false
                if (tourItem != null) {
                    isWeatherAvailable = TourProvider.getInstance().possibleToShowWeatherDetails(tourItem.id)
                }
                val weatherAvailable = isWeatherAvailable
                withContext(Dispatchers.Main) {
                    if (weatherAvailable) {
                        onNavigateToWeatherDetailsListener?.run()
                    } else {
                        ToastUtils.showCustomToast(DBRegioApp.getStringFromRes(R.string.weather_outdated))
                    }
                }
            } catch (e: Exception) {
                Timber.e("TourProvider failed. Could not check if weather is available: %s", e.message)
                e.printStackTrace()
            }
        }
        // Called synchronously, so it runs before the launched availability check finishes,
        // whatever that check's result.
        trackWeatherButton()
    }

    protected fun trackWeatherButton() {
    }

    /**
     * True only when the user picked a train trip for the approach and that trip detail has at
     * least one leg. A missing tour or detail gives false.
     */
    val isPlannedApproachVisible: Boolean
        get() = activeTour.value?.hasUserSelectedTrainTripForApproach() == true
                && activeTour.value?.mApproachTripDetail?.mLegItems?.isNotEmpty() == true

    /**
     * Return-leg counterpart of isPlannedApproachVisible, with the same two conditions.
     */
    fun isPlannedReturnVisible(): Boolean {
        return activeTour.value?.hasUserSelectedTrainTripForReturn() == true
                && activeTour.value?.mReturnTripDetail?.mLegItems?.isNotEmpty() == true
    }


    /**
     * Does nothing when no tour is active or no listener is set.
     */
    fun onTicketTipsClicked() {
        getTourPlan()?.let {
            mOnTourListener?.showTicketTipsScreen(it)
        }
    }

    /**
     * Callbacks implemented by the host screen. In this class only showCalendarScreen and
     * showTicketTipsScreen are invoked.
     */
    interface OnTourListener {
        /**
         * Called when a tour has been selected.
         *
         * @param tour the selected tour
         */
        fun setTour(tour: TourDetailItem)
        fun onShowTripSearchDetailsDialog(details: TripSummaryItem?, tourPlan: TourPlan, positiveAction: () -> Unit)
        fun showDBNavigator(tourPlan: TourPlan, isApproach: Boolean)

        fun showTicketTipsScreen(tourPlan: TourPlan)

        fun showCalendarScreen(tourId: Long, tourPlanningMode: TourPlanningStartActivity.TourPlanningMode)

        fun showSnackbarAfterSavingTour()
    }
}
