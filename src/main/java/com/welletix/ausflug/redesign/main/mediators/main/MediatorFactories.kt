/*
 * Wraps the construction of each sliding-panel screen mediator in a zero-argument lambda. The
 * fragment, navigator, controllers and tracking service are captured when the factory runs, but
 * the mediator is only built when the lambda is invoked. Every factory follows one pattern: it
 * takes the concrete fragment type its mediator needs plus that mediator's collaborators, and
 * returns the lambda without creating anything. Kotlin lambdas capture references, so all
 * mediators built from one lambda share the same fragment and controller objects, and those must
 * stay usable for as long as the lambda can be called.
 */
package com.welletix.ausflug.redesign.main.mediators.main

import androidx.fragment.app.Fragment

import com.welletix.ausflug.redesign.main.controllers.BottomNavigationController
import com.welletix.ausflug.redesign.main.controllers.MapController
import com.welletix.ausflug.redesign.main.controllers.SearchViewController
import com.welletix.ausflug.redesign.main.controllers.SlidingPanelController
import com.welletix.ausflug.redesign.main.mediators.FavoritesScreenMediator
import com.welletix.ausflug.redesign.main.mediators.FragmentScreenMediator
import com.welletix.ausflug.redesign.main.mediators.filter.FilterScreenMediator
import com.welletix.ausflug.redesign.main.mediators.misc.WeatherScreenMediator
import com.welletix.ausflug.redesign.main.mediators.poi.PoiDetailsScreenMediator
import com.welletix.ausflug.redesign.main.mediators.poi.PoiListScreenMediator
import com.welletix.ausflug.redesign.main.mediators.tour.TourDetailsScreenMediator
import com.welletix.ausflug.redesign.main.mediators.tour.TourListScreenMediator
import com.welletix.ausflug.redesign.main.navigation.SlidingPanelNavigator
import com.welletix.ausflug.redesign.main.ui.favorites.FavoritesFragment
import com.welletix.ausflug.redesign.main.ui.filters.FilterFragment
import com.welletix.ausflug.redesign.main.ui.filters.FiltersControls
import com.welletix.ausflug.redesign.tracking.TrackingService
import com.welletix.ausflug.ui.fragments.all_tours.AllToursFragment
import com.welletix.ausflug.ui.fragments.poi_details.PoiDetailInfoFragment
import com.welletix.ausflug.ui.fragments.poi_list.AllPoisListFragment
import com.welletix.ausflug.ui.fragments.tour_details.TourDetailInfoFragment
import com.welletix.ausflug.ui.fragments.weather_detail.WeatherDetailFragment

/**
 * Each factory fixes one screen and its controllers, and returns a builder typed as
 * FragmentScreenMediator<out Fragment>. Callers can then hold builders for different screens in one
 * collection.
 */
fun poiListMediatorFactory(
    screen: AllPoisListFragment,
    navigator: SlidingPanelNavigator,
    mapController: MapController,
    searchViewController: SearchViewController,
    slidingPanelController: SlidingPanelController,
    bottomNavigationController: BottomNavigationController,
    trackingService: TrackingService
): () -> FragmentScreenMediator<out Fragment> {
    // Each invocation of the returned lambda constructs a fresh PoiListScreenMediator, so calling
    // it twice gives two mediators bound to the same screen.
    return {
        // Arguments are passed by position, and here the bottom navigation and sliding panel
        // controllers appear in the reverse of this function's parameter order, so edits to either
        // list must follow the mediator constructor rather than this signature.
        PoiListScreenMediator(
            screen,
            navigator,
            mapController,
            searchViewController,
            bottomNavigationController,
            slidingPanelController,
            trackingService
        )
    }
}

/**
 * Same shape as the POI list factory, and like it this factory takes the bottom navigation
 * controller that the detail factories below do not.
 */
fun tourListMediatorFactory(
    screen: AllToursFragment,
    navigator: SlidingPanelNavigator,
    mapController: MapController,
    searchViewController: SearchViewController,
    slidingPanelController: SlidingPanelController,
    bottomNavigationController: BottomNavigationController,
    trackingService: TrackingService
): () -> FragmentScreenMediator<out Fragment> {
    return {
        // Unlike the POI list call, the sliding panel controller comes before the bottom
        // navigation controller here, matching this factory's own parameter order.
        TourListScreenMediator(
            screen,
            navigator,
            mapController,
            searchViewController,
            slidingPanelController,
            bottomNavigationController,
            trackingService
        )
    }
}

/**
 * The detail mediators get no bottom navigation controller, only the navigator, map, search view,
 * sliding panel and tracking collaborators.
 */
fun tourDetailMediatorFactory(
    screen: TourDetailInfoFragment,
    navigator: SlidingPanelNavigator,
    mapController: MapController,
    searchViewController: SearchViewController,
    slidingPanelController: SlidingPanelController,
    trackingService: TrackingService
): () -> FragmentScreenMediator<out Fragment> {
    return {
        TourDetailsScreenMediator(
            screen,
            navigator,
            mapController,
            searchViewController,
            slidingPanelController,
            trackingService
        )
    }
}

/**
 * Mirrors the tour detail factory for a single POI's detail fragment, passing arguments in the
 * same order as its parameters.
 */
fun poiDetailMediatorFactory(
    screen: PoiDetailInfoFragment,
    navigator: SlidingPanelNavigator,
    mapController: MapController,
    searchViewController: SearchViewController,
    slidingPanelController: SlidingPanelController,
    trackingService: TrackingService
): () -> FragmentScreenMediator<out Fragment> {
    return {
        PoiDetailsScreenMediator(
            screen,
            navigator,
            mapController,
            searchViewController,
            slidingPanelController,
            trackingService
        )
    }
}

/**
 * Built like the detail factories, giving the favorites mediator the map and search controllers
 * alongside the navigator.
 */
fun favoritesMediatorFactory(
    screen: FavoritesFragment,
    navigator: SlidingPanelNavigator,
    mapController: MapController,
    searchViewController: SearchViewController,
    slidingPanelController: SlidingPanelController,
    trackingService: TrackingService
): () -> FragmentScreenMediator<out Fragment> {
    return {
        FavoritesScreenMediator(
            screen,
            navigator,
            mapController,
            searchViewController,
            slidingPanelController,
            trackingService
        )
    }
}

/**
 * Takes neither navigator nor tracking service, so the filter mediator can reach only the filter
 * controls and the sliding panel it is given.
 */
fun filtersMediatorFactory(
    screen: FilterFragment,
    filtersControls: FiltersControls,
    slidingPanelController: SlidingPanelController
): () -> FragmentScreenMediator<out Fragment> {
    return {
        FilterScreenMediator(
            screen,
            filtersControls,
            slidingPanelController
        )
    }
}

/**
 * Takes no map, search or panel controller, so the weather mediator gets only the navigator and
 * tracking service.
 */
fun weatherMediatorFactory(
    screen: WeatherDetailFragment,
    navigator: SlidingPanelNavigator,
    trackingService: TrackingService
): () -> FragmentScreenMediator<out Fragment> {
    return {
        WeatherScreenMediator(
            screen,
            navigator,
            trackingService
        )
    }
}
