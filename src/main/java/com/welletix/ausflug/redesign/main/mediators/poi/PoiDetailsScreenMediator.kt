/*
 * Connects a POI details screen to the shared map, search view, sliding panel and tracking
 * service. On construction it enables search from the screen's flag, subscribes to the view
 * model's POI and event streams on the screen's view lifecycle, and wires the back button to the
 * navigator. Each non-null POI emission redraws the map with one selected marker, rebinds the map
 * and detail buttons to that POI, and records a screen view unless the screen is already marked as
 * tracked. The event observers read the current POI and drop the event when none is loaded.
 * onDestroy detaches the listeners it installed and restores the map buttons before delegating to
 * the superclass.
 */
package com.welletix.ausflug.redesign.main.mediators.poi

import com.welletix.ausflug.presenter.model.PoiDetailItem
import com.welletix.ausflug.redesign.main.controllers.MapController
import com.welletix.ausflug.redesign.main.controllers.SearchViewController
import com.welletix.ausflug.redesign.main.controllers.SlidingPanelController
import com.welletix.ausflug.redesign.main.mediators.FragmentScreenMediator
import com.welletix.ausflug.redesign.main.mediators.handleMapCameraState
import com.welletix.ausflug.redesign.main.mediators.handleSlidingPanelState
import com.welletix.ausflug.redesign.main.navigation.SlidingPanelNavigator
import com.welletix.ausflug.redesign.tracking.TrackingParameterMapper
import com.welletix.ausflug.redesign.tracking.TrackingService
import com.welletix.ausflug.redesign.tracking.events.PoiDetailMapTrackingEvents
import com.welletix.ausflug.redesign.tracking.events.PoiDetailTrackingEvents
import com.welletix.ausflug.redesign.tracking.events.ScreenTrackingEvents
import com.welletix.ausflug.redesign.utils.extensions.toPoiMarkerInfo
import com.welletix.ausflug.redesign.utils.extensions.updateCenterButtonState
import com.welletix.ausflug.ui.fragments.poi_details.PoiDetailInfoFragment
import com.welletix.ausflug.ui.fragments.poi_details.PoiDetailInfoViewModel
import com.mapbox.mapboxsdk.camera.CameraPosition
import com.mapbox.mapboxsdk.geometry.LatLng

/**
 * Mediator for the `PoiDetailInfoFragment` screen.
 *
 * Observes the POI of the screen's view model, shows it on the map, wires up the map and
 * detail buttons and tracks the user's interactions.
 *
 * @param screen the POI details screen this mediator is attached to
 */
class PoiDetailsScreenMediator(
    screen: PoiDetailInfoFragment,
    private val navigator: SlidingPanelNavigator,
    private val mapController: MapController,
    searchViewController: SearchViewController,
    private val slidingPanelController: SlidingPanelController,
    private val trackingService: TrackingService
) : FragmentScreenMediator<PoiDetailInfoFragment>(screen) {
    /**
     * Every observer uses screen.viewLifecycleOwner, so this mediator has to be constructed while
     * the fragment has a view; the Fragment API throws when the view lifecycle owner is read
     * without one.
     */
    init {
        searchViewController.setSearchEnabled(screen.isSearchResult)

        observePoiChanges()
        observeFavoriteToggled()
        observePoiShared()
        observeAddressSelected()

        screen.setBackButtonClickListener {
            navigator.back()
        }
    }

    private fun observePoiChanges() {
        // Runs on every POI emission, and each run replaces the map and detail listeners, so their
        // closures always capture the latest POI rather than the first one.
        screen.viewModel.mPoi.observe(screen.viewLifecycleOwner) { poi ->
            if (poi != null) {
                showPoiDetailsOnMap(poi)
                setupMapButtons(poi)
                setupPoiDetailsButtons(poi)

                // The screen is marked as tracked before the event is sent, so later POI emissions
                // for the same screen do not record a second screen view.
                if (!screen.isTracked) {
                    screen.setWasTracked()
                    val trackingParameters = TrackingParameterMapper.toTrackingParameters(poi)
                    trackingService.trackScreen(
                        ScreenTrackingEvents.PoiDetails(
                            trackingParameters
                        )
                    )
                }
            }
        }
    }

    private fun observeFavoriteToggled() {
        screen.viewModel.favoriteToggledEvent.observe(screen.viewLifecycleOwner) { isAdded ->
            val poi = screen.viewModel.mPoi.value ?: return@observe
            // A null payload is treated as a removal, so it sends RemoveFavorite.
            trackFavoriteSelection(isAdded == true, poi)
        }
    }

    private fun observePoiShared() {
        screen.viewModel.shareEvent.observe(screen.viewLifecycleOwner) { _: Unit? ->
            val poi = screen.viewModel.mPoi.value ?: return@observe
            trackSharing(poi)
        }
    }

    private fun observeAddressSelected() {
        screen.viewModel.addressSelectedEvent.observe(screen.viewLifecycleOwner) { _: Unit? ->
            val poi = screen.viewModel.mPoi.value ?: return@observe
            trackAddressSelected(poi)
        }
    }

    /**
     * The map controller and view model hold lambdas that capture this mediator and its POI.
     * Clearing them stops later map or button events from tracking or navigating for a destroyed
     * screen.
     */
    override fun onDestroy() {
        mapController.onMapCenteredOnUserListener = null
        mapController.buttonsController.restoreDefaultState()

        screen.viewModel.setOnNavigateToWeatherDetailsListener(null)
        screen.viewModel.setOnNavigateToTourDetailsListener(null)

        super.onDestroy()
    }

    private fun showPoiDetailsOnMap(poi: PoiDetailItem) {
        // Layers are cleared first so that only this POI's marker is left on the map.
        mapController.clearAllLayers()
        mapController.markersController.poisLayerController.apply {
            val marker = poi.toPoiMarkerInfo()
            addMarker(marker)
            setMarkerSelected(marker.id, true)
        }

        // Centering is handed over as a lambda to handleSlidingPanelState rather than being run
        // directly here.
        handleSlidingPanelState(slidingPanelController) { centerOnPoi(poi) }
    }

    private fun setupPoiDetailsButtons(poi: PoiDetailItem) {
        screen.viewModel.apply {
            setOnNavigateToWeatherDetailsListener {
                trackShowWeather(poi)
                // Weather navigation is keyed by the POI's id, while tour navigation below uses
                // the tour id supplied by the view model.
                navigator.navigateToPoiWeatherDetails(poi.id)
            }

            setOnNavigateToTourDetailsListener(object :
                PoiDetailInfoViewModel.OnTourDetailsClickListener {
                override fun navigateToTourDetails(tourId: Long) {
                    trackNearbyTourSelected(poi)
                    navigator.navigateToTourDetails(tourId)
                }
            })
        }
    }

    private fun setupMapButtons(poi: PoiDetailItem) {
        // This is a local flag captured by the click lambda. Because it starts as false on every
        // POI emission, each new POI resets the toggle: the first click sets it to true and
        // centers on the user, and the second sets it to false and recenters on the POI.
        var centeredOnUser = false

        mapController.onMapCenteredOnUserListener = {
            trackMapCenteredOnUser(poi)
        }

        mapController.buttonsController.apply {
            // The center button toggles between centering on the user and on the POI
            setCenterButtonClickListener {
                centeredOnUser = !centeredOnUser

                if (centeredOnUser) {
                    mapController.centerMapOnUser()
                    // The listener is invoked explicitly so that a button press is tracked through
                    // the same callback that was set above.
                    mapController.onMapCenteredOnUserListener?.invoke()
                } else {
                    trackMapCenteredOnPoi(poi)
                    centerOnPoi(poi)
                }
                // The button's appearance is refreshed after every toggle so that it matches the
                // new flag.
                updateCenterButtonState(centeredOnUser)
            }
            // Sets the button to its initial non-user state before any click happens.
            updateCenterButtonState(centeredOnUser)

            // The routing button is shown here; onDestroy restores the buttons controller to its
            // default state.
            setRoutingButtonVisibility(true)
            setRoutingButtonClickListener {
                trackPlanRoute(poi)
                screen.viewModel.planRoute()
            }
        }
    }

    private fun centerOnPoi(poi: PoiDetailItem) {
        // The camera position is built inside a lambda passed to handleMapCameraState, at the
        // POI's coordinates with a fixed zoom of 15.0.
        handleMapCameraState(mapController) {
            CameraPosition.Builder()
                .target(LatLng(poi.latitude, poi.longitude))
                .zoom(15.0)
                .build()
        }
    }

    /**
     * Each tracking helper converts the POI to tracking parameters on every call and sends exactly
     * one event; for the favorite event, the boolean chooses between AddFavorite and
     * RemoveFavorite.
     */
    private fun trackFavoriteSelection(isAdded: Boolean, poi: PoiDetailItem) {
        val trackingParameters = TrackingParameterMapper.toTrackingParameters(poi)
        if (isAdded) {
            trackingService.trackEvent(PoiDetailTrackingEvents.AddFavorite(trackingParameters))
        } else {
            trackingService.trackEvent(PoiDetailTrackingEvents.RemoveFavorite(trackingParameters))
        }
    }

    private fun trackShowWeather(poi: PoiDetailItem) {
        val trackingParameters = TrackingParameterMapper.toTrackingParameters(poi)
        trackingService.trackEvent(PoiDetailTrackingEvents.Weather(trackingParameters))
    }

    private fun trackSharing(poi: PoiDetailItem) {
        val trackingParameters = TrackingParameterMapper.toTrackingParameters(poi)
        trackingService.trackEvent(PoiDetailTrackingEvents.Share(trackingParameters))
    }

    private fun trackAddressSelected(poi: PoiDetailItem) {
        val trackingParameters = TrackingParameterMapper.toTrackingParameters(poi)
        trackingService.trackEvent(PoiDetailTrackingEvents.Address(trackingParameters))
    }

    private fun trackMapCenteredOnUser(poi: PoiDetailItem) {
        val trackingParameters = TrackingParameterMapper.toTrackingParameters(poi)
        trackingService.trackEvent(PoiDetailMapTrackingEvents.ShowCurrentLocation(trackingParameters))
    }

    private fun trackMapCenteredOnPoi(poi: PoiDetailItem) {
        val trackingParameters = TrackingParameterMapper.toTrackingParameters(poi)
        trackingService.trackEvent(PoiDetailMapTrackingEvents.ShowPoi(trackingParameters))
    }

    private fun trackPlanRoute(poi: PoiDetailItem) {
        val trackingParameters = TrackingParameterMapper.toTrackingParameters(poi)
        trackingService.trackEvent(PoiDetailMapTrackingEvents.PlanRoute(trackingParameters))
    }

    private fun trackNearbyTourSelected(poi: PoiDetailItem) {
        val trackingParameters = TrackingParameterMapper.toTrackingParameters(poi)
        trackingService.trackEvent(PoiDetailTrackingEvents.ToursCloseBy(trackingParameters))
    }
}
