/*
 * Coordinates the main screen's map, sliding panel, search view, bottom navigation and filters,
 * and keeps one sub-mediator for whichever fragment the sliding-panel navigator is showing.
 * Screen-change events from the navigator go through handleNewScreen, which picks a factory by
 * fragment type, destroys the previous sub-mediator and builds the new one. Screen-destroyed
 * events tear down the current sub-mediator only when it belongs to that fragment. The panel
 * offset is turned into map bottom padding on each change. At creation the next planned tour is
 * looked up off the main thread and its details are opened when it is planned for today.
 */
package com.welletix.ausflug.redesign.main.mediators.main

import android.content.Context

import androidx.fragment.app.Fragment

import com.welletix.ausflug.R
import com.welletix.ausflug.logic.TourProvider
import com.welletix.ausflug.redesign.main.controllers.BottomNavigationController
import com.welletix.ausflug.redesign.main.controllers.MapController
import com.welletix.ausflug.redesign.main.controllers.SearchViewController
import com.welletix.ausflug.redesign.main.controllers.SlidingPanelController
import com.welletix.ausflug.redesign.main.mediators.FragmentScreenMediator
import com.welletix.ausflug.redesign.main.mediators.ScreenMediator
import com.welletix.ausflug.redesign.main.navigation.SlidingPanelNavigator
import com.welletix.ausflug.redesign.main.ui.favorites.FavoritesFragment
import com.welletix.ausflug.redesign.main.ui.filters.FilterFragment
import com.welletix.ausflug.redesign.main.ui.filters.FiltersControls
import com.welletix.ausflug.redesign.tracking.TrackingService
import com.welletix.ausflug.redesign.utils.extensions.isPlannedForToday
import com.welletix.ausflug.ui.fragments.all_tours.AllToursFragment
import com.welletix.ausflug.ui.fragments.poi_details.PoiDetailInfoFragment
import com.welletix.ausflug.ui.fragments.poi_list.AllPoisListFragment
import com.welletix.ausflug.ui.fragments.tour_details.TourDetailInfoFragment
import com.welletix.ausflug.ui.fragments.weather_detail.WeatherDetailFragment

import de.appsfactory.mvplib.injection.MVPInjector

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MainScreenMediator(
    context: Context,
    private val mapController: MapController,
    private val slidingPanelController: SlidingPanelController,
    private val searchViewController: SearchViewController,
    private val bottomNavigationController: BottomNavigationController,
    private val filtersControls: FiltersControls,
    private val navigator: SlidingPanelNavigator,
    private val trackingService: TrackingService
) : ScreenMediator() {

    /**
     * Pixel size of the panel's corner radius, added to every bottom padding passed to the map so
     * the padding also covers the rounded strip where the panel overlaps the map.
     */
    private val bottomSheetMapOverlap: Int =
        context.resources.getDimensionPixelOffset(R.dimen.sliding_panel_corner_radius)

    /**
     * Sub-mediator of the fragment currently shown in the panel. It is null until a recognized
     * screen appears and again after that fragment is destroyed.
     */
    private var currentSlidingScreenMediator: FragmentScreenMediator<out Fragment>? = null

    init {
        MVPInjector.inject(context, this)
        navigator.setOnScreenChangedListener { handleNewScreen(it) }
        // The identity check matters because a destroy event can arrive for a fragment whose
        // mediator was already replaced. Clearing in that case would discard the mediator of the
        // screen now shown.
        navigator.setOnScreenDestroyedListener {
            currentSlidingScreenMediator?.apply {
                if (this.screen == it) {
                    onDestroy()
                    currentSlidingScreenMediator = null
                }
            }
        }
        // For example, an offset of 300 px and a corner radius of 24 px give the map a bottom
        // padding of 324 px.
        slidingPanelController.onPanelOffsetChanged = {
            mapController.setBottomPadding(it + bottomSheetMapOverlap)
        }
        // The listener only fires on later changes, so the current offset is applied once here.
        mapController.setBottomPadding(slidingPanelController.panelOffset + bottomSheetMapOverlap)
        // Handles a screen that was already showing before the listeners above were set.
        navigator.getCurrentScreen()?.apply { handleNewScreen(this) }
        scope.launch {
            openActiveTourIfExists()
        }
    }

    private fun handleNewScreen(screen: Fragment) {
        // A fragment type not listed returns early, so the previous sub-mediator stays active and
        // the map windows are left as they are.
        val newScreenMediatorFactory = when (screen) {
            is AllToursFragment -> tourListMediatorFactory(
                screen,
                navigator,
                mapController,
                searchViewController,
                slidingPanelController,
                bottomNavigationController,
                trackingService
            )
            is TourDetailInfoFragment -> tourDetailMediatorFactory(
                screen,
                navigator,
                mapController,
                searchViewController,
                slidingPanelController,
                trackingService
            )
            is WeatherDetailFragment -> weatherMediatorFactory(
                screen,
                navigator,
                trackingService
            )
            is AllPoisListFragment -> poiListMediatorFactory(
                screen,
                navigator,
                mapController,
                searchViewController,
                slidingPanelController,
                bottomNavigationController,
                trackingService
            )
            is PoiDetailInfoFragment -> poiDetailMediatorFactory(
                screen,
                navigator,
                mapController,
                searchViewController,
                slidingPanelController,
                trackingService
            )
            is FavoritesFragment -> favoritesMediatorFactory(
                screen,
                navigator,
                mapController,
                searchViewController,
                slidingPanelController,
                trackingService
            )
            is FilterFragment -> filtersMediatorFactory(
                screen,
                filtersControls,
                slidingPanelController
            )
            else -> return
        }
        // The old mediator is destroyed before the factory runs, so it stops before its
        // replacement is built.
        currentSlidingScreenMediator?.onDestroy()
        currentSlidingScreenMediator = newScreenMediatorFactory()
        // Clears the map's call-out windows on each recognized screen switch.
        mapController.callABikeCallOutController.clearAllWindows()
    }

    // Opens the details of the next planned tour if it is planned for today.
    private suspend fun openActiveTourIfExists() = withContext(Dispatchers.Main) {
        // The lookup runs on the IO dispatcher and the result comes back on Main for navigation. A
        // null tour skips navigation.
        withContext(Dispatchers.IO) { TourProvider.getInstance().nextPlannedTour }
            ?.let {
                if (it.isPlannedForToday()) {
                    navigator.navigateToTourDetails(it.id)
                }
            }
    }
}
