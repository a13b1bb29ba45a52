/*
 * Loads points of interest for a list shown in pages, a full set of the same points for a map, and
 * bike stations, and keeps favorite flags in step with the provider. The list grows a page at a
 * time, with the offset taken from the items already held, and a filter change clears everything
 * and starts again from offset zero. Both lists are copied into caches in the companion object, so
 * a new instance of this view model shows earlier results at once. Each kind of load keeps its own
 * job, so a newer load can cancel the one it replaces.
 */
package com.welletix.ausflug.ui.fragments.poi_list

import androidx.databinding.ObservableArrayList
import androidx.lifecycle.viewModelScope
import com.welletix.ausflug.R
import com.welletix.ausflug.app.DBRegioApp
import com.welletix.ausflug.logic.AppConfigProvider
import com.welletix.ausflug.logic.CallABikeProvider
import com.welletix.ausflug.logic.MapRegionProvider
import com.welletix.ausflug.logic.PoiProvider
import com.welletix.ausflug.logic.filter.FilterChangedEvent
import com.welletix.ausflug.logic.filter.FilterEventBus
import com.welletix.ausflug.logic.filter.PoiFilterHandler
import com.welletix.ausflug.logic.model.CallABikePoi
import com.welletix.ausflug.presenter.ErrorLoadingViewModel
import com.welletix.ausflug.presenter.model.PoiListItem
import com.welletix.ausflug.utils.LocationProvider
import com.welletix.ausflug.utils.PermissionHelper
import com.welletix.ausflug.utils.enums.FeatureStoreType
import com.mapbox.mapboxsdk.geometry.LatLng
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.util.concurrent.CancellationException

const val POI_ITEMS_PAGE_SIZE: Int = 100

class PoiListFragmentViewModel : ErrorLoadingViewModel() {
    /**
     * Handles for the list page load, the bike station load and the map load; each is replaced
     * when a load of the same kind starts.
     */
    private var job: Job? = null
    private var callABikeJob: Job? = null
    private var mapJob: Job? = null

    private val filterEvents: FilterEventBus.FilterEventListener = object : FilterEventBus.FilterEventListener {
        // Only events from the POI filter handler reset and reload both the list and the map;
        // events from other handlers are ignored.
        override fun onEvent(event: FilterChangedEvent) {
            // when filter settings change, use filter-handler info to reload data
            if (event.filterHandler is PoiFilterHandler) {
                getNewListOfPois()
            }
        }
    }

    /**
     * Offset of the next page, read from mItems.size when the page is requested.
     */
    private var currentItemCount = 0
    /**
     * Passed to the provider as the highlights flag: false only for the first page after a reset.
     */
    private var mHighlightsAlreadyRetrieved = false
    val mItems = ObservableArrayList<PoiListItem>()

    private val mapPoiItems: ObservableArrayList<PoiListItem> = ObservableArrayList()
    val bikeItems = ObservableArrayList<CallABikePoi>()

    private var mLocation: LatLng? = null

    /**
     * Items restored from the caches already include a first page, so the flag is set to true and
     * the next request counts as a later page.
     */
    init {
        PoiFilterHandler.getInstance().getEventBus().addEventListener(filterEvents)
        if (cache.isNotEmpty()) {
            mItems.addAll(cache)
            mHighlightsAlreadyRetrieved = true
        }
        if (mapCache.isNotEmpty()) {
            mapPoiItems.addAll(mapCache)
        }
    }

    fun getMapPoiItems() = mapPoiItems

    fun onFavoriteClick(id: Long) {

        viewModelScope.launch(Dispatchers.IO) {
            // The id must belong to an item in mItems, because first throws when no item matches.
            val poiListItem = mItems.first { item ->
                item.id == id
            }
            val newFavoriteValue = !poiListItem.isFavorite().get()

            try {
                PoiProvider.getInstance().setFavorite(id, newFavoriteValue)
                poiListItem.isFavorite().set(newFavoriteValue)
            } catch (ex: Exception) {
                // a failed update leaves the favorite state unchanged
            }
        }
    }

    /**
     * Favorite ids are fetched on the IO dispatcher, then each item's flag is set on Main; a null
     * result leaves every flag unchanged.
     */
    private fun createUpdateFavoritesOperation() {
        viewModelScope.launch(Dispatchers.IO) {
            val favoritePois = PoiProvider.getInstance().favoritePoisIds
            if (favoritePois != null) {
                withContext(Dispatchers.Main) {
                    for (poi in mItems) {
                        poi.isFavorite().set(favoritePois.contains(poi.id))
                    }
                }
            }
        }
    }

    private fun loadCallABikeStations() {
        // Loads only when no stations are held and no load is running, so the cancel below only
        // affects a job that has already finished.
        if (bikeItems.isEmpty() && callABikeJob?.isActive != true) {
            callABikeJob?.cancel()
            callABikeJob = viewModelScope.launch  {
                if (!shouldLoadCallABikeStations()) {
                    bikeItems.clear()
                } else {
                    bikeItems.addAll(CallABikeProvider.loadBikePois())
                }
            }
        }
    }

    /**
     * Without location permission, with location off or with no known location, stations are shown
     * without a region check; otherwise they are shown only inside the BAVARIA feature region.
     */
    private suspend fun shouldLoadCallABikeStations(): Boolean {
        if (!AppConfigProvider.isCallABikeEnabled()) {
            return false
        }

        val locationProvider = LocationProvider.getInstance()
        if (!PermissionHelper.hasLocationPermission() || !locationProvider.isLocationEnabled()) {
            return true
        }

        val currentLocation = locationProvider.lastKnownLocationAsLatLng ?: return true
        return MapRegionProvider.getInstance().checkLocationWithinFeatureTypes(
            currentLocation,
            FeatureStoreType.BAVARIA
        )
    }

    private fun createPoisNotSortedOperation() {
        // first remove error state
        mError.postValue("")
        // cancel a load that is still running
        job?.cancel()
        // Example: with 100 items loaded, the request starts at offset 100 and asks for 100 more.
        currentItemCount = mItems.size
        // Only the first page after a reset passes false; later pages pass true. Read and set
        // here, so a replaced load still running cannot change it for the next one.
        val highlightsAlreadyRetrieved = mHighlightsAlreadyRetrieved
        mHighlightsAlreadyRetrieved = true
        job = viewModelScope.launch(Dispatchers.IO) {
            try {
                val poiListItems = PoiProvider.getInstance().getPoisNotSorted(
                    currentItemCount,
                    100,
                    highlightsAlreadyRetrieved,
                    true,
                    PoiFilterHandler.getInstance().searchQuery
                )
                // A null result is a general error; an empty page counts as no results only when
                // the list as a whole is still empty.
                if (poiListItems == null) {
                    mError.postValue(DBRegioApp.getStringFromRes(R.string.empty_state_general_error))
                } else {
                    withContext(Dispatchers.Main) {
                        // The cache is appended to, so it holds every page loaded since the last
                        // reset.
                        updateCache(poiListItems)
                        mItems.addAll(poiListItems)
                    }
                    updateFavoriteIcons()
                    if (mItems.isEmpty()) {
                        mError.postValue(DBRegioApp.getStringFromRes(R.string.empty_state_no_results))
                    }
                }
            } catch (ex: Exception) {
                Timber.e("PoiProvider failed: %s", ex.message)
                // Coroutine cancellation throws java.util.concurrent.CancellationException, so a
                // load replaced by job?.cancel() posts no error.
                if (ex !is CancellationException) {
                    mError.postValue(DBRegioApp.getStringFromRes(R.string.empty_state_general_error))
                }
            } finally {
                // Runs on success and failure; a cancelled load leaves the loading indicator to
                // the load that replaced it.
                if (isActive) {
                    mIsLoading.postValue(false)
                }
            }

        }
    }

    fun onResume() {
        // Each list loads only when it is empty; when the list is already filled, only the
        // favorite flags are refreshed.
        if (mapPoiItems.isEmpty()) {
            updateMapPois()  // perform async!
        }
        if (mItems.isEmpty()) {
            getNewListOfPois()
        } else {
            // make sure the favorites icons are up to date
            updateFavoriteIcons()
        }

        loadCallABikeStations()
    }

    override fun onCleared() {
        PoiFilterHandler.getInstance().getEventBus().removeEventListener(filterEvents)
        job?.cancel()
        job = null
        super.onCleared()
    }

    /**
     * The lists, caches and highlights flag are cleared before the loads start, so the first page
     * requests offset 0 with the highlights flag false.
     */
    fun getNewListOfPois() {
        mIsLoading.postValue(true)
        mError.postValue("")
        mHighlightsAlreadyRetrieved = false
        mItems.clear()
        mapPoiItems.clear()
        cache.clear()
        mapCache.clear()
        PoiProvider.getInstance().resetFilterRadius()
        mLocation = LocationProvider.getInstance().lastKnownLocationAsLatLng
        getNextBatchOfPois()
        updateMapPois()  // perform async!
    }

    private fun updateMapPois() {
        // A load of the previous filters must not add its POIs to the cleared map.
        mapJob?.cancel()
        mapJob = viewModelScope.launch(Dispatchers.IO) {
            try {
                // Offset 0 with Integer.MAX_VALUE fetches every matching POI, highlights first, in
                // one request for the map.
                val poiListItems = PoiProvider.getInstance().getPoisNotSorted(
                    0,
                    Integer.MAX_VALUE,
                    false,
                    true,
                    PoiFilterHandler.getInstance().searchQuery
                )
                if (poiListItems == null) {
                    Timber.e("PoiProvider failed")
                } else {
                    withContext(Dispatchers.Main) {
                        // The map cache is replaced, not appended to, because each map load
                        // returns the whole matching set.
                        updateMapCache(poiListItems)
                        mapPoiItems.addAll(poiListItems)
                    }
                }
            } catch (ex: Exception) {
                Timber.e("PoiProvider failed: %s", ex.message)
            }
        }
    }

    /**
     * Public paging entry point; each call appends the page that follows the items already held.
     */
    fun getNextBatchOfPois() {
        Timber.d("request next batch of POIs")
        getNextBatchNotSorted()
    }

    private fun getNextBatchNotSorted() {
        createPoisNotSortedOperation()
    }

    private fun updateFavoriteIcons() {
        createUpdateFavoritesOperation()
    }

    private fun updateCache(poiListItems: List<PoiListItem>): Boolean {
        return cache.addAll(poiListItems)
    }

    private fun updateMapCache(poiListItems: List<PoiListItem>) {
        mapCache.clear()
        mapCache.addAll(poiListItems)
    }

    companion object {
        /**
         * These caches are shared by every instance in the process; init reads them, and only
         * getNewListOfPois clears them.
         */
        private val cache = mutableListOf<PoiListItem>()
        private val mapCache = mutableListOf<PoiListItem>()
    }
}
