/*
 * Connects the all-tours screen to the shared map, search, sliding panel, bottom navigation and
 * tracking. When it is built, it clears the map and copies the view model's observable tour list
 * onto map markers and lines through a list-changed callback. While each tour is turned into
 * markers, it also gets click, weather and favorite handlers. All map updates go through the
 * single toursJob, so full redraws, insertions and removals are applied in the order they arrive.
 * Info banners load in the background and show only when active, and onDestroy detaches the list
 * callback and the listeners set up at construction.
 */
package com.welletix.ausflug.redesign.main.mediators.tour

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.view.isGone
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.welletix.ausflug.R
import com.welletix.ausflug.logic.InfoBannerProvider
import com.welletix.ausflug.logic.filter.TourFilterHandler
import com.welletix.ausflug.presenter.model.TourItem
import com.welletix.ausflug.redesign.main.controllers.BottomNavigationController
import com.welletix.ausflug.redesign.main.controllers.MapController
import com.welletix.ausflug.redesign.main.controllers.MapLinesController
import com.welletix.ausflug.redesign.main.controllers.MapMarkersController
import com.welletix.ausflug.redesign.main.controllers.SearchViewController
import com.welletix.ausflug.redesign.main.controllers.SlidingPanelController
import com.welletix.ausflug.redesign.main.mediators.FragmentScreenMediator
import com.welletix.ausflug.redesign.main.mediators.SearchMediator
import com.welletix.ausflug.redesign.main.mediators.filter.SearchInThisAreaMediator
import com.welletix.ausflug.redesign.main.mediators.handleMapCameraState
import com.welletix.ausflug.redesign.main.mediators.handleSlidingPanelState
import com.welletix.ausflug.redesign.main.navigation.SlidingPanelNavigator
import com.welletix.ausflug.redesign.main.ui.InfoBannerView
import com.welletix.ausflug.redesign.tracking.TrackingParameterMapper
import com.welletix.ausflug.redesign.tracking.TrackingService
import com.welletix.ausflug.redesign.tracking.events.ScreenTrackingEvents
import com.welletix.ausflug.redesign.tracking.events.TourListMapTrackingEvents
import com.welletix.ausflug.redesign.tracking.events.TourListTrackingEvents
import com.welletix.ausflug.redesign.tracking.trackEventWithTour
import com.welletix.ausflug.redesign.utils.OnListChangedCallbackAdapter
import com.welletix.ausflug.redesign.utils.extensions.getId
import com.welletix.ausflug.redesign.utils.extensions.toLineInfo
import com.welletix.ausflug.redesign.utils.extensions.toSymbolMarker
import com.welletix.ausflug.redesign.utils.extensions.toTourMarker
import com.welletix.ausflug.redesign.utils.extensions.toggleFavorite
import com.welletix.ausflug.ui.fragments.all_tours.AllToursFragment
import com.welletix.ausflug.utils.LocationProvider
import com.welletix.ausflug.utils.enums.InfoBannerType
import com.mapbox.mapboxsdk.camera.CameraPosition
import com.mapbox.mapboxsdk.maps.MapboxMap

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TourListScreenMediator(
    screen: AllToursFragment,
    private val navigator: SlidingPanelNavigator,
    private val mapController: MapController,
    searchViewController: SearchViewController,
    slidingPanelController: SlidingPanelController,
    private val bottomNavigationController: BottomNavigationController,
    private val trackingService: TrackingService
) : FragmentScreenMediator<AllToursFragment>(screen) {

    /**
     * Built during construction with requireContext, so the fragment must already be attached when
     * this mediator is created.
     */
    private val searchInThisAreaMediator = SearchInThisAreaMediator(
        screen.requireContext(),
        mapController,
        TourFilterHandler,
        slidingPanelController
    )
    private val searchMediator = SearchMediator(
        TourFilterHandler,
        searchViewController
    )
    /**
     * Kept as a field so onDestroy can unregister the exact instance that was registered in init.
     */
    private val onToursChangedCallback: OnListChangedCallbackAdapter<TourItem>

    /**
     * The most recent map-update job; each new update reads it before replacing it, so it can
     * cancel or wait on it.
     */
    private var toursJob: Job? = null

    init {
        // Resets the filter view model to the first tab whenever this mediator is created.
        screen.filtersViewModel.activeTabId = 0

        screen.lifecycle.addObserver(object : LifecycleObserver {

            @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
            fun onResume() = searchMediator.onResume()

            @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
            fun onPause() = searchMediator.onPause()
        })

        // Starts from empty layers so the initial onChanged call below draws only this screen's
        // tours.
        mapController.clearAllLayers()
        // Tracking is launched in the background while navigation to the details screen happens at
        // once.
        mapController.markersController.toursLayerController.onMarkerClickListener = { id ->
            trackTourClickedFromMap(tourId = id.toLong())
            navigator.navigateToTourDetails(tourId = id.toLong())
        }
        // A full change redraws everything, a removed range is deleted by tour id, and an inserted
        // range is added without clearing the map; each handler receives a toList snapshot.
        onToursChangedCallback =
            OnListChangedCallbackAdapter(screen.viewModel.mItems,
                onChanged = { addToursToTheMap(it.toList(), clearMap = true) },
                onItemRangeRemoved = { removeToursFromTheMap(it.toList()) },
                onItemRangeInserted = { addToursToTheMap(it.toList(), clearMap = false) }
            ).also {
                screen.viewModel.mItems.addOnListChangedCallback(it)
                // Registering only reports later changes, so onChanged is called once by hand to
                // draw tours that are already in the list.
                it.onChanged(screen.viewModel.mItems)
            }

        // Reselecting the current bottom tab scrolls the tour list back to its start.
        bottomNavigationController.onTabReselectedListener = { screen.resetScrollPosition() }

        handleSlidingPanelState(
            slidingPanelController,
            SlidingPanelController.Anchor.MIDDLE,
        ) {
            // The camera is positioned from this callback, with the panel's MIDDLE anchor passed
            // above.
            setUpMapCamera()
        }

        loadInfoBannerData()

        trackingService.trackScreen(event = ScreenTrackingEvents.Recommendations())
    }

    /**
     * The lambda returns the camera to use. A known location wins, at zoom 13. Otherwise the
     * default bounds are fitted with each current padding value truncated to Int and increased by
     * 70, so padding [0, 0, 0, 300.5] becomes [70, 70, 70, 370]. If there is no padding or no
     * fitted camera, the current position is kept.
     */
    private fun setUpMapCamera() {
        handleMapCameraState(mapController) { map: MapboxMap ->
            val currentCameraPosition = map.cameraPosition
            val lastKnownLocation = LocationProvider.getInstance().lastKnownLocationAsLatLng

            // Without a known location, fit the default bounds with extra padding
            (lastKnownLocation?.let {
                CameraPosition.Builder()
                    .target(it)
                    .zoom(13.0)
                    .build()
            } ?: run {
                currentCameraPosition.padding?.map { pad ->
                    pad.toInt() + 70
                }?.toIntArray()?.let { padding ->
                    map.getCameraForLatLngBounds(MapController.DEFAULT_MAP_BOUNDS, padding)
                }
            }) ?: currentCameraPosition
        }
    }

    private fun loadInfoBannerData() {
        // Uses view!!, so this must run only after the fragment's view exists.
        screen.view!!.findViewById<LinearLayout>(R.id.info_banner_container).run {
            // Clearing first keeps repeated calls from stacking duplicate banners.
            removeAllViews()
            // Banner order follows these calls, because each placeholder view is added at once,
            // before any data finishes loading.
            addInfoBanner(this, InfoBannerType.COVID)
            addInfoBanner(this, InfoBannerType.SURVEY)
        }
    }

    private fun addInfoBanner(containerView: LinearLayout, type: InfoBannerType) {
        val infoBannerView = InfoBannerView(screen.requireContext())
        // The view starts hidden and is added right away, which keeps its slot in the container no
        // matter which load finishes first.
        infoBannerView.visibility = View.GONE
        containerView.addView(infoBannerView)

        scope.launch {
            // With no banner data, the placeholder simply stays hidden.
            val bannerData = InfoBannerProvider.loadBannerData(type) ?: return@launch

            withContext(Dispatchers.Main) {
                if (bannerData.isActive) {
                    infoBannerView.setType(type)
                    infoBannerView.setTitle(bannerData.title)
                    infoBannerView.setMessage(bannerData.text)

                    // With no link, the "more" button is hidden. With a link, tapping it opens the
                    // link through an ACTION_VIEW intent.
                    if (bannerData.link == null) infoBannerView.moreButtonVisible = false
                    else {
                        infoBannerView.moreButtonVisible = true
                        infoBannerView.findViewById<TextView>(R.id.more_info_btn)
                            .setOnClickListener {
                                val intent = Intent(Intent.ACTION_VIEW)
                                intent.data = Uri.parse(bannerData.link)
                                screen.startActivity(intent)
                            }
                    }
                }
                // Runs for both outcomes, so an inactive banner stays gone and an active one
                // becomes visible after it is filled.
                infoBannerView.isGone = !bannerData.isActive
            }
        }

    }

    /**
     * Detaches what init and addToursToTheMap attached, including the handlers set on each tour
     * item, before the base class finishes teardown.
     */
    override fun onDestroy() {
        mapController.buttonsController.restoreDefaultState()
        screen.viewModel.mItems.apply {
            removeOnListChangedCallback(onToursChangedCallback)
            forEach { it.cleanListeners() }
        }
        mapController.markersController.toursLayerController.onMarkerClickListener = null
        bottomNavigationController.onTabReselectedListener = null

        searchInThisAreaMediator.onDestroy()
        searchMediator.onDestroy()

        super.onDestroy()
    }

    private fun addToursToTheMap(tours: List<TourItem>?, clearMap: Boolean) {
        // Returns without drawing when the fragment has no context.
        val context = screen.context ?: return

        // A full change cancels any earlier build, while an insertion waits for it. A slower
        // earlier job could otherwise finish last and draw a stale list over a newer one.
        val previousJob = toursJob
        if (clearMap) previousJob?.cancel()
        toursJob = scope.launch(Dispatchers.Default) {
            if (!clearMap) previousJob?.join()
            // Markers and lines are built on Dispatchers.Default and applied to the map on Main.
            val tourMarkers = mutableListOf<MapMarkersController.MarkerInfo.Tour>()
            val symbolMarkers = mutableListOf<MapMarkersController.MarkerInfo.Modality>()
            val linesInfo = mutableListOf<MapLinesController.LineInfo>()

            // Each tour yields at most one tour marker. Each of its track items yields at most one
            // symbol marker and always exactly one line. A null list builds nothing, but clearMap
            // still empties the map.
            tours?.forEach { tourItem ->
                tourItem.toTourMarker()?.apply { tourMarkers.add(this) }
                tourItem.mTour.trackItems.forEach { trackItem ->
                    trackItem.toSymbolMarker(tourItem.getId())?.apply { symbolMarkers.add(this) }
                    linesInfo.add(trackItem.toLineInfo(context, tourItem.getId()))
                }

                // Item handlers are attached here, so every tour that reaches the map also has its
                // list click handlers.
                tourItem.setOnClickListener {
                    trackClick(tourItem)
                    navigator.navigateToTourDetails(tourItem.mTour.id)
                }

                tourItem.setOnWeatherClickListener {
                    trackClickWeather(tourItem)
                    navigator.navigateToTourWeatherDetails(tourItem.mTour.id)
                }

                tourItem.setOnFavoriteClickListener {
                    // Tracking runs before the toggle, so it reads the favorite state from before
                    // the change.
                    trackFavorite(tourItem)
                    scope.launch(Dispatchers.Default) {
                        tourItem.toggleFavorite()
                    }
                }
            }

            withContext(Dispatchers.Main) {
                mapController.apply {
                    // Clearing happens in the same Main block as the adds, so the old markers are
                    // replaced in one step.
                    if (clearMap) {
                        markersController.clearAllLayers()
                        linesController.clearAllLines()
                    }
                    markersController.apply {
                        toursLayerController.addMarkers(tourMarkers)
                        modalityLayerController.addMarkers(symbolMarkers)
                    }
                    linesController.addLines(linesInfo)
                }
            }
        }
    }

    /**
     * Collects tour ids and removes the matching tour markers, modality markers and lines. A null
     * list does nothing.
     */
    private fun removeToursFromTheMap(tours: List<TourItem>?) {
        tours?.map { it.getId() }?.let { toursIds ->
            val previousJob = toursJob
            toursJob = scope.launch(Dispatchers.Main) {
                // A removal waits for earlier jobs instead of cancelling them; otherwise a pending
                // add could later restore markers that were meant to be removed.
                previousJob?.join()
                mapController.apply {
                    markersController.toursLayerController.removeMarkers(toursIds)
                    markersController.modalityLayerController.removeMarkers(toursIds)
                    linesController.removeLines(toursIds)
                }
            }
        }
    }

    private fun trackClick(tourItem: TourItem) {
        // A tour item without mTour sends no event. The same holds for the weather and favorite
        // tracking below.
        tourItem.mTour?.let {
            trackingService.trackEvent(
                TourListTrackingEvents.ListClick(
                    parameters = TrackingParameterMapper.toTrackingParameters(tour = it)
                )
            )
        }
    }

    private fun trackClickWeather(tourItem: TourItem) {
        tourItem.mTour?.let {
            trackingService.trackEvent(
                TourListTrackingEvents.Weather(
                    parameters = TrackingParameterMapper.toTrackingParameters(tour = it)
                )
            )
        }
    }

    private fun trackFavorite(tourItem: TourItem) {
        tourItem.mTour?.let {
            val trackingParameters = TrackingParameterMapper.toTrackingParameters(tour = it)
            // Reads the state before toggleFavorite runs, so a tour that is not yet a favorite
            // logs AddFavorite and one that is a favorite logs RemoveFavorite.
            val event = if (!tourItem.mIsFavorite.get()) {
                TourListTrackingEvents.AddFavorite(
                    parameters = trackingParameters
                )
            } else {
                TourListTrackingEvents.RemoveFavorite(
                    parameters = trackingParameters
                )
            }
            trackingService.trackEvent(event)
        }
    }

    /**
     * Runs in scope so a marker click is not held up. The event is built from the value
     * trackEventWithTour passes to the lambda for this id.
     */
    private fun trackTourClickedFromMap(tourId: Long) {
        scope.launch {
            trackingService.trackEventWithTour(tourId) {
                TourListMapTrackingEvents.TourClick(it)
            }
        }
    }
}
