/*
 * Connects a tour-details screen to the shared map, sliding panel, search bar and tracking
 * service. The init block subscribes to the screen's view model. When a tour arrives, it is
 * stored, and its pin, arrow markers, track lines and POIs are drawn before the camera is fitted
 * to it. Bike stations, route stations, images, active-tour state and the center button are wired
 * to map updates and tracking events. The `tour` and `tourBounds` fields are filled by the tour
 * observer and read later by click handlers, tracking and centering. Most handlers and all
 * tracking helpers do nothing while `tour` is still null. onDestroy removes the listeners and list
 * callbacks that init registered.
 */
package com.welletix.ausflug.redesign.main.mediators.tour

import android.content.Context
import com.welletix.ausflug.logic.GpxFileWriter
import com.welletix.ausflug.logic.MapProvider
import com.welletix.ausflug.logic.TourProvider
import com.welletix.ausflug.logic.model.CallABikePoi
import com.welletix.ausflug.presenter.model.DetailImageItem
import com.welletix.ausflug.presenter.model.RouteStationItem
import com.welletix.ausflug.presenter.model.TourDetailItem
import com.welletix.ausflug.redesign.main.controllers.MapController
import com.welletix.ausflug.redesign.main.controllers.MapLinesController
import com.welletix.ausflug.redesign.main.controllers.MapMarkersController
import com.welletix.ausflug.redesign.main.controllers.SearchViewController
import com.welletix.ausflug.redesign.main.controllers.SlidingPanelController
import com.welletix.ausflug.redesign.main.map.mapbox.layer.MapboxCallABikeLayerController
import com.welletix.ausflug.redesign.main.mediators.FragmentScreenMediator
import com.welletix.ausflug.redesign.main.mediators.handleMapCameraState
import com.welletix.ausflug.redesign.main.mediators.handleSlidingPanelState
import com.welletix.ausflug.redesign.main.navigation.SlidingPanelNavigator
import com.welletix.ausflug.redesign.tracking.TrackingParameterMapper
import com.welletix.ausflug.redesign.tracking.TrackingService
import com.welletix.ausflug.redesign.tracking.events.ScreenTrackingEvents
import com.welletix.ausflug.redesign.tracking.events.TourDetailMapTrackingEvents
import com.welletix.ausflug.redesign.tracking.events.TourDetailTrackingEvents
import com.welletix.ausflug.redesign.tracking.events.TrackingEvent
import com.welletix.ausflug.redesign.tracking.events.TrackingParameters
import com.welletix.ausflug.redesign.utils.ContentSharingHelper
import com.welletix.ausflug.redesign.utils.OnListChangedCallbackAdapter
import com.welletix.ausflug.redesign.utils.extensions.getMapMarkerId
import com.welletix.ausflug.redesign.utils.extensions.toLineInfo
import com.welletix.ausflug.redesign.utils.extensions.toPoiMarkerInfo
import com.welletix.ausflug.redesign.utils.extensions.toSymbolMarker
import com.welletix.ausflug.redesign.utils.extensions.updateCenterButtonState
import com.welletix.ausflug.ui.fragments.tour_details.TourDetailInfoFragment
import com.welletix.ausflug.utils.requestTourDetailsOnBoarding
import com.welletix.ausflug.utils.enums.TourType
import com.mapbox.mapboxsdk.camera.CameraPosition
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.geometry.LatLngBounds
import com.mapbox.mapboxsdk.maps.MapboxMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Lives as long as one TourDetailInfoFragment view. All subscriptions use the fragment's
 * viewLifecycleOwner, so they end with that view.
 */
class TourDetailsScreenMediator(
    screen: TourDetailInfoFragment,
    private val navigator: SlidingPanelNavigator,
    private val mapController: MapController,
    searchViewController: SearchViewController,
    private val slidingPanelController: SlidingPanelController,
    private val trackingService: TrackingService,
) : FragmentScreenMediator<TourDetailInfoFragment>(screen) {

    /**
     * Rebuilt each time the active flag turns true, and destroyed in onDestroy.
     */
    private var activeTourStateMediator: ActiveTourStateMediator? = null

    /**
     * Read once at construction, so listener setup and onDestroy cleanup both act on the same
     * layer controller instance.
     */
    private val callABikeLayerController: MapboxCallABikeLayerController =
        mapController.markersController.callABikeLayerController

    /**
     * Holds the adapter for the bike list of the latest bikeSectionSettings emission, so onDestroy
     * can detach it.
     */
    private var onCallABikeListChanged: OnListChangedCallbackAdapter<CallABikePoi>? = null
    /**
     * Captures the exact list the adapter was added to, so the next emission can detach it from
     * the old list even after the settings object has changed.
     */
    private var unregisterCallABikeListCallback: (() -> Unit)? = null

    /**
     * Both adapters are created in init and detached in onDestroy, so these can be non-null vals.
     */
    private val onRouteStationItemsChanged: OnListChangedCallbackAdapter<RouteStationItem>
    private val onImageItemsChanged: OnListChangedCallbackAdapter<DetailImageItem>

    init {
        // Search stays enabled only when this screen was opened from a search result.
        searchViewController.setSearchEnabled(screen.isSearchResult)

        // If `tour` has not been set yet, this emission is dropped. The mTour observer sets `tour`
        // inside a coroutine.
        screen.viewModel.mIsActiveTour.observe(screen.viewLifecycleOwner) { isActive ->
            tour?.let { tourItem ->
                if (isActive) {
                    // Destroys the previous mediator first, so at most one active-tour mediator
                    // exists at a time.
                    activeTourStateMediator?.onDestroy()
                    activeTourStateMediator = ActiveTourStateMediator(
                        screen,
                        mapController,
                        slidingPanelController,
                        tourItem,
                        navigator,
                        trackingService
                    )
                }
                // Runs for both active and inactive values. trackScreen itself makes sure the
                // screen is reported only once.
                trackScreen(trackingService, tourItem, isActive)
            }
        }

        // A null tour is ignored. A non-null tour is stored before drawing, so later handlers see
        // the tour currently on screen.
        screen.viewModel.mTour.observe(screen.viewLifecycleOwner) {
            it?.let { tourItem ->
                scope.launch {
                    tour = tourItem
                    // showTourDetailsOnMap suspends until drawing finishes, so POIs are always
                    // added after the layers are cleared and the track is drawn.
                    showTourDetailsOnMap(tourItem, screen.requireContext())
                    showPoisOnMap(tourItem)
                }
            }
        }

        // A null event counts as false and is reported as a removal.
        screen.viewModel.favoriteToggledEvent.observe(screen.viewLifecycleOwner) {
            trackFavoriteSelection(it == true)
        }

        // The three lambdas cover items inserted, removed and changed. Inserted and changed items
        // both get a click handler, and removed items lose theirs. `this` is the mediator.
        onRouteStationItemsChanged = OnListChangedCallbackAdapter(
            screen.viewModel.mRouteElements,
            { items -> items.forEach { addClickHandler(it, this) } },
            { items -> items.forEach { removeClickHandler(it) } },
            { items -> items.forEach { addClickHandler(it, this) } },
        )
        screen.viewModel.mRouteElements.addOnListChangedCallback(onRouteStationItemsChanged)

        onImageItemsChanged = OnListChangedCallbackAdapter(
            screen.viewModel.mTourImages,
            onItemRangeInserted = { list -> list.forEach { it.setOnClickListener { trackImageClicked() } } },
            onItemRangeRemoved = { list -> list.forEach { it.setOnClickListener(null) } },
            onChanged = { list -> list.forEach { it.setOnClickListener { trackImageClicked() } } }
        )
        screen.viewModel.mTourImages.addOnListChangedCallback(onImageItemsChanged)

        // Weather tracking is attempted on every click, but navigation needs a loaded tour because
        // the tour id is required.
        screen.viewModel.onNavigateToWeatherDetailsListener = Runnable {
            trackWeatherClick()
            tour?.let { navigator.navigateToTourWeatherDetails(it.id) }
        }

        // Each emission replaces the previous bike list. The old callback is detached first, so
        // only one list at a time drives the bike layer.
        screen.viewModel.bikeSectionSettings.observe(screen.viewLifecycleOwner) {
            unregisterCallABikeListCallback?.invoke()
            val onCallABikeListChanged = OnListChangedCallbackAdapter(
                it.bikeItems,
                { bikeItems ->  //onItemsAdded
                    slidingPanelController.moveToAnchor(SlidingPanelController.Anchor.MIDDLE)
                    // Moves the panel to the middle anchor before drawing, just as changes do
                    // below. Only the second argument differs between added and changed items.
                    callABikeLayerController.addBikeStationsToTheMap(bikeItems, true)
                },
                { bikeItems -> //onItemsRemoved
                    callABikeLayerController.removeBikeItemsFromTheMap(bikeItems)
                },
                { bikeItems ->  //onItemsChanged
                    slidingPanelController.moveToAnchor(SlidingPanelController.Anchor.MIDDLE)
                    callABikeLayerController.addBikeStationsToTheMap(bikeItems, false)
                }
            )

            this.onCallABikeListChanged = onCallABikeListChanged
            val bikeItems = it.bikeItems
            unregisterCallABikeListCallback = {
                bikeItems.removeOnListChangedCallback(onCallABikeListChanged)
            }

            it.bikeItems.addOnListChangedCallback(onCallABikeListChanged)
            // The adapter only reacts to later changes, so this call draws the items already in
            // the list right away.
            onCallABikeListChanged.onChanged(it.bikeItems)
        }

        mapController.onMapCenteredOnUserListener = {
            trackMapCenteredOnUser()
        }

        // Finds the bike item by comparing its derived marker id with the clicked id, and shows
        // its popup. If nothing matches, the click does nothing.
        callABikeLayerController.onMarkerClickListener = { markerId ->
            screen.viewModel.bikeSectionSettings.value
                ?.bikeItems
                ?.firstOrNull { getMapMarkerId(it) == markerId }
                ?.let { callABikeItem ->
                    callABikeLayerController.showCallABikePopup(callABikeItem, navigator)
                }
        }

        // A map click closes all bike callout windows and bike fragments.
        callABikeLayerController.onMapClickListener = {
            mapController.callABikeCallOutController.clearAllWindows()
            navigator.removeCallABikeFragments()
            true
        }

        // Local flag captured by the click lambda. It starts false, so the first click centers on
        // the user and the second reports ShowFullTour and re-fits the tour. Clicks keep
        // alternating after that.
        var isCenteredOnLocation = false
        mapController.buttonsController.apply {
            setCenterButtonClickListener {
                isCenteredOnLocation = !isCenteredOnLocation
                if (isCenteredOnLocation) {
                    mapController.centerMapOnUser()
                    // Invokes the listener set above, so centering from this button is reported as
                    // ShowCurrentLocation.
                    mapController.onMapCenteredOnUserListener?.invoke()
                } else {
                    trackMapCenteredOnTour()
                    centerOnTour()
                }

                updateCenterButtonState(isCenteredOnLocation)
            }

            // Shows the initial "not centered on location" state before any click.
            updateCenterButtonState(isCenteredOnLocation)
        }

        setUpToolbarButtons()

        // Asks for the tour-details onboarding using the screen's context.
        requestTourDetailsOnBoarding(screen.requireContext())
    }

    /**
     * Every caller passes `this` as the mediator.
     */
    private fun addClickHandler(
        routeStationItemForItem: RouteStationItem,
        mediator: TourDetailsScreenMediator
    ) {
        routeStationItemForItem.onClickListener = Runnable {
            // A missing title is reported as an empty string.
            mediator.trackPoiSelectedFromRoute(routeStationItemForItem.mTitle.get().orEmpty())
            mediator.navigator.navigateToPoiDetails(routeStationItemForItem.mPoiId.get())
        }
    }

    private fun removeClickHandler(routeStationItemForItem: RouteStationItem) {
        routeStationItemForItem.onClickListener = null
    }

    private fun trackScreen(
        trackingService: TrackingService,
        tourItem: TourDetailItem,
        isActive: Boolean
    ) {
        // Only the first call for this screen sends a screen event. setWasTracked below sets the
        // flag that blocks later calls.
        if (screen.isTracked) {
            return
        }
        val tourDetailsTrackingParameters = TrackingParameterMapper.toTrackingParameters(tourItem)
        // The active flag at the first call decides the event type: ActiveTour if true, otherwise
        // TourDetails.
        val trackingEvent = if (isActive) {
            ScreenTrackingEvents.ActiveTour(tourDetailsTrackingParameters)
        } else {
            ScreenTrackingEvents.TourDetails(tourDetailsTrackingParameters)
        }
        trackingService.trackScreen(trackingEvent)
        screen.setWasTracked()
    }

    /**
     * Computes the center and bounds off the main thread, then switches to Main for every map
     * change.
     */
    private suspend fun showTourDetailsOnMap(tourItem: TourDetailItem, context: Context) {
        withContext(Dispatchers.Default) {
            // If no center can be derived, the method returns before `tourBounds` is set or
            // anything is drawn.
            val center: LatLng = TourProvider.getInstance()
                .getTrackListCenter(tourItem.trackItemList, tourItem.isRoundTrip)
                ?: return@withContext

            MapProvider.getTourBounds(tourItem).also { latLngBounds ->
                tourBounds = latLngBounds
            }

            withContext(Dispatchers.Main) {
                mapController.apply {
                    val markerId = tourItem.id.toString()
                    val modalitiesList = arrayListOf<MapMarkersController.MarkerInfo.Modality>()
                    val lines = arrayListOf<MapLinesController.LineInfo>()

                    // Clears all layers first, so a new tour emission replaces the earlier drawing
                    // instead of stacking on it.
                    clearAllLayers()

                    // The pin is drawn and selected only if getType finds a type. That needs a
                    // non-empty type name and a key that maps to a TourType.
                    getType(tourItem)?.let { tourType ->
                        //tour/round pin
                        markersController.toursLayerController.addMarker(
                            MapMarkersController.MarkerInfo.Tour(
                                markerId,
                                tourType,
                                center
                            )
                        )
                        markersController.toursLayerController.setMarkerSelected(markerId, true)
                    }

                    // Each track item always adds a line, and adds an arrow marker only when
                    // toSymbolMarker returns one. Both lists are then sent to the map in one call
                    // each.
                    tourItem.trackItemList?.forEach { trackItem ->
                        //Arrow markers
                        trackItem.toSymbolMarker(markerId)?.let { modalitiesList.add(it) }
                        //Tracking line
                        lines.add(trackItem.toLineInfo(context, markerId))
                    }

                    markersController.modalityLayerController.addMarkers(modalitiesList)
                    linesController.addLines(lines)

                    markersController.toursLayerController.setMarkerSelected(
                        tourItem.id.toString(),
                        true
                    )
                    // Passes centerOnTour to the mediator extension together with the middle
                    // anchor, so the tour-fitting camera update goes through
                    // handleSlidingPanelState.
                    this@TourDetailsScreenMediator.handleSlidingPanelState(
                        slidingPanelController,
                        SlidingPanelController.Anchor.MIDDLE
                    ) {
                        centerOnTour()
                    }
                }
            }
        }
    }

    /**
     * Replaces all POI markers with those of this tour and sets the click listener on the main
     * thread.
     */
    private suspend fun showPoisOnMap(tourItem: TourDetailItem) {
        withContext(Dispatchers.Main) {
            mapController.markersController.poisLayerController.also { poisLayerController ->
                poisLayerController.clearAllMarkers()
                poisLayerController.addMarkers(
                    tourItem.pois.map { poi ->
                        poi.toPoiMarkerInfo()
                    }
                )

                // Parses the marker id as a POI id, and navigates only if that id belongs to one
                // of this tour's POIs.
                poisLayerController.onMarkerClickListener = { markerId ->
                    val poiId = markerId.toLong()
                    tourItem.pois.firstOrNull { poi -> poi.id == poiId }?.let {
                        navigator.navigateToPoiDetails(poiId)
                    }
                }
            }
        }
    }

    /**
     * Both fields are set only by the tour observer path and read by handlers, tracking and
     * centering.
     */
    private var tour: TourDetailItem? = null
    private var tourBounds: LatLngBounds? = null
    /**
     * With no bounds yet, null is passed to handleMapCameraState. Otherwise the lambda builds a
     * camera that fits the bounds inside the current padding plus 70 on each side.
     */
    private fun centerOnTour() {
        handleMapCameraState(mapController, tourBounds?.let { bounds ->
            { mapboxMap: MapboxMap ->
                CameraPosition.Builder(
                    mapboxMap.cameraPosition.padding?.map {
                        // Each padding value is truncated to an int and 70 is added. For example,
                        // padding 0, 100, 0, 300 becomes 70, 170, 70, 370. If padding or the
                        // fitted camera is null, the current camera position is kept.
                        it.toInt() + 70
                    }?.toIntArray()?.let { padding ->
                        mapboxMap.getCameraForLatLngBounds(bounds, padding)
                    } ?: mapboxMap.cameraPosition
                ).build()
            }
        })
    }

    private fun setUpToolbarButtons() {
        // The back button is delegated to the navigator.
        screen.setBackButtonClickListener { navigator.back() }
        screen.setOnShareClickListener {
            // Sharing needs both a context and a loaded tour. Without either, the click does
            // nothing, not even tracking.
            val context = screen.context ?: return@setOnShareClickListener
            val currentTour = tour ?: return@setOnShareClickListener
            trackSharing()
            screen.showShareDialog(
                shareLink = {
                    ContentSharingHelper.shareTour(context, currentTour)
                },
                sharePersonal = {
                    scope.launch {
                        // Builds the GPX content from the tour name and track items, using empty
                        // values when they are missing. If the result is null, personal sharing
                        // stops here.
                        val fileContent =
                            GpxFileWriter.generateGpxFile(
                                context,
                                currentTour.name.orEmpty(),
                                currentTour.trackItemList.orEmpty()
                            ) ?: return@launch
                        val fileName = GpxFileWriter.generateFileName(currentTour)
                        // Switches back to Main because shareOrCreateFile acts on the fragment.
                        withContext(Dispatchers.Main) {
                            screen.shareOrCreateFile(
                                fileName,
                                fileContent,
                                saveFileAction = {
                                    scope.launch {
                                        // The screen supplies the save target, and the track items
                                        // are written to it in a new coroutine.
                                        GpxFileWriter.writeGpxFileTo(
                                            context,
                                            it,
                                            currentTour.trackItemList.orEmpty()
                                        )
                                    }
                                }
                            )
                        }
                    }
                }
            )
        }
    }

    override fun onDestroy() {
        // Detaches the bike callback from the list in the current settings value, not from the one
        // captured by unregisterCallABikeListCallback.
        activeTourStateMediator?.onDestroy()
        screen.viewModel.bikeSectionSettings
            .value
            ?.bikeItems
            ?.removeOnListChangedCallback(onCallABikeListChanged)

        // Restores the shared map buttons and clears every map listener this mediator set. This
        // also clears the callout navigation listener, so later screens get no callbacks from
        // here.
        mapController.buttonsController.restoreDefaultState()
        mapController.markersController.poisLayerController.onMarkerClickListener = null

        callABikeLayerController.onMarkerClickListener = null
        callABikeLayerController.onMapClickListener = null
        mapController.callABikeCallOutController.onNavigationClickListener = null

        mapController.onMapCenteredOnUserListener = null

        screen.viewModel.mRouteElements.removeOnListChangedCallback(onRouteStationItemsChanged)
        screen.viewModel.mTourImages.removeOnListChangedCallback(onImageItemsChanged)

        // super.onDestroy runs last, after this mediator's own cleanup.
        super.onDestroy()
    }

    //region tracking
    private fun trackFavoriteSelection(newValue: Boolean) {
        // Nothing is sent until a tour is loaded and the mapper returns parameters. The new value
        // picks AddFavorite or RemoveFavorite.
        tour?.let {
            TrackingParameterMapper.toTrackingParameters(it)?.let { trackingParameters ->
                trackingService.trackEvent(
                    if (newValue) TourDetailTrackingEvents.AddFavorite(trackingParameters)
                    else TourDetailTrackingEvents.RemoveFavorite(trackingParameters)
                )
            }
        }
    }

    private fun trackImageClicked() {
        trackWithData(TourDetailTrackingEvents::ZoomImage)
    }

    private fun trackSharing() {
        trackWithData(TourDetailTrackingEvents::Share)
    }

    private fun trackWeatherClick() {
        trackWithData(TourDetailTrackingEvents::Weather)
    }

    private fun trackPoiSelectedFromRoute(selectedPoiName: String) {
        // Wraps the selected POI name together with the tour parameters, because ShowPoi takes
        // both.
        trackWithData { TourDetailTrackingEvents.ShowPoi(selectedPoiName, it) }
    }

    private fun trackMapCenteredOnUser() {
        trackWithData(TourDetailMapTrackingEvents::ShowCurrentLocation)
    }

    private fun trackMapCenteredOnTour() {
        trackWithData(TourDetailMapTrackingEvents::ShowFullTour)
    }

    /**
     * Shared path for tour-level events. It builds parameters from `tour` and sends the event from
     * eventCreator, and sends nothing when there is no tour or the mapper returns null.
     */
    private fun trackWithData(eventCreator: (trackingParameters: TrackingParameters) -> TrackingEvent) {
        tour?.let {
            TrackingParameterMapper.toTrackingParameters(it)?.let { trackingParameters ->
                trackingService.trackEvent(eventCreator(trackingParameters))
            }
        }
    }
    //endregion

    private fun getType(tourItem: TourDetailItem): TourType? =
        tourItem.tourTypeName.takeIf { !it.isNullOrEmpty() }
            ?.let { tourTypeName -> TourType.getTourType(tourItem.tourTypeKey) }
}
