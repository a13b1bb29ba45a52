/*
 * Loads tour items on the IO dispatcher from TourProvider in the current sort order and publishes
 * them into an observable list, a headline with the count, an error text and a loading flag. A
 * companion cache shared by all instances seeds each new instance with copies of the last loaded
 * list, so onResume then only refreshes favourite flags. Any TourFilterHandler event triggers a
 * full reload. When sorting by distance with no known location, a Handler polls every 3 seconds
 * and reloads once a location exists. onPause stops the poll, and onCleared also unregisters the
 * listener and cancels the load.
 */
package com.welletix.ausflug.ui.fragments.all_tours

import android.os.Handler
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welletix.ausflug.R
import com.welletix.ausflug.app.DBRegioApp
import com.welletix.ausflug.logic.LikeProvider
import com.welletix.ausflug.logic.TourProvider
import com.welletix.ausflug.logic.filter.BaseFilterHandler
import com.welletix.ausflug.logic.filter.FilterChangedEvent
import com.welletix.ausflug.logic.filter.FilterEventBus
import com.welletix.ausflug.logic.filter.TourFilterHandler
import com.welletix.ausflug.presenter.ErrorLoadingViewModel
import com.welletix.ausflug.presenter.model.TourItem
import com.welletix.ausflug.utils.LocationProvider
import de.appsfactory.mvplib.util.ObservableString
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

val TOUR_LOADER_ID: Int = TourOverviewViewModel::class.java.hashCode() + 1

open class TourOverviewViewModel : ErrorLoadingViewModel() {

    companion object {
        /**
         * Lives in the companion, so it outlives every view model and is shared by all of them;
         * only updateCache writes it, on the main thread.
         */
        private val cache = mutableListOf<TourItem>()
    }

    /**
     * Only the newest load is kept, and starting another cancels this one.
     */
    private var job: Job? = null

    private var mLocationHandler: Handler? = null
    private var mLocationRunnable: Runnable? = null
    private var mLastUpdateTimestamp = 0L

    val mItems = ObservableArrayList<TourItem>()
    val toursNumber = ObservableString("")
    val mNoFavoritesVisibility = MutableLiveData(false)

    /**
     * Computed once at construction, when mNoFavoritesVisibility already holds false, and never
     * recomputed.
     */
    private val playAnimation: Boolean = super.getPlayAnimation() || mNoFavoritesVisibility.value == false

    override fun getPlayAnimation(): Boolean = playAnimation

    private val onFiltersChangedListener = object : FilterEventBus.FilterEventListener {
        override fun onEvent(event: FilterChangedEvent) {
            if (event.filterHandler is TourFilterHandler) {
                loadTours()
            }
        }
    }

    init {
        if (cache.isNotEmpty()) {
            // Each cached item is copied into a new TourItem with its gallery position, so this
            // list does not share item objects with the cache.
            mItems.addAll(cache.map { TourItem(it.mTour).apply { galleryPosition = it.galleryPosition } })
            toursNumber.set(DBRegioApp.getStringFromRes(R.string.tours_headline, mItems.size))
        }

        // Registered for the whole life of the view model, and removed only in onCleared.
        TourFilterHandler.eventBus.addEventListener(onFiltersChangedListener)
    }

    open fun onResume() {
        // An empty list means no cache and no successful load yet, so tours and likes are loaded
        // together. Otherwise only favourites are refreshed and any pending location poll is
        // restarted 3 seconds from now.
        if (mItems.isEmpty()) {
            loadTours()
            viewModelScope.launch {
                LikeProvider.loadAllLikes()
            }
        } else {
            updateFavoriteIcons()
            // Removing first keeps the runnable from being posted twice.
            mLocationRunnable?.let {
                mLocationHandler?.removeCallbacks(it)
                mLocationHandler?.postDelayed(it, 3000)
            }
        }
    }

    fun onPause() {
        // stop refresh location if currently running
        if (mLocationRunnable != null && mLocationHandler != null) {
            mLocationHandler?.removeCallbacks(mLocationRunnable!!)
        }
    }

    protected fun updateFavoriteIcons() {
        viewModelScope.launch(Dispatchers.IO) {
            // A null id set leaves the current favourite flags unchanged.
            val favoriteIds = TourProvider.getInstance().favoriteToursIds ?: return@launch
            // The flags are bound to the UI, so they are set on the main thread.
            withContext(Dispatchers.Main) {
                for (item in mItems) {
                    item?.mIsFavorite?.set(favoriteIds.contains(item.mTour.id))
                }
            }
        }
    }

    protected open fun loadTours() {

        Timber.d("Starting child animation...")
        // While loading, the headline shows the plain tab title, and after the load it shows the
        // count.
        toursNumber.set(DBRegioApp.getStringFromRes(R.string.tab_tours))

        mLastUpdateTimestamp = System.currentTimeMillis()
        mItems.clear()
        mError.postValue("")

        // show loading
        mIsLoading.value = true

        // The previous load is cancelled before the list is filled again. A slow earlier result
        // therefore cannot add its items to the list.
        job?.cancel()
        job = viewModelScope.launch(Dispatchers.IO) {
            try {
                val items = TourProvider.getInstance().getTourItems(true, TourFilterHandler.selectedSortType, false, 2)
                for (item in items) {
                    item.galleryPosition = item.tourImageGalleryPosition
                }
                // An empty result leaves the list and cache empty, so the next onResume loads
                // again.
                if (items.isEmpty()) {
                    mError.postValue(DBRegioApp.getStringFromRes(R.string.empty_state_no_results))
                } else {
                    // Cache and visible list are replaced together on the main thread.
                    withContext(Dispatchers.Main) {
                        updateCache(items)
                        mItems.addAll(items)
                        mError.postValue("")
                    }
                }
                // With 12 loaded items the headline is formatted with 12, and an empty result
                // shows 0.
                toursNumber.set(DBRegioApp.getStringFromRes(R.string.tours_headline, mItems.size))
            } catch (e: Exception) {
                // suppress cancel exceptions
                if (e !is CancellationException) {
                    mError.postValue(DBRegioApp.getStringFromRes(R.string.empty_state_general_error))
                }
            } finally {
                // A cancelled job leaves the flag alone, since the load that replaced it will
                // reset it.
                if (isActive) {
                    mIsLoading.postValue(false)
                }
            }
        }

        // Any earlier poll is dropped before deciding whether a new one is needed.
        mLocationRunnable?.let { mLocationHandler?.removeCallbacks(it) }
        mLocationRunnable = null
        if (BaseFilterHandler.SortType.BY_DISTANCE == TourFilterHandler.selectedSortType &&
            LocationProvider.getInstance().lastKnownLocation == null) {
            mLocationHandler = Handler()
            val runnable = object : Runnable {
                override fun run() {
                    Timber.d("Checking Location...")
                    // Each tick asks for a fresh location and re-posts itself. Once a location
                    // exists, loadTours runs again, finds the location set and starts no further
                    // poll.
                    if (LocationProvider.getInstance().lastKnownLocation == null) {
                        LocationProvider.getInstance().refreshLocationIfNecessary()
                        mLocationHandler?.postDelayed(this, 3000)
                    } else {
                        loadTours()
                    }
                }
            }
            mLocationHandler?.postDelayed(runnable, 3000)
            mLocationRunnable = runnable
        }
    }

    internal fun updateCache(items: List<TourItem>) {
        // The loaded items are stored themselves, not copied; new instances copy them in init.
        cache.clear()
        cache.addAll(items)
    }

    override fun onCleared() {
        // Unregistering first stops further filter events from starting a load while the poll and
        // job are being stopped.
        TourFilterHandler.eventBus.removeEventListener(onFiltersChangedListener)
        mLocationRunnable?.let { mLocationHandler?.removeCallbacks(it) }
        mLocationRunnable = null
        job?.cancel()
        job = null
        super.onCleared()
    }
}
