/*
 * Ties a tappable search container and search bar to a fullscreen search fragment and the sliding
 * panel navigator, and tracks the result as a SearchViewState that is sent to registered listeners
 * on every change. A tap on the container adds the search fragment to the back stack and hides the
 * bottom navigation. closeSearch pops it and shows the navigation again. showTour and showPOI pop
 * it, keep the chosen query in the bar and open the matching details screen. setSearchEnabled
 * moves between Hidden and the visible states, carrying an active query across.
 */
package com.welletix.ausflug.redesign.main.controllers

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.welletix.ausflug.R
import com.welletix.ausflug.redesign.main.navigation.SlidingPanelNavigator
import com.welletix.ausflug.redesign.main.ui.search.SearchFragment
import com.google.android.material.bottomnavigation.BottomNavigationView

class SearchViewController(
    val searchContainer: LinearLayout,
    val searchBar: TextView,
    private val navigator: SlidingPanelNavigator,
    val bottomNavigationView: BottomNavigationView,
    private val fragmentManager: FragmentManager,
    private val fullscreenContainerId: Int
) : Parcelable {

    /**
     * Listeners are called in the order they were added.
     */
    private val listeners = mutableListOf<SearchListener>()

    /**
     * Every assignment notifies all listeners, even when the new value is the same state, as it is
     * for some setSearchEnabled cases.
     */
    private var currentState: SearchViewState = SearchViewState.Closed
        set(value) {
            field = value
            listeners.forEach { it.onSearchStateUpdated(value) }
        }

    val searchViewState: SearchViewState
        get() = currentState

    init {
        searchContainer.setOnClickListener {
            // Closed, Hidden and Opened.Empty all take this branch; only Active pops the top back
            // stack entry before a fresh fragment is added, and the state then stays Active,
            // keeping its query.
            if (!isSearchActive()) {
                currentState = SearchViewState.Opened.Empty
            } else {
                fragmentManager.popBackStackImmediate()
            }
            val trans = fragmentManager.beginTransaction()
            trans.setCustomAnimations(R.anim.fade_in, R.anim.fade_out)
            trans.add(fullscreenContainerId, SearchFragment.newInstance(this), SEARCH_FRAGMENT_TAG)
            // The transaction goes on the back stack, so the plain popBackStackImmediate calls
            // elsewhere remove this fragment while it is the top entry.
            trans.addToBackStack(SEARCH_FRAGMENT_TAG)
            trans.commit()
            bottomNavigationView.visibility = View.GONE
        }
    }

    fun addListener(listener: SearchListener) {
        listeners += listener
    }

    fun removeListener(listener: SearchListener) {
        listeners -= listener
    }

    fun removeAllListeners() {
        listeners.clear()
    }

    /**
     * Active disabled becomes Hidden with its query; Hidden enabled becomes Active again if the
     * query is non-empty, otherwise Closed; Hidden disabled stays as is; Closed or Empty become
     * Closed when enabled and Hidden("") when disabled. Example: Active("zoo") disabled gives
     * Hidden("zoo"), and enabling again gives Active("zoo").
     */
    fun setSearchEnabled(isEnabled: Boolean) {
        currentState = when {
            currentState is SearchViewState.Opened.Active -> {
                if (isEnabled)
                    currentState
                else
                    SearchViewState.Hidden((currentState as SearchViewState.Opened.Active).query)
            }
            currentState is SearchViewState.Hidden -> {
                if (isEnabled) {
                    val query = (currentState as SearchViewState.Hidden).query
                    if (query.isNotEmpty())
                        SearchViewState.Opened.Active(query)
                    else
                        SearchViewState.Closed
                } else
                    currentState
            }
            else -> {
                if (isEnabled)
                    SearchViewState.Closed
                else
                    SearchViewState.Hidden()
            }
        }
    }

    fun isSearchActive(): Boolean {
        // Opened.Empty does not count, so an open search with no chosen result is not active.
        return currentState is SearchViewState.Opened.Active
    }

    fun closeSearch() {
        searchBar.text = ""
        // Listeners see Closed before the fragment is popped and the bottom navigation comes back.
        currentState = SearchViewState.Closed
        fragmentManager.popBackStackImmediate()
        bottomNavigationView.visibility = View.VISIBLE
    }

    fun showTour(tourID: Long, query: String) {
        // Setting Active first means the next container tap takes the pop-then-add branch and
        // listeners already see the query when navigation starts.
        currentState = SearchViewState.Opened.Active(query)
        fragmentManager.popBackStackImmediate()
        searchBar.text = query
        navigator.navigateToTourDetails(tourID, true)
    }

    fun showPOI(poiID: Long, query: String) {
        currentState = SearchViewState.Opened.Active(query)
        fragmentManager.popBackStackImmediate()
        searchBar.text = query
        navigator.navigateToPoiDetails(poiID, true)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written in constructor order, and createFromParcel must read them back in exactly
     * this order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(searchContainer)
        parcel.writeValue(searchBar)
        parcel.writeValue(navigator)
        parcel.writeValue(bottomNavigationView)
        parcel.writeValue(fragmentManager)
        parcel.writeInt(fullscreenContainerId)
    }

    companion object {
        const val SEARCH_FRAGMENT_TAG = "SearchFragmentTag"

        /**
         * JvmField exposes CREATOR as the static field that Parcelable lookup expects.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<SearchViewController> {
            // State and listeners are not in the parcel, so the rebuilt controller starts Closed
            // with no listeners, and its init replaces the container's click listener with its
            // own.
            override fun createFromParcel(parcel: Parcel): SearchViewController {
                return SearchViewController(
                    parcel.readValue(SearchViewController::class.java.classLoader) as LinearLayout,
                    parcel.readValue(SearchViewController::class.java.classLoader) as TextView,
                    parcel.readValue(SearchViewController::class.java.classLoader) as SlidingPanelNavigator,
                    parcel.readValue(SearchViewController::class.java.classLoader) as BottomNavigationView,
                    parcel.readValue(SearchViewController::class.java.classLoader) as FragmentManager,
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<SearchViewController?> {
                return arrayOfNulls(size)
            }
        }
    }
}
