/*
 * Builds a four-item bottom navigation bar with animated Lottie icons. It sends each tab tap
 * either to the sliding-panel navigator or to a More screen placed in a fullscreen container. A
 * selection first restarts the chosen icon's animation and resets the others, then navigates. A
 * reselection either reports to onTabReselectedListener or navigates again. In the other
 * direction, the navigator calls handleUpdatedScreen after each screen change, which highlights
 * the tab matching the tagged fragments without triggering navigation.
 */
package com.welletix.ausflug.redesign.main.controllers

import android.graphics.drawable.Drawable
import android.view.MenuItem
import androidx.annotation.RawRes
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieDrawable
import com.welletix.ausflug.redesign.main.navigation.SlidingPanelNavigator
import com.welletix.ausflug.redesign.main.ui.more.MoreFragment
import com.welletix.ausflug.redesign.utils.extensions.doesFragmentExist
import com.google.android.material.bottomnavigation.BottomNavigationView

class BottomNavigationController(
    private val navBar: BottomNavigationView,
    private val navigator: SlidingPanelNavigator,
    private val fragmentManager: FragmentManager,
    private val fullscreenContainerId: Int
) {

    /**
     * Invoked when a tab is selected again while its fragment is visible
     *
     */
    var onTabReselectedListener: (() -> Unit)? = null

    /**
     * The icon animation runs before navigation, even for an unknown id; returning false for such
     * an id tells the bar not to select that item.
     */
    private val onNavigationItemSelectedListener =
        BottomNavigationView.OnNavigationItemSelectedListener { item ->
            handleAnimation(navBar, item)
            val id = item.itemId

            when (id) {
                BottomNavigationMenuItem.MORE.positionId -> openMoreScreen()
                BottomNavigationMenuItem.FAVORITES.positionId -> navigateToTab(
                    "FavoritesFragmentTag",
                    navigator::navigateToFavorites
                )
                BottomNavigationMenuItem.TOURS.positionId -> navigateToTab(
                    "TourListFragmentTag",
                    navigator::navigateToTourList
                )
                BottomNavigationMenuItem.POIS.positionId -> navigateToTab(
                    "AllPoisListFragmentTag",
                    navigator::navigateToPoiList
                )
                else -> return@OnNavigationItemSelectedListener false
            }

            // Returning true lets the bar mark the tapped item as selected.
            true
        }

    // this is reselection of the same tab
    private val onNavigationItemReselectedListener =
        BottomNavigationView.OnNavigationItemReselectedListener { item ->
            when (item.itemId) {
                // Only Tours and Pois react to reselection; reselecting Favorites or More does
                // nothing.
                BottomNavigationMenuItem.TOURS.positionId -> reselectTab(
                    "TourListFragmentTag",
                    navigator::navigateToTourList
                )

                BottomNavigationMenuItem.POIS.positionId -> reselectTab(
                    "AllPoisListFragmentTag",
                    navigator::navigateToPoiList
                )
            }
        }

    /**
     * Menu items are added before the listeners are attached, and the navigator callback keeps the
     * bar in step with screen changes that happen without a tap.
     */
    init {
        prepareNavBarItems()

        navBar.setOnNavigationItemSelectedListener(onNavigationItemSelectedListener)
        navBar.setOnNavigationItemReselectedListener(onNavigationItemReselectedListener)

        navigator.setOnScreenUpdatedListener(::handleUpdatedScreen)
    }

    /**
     * Tags are checked in a fixed priority, so More wins over a tab fragment beneath it: with both
     * More and the tour list present, MORE is selected. If no tagged fragment exists, the
     * selection is left unchanged.
     */
    fun handleUpdatedScreen() {
        when {
            doesFragmentExist(fragmentManager, "MoreFragmentTag") -> setSelectedItemIdSilently(BottomNavigationMenuItem.MORE.positionId)
            doesFragmentExist(fragmentManager, "TourListFragmentTag") -> setSelectedItemIdSilently(BottomNavigationMenuItem.TOURS.positionId)
            doesFragmentExist(fragmentManager, "AllPoisListFragmentTag") -> setSelectedItemIdSilently(BottomNavigationMenuItem.POIS.positionId)
            doesFragmentExist(fragmentManager, "FavoritesFragmentTag") -> setSelectedItemIdSilently(BottomNavigationMenuItem.FAVORITES.positionId)
        }
    }

    /**
     * The safe casts skip icons that are not Lottie drawables; every other Lottie icon is reset to
     * progress 0 and stopped.
     */
    private fun handleAnimation(view: BottomNavigationView, item: MenuItem) {
        val size = view.menu.size()
        val selectedDrawable = item.icon as? LottieDrawable
        selectedDrawable?.playAnimation()

        val otherItemIndexes = (0 until size).filter { view.menu.getItem(it).itemId != item.itemId }

        otherItemIndexes.forEach {
            (view.menu.getItem(it).icon as? LottieDrawable)?.progress = 0f
            (view.menu.getItem(it).icon as? LottieDrawable)?.cancelAnimation()
        }

    }

    /**
     * Loads the composition synchronously through the application context and sets the view as the
     * drawable's callback, so that drawable invalidations redraw the bar.
     */
    private fun getLottieDrawable(@RawRes animation: Int, view: BottomNavigationView): LottieDrawable {
        val lottieDrawable = LottieDrawable()
        val composition = LottieCompositionFactory.fromRawResSync(view.context.applicationContext, animation)
        lottieDrawable.callback = view as Drawable.Callback
        lottieDrawable.composition = composition.value

        return lottieDrawable
    }

    /**
     * Every item gets order 0, so the items keep their insertion order: Tours, Pois, Favorites,
     * More.
     */
    private fun prepareNavBarItems() {
        val menu = navBar.menu
        // at first time add items to the menu
        menu.add(0, BottomNavigationMenuItem.TOURS.positionId, 0, BottomNavigationMenuItem.TOURS.title)
        menu.add(0, BottomNavigationMenuItem.POIS.positionId, 0, BottomNavigationMenuItem.POIS.title)
        menu.add(0, BottomNavigationMenuItem.FAVORITES.positionId, 0, BottomNavigationMenuItem.FAVORITES.title)
        menu.add(0, BottomNavigationMenuItem.MORE.positionId, 0, BottomNavigationMenuItem.MORE.title)

        menu.findItem(BottomNavigationMenuItem.TOURS.positionId).icon =
            getLottieDrawable(BottomNavigationMenuItem.TOURS.rawRes, navBar)
        menu.findItem(BottomNavigationMenuItem.POIS.positionId).icon =
            getLottieDrawable(BottomNavigationMenuItem.POIS.rawRes, navBar)
        menu.findItem(BottomNavigationMenuItem.FAVORITES.positionId).icon =
            getLottieDrawable(BottomNavigationMenuItem.FAVORITES.rawRes, navBar)
        menu.findItem(BottomNavigationMenuItem.MORE.positionId).icon =
            getLottieDrawable(BottomNavigationMenuItem.MORE.rawRes, navBar)

        (navBar.menu.getItem(BottomNavigationMenuItem.TOURS.positionId).icon as? LottieDrawable)?.playAnimation()
    }

    /**
     * If More is open and the target tab's fragment already exists beneath it, popping the back
     * stack removes More and reveals that fragment instead of navigating again. In every other
     * case, the navigator method is called.
     */
    private fun navigateToTab(
        screenTag: String,
        navigationMethod: () -> Unit
    ) {
        val needToSelectTab = doesFragmentExist(fragmentManager, screenTag)
        val moreFragmentFound = doesFragmentExist(fragmentManager, "MoreFragmentTag")

        if ((moreFragmentFound && needToSelectTab).not())
            navigationMethod()
        else
            fragmentManager.popBackStack()
    }

    /**
     * A visible fragment means the user tapped the tab they are already on, which is reported to
     * the listener. A missing or hidden fragment is navigated to again.
     */
    private fun reselectTab(
        screenTag: String,
        navigationMethod: () -> Unit
    ) {

        val fragment = fragmentManager.findFragmentByTag(screenTag)

        if (fragment != null && fragment.isVisible)
            onTabReselectedListener?.invoke()

        else
            navigationMethod()
    }

    /**
     * Adding the transaction to the back stack lets popBackStack in navigateToTab undo it.
     */
    private fun openMoreScreen() {
        fragmentManager.commit {
            replace(
                fullscreenContainerId, MoreFragment(),
                "MoreFragmentTag"
            )
            addToBackStack(null)
        }
    }

    /**
     * The listeners are detached because setting selectedItemId would otherwise fire them and
     * navigate from within a screen update; as a result, the icon animation is not replayed here.
     */
    private fun setSelectedItemIdSilently(itemId: Int) {
        navBar.setOnNavigationItemSelectedListener(null)
        navBar.setOnNavigationItemReselectedListener(null)
        navBar.selectedItemId = itemId
        navBar.setOnNavigationItemSelectedListener(onNavigationItemSelectedListener)
        navBar.setOnNavigationItemReselectedListener(onNavigationItemReselectedListener)
    }
}
