/*
 * Holds the start and end of a planned route, splits each location's name into two LiveData text
 * lines, and tells listeners to recompute the tour when the endpoints change. The init block
 * registers the foot, bike and transport pages and asks the location provider for a fresh fix.
 * setStartLocation, setEndLocation and switchStartEndLocation share one order: store the item,
 * fill the text lines, notify the bound ids, then emit onRefreshTour. trackModalitySelection turns
 * a page position into a modality, loads the POI in the background and sends a tracking event.
 */
package com.welletix.ausflug.presenter

import android.location.Location
import androidx.databinding.Bindable
import androidx.lifecycle.MutableLiveData
import com.welletix.ausflug.R
import com.welletix.ausflug.app.DBRegioApp
import com.welletix.ausflug.logic.PoiProvider
import com.welletix.ausflug.networking.models.pixelpoint.Modality
import com.welletix.ausflug.presenter.event.RefreshTourEvent
import com.welletix.ausflug.presenter.model.LocationItem
import com.welletix.ausflug.presenter.model.PoiDetailItem
import com.welletix.ausflug.presenter.model.ViewPagerItem
import com.welletix.ausflug.redesign.tracking.AppTrackingService
import com.welletix.ausflug.redesign.tracking.TrackingParameterMapper
import com.welletix.ausflug.redesign.tracking.events.PoiDetailRouteMapTrackingEvents
import com.welletix.ausflug.redesign.utils.extensions.getDescription
import com.welletix.ausflug.utils.LocationProvider
import com.welletix.ausflug.utils.LocationUpdateEvent
import com.welletix.ausflug.utils.enums.LocationType
import de.appsfactory.mvplib.presenter.MVPEventEmitter
import timber.log.Timber

class RoutePlanningPresenter(private val poiId: Long, private val eventId: Long) :
    HeaderNoMenuPresenter(), RefreshTourEvent, LocationUpdateEvent {

    @Bindable
    var mStartLocation: LocationItem? = null
    @Bindable
    var mEndLocation: LocationItem? = null

    val mStartFirstLine = MutableLiveData("")
    val mStartSecondLine = MutableLiveData("")
    val mEndFirstLine = MutableLiveData("")
    val mEndSecondLine = MutableLiveData("")

    /**
     * Endpoint changes leave this presenter only through getEvents() on this emitter; the
     * presenter's own onRefreshTour override is empty.
     */
    private val mRefreshTourEventMVPEventEmitter: MVPEventEmitter<RefreshTourEvent> = object : MVPEventEmitter<RefreshTourEvent>() {}

    init {
        // The order of these pages sets the positions read by trackModalitySelection: 0 is foot, 1
        // is bike and 2 is transport.
        mFragmentItems.add(ViewPagerItem.ROUTEPLANNING_FEET)
        mFragmentItems.add(ViewPagerItem.ROUTEPLANNING_BIKE)
        mFragmentItems.add(ViewPagerItem.ROUTEPLANNING_TRANSPORT)
        LocationProvider.getInstance().refreshLocation()
    }

    fun getStartLocation() = mStartLocation

    fun setEndLocation(value: LocationItem?) {
        if (value == null) {
            Timber.e("setEndLocation: item was null!")
        }

        // A null item is logged but still stored, which blanks both end text lines and suppresses
        // the refresh below.
        mEndLocation = value
        applyItemToTextViews(mEndLocation, mEndFirstLine, mEndSecondLine)
        notifyPropertyChanged(R.id.end_first_line)
        notifyPropertyChanged(R.id.end_second_line)

        val start = mStartLocation
        val end = mEndLocation
        // Emits only when both ends exist and their coordinates differ, so two items resolving to
        // the same point trigger no tour search.
        if (start != null && end != null && start.mLocation != end.mLocation) {
            mRefreshTourEventMVPEventEmitter.getEvents().onRefreshTour(start, end)
        }
    }

    /**
     * The old end is kept in a local first because mEndLocation is overwritten before the start is
     * set.
     */
    fun switchStartEndLocation() {
        val start = mEndLocation
        mEndLocation = mStartLocation
        applyItemToTextViews(mEndLocation, mEndFirstLine, mEndSecondLine)
        notifyPropertyChanged(R.id.end_first_line)
        notifyPropertyChanged(R.id.end_second_line)

        mStartLocation = start
        applyItemToTextViews(mStartLocation, mStartFirstLine, mStartSecondLine)
        notifyPropertyChanged(R.id.start_first_line)
        notifyPropertyChanged(R.id.start_second_line)

        // Unlike the setters, this emits without checking for null or equal endpoints.
        mRefreshTourEventMVPEventEmitter.getEvents().onRefreshTour(mStartLocation, mEndLocation)
    }

    override fun onRefreshTour(from: LocationItem, to: LocationItem) {
    }

    fun trackModalitySelection(position: Int) {
        // A negative poiId means there is no POI to attach the tracking event to.
        if (poiId < 0)
            return

        val context = getContext() ?: return
        val fragment = mFragmentItems.getOrNull(position) ?: return

        // Any other page type gives null, so nothing is tracked.
        val modality = when (fragment) {
            ViewPagerItem.ROUTEPLANNING_FEET -> Modality.WALK
            ViewPagerItem.ROUTEPLANNING_BIKE -> Modality.BIKING
            ViewPagerItem.ROUTEPLANNING_TRANSPORT -> Modality.PUBLICTRANSPORT
            else -> null
        }

        modality?.let {
            doInBackground(0) {
                PoiProvider.getInstance().getPoiByID(poiId)
            }.addOnSuccess { poi: PoiDetailItem? ->
                if (poi == null) return@addOnSuccess

                AppTrackingService.trackEvent(
                    PoiDetailRouteMapTrackingEvents.SelectModality(
                        TrackingParameterMapper.toTrackingParameters(poi),
                        modality.getDescription(context)
                    )
                )
            }.execute()
        }
    }

    /**
     * Splits at the first comma only. For "Berlin, Alexanderplatz", VBB and NONVBB items show
     * "Alexanderplatz" then "Berlin"; other types show "Berlin" then "Alexanderplatz". A name
     * without a comma goes wholly on line one, with line two empty.
     */
    private fun applyItemToTextViews(
        item: LocationItem?,
        textView1: MutableLiveData<String>?,
        textView2: MutableLiveData<String>?
    ) {
        if (item == null) {
            // postValue delivers asynchronously on the main thread, so this may run from any
            // thread.
            textView1?.postValue("")
            textView2?.postValue("")
        } else {
            // Requires a non-null name; the !! throws otherwise.
            if (item.mName.get()!!.split(",".toRegex()).toTypedArray().size > 1) {
                val array = item.mName.get()?.split(",".toRegex(), 2)?.toTypedArray()
                if (item.locationType == LocationType.NONVBB || item.locationType == LocationType.VBB) {
                    // The trim drops spaces and every control character up to the space code.
                    textView1?.postValue(array?.get(1)?.trim { it <= ' ' })
                    textView2?.postValue(array?.get(0)?.trim { it <= ' ' })
                } else {
                    textView1?.postValue(array?.get(0)?.trim { it <= ' ' })
                    textView2?.postValue(array?.get(1)?.trim { it <= ' ' })
                }
            } else {
                textView1?.postValue(item.mName.get())
                textView2?.postValue("")
            }
        }
    }

    /**
     * Updates the start item's coordinates in place, then reruns setStartLocation so the text and
     * tour refresh use them.
     */
    fun onClickRefreshCurrentLocation() {
        applyCurrentPosition(mStartLocation)
        setStartLocation(mStartLocation)
    }

    override fun onLocationUpdate(location: Location) {
    }

    /**
     * Changes the item only if its name starts with the current-position label and a last known
     * location exists. A refresh is requested before the coordinates are read.
     */
    private fun applyCurrentPosition(item: LocationItem?) {
        if (item != null) {
            val containsCurrentPosition =
                item.mName.get()!!.startsWith(DBRegioApp.getStringFromRes(R.string.planning_current_position))
            if (containsCurrentPosition && LocationProvider.getInstance().lastKnownLocationAsLatLng != null) {
                LocationProvider.getInstance().refreshLocation()
                Timber.d("applyCurrentPosition: %s", LocationProvider.getInstance().lastKnownLocationAsLatLng)
                item.mLocation = LocationProvider.getInstance().lastKnownLocationAsLatLng
            }
        }
    }

    /**
     * Mirrors setEndLocation for the start side, with the same null logging and refresh condition.
     */
    fun setStartLocation(value: LocationItem?) {
        if (value == null) {
            Timber.e("setStartLocation: item was null!")
        }
        mStartLocation = value
        applyItemToTextViews(mStartLocation, mStartFirstLine, mStartSecondLine)
        notifyPropertyChanged(R.id.start_first_line)
        notifyPropertyChanged(R.id.start_second_line)
        val start = mStartLocation
        val end = mEndLocation
        if (start != null && end != null && start.mLocation != end.mLocation) {
            mRefreshTourEventMVPEventEmitter.getEvents().onRefreshTour(start, end)
        }
    }
}
