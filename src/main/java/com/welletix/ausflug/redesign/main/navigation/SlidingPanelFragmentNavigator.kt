/*
 * Drives the fragments shown in one sliding panel container by turning each navigation request
 * into a FragmentManager transaction. The tour list, POI list and favorites act as root screens:
 * they clear the whole back stack and then replace the container. Detail, weather and filter
 * screens replace the container and push a back stack entry, so back() returns to the screen
 * before. The CallABike screen is added over the current screen instead of replacing it. A
 * lifecycle callback object, registered in init, forwards fragment events to at most one listener
 * of each kind, set through the setter methods.
 */
package com.welletix.ausflug.redesign.main.navigation

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.welletix.ausflug.logic.model.CallABikePoi
import com.welletix.ausflug.redesign.main.ui.bikeSection.CallABikeFragment
import com.welletix.ausflug.redesign.main.ui.favorites.FavoritesFragment
import com.welletix.ausflug.redesign.main.ui.filters.FilterDetailFragment
import com.welletix.ausflug.redesign.main.ui.filters.FilterItem
import com.welletix.ausflug.redesign.main.ui.filters.FiltersListFragment
import com.welletix.ausflug.ui.fragments.all_tours.AllToursFragment
import com.welletix.ausflug.ui.fragments.poi_details.PoiDetailInfoFragment
import com.welletix.ausflug.ui.fragments.poi_list.AllPoisListFragment
import com.welletix.ausflug.ui.fragments.tour_details.TourDetailInfoFragment
import com.welletix.ausflug.ui.fragments.weather_detail.WeatherDetailFragment

class SlidingPanelFragmentNavigator(
        private val fragmentManager: FragmentManager,
        private val slidingPanelContainerId: Int
) : SlidingPanelNavigator {

    /**
     * These callbacks fire for every fragment this manager holds, not only those in
     * slidingPanelContainerId. The attach and detach callbacks only signal that something changed,
     * while the view callbacks also pass the fragment.
     */
    private val fragmentLifecycleCallbacks = object : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentAttached(fm: FragmentManager, f: Fragment, context: Context) {
            super.onFragmentAttached(fm, f, context)
            onScreenUpdatedListener?.invoke()
        }

        override fun onFragmentDetached(fm: FragmentManager, f: Fragment) {
            super.onFragmentDetached(fm, f)
            onScreenUpdatedListener?.invoke()
        }

        override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View,
                                           savedInstanceState: Bundle?) {
            super.onFragmentViewCreated(fm, f, v, savedInstanceState)
            onScreenChangedListener?.invoke(f)
        }

        // The listener is invoked before super here, which is the reverse of the other three
        // callbacks.
        override fun onFragmentViewDestroyed(fm: FragmentManager, f: Fragment) {
            onScreenDestroyedListener?.invoke(f)
            super.onFragmentViewDestroyed(fm, f)
        }
    }

    /**
     * Passing false means fragments in child fragment managers are not reported. Events arrive
     * only later, so the listener fields declared below are already set to null when any callback
     * reads them.
     */
    init {
        fragmentManager.registerFragmentLifecycleCallbacks(fragmentLifecycleCallbacks,
                false)
    }

    /**
     * Each slot holds a single callback, so a second setter call replaces the first. While a slot
     * is null, its events are dropped.
     */
    private var onScreenChangedListener: ((fragment: Fragment) -> Unit)? = null
    private var onScreenUpdatedListener: (() -> Unit)? = null
    private var onScreenDestroyedListener: ((fragment: Fragment) -> Unit)? = null

    /**
     * This returns the last visible entry in fragmentManager.fragments. When a CallABikeFragment
     * has been added over a detail screen, both are visible, and the CallABikeFragment is the
     * later entry. It returns null when no fragment is visible.
     */
    override fun getCurrentScreen(): Fragment? =
            fragmentManager.fragments.findLast { it.isVisible }

    override fun setOnScreenChangedListener(listener: (fragment: Fragment) -> Unit) {
        onScreenChangedListener = listener
    }


    override fun setOnScreenUpdatedListener(listener: () -> Unit) {
        onScreenUpdatedListener = listener
    }

    override fun setOnScreenDestroyedListener(listener: (fragment: Fragment) -> Unit) {
        onScreenDestroyedListener = listener
    }

    /**
     * Example: after tour list, then tour detail, then POI detail, this call queues the pops of
     * both entries before the replace. Afterwards back() has nothing to pop and returns false.
     */
    override fun navigateToTourList() {
        clearBackStack()
        fragmentManager.beginTransaction()
                .replace(
                        slidingPanelContainerId,
                        AllToursFragment(),
                        TAG_FRAGMENT_TOUR_LIST
                )
                .commit()
    }

    override fun navigateToPoiList() {
        clearBackStack()
        fragmentManager.beginTransaction()
                .replace(
                        slidingPanelContainerId,
                        AllPoisListFragment(),
                        TAG_FRAGMENT_ALL_POIS_LIST
                )
                .commit()
    }

    override fun navigateToFavorites() {
        clearBackStack()
        fragmentManager.beginTransaction()
                .replace(
                        slidingPanelContainerId,
                        FavoritesFragment(),
                        TAG_FRAGMENT_FAVORITES
                )
                .commit()
    }

    /**
     * Because the replace is pushed on the back stack, back() undoes it and shows the previous
     * screen again. The tag lets other code look the fragment up.
     */
    override fun navigateToTourDetails(tourId: Long, isSearchResult: Boolean) {
        fragmentManager.beginTransaction()
                .replace(
                        slidingPanelContainerId,
                        TourDetailInfoFragment.createInstance(tourId, isSearchResult),
                        TAG_FRAGMENT_TOUR_DETAIL
                )
                .addToBackStack(null)
                .commit()
    }

    override fun navigateToPoiDetails(poiId: Long, isSearchResult: Boolean) {
        fragmentManager.beginTransaction()
                .replace(
                        slidingPanelContainerId,
                        PoiDetailInfoFragment.createInstance(poiId, isSearchResult),
                        TAG_FRAGMENT_POI_DETAIL
                )
                .addToBackStack(null)
                .commit()
    }

    /**
     * No tag is given here, unlike the tour and POI detail screens.
     */
    override fun navigateToTourWeatherDetails(tourId: Long) {
        fragmentManager.beginTransaction()
                .replace(
                        slidingPanelContainerId,
                        WeatherDetailFragment.createTourInstance(tourId)
                )
                .addToBackStack(null)
                .commit()
    }

    override fun navigateToPoiWeatherDetails(poiId: Long) {
        fragmentManager.beginTransaction()
                .replace(
                        slidingPanelContainerId,
                        WeatherDetailFragment.createPoiInstance(poiId)
                )
                .addToBackStack(null)
                .commit()
    }

    override fun navigateToFiltersList() {
        fragmentManager.beginTransaction()
                .replace(
                        slidingPanelContainerId,
                        FiltersListFragment()
                )
                .addToBackStack(null)
                .commit()
    }

    override fun navigateToFilterDetailsScreen(filterItem: FilterItem) {
        fragmentManager.beginTransaction()
                .replace(
                        slidingPanelContainerId,
                        FilterDetailFragment.newInstance(filterItem)
                )
                .addToBackStack(null)
                .commit()
    }

    override fun navigateToCallABikeFragment(callABikePoi: CallABikePoi) {
        // add() keeps the screen underneath alive. Removing a visible CallABikeFragment first
        // keeps these from stacking on each other. It is removed by popping its back stack entry.
        val currentScreen = getCurrentScreen()
        // popBackStack is asynchronous. It is queued before the add below, so the old
        // CallABikeFragment goes before the new one arrives. This relies on its entry being the
        // top of the back stack.
        if (currentScreen is CallABikeFragment) {
            fragmentManager.popBackStack()
        }

        fragmentManager.beginTransaction()
                .add(
                        slidingPanelContainerId,
                        CallABikeFragment.newInstance(callABikePoi)
                )
                .addToBackStack(null)
                .commit()
    }

    /**
     * Each fragment is removed by popping the back stack entry that added it. If no
     * CallABikeFragment is present, nothing happens.
     */
    override fun removeCallABikeFragments() {
        // One pop is queued per CallABikeFragment found. For example, two present give two pops of
        // the topmost entries.
        fragmentManager.fragments
                .filterIsInstance<CallABikeFragment>()
                .forEach {
                    fragmentManager.popBackStack()
                }
    }

    /**
     * popBackStackImmediate throws once state is saved, so this returns false instead. Otherwise
     * it returns true only if an entry was popped, and false when the back stack is empty.
     */
    override fun back(): Boolean {
        return if (!fragmentManager.isStateSaved) {
            fragmentManager.popBackStackImmediate()
        } else {
            false
        }
    }

    /**
     * A null name with POP_BACK_STACK_INCLUSIVE pops every entry. The pops are queued and not run
     * immediately.
     */
    private fun clearBackStack() {
        fragmentManager.popBackStack(
                null,
                FragmentManager.POP_BACK_STACK_INCLUSIVE
        )
    }
}
