/*
 * Runs the connection search step of tour planning and, through the
 * RoutePlanningTransportPresenter subclass, of route planning. It fetches trips between mStart and
 * mEnd for mDeparture in the background, filters them, and exposes them as TripSummaryItem rows
 * plus header, button, date and error LiveData. The earlier and later buttons move the departure
 * in one-hour steps, and each step runs updateTripItems again. Tapping a row calls back into
 * setSelectedTrip, which writes the trip list, departure and chosen index into the shared TourPlan
 * as approach or return data and then opens the trip detail. The view is reached only through the
 * two action interfaces, which onDestroy clears.
 */
package com.welletix.ausflug.presenter

import android.text.TextUtils
import android.view.View

import androidx.databinding.Bindable
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView

import com.welletix.ausflug.R
import com.welletix.ausflug.app.DBRegioApp
import com.welletix.ausflug.logic.TourProvider
import com.welletix.ausflug.logic.VBBNonVBBRequestHandler
import com.welletix.ausflug.networking.models.vbb.trip.ApiTrip
import com.welletix.ausflug.presenter.event.RefreshTourEvent
import com.welletix.ausflug.presenter.model.ActiveTourItem
import com.welletix.ausflug.presenter.model.LocationItem
import com.welletix.ausflug.presenter.model.TourDetailItem
import com.welletix.ausflug.presenter.model.TourPlan
import com.welletix.ausflug.presenter.model.TripSummaryItem
import com.welletix.ausflug.redesign.tracking.AppTrackingService
import com.welletix.ausflug.redesign.tracking.TrackingParameterMapper
import com.welletix.ausflug.redesign.tracking.events.TourPlanningTrackingEvents
import com.welletix.ausflug.ui.activities.TourPlanningTripSearchActivity
import com.welletix.ausflug.ui.activities.base.ABaseActivity
import com.welletix.ausflug.utils.DateUtils
import com.welletix.ausflug.utils.NavigationHelper
import com.welletix.ausflug.utils.NetworkUtils
import com.welletix.ausflug.utils.TripUtils
import com.welletix.ausflug.utils.enums.LocationType
import com.welletix.ausflug.utils.enums.TransportationType
import com.google.gson.Gson
import com.mapbox.mapboxsdk.geometry.LatLng

import de.appsfactory.mvplib.annotations.MVPIncludeToState
import de.appsfactory.mvplib.presenter.MVPEventEmitter

import java.util.Random
import java.util.concurrent.Callable

import org.joda.time.DateTime

import timber.log.Timber

private const val ACTIVE_TOUR_LOADER_ID = 111000

open class TourPlanningTripSearchPresenter(
    private var mTourPlanningTripSearchActions: TourPlanningTripSearchActions?,
    private var routePlanningTransportActions: RoutePlanningTransportActions?
) : AToolbarButtonPresenter(), TripSummaryItem.OnSelectTripListener {
    @MVPIncludeToState
    protected var mStart: LocationItem? = null

    @MVPIncludeToState
    protected var mEnd: LocationItem? = null

    /**
     * Departure time in epoch milliseconds; 0 means unset, which skips the header time and leaves
     * the earlier button enabled.
     */
    @MVPIncludeToState
    protected var mDeparture: Long = 0

    @MVPIncludeToState
    var mTourDetailItem: TourDetailItem? = null

    @MVPIncludeToState
    var tourPlan: TourPlan? = null

    /**
     * True when the screen searches the outbound (approach) connection, false for the return; it
     * picks which TourPlan fields onNextButtonClicked fills, the button labels and the tracking
     * events.
     */
    @MVPIncludeToState
    private var mIsApproachScreen = false

    /**
     * Second header line on the left, filled by updateHeader with the departure time of day.
     */
    val mHeaderLeft2ndLine = MutableLiveData<String?>("")

    /**
     * Second header line on the right: the included transport types, or the all-types text when
     * every type is included.
     */
    val mHeaderRight2ndLine = MutableLiveData(
        DBRegioApp.getStringFromRes(
            R.string.planning_transport_all
        )
    )

    val mNextButtonLabel = MutableLiveData<String?>("")

    /**
     * Rows shown in the trip list; updateTripList rebuilds them from mTrainTrips in the same
     * order, so one index is valid for both lists.
     */
    @Bindable
    @JvmField
    val mTripItems: ObservableArrayList<TripSummaryItem?> = ObservableArrayList<TripSummaryItem?>()
    /**
     * Index of the chosen trip in mTripItems and mTrainTrips, or -1 when none is selected.
     */
    protected var mSelectedTrip: Int
    /**
     * Filtered trips of the last search; copied into the TourPlan when a trip is picked.
     */
    private var mTrainTrips: ArrayList<ApiTrip?>? = null


    /**
     * Enable flags for the one-hour earlier and later steps, computed in setDepartureTime and
     * checked again in the click handlers.
     */
    val mIsEarlierClickable = MutableLiveData(true)

    val mIsLaterClickable = MutableLiveData(true)

    /**
     * Error text and visibility for the tour planning layout; route planning reports through the
     * inherited mError instead.
     */
    val mErrorText = MutableLiveData<String?>("")

    val mConnectionsErrorVisibility = MutableLiveData<Int?>(View.GONE)

    /**
     * Departure date shown on screen, printed with DateUtils.dateGerFormatter.
     */
    val mDateLabel = MutableLiveData<String?>("")

    init {
        this.mSelectedTrip = -1
    }

    /**
     * Button label and header depend on the context type and the transport filter, which may have
     * changed while paused, so both are refreshed on resume.
     */
    override fun onResume() {
        super.onResume()
        updateButton()
        updateHeader()
    }

    /**
     * Fills in a missing start or end coordinate from the first trip: its first leg's origin
     * becomes the start and its last leg's destination the end, while a location that already has
     * coordinates is kept. When either was filled, the RefreshTourEvent listeners get the updated
     * pair. Only reached after a successful, non-empty search.
     */
    protected fun updateStartAndEndLocationItems(tripList: List<ApiTrip?>?) {
        var locationChanged = false
        if (tripList != null && !tripList.isEmpty()) {
            val trip = tripList.get(0)

            // Requires a non-empty leg list whose first leg exists; otherwise nothing changes.
            if (trip!!.legList?.leg != null && !trip!!.legList!!.leg.isEmpty() && trip!!.legList!!.leg[0] != null) {
                if (mStart?.mLocation == null) {
                    val tripOrigin = trip!!
                        .legList?.leg?.get(0)?.origin
                    mStart?.mLocation = LatLng(tripOrigin!!.lat.toDouble(), tripOrigin!!.lon.toDouble())
                    locationChanged = true
                }

                if (mEnd?.mLocation == null) {
                    // The last leg is used, so for a trip with three legs the destination of leg
                    // index 2 becomes the end.
                    val tripDestination = trip!!
                        .legList?.leg?.get(trip!!.legList!!.leg.size - 1)?.destination
                    mEnd?.mLocation =
                        LatLng(tripDestination!!.lat.toDouble(), tripDestination!!.lon.toDouble())
                    locationChanged = true
                }

                if (locationChanged) { //location changed, notify listeners
                    mRefreshTourEventMVPEventEmitter.getEvents()
                        ?.onRefreshTour(mStart, mEnd)
                }
            }
        }
    }

    private val mRefreshTourEventMVPEventEmitter: MVPEventEmitter<RefreshTourEvent?> =
        object : MVPEventEmitter<RefreshTourEvent?>() {}

    /**
     * Starts a new search and resets the screen first: rows are cleared and the error hidden, so a
     * stale result never stays visible while loading. Offline, it posts an empty result and the
     * no-internet error at once. The request itself runs only for route planning or when a tour is
     * set, and only with both ends present.
     */
    fun updateTripItems(start: LocationItem?, end: LocationItem?, isRoutePlanning: Boolean) {
        mIsLoading.postValue(true)
        mStart = start
        mEnd = end
        mTripItems.clear()
        resetError(isRoutePlanning)

        //if there is no internet connection, show error
        if (!NetworkUtils.isConnected()) {
            replaceTrainTripItems(ArrayList<ApiTrip?>(0))
            showError(isRoutePlanning, R.string.error_no_internet)
            mIsLoading.postValue(false)
            return
        }

        //only for route planning or when a tour is set
        if ((this is RoutePlanningTransportPresenter || mTourDetailItem != null) && start != null && end != null) {
            // The trip list is fetched off the main thread; results are posted with postValue,
            // which LiveData accepts from any thread.
            doInBackground<List<ApiTrip>?>(Random().nextInt(), Callable {
                VBBNonVBBRequestHandler
                    .getInstance().getTripList(start, end, DateTime(this.mDeparture))
            }).addOnSuccess { value: List<ApiTrip>? ->
                if (value != null && !value.isEmpty()) {
                    Timber.d("triplist returned successfully. size: %s", value.size)
                    // route planning takes missing start and destination locations from the first trip
                    if (this is RoutePlanningTransportPresenter) {
                        (this as RoutePlanningTransportPresenter).updateStartAndEndLocationItems(
                            value
                        )
                    }

                    // Walk-only trips, meaning exactly one leg of type WALK, are dropped, and a
                    // trip without a leg list is kept. Tour planning also drops trips whose first
                    // departure is not on the day of mDeparture. Example: a trip of a WALK leg
                    // followed by a train leg has two legs and is kept.
                    val listOfTrips: MutableList<ApiTrip?> = ArrayList<ApiTrip?>(value.size)
                    for (trip in value) {
                        Timber.d("isRoutePlanning: %s", isRoutePlanning)
                        //removing walk-only routes,
                        //in tour planning also removing trips that are not on the same day
                        if (isRoutePlanning) {
                            if (trip.legList?.leg == null || trip.legList!!.leg.size != 1 || trip.legList!!
                                    .leg[0].type != "WALK"
                            ) {
                                listOfTrips.add(trip)
                            }
                        } else if (isTheSameDay(mDeparture, trip)) {
                            if (trip.legList?.leg == null || trip.legList!!.leg.size != 1 || trip.legList!!
                                    .leg[0].type != "WALK"
                            ) {
                                listOfTrips.add(trip)
                            }
                        }
                    }

                    // If filtering removed every trip, the list stays empty and the no-connections
                    // error is shown, the same as for an empty response.
                    replaceTrainTripItems(listOfTrips)

                    if (!listOfTrips.isEmpty()) {
                        resetError(isRoutePlanning)
                    } else {
                        showError(isRoutePlanning, R.string.error_no_connections_found)
                    }
                } else {
                    Timber.d("triplist empty")
                    showError(isRoutePlanning, R.string.error_no_connections_found)
                    replaceTrainTripItems(ArrayList<ApiTrip?>(0))
                }

                mIsLoading.postValue(false)
            }.addOnError { throwable: Throwable ->
                Timber.e("Requesthandler failed.: %s", throwable.message)
                showError(isRoutePlanning, R.string.general_error_loading)
                replaceTrainTripItems(ArrayList<ApiTrip?>(0))
                throwable.printStackTrace()

                mIsLoading.postValue(false)
            }.execute()
        }
    }

    /**
     * Route planning shows errors in the inherited mError; tour planning uses mErrorText and
     * toggles the error block's visibility.
     */
    private fun resetError(isRoutePlanning: Boolean) {
        if (!isRoutePlanning) {
            mErrorText.postValue("")
            mConnectionsErrorVisibility.postValue(View.GONE)
        } else {
            mError.postValue("")
        }
    }

    /**
     * Resolves the string resource id and shows it in the error target for the mode, matching
     * resetError.
     */
    fun showError(isRoutePlanning: Boolean, id: Int) {
        if (!isRoutePlanning) {
            mErrorText.postValue(DBRegioApp.getStringFromRes(id))
            mConnectionsErrorVisibility.postValue(View.VISIBLE)
        } else {
            mError.postValue(DBRegioApp.getStringFromRes(id))
        }
    }

    /*
    * check that the departure of the trip's first leg is on the same day as the given time
     */
    private fun isTheSameDay(day: Long, trip: ApiTrip?): Boolean {
        // Only works when the first leg has an origin with a non-empty date and time. The calendar
        // day comes from the date string, and the hour and minute come from the time string.
        if (trip?.legList?.leg != null && !trip!!.legList!!.leg.isEmpty() && trip!!.legList!!.leg[0].origin != null && !TextUtils.isEmpty(
                trip!!.legList!!.leg[0].origin!!.date
            ) && !TextUtils.isEmpty(trip!!.legList!!.leg[0].origin!!.time)
        ) {
            //parsing departure time
            val timeOfTrip = DateUtils.timeFormatter.parseDateTime(
                trip!!.legList!!.leg[0].origin!!.time
            )
            val dateOfDepartureOfTrip =
                DateUtils.dateFormatter.parseDateTime(trip!!.legList!!.leg[0].origin!!.date)

            if (timeOfTrip != null && dateOfDepartureOfTrip != null) {
                // Example: a date parsing to midnight of some day and a time of 14:35 combine to
                // 14:35 on that day, which is then compared with the requested departure.
                val fullTimeOfDepartureOfTrip = dateOfDepartureOfTrip
                    .withHourOfDay(timeOfTrip.hourOfDay)
                    .withMinuteOfHour(timeOfTrip.minuteOfHour)

                return DateUtils.sameDay(day, fullTimeOfDepartureOfTrip.millis)
            }
        }

        //if data is not present, don't filter
        return true
    }

    /**
     * Stores a copy, so later changes to the passed list do not touch mTrainTrips. An empty list
     * skips the rebuild because updateTripItems has already cleared mTripItems.
     */
    private fun replaceTrainTripItems(tripList: List<ApiTrip?>) {
        this.mTrainTrips = ArrayList<ApiTrip?>(tripList)

        if (!tripList.isEmpty()) {
            updateTripList()
        }
    }

    /**
     * Each row gets its position as index and this presenter as selection listener, so a tap
     * reports back through setSelectedTrip with that index. The recycler view is looked up in the
     * activity by id and, if it has an adapter, told to redraw everything.
     */
    private fun updateTripList() {
        val activity = getContext() as ABaseActivity<*>?
        var recyclerView: RecyclerView? = null
        if (activity != null) recyclerView =
            activity.findViewById<RecyclerView?>(R.id.fragment_tour_planning_trips)

        mTripItems.clear()
        if (mTrainTrips != null) {
            for (trip in mTrainTrips!!) {
                val tripSummaryItem: TripSummaryItem =
                    TripSummaryItem(this, mTripItems.size, trip)
                tripSummaryItem.mContext = getContext()
                mTripItems.add(tripSummaryItem)
            }
        }

        if (recyclerView != null && recyclerView.getAdapter() != null) recyclerView.getAdapter()!!
            .notifyDataSetChanged()
    }

    /**
     * Sets the departure, updates the date label and header, and recomputes both step buttons.
     * Earlier is off for a past departure, off on the return screen of the tour planning activity
     * when one hour back would reach the planned arrival, and off when DateUtils.isOnEarlierDay
     * reports one hour earlier as an earlier day. Later is off when DateUtils.isOnLaterDay reports
     * one hour later as a later day.
     */
    fun setDepartureTime(departure: Long) {
        mDeparture = departure
        mDateLabel.postValue(DateUtils.dateGerFormatter.print(departure))
        updateHeader()

        // searching earlier is not possible for departures in the past
        var earlierClickable = mDeparture <= 0 || mDeparture >= System.currentTimeMillis()
        // the return trip must not start before the planned arrival (one hour = 3600000 ms)
        if (mDeparture > 0 && getContext() != null && getContext() is TourPlanningTripSearchActivity && !mIsApproachScreen &&
            (tourPlan?.plannedArrivalTime ?: 0L) >= mDeparture - 3600000L
        ) {
            // Example: a planned arrival of 15:00 and a departure of 15:30 give 15:00 >= 14:30, so
            // stepping back is blocked. A plan without an arrival time counts as 0 and never
            // blocks.
            earlierClickable = false
        }
        if (mDeparture > 0 && DateUtils.isOnEarlierDay(
                mDeparture,
                mDeparture - 3600000L
            )
        ) {
            earlierClickable = false
        }
        mIsEarlierClickable.postValue(earlierClickable)
        mIsLaterClickable.postValue(!DateUtils.isOnLaterDay(mDeparture, mDeparture + 3600000L))
    }

    /**
     * The left toolbar item leaves the search, passing true for finishTourPlanning.
     */
    fun onClickTourPlanningLeftItem() {
        mTourPlanningTripSearchActions?.finishTripSearch(true)
    }

    /**
     * The transport type dialog is offered only in the tour planning activity, and the click is
     * tracked first.
     */
    fun onClickTourPlanningRightItem() {
        if (getContext() != null && getContext() is TourPlanningTripSearchActivity) {
            trackShowModalityOptions()
            mTourPlanningTripSearchActions?.showTransportTypeDialog()
        }
    }

    fun setTour(tour: TourDetailItem?) {
        mTourDetailItem = tour
    }

    /**
     * Called by TripSummaryItem rows and internally with -1. It records the index, updates the
     * button label and clears every row's selected flag. Only an in-range index with active true
     * is tracked and continues to the detail screen, so -1 just resets the selection.
     */
    override fun setSelectedTrip(trip: Int, active: Boolean) {
        mSelectedTrip = trip
        updateButton()
        for (t in mTripItems) {
            t!!.mIsSelected.set(false)
        }

        if (trip >= 0 && trip < mTripItems.size && active) {
            trackTripDetailSelected(trip)
            onNextButtonClicked()
        }
    }

    /**
     * The label depends on whether a trip is selected and on the screen: without a selection, the
     * approach screen offers skipping and the return screen offers finishing without a connection.
     * Other contexts leave the label unchanged.
     */
    private fun updateButton() {
        if (getContext() != null && getContext() is TourPlanningTripSearchActivity) {
            if (mIsApproachScreen) {
                mNextButtonLabel.postValue(
                    DBRegioApp.getStringFromRes(
                        if (mSelectedTrip > -1) R.string.button_next else R.string.button_skip
                    )
                )
            } else {
                mNextButtonLabel.postValue(
                    DBRegioApp.getStringFromRes(
                        if (mSelectedTrip > -1) R.string.button_next else R.string.button_finish_planning_no_connection
                    )
                )
            }
        }
    }

    /**
     * Stores the search result in the TourPlan as approach or return data; only the tour planning
     * activity continues. When reached from setSelectedTrip, the index was checked against
     * mTripItems, which mirrors mTrainTrips.
     */
    private fun onNextButtonClicked() {
        val approach =
            getContext() != null && getContext() is TourPlanningTripSearchActivity && mIsApproachScreen

        Timber.d("onNextButtonClicked: selected trip = " + mSelectedTrip + ", approach = " + approach)
        if (getContext() != null && getContext() is TourPlanningTripSearchActivity) {
            val tourPlan = this.tourPlan
            if (approach) {
                tourPlan?.mApproachTrainTrips = this.mTrainTrips
                tourPlan?.mApproachDeparture = mDeparture
                tourPlan?.mSelectedApproachTrip = mSelectedTrip
                openTourPlaningTripDetail(tourPlan)
            } else {
                tourPlan?.mReturnTrainTrips = this.mTrainTrips
                tourPlan?.mReturnDeparture = mDeparture
                tourPlan?.mSelectedReturnTrip = mSelectedTrip

                // A home location of type POSITION gets the last stop name of the chosen return
                // trip as its addition.
                if (tourPlan?.mHomeLocation?.getLocationType() == LocationType.POSITION) {
                    tourPlan?.mHomeLocation?.mAddition = TripUtils.getLastStopName(
                        tourPlan?.mReturnTrainTrips!![mSelectedTrip]
                    )
                }

                openTourPlaningTripDetail(tourPlan)
            }
        }
    }

    /**
     * Loads the active tour for the plan's tour id in the background and hands it to the view as
     * Gson JSON. If loading fails, the detail screen still opens, with null instead of the JSON.
     */
    private fun openTourPlaningTripDetail(tourPlan: TourPlan?) {
        val callable =
            Callable { TourProvider.getInstance().getActiveTourFromDB(tourPlan!!.mTourId) }
        doInBackground<ActiveTourItem?>(111000, callable)
            .addOnSuccess { activeTourItem: ActiveTourItem? ->
                val activeTourItemJson = Gson().toJson(activeTourItem)

                mTourPlanningTripSearchActions?.showTrainTripDetails(tourPlan, activeTourItemJson)
            }
            .addOnError { throwable: Throwable? ->
                mTourPlanningTripSearchActions?.showTrainTripDetails(
                    tourPlan, null
                )
            }
            .execute()
    }

    /**
     * Retries with the stored locations; the mode comes from the runtime type and is true only for
     * RoutePlanningTransportPresenter.
     */
    fun onRetryClicked() {
        if (mStart != null && mEnd != null) {
            mConnectionsErrorVisibility.postValue(View.GONE)
            updateTripItems(
                mStart,
                mEnd,
                this is RoutePlanningTransportPresenter
            )
        }
    }

    /**
     * Buying needs both locations and a route planning action handler; otherwise it does nothing.
     */
    fun onBuyTicketClick() {
        if (mStart == null) return
        if (mEnd == null) return
        if (routePlanningTransportActions != null) {
            routePlanningTransportActions!!.buyTicket(mStart!!, mEnd!!)
        }
    }

    /**
     * Clears the selection before moving the departure one hour back, since the rows are about to
     * be replaced, then searches again. Example: 14:00 becomes 13:00.
     */
    fun onSearchEarlierClick() {
        if (mIsEarlierClickable.getValue() == true) {
            setSelectedTrip(-1, false) //remove trip selection
            //set new departure time
            setDepartureTime(mDeparture - 3600000L)

            if (mStart != null && mEnd != null) {
                updateTripItems(
                    mStart,
                    mEnd,
                    this is RoutePlanningTransportPresenter
                )
            }
        }
    }

    /**
     * Mirror of onSearchEarlierClick, one hour forward: 14:00 becomes 15:00.
     */
    fun onSearchLaterClick() {
        if (mIsLaterClickable.getValue() == true) {
            //remove trip selection
            this.setSelectedTrip(-1, false)
            //set new departure time
            setDepartureTime(mDeparture + 3600000L)

            if (mStart != null && mEnd != null) {
                updateTripItems(
                    mStart,
                    mEnd,
                    this is RoutePlanningTransportPresenter
                )
            }
        }
    }

    /**
     * A changed transport filter reloads in tour planning mode only when online. Offline the list
     * stays as it is, while tracking and the header still update.
     */
    fun onTransportationTypeFilterChanged() {
        if (mStart != null && mEnd != null) {
            mConnectionsErrorVisibility.postValue(View.GONE)

            if (NetworkUtils.isConnected()) {
                updateTripItems(mStart, mEnd, false)
            }
        }

        trackModalitiesSelected()
        updateHeader()
    }

    fun onTicketTipClicked() {
        NavigationHelper.navigateToTicketTips(getContext(), tourPlan)
    }

    /**
     * The time is printed only once a departure is set, that is greater than 0.
     */
    private fun updateHeader() {
        if (mDeparture > 0) {
            mHeaderLeft2ndLine.postValue(DateUtils.timeFormatterTwoHourCifersNoSeconds.print(mDeparture))
        }

        if (TransportationType.areAllIncluded()) {
            mHeaderRight2ndLine.postValue(DBRegioApp.getStringFromRes(R.string.planning_transport_all))
        } else {
            mHeaderRight2ndLine.postValue(TransportationType.getIncludedTypesAsString())
        }
    }

    /**
     * Tracking needs a tour and mappable tracking parameters; mIsApproachScreen picks the approach
     * or return variant of the event. The other tracking helpers follow the same pattern.
     */
    private fun trackModalitiesSelected() {
        mTourDetailItem?.let { tourDetailItem ->
            TrackingParameterMapper.toTrackingParameters(tourDetailItem)?.let {
                val modalities = TransportationType.getIncludedTypesAsString()
                val trackingEvent = if (mIsApproachScreen) {
                    TourPlanningTrackingEvents.ApproachModalitySelected(
                        modalities,
                        it
                    )
                } else {
                    TourPlanningTrackingEvents.ReturnModalitySelected(
                        modalities,
                        it
                    )
                }
                AppTrackingService.trackEvent(trackingEvent)
            }
        }
    }

    /**
     * Every call on these references uses a safe call or a null check, so dropping them keeps
     * callbacks that arrive after destruction, such as a finished background load, from reaching
     * the view.
     */
    override fun onDestroy() {
        super.onDestroy()
        mTourPlanningTripSearchActions = null
        routePlanningTransportActions = null
    }

    /**
     * Callbacks the view implements; showTrainTripDetails gets the active tour as JSON or null.
     */
    interface TourPlanningTripSearchActions {
        fun showTrainTripDetails(tourPlan: TourPlan?, activeTourItemJson: String?)
        fun finishTripSearch(finishTourPlanning: Boolean)
        fun showTransportTypeDialog()
    }

    interface RoutePlanningTransportActions {
        fun buyTicket(start: LocationItem, end: LocationItem)
    }

    /**
     * Read by updateButton, setDepartureTime, onNextButtonClicked and the tracking helpers.
     */
    fun setIsApproachScreen(isApproachScreen: Boolean) {
        this.mIsApproachScreen = isApproachScreen
    }

    private fun trackShowModalityOptions() {
        mTourDetailItem?.let { tourDetailItem ->
            TrackingParameterMapper.toTrackingParameters(tourDetailItem)?.let {
                val trackingEvent = if (mIsApproachScreen) {
                    TourPlanningTrackingEvents.ApproachModality(it)
                } else {
                    TourPlanningTrackingEvents.ReturnModality(it)
                }
                AppTrackingService.trackEvent(trackingEvent)
            }
        }
    }

    /**
     * Reports the departure time shown in the selected row. An out-of-range index tracks nothing,
     * and a missing time is sent as an empty string.
     */
    private fun trackTripDetailSelected(tripIndex: Int) {
        val selectedTourItem = mTripItems.getOrNull(tripIndex) ?: return
        mTourDetailItem?.let { tourDetailItem ->
            TrackingParameterMapper.toTrackingParameters(tourDetailItem)?.let {
                val departureTimeHour = selectedTourItem.mOriginTime.get() ?: ""
                val trackingEvent = if (mIsApproachScreen) {
                    TourPlanningTrackingEvents.ApproachDetailSelected(
                        departureTimeHour,
                        it
                    )
                } else {
                    TourPlanningTrackingEvents.ReturnDetailSelected(
                        departureTimeHour,
                        it
                    )
                }
                AppTrackingService.trackEvent(trackingEvent)
            }
        }
    }

}
