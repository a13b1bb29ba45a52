/*
 * Runs a text search over tours and points of interest and keeps a short list of recent queries.
 * searchDB cancels any running search and queries both providers in parallel on defaultDispatcher.
 * It then merges and orders the results into the observable searchResults list and, on success,
 * records the query through saveSearchQuery. Recent queries are stored through Options and
 * mirrored newest-first in searchHistory, which onViewCreated and showLatestSearches copy into
 * searchResults.
 */
package com.welletix.ausflug.redesign.main.ui.search

import androidx.databinding.ObservableArrayList
import androidx.lifecycle.viewModelScope
import com.welletix.ausflug.R
import com.welletix.ausflug.app.DBRegioApp
import com.welletix.ausflug.logic.PoiProvider
import com.welletix.ausflug.logic.TourProvider
import com.welletix.ausflug.presenter.ErrorLoadingViewModel
import com.welletix.ausflug.redesign.utils.extensions.toSearchResult
import com.welletix.ausflug.utils.Options
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

/**
 * At most three queries are stored; saving a fourth drops the oldest.
 */
private const val SEARCH_HISTORY_RESULTS_LIMIT = 3
private const val SP_KEY_LATEST_SEARCHES = "sp.key.latest.searches"

/**
 * The TypeToken carries the generic element type, so the stored list is read and written as
 * SearchResultItem objects.
 */
private val SEARCH_RESULT_ITEM_TYPE = object : TypeToken<List<SearchResultItem>>() {}

class SearchViewModel(
    internal val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default,
) : ErrorLoadingViewModel() {

    /**
     * Handle of the running search; it is cancelled before a new search, when history is shown and
     * when the view model is cleared.
     */
    var job: Job? = null
    val searchResults = ObservableArrayList<SearchResultItem>()
    /**
     * Loaded on first access and reversed so the most recent query comes first.
     */
    val searchHistory: ArrayList<SearchResultItem> by lazy { loadSearchHistory() }

    private fun loadSearchHistory(): ArrayList<SearchResultItem> {
        val latestSearches: MutableList<SearchResultItem> =
            Options.getList(SP_KEY_LATEST_SEARCHES, SEARCH_RESULT_ITEM_TYPE)

        return ArrayList(latestSearches.asReversed())
    }

    fun searchDB(query: String) {
        viewModelScope.launch {
            mError.postValue("")
            mIsLoading.postValue(true)
            job?.cancel()
            searchResults.clear()
            // The job is a child of the outer coroutine, so cancelling it stops only this search;
            // awaitAll waits for both provider calls before merging.
            job = launch {
                // Title matches first, then grouped by result type
                val searchResults = awaitAll(
                    async(defaultDispatcher) { searchTours(query) },
                    async(defaultDispatcher) { searchPOIs(query) },
                )
                    .flatten()
                    .sortedByDescending { it.title.get()?.contains(query, true) == true }
                    .sortedBy { it.type.get() }

                if (searchResults.isEmpty()) {
                    mError.postValue(DBRegioApp.getStringFromRes(R.string.error_no_results))
                    mIsLoading.postValue(false)
                } else {
                    this@SearchViewModel.searchResults.addAll(searchResults)
                    mError.postValue("")
                    mIsLoading.postValue(false)
                    saveSearchQuery(query)
                }
            }
        }
    }

    internal fun saveSearchQuery(query: String) {
        val searchItem = SearchResultItem(0L, query, SearchResultItemTypes.HISTORY)
        val latestSearches: MutableList<SearchResultItem> =
            Options.getList(SP_KEY_LATEST_SEARCHES, SEARCH_RESULT_ITEM_TYPE)

        // A query equal to a stored entry is not added again, so the stored order is kept
        // unchanged.
        if (latestSearches.isNotEmpty() && latestSearches.contains(searchItem)) {
            return
        }

        // With stored queries a, b, c, saving d removes a and stores b, c, d; searchHistory then
        // holds d, c, b.
        if (latestSearches.size >= SEARCH_HISTORY_RESULTS_LIMIT) {
            latestSearches.removeFirst()
        }
        latestSearches.add(searchItem)

        Options.setList(SP_KEY_LATEST_SEARCHES, SEARCH_RESULT_ITEM_TYPE, latestSearches)
        searchHistory.clear()
        searchHistory.addAll(latestSearches.asReversed())
    }

    internal fun searchTours(query: String) = TourProvider.getInstance().getToursBySearchQuery(query, false)
        .map { it.toSearchResult() }

    internal fun searchPOIs(query: String) = PoiProvider.getInstance().getPoisByQueryNotSorted(false, query)
        .map { it.toSearchResult() }

    fun showLatestSearches() {
        searchResults.clear()
        mError.postValue("")
        mIsLoading.postValue(false)
        job?.cancel()
        searchResults.addAll(searchHistory)
    }

    /**
     * With no stored queries, the start-typing prompt is posted as the error text instead of a
     * list.
     */
    fun onViewCreated() {
        if (searchHistory.isNotEmpty()) {
            searchResults.addAll(searchHistory)
        } else {
            mError.postValue(DBRegioApp.getStringFromRes(R.string.search_start_typing))
        }
    }

    fun showActiveSearch(currentSearchQuery: String) {
        searchResults.clear()
        searchDB(currentSearchQuery)
    }

    override fun onCleared() {
        super.onCleared()
        job?.cancel()
    }
}
