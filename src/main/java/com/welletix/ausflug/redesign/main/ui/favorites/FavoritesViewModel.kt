/*
 * Builds and holds the data for a favorites screen that has a tours tab and a points-of-interest
 * tab. reloadFavorites loads favorite tours, planned tours and favorite POIs on a background
 * coroutine, sorts the tours into categories and posts a fresh model for each tab.
 * currentTabViewModel combines both tab models with the selected tab, so the view observes only
 * the active model. removeItem rebuilds one tab after a deletion, and switching tabs or clearing
 * the view model drops the listeners on the outgoing model.
 */
package com.welletix.ausflug.redesign.main.ui.favorites

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.welletix.ausflug.logic.PoiProvider
import com.welletix.ausflug.logic.TourProvider
import com.welletix.ausflug.logic.filter.BaseFilterHandler
import com.welletix.ausflug.presenter.model.PoiListItem
import com.welletix.ausflug.presenter.model.TourItem
import com.welletix.ausflug.redesign.main.ui.favorites.FavoriteTabViewModel.PoisTabViewModel
import com.welletix.ausflug.redesign.main.ui.favorites.FavoriteTabViewModel.ToursTabViewModel
import com.welletix.ausflug.redesign.main.ui.favorites.FavoriteTabViewModel.ToursTabViewModel.FavoriteToursCategories
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.joda.time.DateTime

class FavoritesViewModel : ViewModel() {

    /**
     * Kept so that each reload cancels the previous one, and an older load cannot post its results
     * after a newer load.
     */
    private var favoritesLoadingJob: Job? = null

    private val toursTabViewModel: MutableLiveData<ToursTabViewModel> = MutableLiveData()
    private val poisTabViewModel: MutableLiveData<PoisTabViewModel> = MutableLiveData()
    private val selectedTab: MutableLiveData<FavoriteTabs> = MutableLiveData(FavoriteTabs.Tours)

    val scrollToPosition: MutableLiveData<Int> = MutableLiveData(0)
    /**
     * The nested switchMap re-subscribes whenever either tab model is replaced. It emits nothing
     * until reloadFavorites first posts, and it yields null during a reload. distinctUntilChanged
     * stops the same model instance from being emitted twice.
     */
    val currentTabViewModel: LiveData<FavoriteTabViewModel> = toursTabViewModel.switchMap { tours ->
        poisTabViewModel.switchMap { pois ->
            selectedTab.map { selected ->
                if (selected == FavoriteTabs.Pois) pois else tours
            }
        }
    }.distinctUntilChanged()

    fun onTabChanged(position: Int) {
        // Listeners are cleared on the model that is leaving before the selected tab changes.
        currentTabViewModel.value?.clearListeners()
        // position must be a valid FavoriteTabs ordinal, otherwise values()[position] throws.
        selectedTab.value = FavoriteTabs.values()[position]
    }

    override fun onCleared() {
        currentTabViewModel.value?.clearListeners()
        super.onCleared()
    }

    fun onFiltersChanged(filterType: BaseFilterHandler.FilterType) {
        if (filterType == BaseFilterHandler.FilterType.SEARCH_AREA) {
            reloadFavorites()
        }
    }

    fun reloadFavorites() {
        favoritesLoadingJob?.cancel()
        favoritesLoadingJob = viewModelScope.launch(Dispatchers.IO) {
            // Posting null first gives observers an empty state while the new data loads.
            toursTabViewModel.postValue(null)
            poisTabViewModel.postValue(null)
            val favoriteTours = getFavoriteTours()
            val plannedTours = getPlannedTours()
            toursTabViewModel.postValue(
                ToursTabViewModel(prepareFavorites(favoriteTours, plannedTours))
            )
            val favoritePois = getFavoritePois()
            poisTabViewModel.postValue(PoisTabViewModel(favoritePois))
        }
    }

    private suspend fun prepareFavorites(
        favoriteTours: List<TourItem>,
        plannedTours: List<TourItem>
    ) = withContext(Dispatchers.Default) {
        // Midnight of the current day in local time. A tour planned at or after this instant
        // counts as planned, and an earlier one counts as past.
        val today = DateTime().withTimeAtStartOfDay().millis
        // Output follows the declaration order of the categories. For example, a tour planned for
        // today becomes PlannedTours and one planned for yesterday becomes PastTours, while every
        // favorite is tagged FavoriteTours.
        FavoriteToursCategories.values().map { category ->
            when (category) {
                FavoriteToursCategories.PlannedTours -> plannedTours.filter { tour ->
                    tour.mTour.tourPlannedFor >= today
                }
                FavoriteToursCategories.FavoriteTours -> favoriteTours
                FavoriteToursCategories.PastTours -> plannedTours.filter { tour ->
                    tour.mTour.tourPlannedFor < today
                }
            }.map {
                ToursTabViewModel.FavoriteTourItem(it, category)
            }
        }.flatten()
    }

    private suspend fun getFavoriteTours() = withContext(Dispatchers.Default) {
        TourProvider.getInstance().getFavoriteToursWithAreaFilter(true) ?: emptyList()
    }

    // Planned tours without duplicate ids, ordered by their planned date
    private suspend fun getPlannedTours() = withContext(Dispatchers.Default) {
        val tours = TourProvider.getInstance().getAllPlannedTours(true, true) ?: emptyList()
        val ids = mutableSetOf<Long>()
        val res = mutableListOf<TourItem>()
        for (t in tours) {
            // Set.add returns false for an id already seen, so only the first tour with each id is
            // kept.
            if (ids.add(t.tourId)) {
                res.add(t)
            }
        }

        // sortedBy is stable, so tours with equal planned dates keep their input order.
        res.sortedBy { it.mTour.tourPlannedFor }
    }

    private suspend fun getFavoritePois(): ObservableList<PoiListItem> = withContext(Dispatchers.Default) {
        ObservableArrayList<PoiListItem>().apply {
            addAll(PoiProvider.getInstance().favoritePois ?: emptyList())
        }
    }

    fun removeItem(itemType: FavoriteTabs, id: Long) {
        when (itemType) {
            FavoriteTabs.Tours -> {
                toursTabViewModel.value?.let {
                    // Runs on the main dispatcher of viewModelScope, while the helpers switch to
                    // Default themselves.
                    viewModelScope.launch {
                        // If no favorite tour matches the id, index stays 0. If several match, the
                        // last match wins.
                        var index = 0
                        toursTabViewModel.value?.tours?.forEachIndexed { i, favoriteTourItem ->
                            if (favoriteTourItem.category == FavoriteToursCategories.FavoriteTours) {
                                if (favoriteTourItem.tourItem.tourId == id) {
                                    index = i
                                }
                            }
                        }
                        toursTabViewModel.postValue(
                            ToursTabViewModel(
                                prepareFavorites(
                                    getFavoriteTours(),
                                    getPlannedTours()
                                )
                            )
                        )
                        // Scrolls to the removed tour's old index plus 2, so index 3 gives
                        // position 5.
                        scrollToPosition.postValue(index + 2)
                    }
                }
            }
            FavoriteTabs.Pois -> {
                poisTabViewModel.value?.let {
                    // POI removal is synchronous and does not reload from the provider. It sets a
                    // new list without the matching id directly on the main thread.
                    poisTabViewModel.value = PoisTabViewModel(
                        ObservableArrayList<PoiListItem>().apply {
                            addAll(it.pois.filter { it.id != id })
                        }
                    )
                }
            }
        }
    }
}
