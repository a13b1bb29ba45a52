/*
 * Searches public-transport connections for the journey to a tour or back home, for a date the
 * user can shift by a day or an hour. setTour supplies the tour and its plan, seeds the selected
 * date from the plan's departure times and the tour duration, sets the start location for the
 * distance-dependent base class, then reloads. The reload runs the trip request, the opening-hours
 * check and the planned-tour lookup on the IO dispatcher. It then publishes the filtered trips,
 * closed POIs, warning flags and connectivity on the main thread through observable fields.
 * Setting a non-null selected date while a plan is attached also writes it into the plan's
 * approach departure, which the day filter compares against.
 */
package com.welletix.ausflug.presenter.controls

import android.location.Location
import android.text.TextUtils

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.welletix.ausflug.logic.PoiUtils
import com.welletix.ausflug.logic.TourProvider
import com.welletix.ausflug.logic.VBBNonVBBRequestHandler
import com.welletix.ausflug.networking.models.vbb.trip.ApiTrip
import com.welletix.ausflug.presenter.model.LocationItem
import com.welletix.ausflug.presenter.model.TourDetailItem
import com.welletix.ausflug.presenter.model.TourPlan
import com.welletix.ausflug.presenter.model.TourPoiItem
import com.welletix.ausflug.presenter.model.TripSummaryItem
import com.welletix.ausflug.utils.DateUtils
import com.welletix.ausflug.utils.LocationProvider
import com.welletix.ausflug.utils.NetworkUtils
import com.welletix.ausflug.utils.VBBParsingUtil

import de.appsfactory.mvplib.util.ObservableString

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.joda.time.DateTime
import org.joda.time.DateTimeComparator

/**
 * The view model is used only for its viewModelScope, so a running trip load is cancelled when
 * that view model is cleared.
 */
class TourDetailCompactTripSearchControl(
    private val viewModel: ViewModel,
    val searchViewType: SearchViewType
) : DistanceDependentControl() {
    var onExtendClick: (() -> Unit)? = null

    override var startLocation: Location? = null
    override val triggerDistanceKm = MAX_DISTANCE_TO_TOUR_IN_KM

    var onTripConnectionClickListener: ((TripSummaryItem, Int, List<ApiTrip>, DateTime) -> Unit)? =
        null

    val tripAlreadyPlannedWarningVisible = ObservableBoolean()
    val tripAlreadyPlannedForSameTour = ObservableBoolean()

    enum class SearchViewType {
        Approach,
        Return
    }

    private val onSelectTripListener =
        TripSummaryItem.OnSelectTripListener { tripItem, id ->
        }

    /**
     * A null value leaves the plan untouched. Before setTour there is no plan, so only the field
     * changes. This write happens for both view types.
     */
    val selectedDate = object : ObservableField<DateTime>() {
        override fun set(value: DateTime?) {
            value?.let {
                tourPlan?.let { tourplan -> tourplan.mApproachDeparture = it.millis }
            }
            super.set(value)
        }
    }

    val isOnline = ObservableBoolean()
    val isLoading = ObservableBoolean()
    val error = ObservableString()
    val compactTripSearchData = ObservableField<CompatTripSearchData>()

    /**
     * Both lists come from the same filtered trips in the same order, so a display item's index
     * also locates its ApiTrip in apiTrips.
     */
    data class CompatTripSearchData(val apiTrips: List<ApiTrip>, val tripsToDisplay: List<TripCompactSummaryItem>)

    val closedPois = ObservableField<List<TourPoiItem>>()

    private var tour: TourDetailItem? = null
    private var tourPlan: TourPlan? = null

    /**
     * Before setTour, tour and tourPlan are null, so this call returns at its first guard without
     * loading.
     */
    init {
        reloadTripsList()
    }

    /**
     * Falls back to the current time when no date is set yet. For example, onNextDayClick on an
     * unset date yields now plus one day.
     */
    private fun updateSelectedDate(extensionFunction: DateTime.() -> DateTime) {
        selectedDate.set((selectedDate.get() ?: DateTime.now()).extensionFunction())
    }

    fun onNextDayClick() {
        updateSelectedDate { plusDays(1) }
        reloadTripsList()
    }

    fun onPreviousDayClick() {
        updateSelectedDate { minusDays(1) }
        reloadTripsList()
    }

    fun onEarlierClick() {
        updateSelectedDate { minusHours(1) }
        reloadTripsList()
    }

    fun onLaterClick() {
        updateSelectedDate { plusHours(1) }
        reloadTripsList()
    }

    fun onExtendedClick() {
        onExtendClick?.invoke()
    }

    fun setTour(tour: TourDetailItem, tourPlan: TourPlan) {
        this.tour = tour
        this.tourPlan = tourPlan
        // A departure of 0 counts as unset, so the other leg's time is shifted by the tour
        // duration. For example, an Approach view with no approach time, a return at 18:00 and a
        // 3-hour tour starts at 15:00. A Return view with approach at 09:00 gets 12:00.
        updateSelectedDate {
            withMillis(
                when (searchViewType) {
                    SearchViewType.Approach ->
                        when {
                            tourPlan.mApproachDeparture != 0L -> tourPlan.mApproachDeparture
                            tourPlan.mReturnDeparture != 0L -> tourPlan.mReturnDeparture - tour.durationInMillis
                            else -> DateTime.now().millis
                        }
                    SearchViewType.Return ->
                        when {
                            tourPlan.mReturnDeparture != 0L -> tourPlan.mReturnDeparture
                            tourPlan.mApproachDeparture != 0L -> tourPlan.mApproachDeparture + tour.durationInMillis
                            else -> DateTime.now().millis
                        }
                }
            )
        }

        // initialize start location
        startLocation = LocationProvider.convertLatLngToLocation(tourPlan.mTourStartLocation.mLocation)
        recalculateDistance()

        reloadTripsList()
    }

    /**
     * Does nothing until tour, plan and date are all present. isLoading is raised on the calling
     * thread before the background work starts.
     */
    private fun reloadTripsList() {
        val tour = tour ?: return
        val tourPlan = tourPlan ?: return
        val date = selectedDate.get() ?: return
        isLoading.set(true)
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            try {
                val from: LocationItem
                val to: LocationItem
                // Approach searches from home to the tour start; Return searches from the tour end
                // back home.
                when (searchViewType) {
                    SearchViewType.Approach -> {
                        from = tourPlan.mHomeLocation
                        to = tourPlan.mTourStartLocation
                    }

                    SearchViewType.Return -> {
                        from = tourPlan.mTourEndLocation
                        to = tourPlan.mHomeLocation
                    }
                }
                (VBBNonVBBRequestHandler.getInstance().getTripList(
                    from,
                    to,
                    date
                ) ?: emptyList()).let {
                    // A null trip list becomes empty, so closed POIs, warnings and connectivity
                    // are still published.
                    val closedPois = PoiUtils.checkPoiOpeningHours(date, tour.pois)
                    // The lookup starts at midnight of the selected day. Both flags then compare
                    // keys date-only, so the time of day never matters. The same-tour flag
                    // additionally requires a matching tour id, so it can only be true when the
                    // selected-date flag is.
                    val plannedTours = TourProvider.getInstance().getPlannedTours(date.withMillisOfDay(0).millis, false)
                    val alreadyPlannedForSelectedDate = plannedTours.any {
                        DateTimeComparator.getDateOnlyInstance().compare(it.key, date) == 0
                    }
                    val alreadyPlannedForSameTour = plannedTours.any {
                        DateTimeComparator.getDateOnlyInstance().compare(it.key, date) == 0 && it.value.id == tour.id
                    }
                    val isConnected = NetworkUtils.isConnected()
                    val result = TripListResult(
                        it,
                        closedPois,
                        alreadyPlannedForSelectedDate,
                        alreadyPlannedForSameTour,
                        isConnected
                    )
                    // Filtering, mapping and every observable update except error happen on the
                    // main thread.
                    withContext(Dispatchers.Main) {
                        val data = result.trips.filterResults(tourPlan)
                        compactTripSearchData.set(
                            CompatTripSearchData(
                                apiTrips = data,
                                tripsToDisplay = data.mapResults(),
                            )
                        )
                        this@TourDetailCompactTripSearchControl.closedPois.set(result.closedPois)
                        tripAlreadyPlannedWarningVisible.set(result.alreadyPlannedForSelectedDate)
                        tripAlreadyPlannedForSameTour.set(
                            result.alreadyPlannedForSameTour
                        )
                        isOnline.set(result.isConnected)
                    }
                }
            } catch (e: java.lang.Exception) {
                // This runs on the IO thread, unlike the other field updates. Earlier results stay
                // in place because nothing else is cleared.
                error.set(e.message ?: "Unknown error")
                e.printStackTrace()
            } finally {
                // isLoading is reset on the main thread on success and on failure alike.
                withContext(Dispatchers.Main) {
                    isLoading.set(false)
                }
            }
        }
    }

    // Keeps trips on the selected day that are not a single walking leg
    private fun List<ApiTrip>.filterResults(tourPlan: TourPlan): List<ApiTrip> {
        // The day check uses mApproachDeparture rather than the selected date directly. A trip
        // with no leg list passes the walking-leg test.
        return filter {
            isTheSameDay(tourPlan.mApproachDeparture, it) && (it.legList?.leg?.let { legs ->
                !(legs.size == 1 && legs[0].type == "WALK")
            } ?: true)
        }
    }

    private fun List<ApiTrip>.mapResults(): List<TripCompactSummaryItem> {
        return mapIndexed { index, trip ->
            TripCompactSummaryItem(
                TripSummaryItem(onSelectTripListener, index, trip),
                trip
            )
        }
    }

    /**
     * Builds the departure from the first leg's origin date plus the hour and minute of its origin
     * time. An origin date and a time of 07:45 give that day at 07:45, which is then compared with
     * mDepartureTime. Any missing leg, origin, date or time, or a null parse result, returns true,
     * so trips with an unknown departure are kept.
     */
    private fun isTheSameDay(mDepartureTime: Long, tripResult: ApiTrip): Boolean {
        val leg = tripResult.legList?.leg?.let { legs ->
            if (legs.size > 0) {
                legs[0]
            } else {
                null
            }
        }
        if (leg?.let {
                it.origin != null &&
                    !TextUtils.isEmpty(it.origin?.date) &&
                    !TextUtils.isEmpty(it.origin?.time)
            } == true) {
            val time = DateUtils.timeFormatter.parseDateTime(leg.origin?.time)
            val date = DateUtils.dateFormatter.parseDateTime(leg.origin?.date)

            if (time != null && date != null) {
                val departureDateTime = date
                    .withHourOfDay(time.hourOfDay)
                    .withMinuteOfHour(time.minuteOfHour)

                return DateUtils.sameDay(mDepartureTime, departureDateTime.millis)
            }
        }

        return true
    }
    /**
     * Flattens a TripSummaryItem into display values. The as String casts throw if the origin or
     * destination time field holds null or another type.
     */
    class TripCompactSummaryItem(
        tripSummaryItem: TripSummaryItem,
        apiTrip: ApiTrip
    ) {
        val tripSummaryItem = tripSummaryItem
        val originTime = tripSummaryItem.mOriginTime.get() as String
        val destinationTime = tripSummaryItem.mDestTime.get() as String
        val durationTime = VBBParsingUtil.getDurationAsStringShort(apiTrip.duration)
        val transportationTypeIcons = tripSummaryItem.mLegItems.map { it.transportationIcon }
    }

    /**
     * Carries the results computed on the IO thread into the main-thread block.
     */
    private class TripListResult(
        val trips: List<ApiTrip>,
        val closedPois: List<TourPoiItem>,
        val alreadyPlannedForSelectedDate: Boolean,
        val alreadyPlannedForSameTour: Boolean,
        val isConnected: Boolean
    )

    companion object {
        /**
         * Passed to the base class as triggerDistanceKm.
         */
        private const val MAX_DISTANCE_TO_TOUR_IN_KM = 5
    }
}
