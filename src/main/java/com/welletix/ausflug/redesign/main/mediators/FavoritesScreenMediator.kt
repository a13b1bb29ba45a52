/*
 * Connects the favorites screen to the map, sliding-panel navigation, filters and tracking. Each
 * time the screen's view model publishes a tab, the mediator sets click, weather, favorite and
 * cancel handlers on that tab's items, rebuilds the map layers from the same items, and swaps in a
 * search-in-this-area mediator bound to that tab's filter handler. Filter changes come back from
 * that handler's event bus and are forwarded to the view model. Tab switches, list clicks and
 * cancellations are sent to the tracking service. onDestroy releases the marker listeners, the
 * area mediator and the filter subscription.
 */
package com.welletix.ausflug.redesign.main.mediators

import android.content.Context
import com.welletix.ausflug.logic.filter.BaseFilterHandler
import com.welletix.ausflug.logic.filter.FilterChangedEvent
import com.welletix.ausflug.logic.filter.FilterEventBus
import com.welletix.ausflug.logic.filter.PoiFilterHandler
import com.welletix.ausflug.logic.filter.TourFilterHandler
import com.welletix.ausflug.presenter.model.PoiListItem
import com.welletix.ausflug.presenter.model.TourItem
import com.welletix.ausflug.redesign.main.controllers.MapController
import com.welletix.ausflug.redesign.main.controllers.MapLinesController
import com.welletix.ausflug.redesign.main.controllers.MapMarkersController
import com.welletix.ausflug.redesign.main.controllers.SearchViewController
import com.welletix.ausflug.redesign.main.controllers.SlidingPanelController
import com.welletix.ausflug.redesign.main.mediators.filter.SearchInThisAreaMediator
import com.welletix.ausflug.redesign.main.navigation.SlidingPanelNavigator
import com.welletix.ausflug.redesign.main.ui.favorites.FavoriteTabViewModel
import com.welletix.ausflug.redesign.main.ui.favorites.FavoriteTabs
import com.welletix.ausflug.redesign.main.ui.favorites.FavoritesFragment
import com.welletix.ausflug.redesign.tracking.TrackingParameterMapper
import com.welletix.ausflug.redesign.tracking.TrackingService
import com.welletix.ausflug.redesign.tracking.events.BaseTrackingEvent
import com.welletix.ausflug.redesign.tracking.events.FavoritesTrackingEvents
import com.welletix.ausflug.redesign.tracking.events.PlannedToursTrackingEvents
import com.welletix.ausflug.redesign.tracking.events.ScreenTrackingEvents
import com.welletix.ausflug.redesign.tracking.trackEventWithPoi
import com.welletix.ausflug.redesign.utils.extensions.cancelIfPlanned
import com.welletix.ausflug.redesign.utils.extensions.getId
import com.welletix.ausflug.redesign.utils.extensions.toLineInfo
import com.welletix.ausflug.redesign.utils.extensions.toPoiMarkerInfo
import com.welletix.ausflug.redesign.utils.extensions.toSymbolMarker
import com.welletix.ausflug.redesign.utils.extensions.toTourMarker
import com.welletix.ausflug.redesign.utils.extensions.toggleFavorite
import kotlinx.coroutines.launch

class FavoritesScreenMediator(
    screen: FavoritesFragment,
    private val navigator: SlidingPanelNavigator,
    private val mapController: MapController,
    searchViewController: SearchViewController,
    private val slidingPanelController: SlidingPanelController,
    private val trackingService: TrackingService
) : FragmentScreenMediator<FavoritesFragment>(screen) {

    /**
     * Replaced on every tab setup; the old instance is destroyed first, so only one is live at a
     * time.
     */
    private var searchInThisAreaMediator: SearchInThisAreaMediator? = null
    /**
     * Remembers which event bus currently holds onFiltersChangedEventListener, so the listener is
     * removed from that same bus on a tab switch or on destroy.
     */
    private var currentFilterHandler: BaseFilterHandler? = null

    /**
     * Starts at -1, so the first tab published always counts as a change and gets tracked.
     */
    private var currentTabPosition = -1

    /**
     * A single listener instance is reused for every handler, so each add is matched by a remove
     * of the same object.
     */
    private val onFiltersChangedEventListener =
        object : FilterEventBus.FilterEventListener {
            override fun onEvent(event: FilterChangedEvent) {
                screen.viewModel.onFiltersChanged(event.filterType)
            }
        }

    init {
        // Search stays disabled on this screen
        searchViewController.setSearchEnabled(false)

        // Every emission, including those after removeItem, reruns the full tab setup and rebuilds
        // the map from scratch.
        screen.viewModel.currentTabViewModel.observe(screen.viewLifecycleOwner) { tabViewModel ->
            if (tabViewModel is FavoriteTabViewModel.ToursTabViewModel) {
                setupToursTab(tabViewModel.tours, screen.requireContext())
            } else if (tabViewModel is FavoriteTabViewModel.PoisTabViewModel) {
                setupPoisTab(tabViewModel.pois)
            }
            // Example: the tours tab at position 0 arrives while currentTabPosition is -1, so it
            // is tracked and 0 is stored; removing a tour re-emits position 0, which reruns setup
            // but tracks nothing.
            if (tabViewModel != null && tabViewModel.tabPosition != currentTabPosition) {
                currentTabPosition = tabViewModel.tabPosition
                trackSelectedTab(tabViewModel)
            }
        }

        // Sent once per mediator instance, at construction.
        trackingService.trackScreen(ScreenTrackingEvents.Favorites())
    }

    /**
     * The marker listeners are cleared so that map taps no longer trigger navigation once this
     * screen is gone.
     */
    override fun onDestroy() {
        searchInThisAreaMediator?.onDestroy()
        mapController.markersController.toursLayerController.onMarkerClickListener = null
        mapController.markersController.poisLayerController.onMarkerClickListener = null
        currentFilterHandler?.eventBus?.removeEventListener(onFiltersChangedEventListener)
        currentFilterHandler = null
        super.onDestroy()
    }

    /**
     * A single pass over the tours wires each item's handlers and collects its markers and lines,
     * which are pushed to the map all at once afterwards.
     */
    private fun setupToursTab(
        tours: List<FavoriteTabViewModel.ToursTabViewModel.FavoriteTourItem>,
        context: Context
    ) {
        val tourMarkers = ArrayList<MapMarkersController.MarkerInfo.Tour>()
        val symbolMarkers = ArrayList<MapMarkersController.MarkerInfo.Modality>()
        val lines = ArrayList<MapLinesController.LineInfo>()
        tours.forEach { item ->
            val tourItem = item.tourItem
            // A tourPlannedFor above zero marks the tour as planned. A planned tour is cancellable
            // and reports planned-tour events; any other tour reports favorites events.
            val isTourPlanned = tourItem.mTour.tourPlannedFor > 0
            tourItem.mIsCancellable.set(isTourPlanned)
            if (isTourPlanned) {
                // Tracking runs before the cancel, while the overview data is still there.
                // Afterwards the handler is detached and the tour is dropped from the Tours list.
                tourItem.setOnCancelClickListener {
                    scope.launch {
                        trackTourCancelled(tourItem)
                        tourItem.cancelIfPlanned()
                        tourItem.setOnCancelClickListener(null)
                        screen.viewModel.removeItem(FavoriteTabs.Tours, tourItem.tourId);
                    }
                }
            }

            tourItem.setOnClickListener {
                trackEntrySelected(tourItem, isTourPlanned)
                navigator.navigateToTourDetails(tourItem.tourId)
            }
            tourItem.setOnWeatherClickListener {
                trackWeatherSelected(tourItem, isTourPlanned)
                navigator.navigateToTourWeatherDetails(tourItem.tourId)
            }
            // The tour is removed from the Tours list after the toggle, whatever state the toggle
            // leaves.
            tourItem.setOnFavoriteClickListener {
                scope.launch {
                    tourItem.toggleFavorite()
                    screen.viewModel.removeItem(FavoriteTabs.Tours, tourItem.tourId);
                }
            }

            // Each track item adds one line, plus a modality symbol when toSymbolMarker returns
            // non-null. Both are keyed by the tour's id.
            for (trackItem in tourItem.mTour.trackItems) {
                val markerInfo = trackItem.toSymbolMarker(tourItem.getId())
                if (markerInfo != null) {
                    symbolMarkers.add(markerInfo)
                }
                lines.add(trackItem.toLineInfo(context, tourItem.getId()))
            }

            val marker = tourItem.toTourMarker()
            if (marker != null) {
                tourMarkers.add(marker)
            }
        }
        // Clearing first keeps markers from an earlier emission or the other tab from piling up.
        mapController.clearAllLayers()
        mapController.linesController.addLines(lines)
        mapController.markersController.apply {
            toursLayerController.addMarkers(tourMarkers)
            modalityLayerController.addMarkers(symbolMarkers)
            // The clicked marker's id is converted to Long and used as the tour id.
            toursLayerController.onMarkerClickListener = {
                navigator.navigateToTourDetails(it.toLong())
            }
        }

        // TourFilterHandler is passed as an object, whereas the POI tab gets its handler from
        // PoiFilterHandler.getInstance().
        replaceSearchInThisAreaMediator(TourFilterHandler)
    }

    private fun setupPoisTab(pois: List<PoiListItem>) {
        // Pre-sized because each POI adds exactly one marker.
        val poiMarkers = ArrayList<MapMarkersController.MarkerInfo.Poi>(pois.size)
        pois.forEach { item ->
            item.onFavoriteClickListener = {
                scope.launch {
                    item.toggleFavoriteAsync()
                    screen.viewModel.removeItem(FavoriteTabs.Pois, item.id);
                }
            }
            // Tracking is launched because the POI variant suspends; navigation happens at once,
            // without waiting for it.
            item.onClickListener = {
                scope.launch { trackEntrySelected(item) }
                navigator.navigateToPoiDetails(item.id)
            }
            // Weather clicks on POIs navigate without any tracking.
            item.onWeatherClickListener = {
                navigator.navigateToPoiWeatherDetails(item.id)
            }
            poiMarkers += item.toPoiMarkerInfo()
        }
        mapController.clearAllLayers()
        mapController.markersController.poisLayerController.apply {
            addMarkers(poiMarkers)
            onMarkerClickListener = {
                navigator.navigateToPoiDetails(it.toLong())
            }
        }

        val filterHandler = PoiFilterHandler.getInstance()
        replaceSearchInThisAreaMediator(filterHandler)
    }

    /**
     * Order: destroy the old mediator, build the new one, then move the listener from the old bus
     * to the new one. If the same handler comes again, the listener is removed and added back, so
     * it stays registered once.
     */
    private fun replaceSearchInThisAreaMediator(newFilterHandler: BaseFilterHandler) {
        searchInThisAreaMediator?.onDestroy()
        searchInThisAreaMediator = SearchInThisAreaMediator(
            screen.requireContext(),
            mapController,
            newFilterHandler,
            slidingPanelController,
        )
        currentFilterHandler?.eventBus?.removeEventListener(onFiltersChangedEventListener)
        newFilterHandler.eventBus.addEventListener(onFiltersChangedEventListener)
        currentFilterHandler = newFilterHandler
    }

    /**
     * Nothing is tracked when the tour has no overview item. Planned tours send ListClick; the
     * others send EntrySelected with the tour name.
     */
    private fun trackEntrySelected(tourItem: TourItem, tourPlanned: Boolean) {
        val tourOverview = tourItem.getTourOverviewItem() ?: return
        val trackingParameters = TrackingParameterMapper.toTrackingParameters(tourOverview)
        val event: BaseTrackingEvent = if (tourPlanned) {
            PlannedToursTrackingEvents.ListClick(trackingParameters)
        } else {
            FavoritesTrackingEvents.EntrySelected(trackingParameters, tourOverview.name)
        }
        trackingService.trackEvent(event)
    }

    /**
     * trackEventWithPoi resolves the tracking parameters from the POI id and builds the event with
     * this lambda.
     */
    private suspend fun trackEntrySelected(poiListItem: PoiListItem) {
        trackingService.trackEventWithPoi(poiListItem.id) { trackingParameters ->
            FavoritesTrackingEvents.EntrySelected(trackingParameters, poiListItem.name)
        }
    }

    /**
     * Only planned tours produce a weather event; favorite-only tours send nothing.
     */
    private fun trackWeatherSelected(tourItem: TourItem, tourPlanned: Boolean) {
        val tourOverview = tourItem.getTourOverviewItem() ?: return
        val trackingParameters = TrackingParameterMapper.toTrackingParameters(tourOverview)
        val event: BaseTrackingEvent? = if (tourPlanned) {
            PlannedToursTrackingEvents.Weather(trackingParameters)
        } else {
            null
        }
        event?.let { trackingService.trackEvent(it) }
    }

    /**
     * Skipped when the tour has no overview item.
     */
    private fun trackTourCancelled(tourItem: TourItem) {
        val tourOverview = tourItem.getTourOverviewItem() ?: return
        trackingService.trackEvent(
            PlannedToursTrackingEvents.CancelTour(
                TrackingParameterMapper.toTrackingParameters(
                    tourOverview
                )
            )
        )
    }

    /**
     * The when has no else branch, so these two subtypes cover every FavoriteTabViewModel case; a
     * new tab type needs a branch here.
     */
    private fun trackSelectedTab(viewModel: FavoriteTabViewModel) {
        val trackingEvent = when (viewModel) {
            is FavoriteTabViewModel.ToursTabViewModel -> FavoritesTrackingEvents.TourTabSelected()
            is FavoriteTabViewModel.PoisTabViewModel -> FavoritesTrackingEvents.PoiTabSelected()
        }
        trackingService.trackEvent(trackingEvent)
    }
}
