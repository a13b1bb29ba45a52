/*
 * Declares the navigation contract of the sliding panel and the tags under which some screens are
 * placed in the fragment manager. Callers depend only on this interface.
 */
package com.welletix.ausflug.redesign.main.navigation

import androidx.fragment.app.Fragment
import com.welletix.ausflug.logic.model.CallABikePoi
import com.welletix.ausflug.redesign.main.ui.filters.FilterItem

/**
 * Only the tour and POI list, favorites and detail screens are given tags, and the weather, filter
 * and CallABike screens have none.
 */
const val TAG_FRAGMENT_TOUR_LIST = "TourListFragmentTag"
const val TAG_FRAGMENT_ALL_POIS_LIST = "AllPoisListFragmentTag"
const val TAG_FRAGMENT_FAVORITES = "FavoritesFragmentTag"
const val TAG_FRAGMENT_TOUR_DETAIL = "TourDetailFragmentTag"
const val TAG_FRAGMENT_POI_DETAIL = "PoiDetailFragmentTag"

interface SlidingPanelNavigator {

    fun getCurrentScreen(): Fragment?

    fun setOnScreenChangedListener(listener: (fragment: Fragment) -> Unit)

    fun setOnScreenUpdatedListener(listener: () -> Unit)

    fun setOnScreenDestroyedListener(listener: (fragment: Fragment) -> Unit)

    fun navigateToTourList()

    fun navigateToPoiList()

    fun navigateToFavorites()

    /**
     * isSearchResult defaults to false when callers leave it out.
     */
    fun navigateToTourDetails(tourId: Long, isSearchResult: Boolean = false)

    fun navigateToPoiDetails(poiId: Long, isSearchResult: Boolean = false)

    fun navigateToTourWeatherDetails(tourId: Long)

    fun navigateToPoiWeatherDetails(poiId: Long)

    fun navigateToFiltersList()

    fun navigateToFilterDetailsScreen(filterItem: FilterItem)

    fun navigateToCallABikeFragment(callABikePoi: CallABikePoi)

    fun removeCallABikeFragments()

    /**
     * Returns whether a back step was actually taken.
     */
    fun back(): Boolean

}
