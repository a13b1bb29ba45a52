/*
 * Connects the POI list screen to the shared map and to tracking. On construction it clears the
 * map layers and installs marker and map click handlers. It also subscribes to three observable
 * lists in the screen's view model, so list items get click handlers and map markers and bike
 * stations follow list changes. Each subscription runs once at once with the current contents, so
 * items loaded before the mediator existed are covered too. Map POI markers are built off the main
 * thread in one cancellable job, and onDestroy detaches the callbacks and listeners before calling
 * the base class.
 */
package com.welletix.ausflug.redesign.main.mediators.poi

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.welletix.ausflug.logic.filter.PoiFilterHandler
import com.welletix.ausflug.logic.model.CallABikePoi
import com.welletix.ausflug.presenter.model.PoiListItem
import com.welletix.ausflug.redesign.main.controllers.BottomNavigationController
import com.welletix.ausflug.redesign.main.controllers.MapController
import com.welletix.ausflug.redesign.main.controllers.MapMarkersController
import com.welletix.ausflug.redesign.main.controllers.SearchViewController
import com.welletix.ausflug.redesign.main.controllers.SlidingPanelController
import com.welletix.ausflug.redesign.main.map.mapbox.layer.MapboxCallABikeLayerController
import com.welletix.ausflug.redesign.main.mediators.FragmentScreenMediator
import com.welletix.ausflug.redesign.main.mediators.SearchMediator
import com.welletix.ausflug.redesign.main.mediators.filter.SearchInThisAreaMediator
import com.welletix.ausflug.redesign.main.mediators.handleMapCameraState
import com.welletix.ausflug.redesign.main.navigation.SlidingPanelNavigator
import com.welletix.ausflug.redesign.tracking.TrackingService
import com.welletix.ausflug.redesign.tracking.events.PoiListMapTrackingEvents
import com.welletix.ausflug.redesign.tracking.events.PoiListTrackingEvents
import com.welletix.ausflug.redesign.tracking.events.ScreenTrackingEvents
import com.welletix.ausflug.redesign.tracking.trackEventWithPoi
import com.welletix.ausflug.redesign.utils.OnListChangedCallbackAdapter
import com.welletix.ausflug.redesign.utils.extensions.getMapMarkerId
import com.welletix.ausflug.redesign.utils.extensions.toPoiMarkerInfo
import com.welletix.ausflug.ui.fragments.poi_list.AllPoisListFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Logic for AllPoisListFragment
 */
class PoiListScreenMediator(
    screen: AllPoisListFragment,
    private val navigator: SlidingPanelNavigator,
    private val mapController: MapController,
    private val searchViewController: SearchViewController,
    private val bottomNavigationController: BottomNavigationController,
    slidingPanelController: SlidingPanelController,
    private val trackingService: TrackingService,
) : FragmentScreenMediator<AllPoisListFragment>(screen) {
    //sub-mediators => separate screen features logic to small separate pieces
    private val searchInThisAreaMediator = SearchInThisAreaMediator(screen.requireContext(), mapController, PoiFilterHandler.getInstance(), slidingPanelController)
    /**
     * Gets resume and pause from the fragment's lifecycle observer below, and is destroyed in
     * onDestroy.
     */
    private val searchMediator = SearchMediator(PoiFilterHandler.getInstance(), searchViewController)
    //controllers
    private val callABikeLayerController = mapController.markersController.callABikeLayerController

    //cancel poisJob before adding new list
    private var poisJob: Job? = null

    /**
     * The same callback instances must be kept so onDestroy can unregister exactly what init
     * registered; each stays null until init assigns it.
     */
    private var onPoisListChanged: OnListChangedCallbackAdapter<PoiListItem>? = null
    private var onMapPoisListChanged: OnListChangedCallbackAdapter<PoiListItem>? = null
    private var onCallABikeListChanged: OnListChangedCallbackAdapter<CallABikePoi>? = null

    init {
        with(screen) {
            //update in the bottom sheet tab index
            filtersViewModel.activeTabId = 1

            // Search state follows the fragment's visibility, so the search mediator is only
            // active between resume and pause.
            lifecycle.addObserver(object : LifecycleObserver {
                @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
                fun onResume() {
                    searchMediator.onResume()
                }

                @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
                fun onPause() {
                    searchMediator.onPause()
                }
            })
        }

        //clear layers left from the previous screen
        mapController.clearAllLayers()

        //On map POI item clicked -> show POI details in slider
        mapController.markersController.poisLayerController.onMarkerClickListener = {
            scope.launch {
                // The tracking coroutine and the navigation are independent: navigation happens at
                // once, without waiting for the event to be recorded, and the marker id is used as
                // the POI id.
                trackPoiClickedFromMap(it.toLong())
            }
            navigator.navigateToPoiDetails(it.toLong())
        }

        //On map bike-POI item clicked -> show call a bike item details
        callABikeLayerController.onMarkerClickListener = {
            //find the bike station belonging to the clicked marker
            screen.viewModel.bikeItems.firstOrNull { bike -> bike.getMapMarkerId() == it }?.let { poi ->
                callABikeLayerController.showCallABikePopup(poi, navigator)
            }
        }

        // Tapping the map outside a marker closes any open call-a-bike callout windows and
        // call-a-bike fragments.
        callABikeLayerController.onMapClickListener = {
            mapController.callABikeCallOutController.clearAllWindows()
            navigator.removeCallABikeFragments()

            //don't propagate
            true
        }

        //1) Add click listeners to all newly loaded list items
        screen.viewModel.mItems.apply {
            // Both a full change and an insertion reassign the handler properties on the affected
            // items, so handling an item twice just replaces its handlers and does not stack them.
            onPoisListChanged = OnListChangedCallbackAdapter(screen.viewModel.mItems,
                onChanged = { items -> items.toList().forEach { item -> addClickListeners(item) } },
                onItemRangeInserted = { items -> items.toList().forEach { item -> addClickListeners(item) } }
            ).also {
                addOnListChangedCallback(it)
                // Fires the callback by hand with the current list; without this, items present
                // before registration would have no click handlers.
                it.onChanged(this)
            }
        }

        //2) Remove/add items on the map
        screen.viewModel.getMapPoiItems().apply {
            // A full change rebuilds the POI layer (clearMap true), an insertion appends markers
            // without clearing, and a removal drops markers by id.
            onMapPoisListChanged = OnListChangedCallbackAdapter(screen.viewModel.getMapPoiItems(),
                onChanged = { items -> addPoisToTheMap(items.toList(), true) },
                onItemRangeRemoved = { items -> removePoisFromTheMap(items.toList()) },
                onItemRangeInserted = { items -> addPoisToTheMap(items.toList(), false) }
            ).also {
                addOnListChangedCallback(it)
                // Initial sync: the map is cleared and filled with whatever map items already
                // exist.
                it.onChanged(this)
            }
        }

        //3) Remove/add call a bike stations on the map
        screen.viewModel.bikeItems.apply {
            // Bike stations follow the same pattern as the POI markers: a full change redraws the
            // layer, and range events add or remove only the affected stations.
            onCallABikeListChanged = OnListChangedCallbackAdapter(screen.viewModel.bikeItems,
                onChanged = {items -> callABikeLayerController.addBikeStationsToTheMap(items, true)},
                onItemRangeRemoved = {items -> callABikeLayerController.removeBikeItemsFromTheMap(items)},
                onItemRangeInserted = {items -> callABikeLayerController.addBikeStationsToTheMap(items, false)},
            ).also {
                addOnListChangedCallback(it)
                it.onChanged(this)
            }
        }

        //when bottom navigation menu is reselected -> scroll list to the top
        bottomNavigationController.onTabReselectedListener = {
            screen.resetScrollPosition()
        }

        //handle map camera state
        handleMapCameraState(mapController)

        //tracking
        trackingService.trackScreen(ScreenTrackingEvents.PoiList())
    }

    /**
     * Called both from the main-thread list callback and from the background job in
     * addPoisToTheMap; it only assigns properties, so calling it repeatedly is harmless.
     */
    internal fun addClickListeners(poiItem: PoiListItem) {
        //handle list item click
        poiItem.onClickListener = {
            scope.launch { trackListClick(poiItem) }

            navigator.navigateToPoiDetails(poiItem.id)
        }

        //handle weather icon click
        poiItem.onWeatherClickListener = {
            scope.launch { trackWeather(poiItem) }

            navigator.navigateToPoiWeatherDetails(poiItem.id)
        }

        //handle favorite icon click
        poiItem.onFavoriteClickListener = {
            scope.launch {
                // The toggle finishes before tracking, so trackFavorite reads the new state: an
                // item that was not a favorite reads true after the toggle and is tracked as
                // AddFavorite.
                poiItem.toggleFavoriteAsync()
                trackFavorite(poiItem)
            }
        }
    }

    /**
     * Only the newest request should reach the map. A second call made while the first job is
     * still preparing cancels it, and the map shows the second batch.
     */
    private fun addPoisToTheMap(pois: List<PoiListItem>, clearMap: Boolean) {
        //cancel previous job first (whole calculation + map manipulation)
        poisJob?.cancel()

        // Dispatchers.Default keeps the per-item loop off the main thread, which matters for large
        // lists.
        poisJob = scope.launch(Dispatchers.Default) {
            // Sized to the input, since exactly one marker is produced per POI.
            val markerInfo = ArrayList<MapMarkersController.MarkerInfo.Poi>(pois.size)

            for (i in pois) {
                //set click listeners outside main thread
                addClickListeners(i)

                //prepare marker info outside of main thread
                markerInfo.add(i.toPoiMarkerInfo())
            }

            // Marker layer changes run on the main thread. withContext also checks for
            // cancellation on entry, so a job cancelled during preparation does not touch the
            // layer.
            withContext(Dispatchers.Main) {
                mapController.markersController.poisLayerController.apply {
                    //clear previous markers, if needed
                    if (clearMap) clearAllMarkers()

                    //marker info list is already prepared, just use it
                    addMarkers(markerInfo)
                }
            }
        }
    }

    /**
     * Runs on the caller's thread with no job, so it is not cancelled by a later addPoisToTheMap.
     */
    private fun removePoisFromTheMap(pois: List<PoiListItem>) {
        val removePoisLayerMarkersArray = ArrayList<String>(pois.size)

        pois.forEach {
            // Markers are removed by the POI id turned into a string.
            removePoisLayerMarkersArray += it.id.toString()
        }

        mapController.markersController.poisLayerController.removeMarkers(removePoisLayerMarkersArray)
    }

    /**
     * Callbacks are unregistered before items are cleaned, so a late list change cannot attach new
     * handlers after cleanup.
     */
    override fun onDestroy() {
        //remove and clean map listeners that contains map model
        with(screen.viewModel) {
            getMapPoiItems().apply {
                removeOnListChangedCallback(onMapPoisListChanged)

                forEach {
                    // Each map item is told to clean its listeners.
                    it.cleanListeners()
                }
            }

            mItems.apply {
                removeOnListChangedCallback(onPoisListChanged)

                forEach {
                    it.cleanListeners()
                }
            }

            bikeItems.apply {
                // Bike items are only unregistered; their elements get no per-item cleanup here.
                removeOnListChangedCallback(onCallABikeListChanged)
            }
        }

        //clear ui listeners
        mapController.markersController.poisLayerController.onMarkerClickListener = null
        callABikeLayerController.onMarkerClickListener = null
        callABikeLayerController.onMapClickListener = null
        // The callout controller's navigation listener is also reset, even though init does not
        // assign it.
        mapController.callABikeCallOutController.onNavigationClickListener = null

        bottomNavigationController.onTabReselectedListener = null

        searchMediator.onDestroy()
        // Both sub-mediators are torn down before the base class, matching the order in which they
        // were created.
        searchInThisAreaMediator.onDestroy()

        // The base cleanup runs last, after everything that uses screen and scope here is
        // detached.
        super.onDestroy()
    }

    private suspend fun trackFavorite(item: PoiListItem) {
        // trackEventWithPoi provides the POI id to the lambda, which picks the event from the
        // favorite state at that moment.
        trackingService.trackEventWithPoi(item.id) { poiId ->
            if (item.isFavorite().get())
                PoiListTrackingEvents.AddFavorite(poiId)
            else
                PoiListTrackingEvents.RemoveFavorite(poiId)
        }
    }

    private suspend fun trackWeather(item: PoiListItem) {
        // The weather event is built from the same id that navigateToPoiWeatherDetails receives.
        trackingService.trackEventWithPoi(item.id) { poiId ->
            PoiListTrackingEvents.Weather(poiId)
        }
    }

    private suspend fun trackListClick(item: PoiListItem) {
        // Recorded for taps on a list row, while map marker taps use trackPoiClickedFromMap.
        trackingService.trackEventWithPoi(item.id) { poiId ->
            PoiListTrackingEvents.ListClick(poiId)
        }
    }

    private suspend fun trackPoiClickedFromMap(id: Long) {
        // Uses the map tracking event group instead of the list group, so map clicks and list
        // clicks are counted apart.
        trackingService.trackEventWithPoi(id) { poiId ->
            PoiListMapTrackingEvents.PoiClick(poiId)
        }
    }
}
