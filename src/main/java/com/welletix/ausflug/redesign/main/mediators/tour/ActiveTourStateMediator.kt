/*
 * Drives the map and the fragment while a tour is active. On construction it shows the routing
 * button, with a one-time delayed coach hint, adds nearby non-tour POIs as markers, and hooks up
 * the fragment's "next POI" and "POI details" actions. Pressing routing loads the tour's segments
 * off the main thread. No segments is only logged, one segment starts navigation directly, and
 * several hand off to ActiveTourRoutingSelectionMediator, whose callback comes back into
 * moveToNextMediator. targetIndex and targetPoi remember the last segment navigated, so "next" can
 * move on from it.
 */
package com.welletix.ausflug.redesign.main.mediators.tour

import com.welletix.ausflug.R
import com.welletix.ausflug.logic.PoiProvider
import com.welletix.ausflug.logic.RoutingProvider
import com.welletix.ausflug.logic.model.RoutingSegment
import com.welletix.ausflug.presenter.model.TourDetailItem
import com.welletix.ausflug.presenter.model.TourPoiItem
import com.welletix.ausflug.redesign.main.controllers.MapController
import com.welletix.ausflug.redesign.main.controllers.SlidingPanelController
import com.welletix.ausflug.redesign.main.mediators.ScreenMediator
import com.welletix.ausflug.redesign.main.navigation.SlidingPanelNavigator
import com.welletix.ausflug.redesign.tracking.TrackingParameterMapper
import com.welletix.ausflug.redesign.tracking.TrackingService
import com.welletix.ausflug.redesign.tracking.events.ActiveTourTrackingEvents
import com.welletix.ausflug.redesign.utils.extensions.toPoiMarkerInfo
import com.welletix.ausflug.ui.fragments.tour_details.TourDetailInfoFragment
import com.welletix.ausflug.utils.DistanceUtils
import com.welletix.ausflug.utils.LocationProvider
import com.welletix.ausflug.utils.Session
import com.welletix.ausflug.utils.extensions.routingProfile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Wait before the routing coach hint appears.
 */
private const val MARK_COACH_ANIM_DELAY_MS = 5000L

class ActiveTourStateMediator(
        private val screen: TourDetailInfoFragment,
        internal val mapController: MapController,
        private val slidingPanelController: SlidingPanelController,
        internal val tour: TourDetailItem,
        private val navigator: SlidingPanelNavigator,
        private val trackingService: TrackingService
) : ScreenMediator() {

    internal val routingProfile = tour.routingProfile

    /**
     * Kept so that a second press on routing cancels a load still in flight before starting a new
     * one.
     */
    private var segmentLoadJob: Job? = null

    /**
     * Stays empty until the first routing load, so the "next POI" action does nothing before that.
     */
    internal var allSegments = emptyList<RoutingSegment>()
    private var selectedRoutingSegment: RoutingSegment? = null
    private var activeTourRoutingSelectionMediator: ActiveTourRoutingSelectionMediator? = null

    private var targetPoi: TourPoiItem? = null
    /**
     * -1 means no segment has been navigated yet, so the first "next" gives (-1 + 1) % size = 0.
     */
    private var targetIndex = -1

    override fun onDestroy() {
        // The nested selection mediator, if any, is torn down first so that it restores the map
        // state it changed.
        activeTourRoutingSelectionMediator?.onDestroy()
        screen.run {
            setOnNavigateToNextPoiClick(null)
            setOnNavigateToShowPoiDetails(null)
        }
        super.onDestroy()
    }

    init {
        initRoutingButton()
        scope.launch {
            showAroundMe()
        }
        screen.run {
            setOnNavigateToNextPoiClick {
                // Cycle to the segment following the current target
                if (allSegments.isEmpty()) return@setOnNavigateToNextPoiClick
                // The index wraps around: with 3 segments and targetIndex 2, the next index is 0.
                // The lookup goes by segment.index, not list position. If no segment has that
                // index, nothing changes.
                val nextIndex = (targetIndex + 1) % allSegments.size
                allSegments.firstOrNull { it.index == nextIndex }?.let {
                    targetIndex = nextIndex
                    startSegmentNavigation(it)
                }
            }
            setOnNavigateToShowPoiDetails {
                targetPoi?.run {
                    navigator.navigateToPoiDetails(id)
                }
            }
        }
    }

    /**
     * This is called again after a selection ends, to put back the normal routing click handler,
     * because the nested mediator's onDestroy only resets the icon.
     */
    private fun initRoutingButton() {
        mapController.buttonsController.run {
            setRoutingButtonVisibility(true)
            if (!Session.getInstance().wasRoutingCoachMarkShown()) {
                scope.launch {
                    delay(MARK_COACH_ANIM_DELAY_MS)
                    showCoach(R.string.active_tour_routing_hint_title,
                        R.string.active_tour_routing_hint_message)
                    // The flag is set only after the hint has been shown, that is, after the
                    // delay.
                    Session.getInstance().setRoutingCoachMarkShown(true)
                }
            }
            // The token is read once and captured by the click handler.
            val accessToken = screen.getString(R.string.mapbox_access_token)
            setRoutingButtonClickListener {
                segmentLoadJob?.cancel()
                segmentLoadJob = scope.launch {
                    initiateRouting(tour.id, accessToken)
                }
            }
        }
    }

    /**
     * The POI query runs on the Default dispatcher. Markers are added on Main because they touch
     * the map. Without a known location it uses the provider's default location, padded by 100 km
     * to form the bounds.
     */
    private suspend fun showAroundMe() {
        withContext(Dispatchers.Default) {
            val locationProvider = LocationProvider.getInstance()
            val middlePoint = locationProvider.lastKnownLocationAsLatLng
                ?: locationProvider.defaultLocationAsLatLng
            val bounds = DistanceUtils.addKilometerPaddingToLatLng(middlePoint, 100.0)
            val pois = PoiProvider.getInstance()
                .getFilteredRandomPoisForBounds(true, bounds, middlePoint, 0)
            // Leave out POIs that already belong to the tour
            val markers = pois.asSequence()
                .filterNot { poi -> tour.pois.any { it.id == poi.id } }
                .mapNotNull { it.toPoiMarkerInfo() }
                .toList()

            withContext(Dispatchers.Main) {
                mapController.markersController.poisLayerController.addMarkers(markers)
            }
        }
    }

    internal suspend fun initiateRouting(tourId: Long, accessToken: String) =
        withContext(Dispatchers.IO) {
            // The segments are fetched on IO and assigned before switching to Main, so the "next
            // POI" handler sees the new list.
            allSegments = RoutingProvider.getInstance()
                .getAllSegments(tourId, accessToken, routingProfile)
            withContext(Dispatchers.Main) {
                when (allSegments.size) {
                    0 -> Timber.d("No segments to route to")
                    1 -> startSegmentNavigation(allSegments.first())
                    else -> startSegmentSelection(allSegments)
                }
            }
        }

    internal fun startSegmentSelection(segments: List<RoutingSegment>) {
        mapController.buttonsController.run {
            setRoutingButtonClickListener {
                initRoutingButton()
            }
        }

        // The nested mediator reports through moveToNextMediator, with null when the user
        // cancelled.
        activeTourRoutingSelectionMediator = ActiveTourRoutingSelectionMediator(
            screen.requireContext(),
            mapController,
            slidingPanelController,
            segments,
            tour,
            ::moveToNextMediator
        )
    }

    private fun moveToNextMediator(segment: RoutingSegment?) {
        // A null segment means the user cancelled, so nothing is navigated, but the routing button
        // is restored in either case.
        segment?.run { startSegmentNavigation(this) }

        initRoutingButton()

    }

    internal fun startSegmentNavigation(segment: RoutingSegment) {
        trackNavigationStarted();
        selectedRoutingSegment = segment
        // The target POI is matched by name against the segment's end. If no tour POI matches, the
        // details action does nothing.
        targetPoi = tour.pois.firstOrNull { it.name == segment.endPoiName }
        targetIndex = segment.index

        // The route is passed to the fragment as JSON together with the tour's routing profile.
        screen.startSegmentNavigation(segment.directionsRoute.toJson(), routingProfile)
    }

    private fun trackNavigationStarted() {
        trackingService.trackEvent(
                ActiveTourTrackingEvents.TurnByTurnStart(
                        TrackingParameterMapper.toTrackingParameters(tour)
                )
        )
    }

}
