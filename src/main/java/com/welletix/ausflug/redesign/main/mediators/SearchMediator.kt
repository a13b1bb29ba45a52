/*
 * Keeps the filter handler's search query in step with the search view. While the screen is
 * resumed, a listener turns each search view state into a query. onResume registers the listener
 * and copies the current query right away. onPause and onDestroy unregister it, and search is
 * switched on as soon as the mediator is built.
 */
package com.welletix.ausflug.redesign.main.mediators

import com.welletix.ausflug.logic.filter.BaseFilterHandler
import com.welletix.ausflug.redesign.main.controllers.SearchListener
import com.welletix.ausflug.redesign.main.controllers.SearchViewController
import com.welletix.ausflug.redesign.main.controllers.SearchViewState

class SearchMediator(
        private val filtersHandler: BaseFilterHandler,
        private val searchViewController: SearchViewController
) : ScreenMediator() {
    
    /**
     * Empty and closed states both pass an empty query, and an active state passes its typed
     * query.
     */
    private val searchListener = object : SearchListener {
        override fun onSearchStateUpdated(searchViewState: SearchViewState) {
            when (searchViewState) {
                is SearchViewState.Opened.Empty, is SearchViewState.Closed -> {
                    filtersHandler.setSearchQuery("")
                }
                is SearchViewState.Opened.Active -> {
                    filtersHandler.setSearchQuery(searchViewState.query)
                }
                // A hidden search keeps the handler's query as it is.
                is SearchViewState.Hidden -> {
                }
            }
        }
    }
    
    init {
        searchViewController.setSearchEnabled(true)
    }
    
    fun onResume() {
        searchViewController.addListener(searchListener)
        // States reached while paused were not observed, so the current query is pushed here to
        // catch up.
        filtersHandler.setSearchQuery(searchViewController.searchViewState.currentSearchQuery)
    }
    
    fun onPause() {
        searchViewController.removeListener(searchListener)
    }
    
    override fun onDestroy() {
        // Unregistering here as well covers a destroy that was not preceded by onPause.
        searchViewController.removeListener(searchListener)
        super.onDestroy()
    }
    
}
