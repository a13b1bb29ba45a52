/*
 * Runs the public-transport trip search between two locations on top of
 * TourPlanningTripSearchPresenter, with departure set to the moment of construction. When the
 * presenter is created with both ends set, it searches if the network is connected and otherwise
 * shows a loading error. Later onRefreshTour calls replace the pair and search again only when an
 * endpoint changed. Trip selection collapses every result and expands at most the chosen one.
 */
package com.welletix.ausflug.presenter

import com.welletix.ausflug.R
import com.welletix.ausflug.app.DBRegioApp
import com.welletix.ausflug.presenter.event.RefreshTourEvent
import com.welletix.ausflug.presenter.model.LocationItem
import com.welletix.ausflug.presenter.model.TripSummaryItem
import com.welletix.ausflug.utils.LocationProvider
import com.welletix.ausflug.utils.NetworkUtils

class RoutePlanningTransportPresenter(
    from: LocationItem?,
    to: LocationItem?,
    routePlanningTransportActions: TourPlanningTripSearchPresenter.RoutePlanningTransportActions
) :
    TourPlanningTripSearchPresenter(null, routePlanningTransportActions), RefreshTourEvent,
    TripSummaryItem.OnSelectTripListener {

    init {
        mDeparture = System.currentTimeMillis()
        mStart = from
        mEnd = to
    }

    override fun onPresenterCreated() {
        super.onPresenterCreated()
        if (mStart != null && mEnd != null) {
            if (NetworkUtils.isConnected()) {
                mError.postValue("")
                updateTripItems(mStart, mEnd, true)
            } else
                showError(true, R.string.general_error_loading)
        }
    }

    override fun onRefreshTour(start: LocationItem, end: LocationItem) {
        // Searches again only if no pair is stored yet or either end differs from the stored one,
        // so repeating the same pair does nothing.
        if (mStart == null || mEnd == null || mStart != start || mEnd != end) {
            mStart = start
            mEnd = end
            // Items named as the current position get the latest known coordinates before the
            // search.
            applyCurrentPosition(mStart!!)
            applyCurrentPosition(mEnd!!)
            // When offline, the new pair is still stored but no search or error follows.
            if (NetworkUtils.isConnected()) {
                mError.postValue("")
                updateTripItems(mStart, mEnd, true)
            }
        }
    }

    override fun setSelectedTrip(selectedTrip: Int, active: Boolean) {
        mSelectedTrip = selectedTrip
        // Every selected and expanded flag is cleared first, so at most one trip stays expanded
        // afterwards.
        for (item in mTripItems) {
            item?.mIsSelected?.set(false)
            item?.mIsExpanded?.set(false)
        }
        // An inactive call or an out-of-range index leaves all trips collapsed, though
        // mSelectedTrip still takes the given value.
        if (active && selectedTrip >= 0 && selectedTrip < mTripItems.size) {
            mTripItems[selectedTrip]?.mIsExpanded?.set(true)
        }
    }

    private fun applyCurrentPosition(item: LocationItem) {
        val containsCurrentPosition =
            item.mName.get()?.startsWith(DBRegioApp.getStringFromRes(R.string.planning_current_position)) ?: false
        if (containsCurrentPosition && LocationProvider.getInstance().lastKnownLocationAsLatLng != null) {
            LocationProvider.getInstance().refreshLocation()
            item.mLocation = LocationProvider.getInstance().lastKnownLocationAsLatLng
        }
    }
}
