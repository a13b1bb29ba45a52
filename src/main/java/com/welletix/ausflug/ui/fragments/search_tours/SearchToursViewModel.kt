/*
 * Runs tour searches for a search screen and exposes the results, loading flag and error text
 * through the inherited mItems, mIsLoading and mError. SearchQueryChanged events from the EventBus
 * and calls to reloadTours each set mSearchQuery and then call loadTours. onResume only copies the
 * query from SearchActivity and does not start a search. loadTours skips empty or repeated
 * queries, cancels any running search and launches a new one that fetches on the IO dispatcher
 * through TourProvider. Each returned item gets a secondary click listener that sends a list-click
 * tracking event.
 */
package com.welletix.ausflug.ui.fragments.search_tours

import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import com.welletix.ausflug.R
import com.welletix.ausflug.app.DBRegioApp
import com.welletix.ausflug.logic.TourProvider
import com.welletix.ausflug.presenter.model.TourItem
import com.welletix.ausflug.redesign.tracking.AppTrackingService
import com.welletix.ausflug.redesign.tracking.TrackingParameterMapper
import com.welletix.ausflug.redesign.tracking.events.SearchTrackingEvents
import com.welletix.ausflug.ui.activities.SearchActivity
import com.welletix.ausflug.ui.fragments.all_tours.TourOverviewViewModel
import com.welletix.ausflug.utils.EventBus
import com.welletix.ausflug.utils.Events
import de.appsfactory.mvplib.util.ObservableString
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.consumeEach
import timber.log.Timber

class SearchToursViewModel : TourOverviewViewModel() {
    private val mSearchQuery = ObservableString("")
    /**
     * Starts equal to the initial empty query. loadTours compares against it, so searching
     * "berlin" twice in a row runs only once. It is updated before the fetch finishes, so a failed
     * query is not fetched again until a different query is entered.
     */
    private var lastSearchQuery = mSearchQuery.get()
    /**
     * Consumed in init for as long as viewModelScope lives; events other than SearchQueryChanged
     * are ignored.
     */
    private val searchEvents = EventBus.openSubscription()
    private var searchJob: Job? = null

    init {
        // Empties the inherited list so the screen shows nothing until the first search.
        mItems.clear()

        viewModelScope.launch {
            searchEvents.consumeEach {
                when (it) {
                    is Events.SearchQueryChanged -> {
                        mSearchQuery.set(it.newQuery)
                        loadTours()
                    }
                    else -> Unit
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        val context = DBRegioApp.getContext()
        // Applies only when the app context is a SearchActivity; otherwise the current query is
        // kept.
        if (context != null && context is SearchActivity) {
            mSearchQuery.set(context.searchQuery)
        }
    }

    fun reloadTours(searchQuery: String) {
        mSearchQuery.set(searchQuery)
        loadTours()
    }

    override fun loadTours() {
        Timber.d("loadEvents() called. Search query = %s", mSearchQuery.get())

        // A null or empty query, or one equal to lastSearchQuery, leaves the list, error and
        // loading state untouched.
        mSearchQuery.get()?.let { query ->
            if (query.isNotEmpty() && query != lastSearchQuery) {
                lastSearchQuery = mSearchQuery.get()
                mIsLoading.postValue(true)
                mError.postValue("")
                mItems.clear()

                // Cancelling the earlier job keeps results from an older query from being added
                // after the list was cleared for this one.
                searchJob?.cancel()
                searchJob = viewModelScope.launch {
                    try {
                        // A null result is treated as a failure, while an empty list means the
                        // search ran but found no tours.
                        val receivedData: List<TourItem>? = getToursByQuery(query)
                        if (receivedData != null) {
                            if (receivedData.isEmpty()) {
                                mItems.clear()
                                mError.postValue(DBRegioApp.getStringFromRes(R.string.error_no_results))
                            } else {
                                mItems.addAll(receivedData)
                                // Set secondary click listeners in order to track the selected tour.
                                for (item in mItems) {
                                    // Each lambda captures its own item, so the tracking event
                                    // reports the tour that was tapped.
                                    item.setOnSecondaryClickListener(Runnable { this@SearchToursViewModel.trackItemSelection(item) })
                                }
                            }
                        } else {
                            // Prefers the provider's own error text and falls back to
                            // general_error when that text is null or empty.
                            mError.postValue(
                                if (TextUtils.isEmpty(
                                        TourProvider.getInstance().listErrorMessage
                                    )
                                ) DBRegioApp.getStringFromRes(
                                    R.string.general_error
                                )
                                else TourProvider.getInstance().listErrorMessage
                            )
                        }
                    } catch (e: Exception) {
                        // Rethrowing lets a job cancelled by a newer search end quietly instead of
                        // posting an error.
                        if (e is CancellationException) throw e
                        e.printStackTrace()
                        mError.postValue(
                            if (TextUtils.isEmpty(
                                    TourProvider.getInstance().listErrorMessage
                                )
                            ) DBRegioApp.getStringFromRes(
                                R.string.general_error
                            )
                            else TourProvider.getInstance().listErrorMessage
                        )
                    } finally {
                        // Runs on success, failure and cancellation alike, so the loading flag is
                        // always reset.
                        withContext(Dispatchers.Main) {
                            mIsLoading.postValue(false)
                        }
                    }
                }
            }
        }
    }

    private suspend fun getToursByQuery(searchQuery: String): List<TourItem>? {
        return withContext(Dispatchers.IO) {
            TourProvider.getInstance().getTourItemsByQuery(
                searchQuery, // Search string
                false,
                2
            )
        }
    }

    private fun trackItemSelection(selectedItem: TourItem) {
        // Items without an mTour send no tracking event.
        selectedItem.mTour?.let { tour ->
            AppTrackingService.trackEvent(
                SearchTrackingEvents.ListClick(
                    TrackingParameterMapper.toTrackingParameters(tour)
                )
            )
        }
    }
}
