/*
 * Builds the active tour plan shown to the user from the tour held in activeTour. updateViews
 * clears and refills two lists: mRouteElements gets the start station, then one entry per POI,
 * then the end station, and mPricesAndOpeningHoursItems gets one entry per POI that has prices or
 * opening hours. When delays change, the tour is reloaded from the database on the IO dispatcher.
 * The views are then rebuilt on Main, and any callback runs last.
 */
package com.welletix.ausflug.presenter

import androidx.lifecycle.viewModelScope
import com.welletix.ausflug.logic.PoiProvider
import com.welletix.ausflug.logic.TourProvider
import com.welletix.ausflug.presenter.event.DelayUpdateEvent
import com.welletix.ausflug.presenter.model.ActiveTourItem
import com.welletix.ausflug.presenter.model.PricesAndOpeningHoursItem
import com.welletix.ausflug.presenter.model.RouteStationItem
import com.welletix.ausflug.utils.StringUtils
import com.welletix.ausflug.utils.enums.PoiCategory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class ActiveTourPlanViewModel(
    mOnTourListener: TourPlanViewModel.OnTourListener
) : TourPlanViewModel(mOnTourListener), DelayUpdateEvent {

    fun updateViews() {
        // Returns without touching either list when there is no active tour, so the previous plan
        // stays on screen.
        val tour = activeTour.value as ActiveTourItem? ?: return

        Timber.d("Active Tour: %s", tour.name)
        // Both lists are cleared first, so each rebuild after a delay update replaces the entries
        // and does not append to them.
        mPricesAndOpeningHoursItems.clear()
        mRouteElements.clear()

        // Add starting point
        val routeStartItem = RouteStationItem(-1, null)
        val startPoint = StringUtils.concatStrings(",", tour.startLocationAddition, tour.startLocationName)
        routeStartItem.mTitle.set(startPoint)
        routeStartItem.setPoiCategory(PoiCategory.STATION)
        routeStartItem.mDescription.set(
            if (!tour.directions.isNullOrEmpty()) tour.directions!![0]
            else ""
        )
        mRouteElements.add(routeStartItem)

        // Add all routing stations
        if (!tour.pois.isNullOrEmpty()) {
            for (poi in tour.pois.orEmpty()) {
                val routeItem = RouteStationItem(poi.id, PoiCategory.getPoiCategory(poi.primaryCategoryKey))
                routeItem.mTitle.set(poi.name)
                routeItem.mDescription.set(poi.directions)
                // A POI without an image gets -1L as its image id.
                routeItem.mImageId.set(poi.image?.imageId ?: -1L)
                mRouteElements.add(routeItem)

                // These provider lookups run on the caller's thread; when called from
                // updateActiveTourItem, that is Main.
                val prices = PoiProvider.getInstance().getPricesForPoi(poi.id)
                val openingHours = PoiProvider.getInstance().getOpeningHoursForPoi(poi.id)
                // A POI with neither prices nor opening hours still appears as a route station but
                // gets no prices entry.
                if (prices.isEmpty() && openingHours.isEmpty()) continue

                mPricesAndOpeningHoursItems.add(PricesAndOpeningHoursItem(poi.name, openingHours, prices))
            }
        }

        // Add end point
        val routeEndItem = RouteStationItem(-1, null)
        val endPoint = StringUtils.concatStrings(",", tour.endLocationAddition, tour.endLocationName)
        routeEndItem.mTitle.set(endPoint)
        routeEndItem.mDescription.set("")
        routeEndItem.setPoiCategory(PoiCategory.STATION)
        mRouteElements.add(routeEndItem)
    }

    /**
     * Reacts to delay changes by reloading the whole active tour instead of patching the current
     * item.
     */
    override fun onDelaysUpdated() {
        Timber.d("onDelaysUpdated: update Active tour screens!")
        updateActiveTourItem()
    }

    private fun updateActiveTourItem(callback: GetActiveTourItemCallback? = null) {
        // Nothing is launched when no tour is active, so a callback passed here is never called in
        // that case.
        val activeTourItem = activeTour.value as ActiveTourItem? ?: return

        viewModelScope.launch(Dispatchers.IO) {
            try {
                val tour =
                    TourProvider.getInstance().getActiveTourFromDB(activeTourItem.id)
                // Assigning the tour, rebuilding the lists and calling the callback happen on Main
                // in this order, so updateViews reads the freshly loaded tour.
                withContext(Dispatchers.Main) {
                    activeTour.value = tour
                    updateViews()
                    callback?.onReady(tour)
                }
            } catch (e: Exception) {
                // The plan keeps its previous data; the callback is switched to Main.
                Timber.e(e, "Failed to reload active tour %s", activeTourItem.id)
                withContext(Dispatchers.Main) {
                    callback?.onReady(null)
                }
            }
        }
    }

    /**
     * Receives the reloaded tour, or null when loading failed, and is always called on Main.
     */
    interface GetActiveTourItemCallback {
        fun onReady(activeTourItem: ActiveTourItem?)
    }
}
