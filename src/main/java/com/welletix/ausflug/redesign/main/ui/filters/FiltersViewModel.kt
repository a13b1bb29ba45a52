/*
 * Holds the state of the tour and POI filter screen. This includes one shared observable list of
 * top-level filter items, the active tab, and the detail filter type being edited together with
 * its range or list settings. The show methods refill the list from FilterProvider, and
 * switchLayout turns its entries into row items. filterDetailType must be set before
 * setUpFiltersList or setUpRangeFilterSettings, since both do nothing while it is null.
 * applyFilters then writes the chosen values to TourFilterHandler or PoiFilterHandler, and clear
 * drops the detail state and detaches listeners from every item.
 */
package com.welletix.ausflug.redesign.main.ui.filters

import android.os.Build
import androidx.databinding.ObservableArrayList
import com.welletix.ausflug.logic.filter.BaseFilterHandler
import com.welletix.ausflug.logic.filter.FilterProvider
import com.welletix.ausflug.logic.filter.PoiFilterHandler
import com.welletix.ausflug.logic.filter.TourFilterHandler
import com.welletix.ausflug.presenter.BaseViewModel
import com.welletix.ausflug.utils.enums.FilterLand
import timber.log.Timber

class FiltersViewModel: BaseViewModel() {

    /**
     * Shared by both show methods: each call clears and refills this same instance and returns it,
     * so anything bound to it sees the new content.
     */
    val filterItems: ObservableArrayList<FilterItem> = ObservableArrayList()

    /**
     * 0 means the tours tab; any other value makes resetFilter and resetAllFilters use the POI
     * handler.
     */
    var activeTabId: Int = 0

    /**
     * Selects which range or list filter is being edited; the setUp and apply methods skip their
     * work while it is null.
     */
    var filterDetailType: BaseFilterHandler.FilterType? = null
    var rangeFilterSettings: RangeFilterSettings? = null
    var listFilterSettings: ListFilterSettings? = null

    fun showToursFilters(): ObservableArrayList<FilterItem> {
        filterItems.clear()
        // Null entries returned by the provider are dropped before adding.
        filterItems.addAll(FilterProvider.getTourFilterItems().filterNotNull())
        return filterItems
    }

    fun showPOIsFilters(): ObservableArrayList<FilterItem> {
        filterItems.clear()
        filterItems.addAll(FilterProvider.getPOIFilterItems().filterNotNull())
        return filterItems
    }

    fun switchLayout() {
        // first() throws NoSuchElementException on an empty list, so a show method must have
        // filled it first; the ALL entry is removed only when it sits at index 0.
        if (filterItems.first().filterType == BaseFilterHandler.FilterType.ALL) {
            filterItems.removeAt(0)
        }

        // Collection.replaceAll exists only from API 24; the else branch does the same in-place
        // swap with a ListIterator, calling findFilterValue on each new row item.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            filterItems.replaceAll { it.toRowFilterItem() }
            filterItems.forEach { filterItem ->
                filterItem.findFilterValue()
            }
        } else {
            val listIterator = filterItems.listIterator()
            while (listIterator.hasNext()) {
                val filterItem = listIterator.next()
                val rowItem = filterItem.toRowFilterItem()
                listIterator.set(rowItem)
                rowItem.findFilterValue()
            }
        }
    }

    fun getCategoryListFilterItems(): ObservableArrayList<FilterRowItem> {
        // Without list settings a new empty list is returned, so changes to it never reach the
        // view model.
        return listFilterSettings?.items ?: ObservableArrayList()
    }

    fun isRangeFilter(): Boolean {
        return when(filterDetailType) {
            // Only these three tour types use a min/max range; every other type, null included,
            // goes through the list path in applyFilters.
            BaseFilterHandler.FilterType.TOUR_DISTANCE, BaseFilterHandler.FilterType.TOUR_DURATION, BaseFilterHandler.FilterType.TOUR_LENGTH -> true
            else -> false
        }
    }

    private fun isInToursTab(): Boolean = activeTabId == 0

    fun clear() {
        filterDetailType = null
        rangeFilterSettings = null
        listFilterSettings = null

        filterItems.forEach {
            it.setItemEventsListener(null)
        }
    }

    fun setUpFiltersList(subCategoryId: Long) = filterDetailType?.let {
        listFilterSettings = ListFilterSettings(it, subCategoryId)
    }

    fun setUpRangeFilterSettings() = filterDetailType?.let {
        rangeFilterSettings = RangeFilterSettings(it)
    }

    fun applyFilters() {
        // For every type except the two region types, existing filters of that type are first
        // removed through TourFilterHandler, so the new selection replaces the old one; region
        // filters are instead added and removed item by item in applySelectedFilters.
        if (filterDetailType != BaseFilterHandler.FilterType.TOUR_REGION &&
            filterDetailType != BaseFilterHandler.FilterType.POI_REGION) {
            filterDetailType?.let { TourFilterHandler.removeAllFilters(it) }
        }

        if (isRangeFilter()) {
            applyRangeFilter()
        } else {
            applyListFilter()

        }
    }

    private fun applyRangeFilter() {
        rangeFilterSettings?.let { rangeSettings ->
            filterDetailType?.let { filterType ->
                TourFilterHandler.addFilter(filterType, rangeSettings.selectedRangeValues)
            }
        }
    }

    private fun applyListFilter() {
        // True only when a SELECT_ALL row exists and its flag is set; missing settings or a
        // missing row give false.
        val selectAllSelected = listFilterSettings
            ?.items?.firstOrNull { it.filterType == BaseFilterHandler.FilterType.SELECT_ALL }
            ?.selected?.get() ?: false

        if (selectAllSelected) {
            applyAllFilters()
        } else {
            applySelectedFilters()
        }
    }

    private fun applyAllFilters() {
        when(filterDetailType) {
            // The land is matched by id against subCategoryId; first throws NoSuchElementException
            // if no FilterLand matches, which includes the case where the list settings are null.
            BaseFilterHandler.FilterType.TOUR_REGION ->
                TourFilterHandler.addLandFilter(FilterLand.values().first { it.id == listFilterSettings?.subCategoryId })
            BaseFilterHandler.FilterType.POI_REGION ->
                PoiFilterHandler.getInstance().addLandFilter(FilterLand.values().first { it.id == listFilterSettings?.subCategoryId })
            else -> {
                Timber.w("Select all item is not handled for this filter type ${filterDetailType?.name}")
            }
        }
    }

    private fun applySelectedFilters() {
        val selectedItems = listFilterSettings?.items?.filter { it.selected.get() } ?: emptyList()

        // Rows that have sub filters are skipped, so only leaf rows are added or removed.
        listFilterSettings?.items
            ?.filter { !it.hasSubFilters }
            ?.forEach { filterItem ->
                val selected = selectedItems.contains(filterItem)
                // This return leaves applySelectedFilters entirely, not just the current item,
                // when the type is null.
                when(filterDetailType ?: return) {
                    // Region and POI category items are synced both ways, so unchecked items are
                    // removed. TOUR_TYPE and the other types only add, relying on the earlier
                    // removeAllFilters to clear old values. Keys become Long for regions and tour
                    // types and are passed unchanged for the rest.
                    BaseFilterHandler.FilterType.TOUR_REGION -> {
                        if (selected) {
                            TourFilterHandler.addFilter(filterDetailType!!, filterItem.key.toLong())
                        } else {
                            TourFilterHandler.removeFilter(filterDetailType!!, filterItem.key.toLong())
                        }
                    }
                    BaseFilterHandler.FilterType.POI_REGION -> {
                        if (selected) {
                            PoiFilterHandler.getInstance().addFilter(filterDetailType!!, filterItem.key.toLong())
                        } else {
                            PoiFilterHandler.getInstance().removeFilter(filterDetailType!!, filterItem.key.toLong())
                        }
                    }
                    BaseFilterHandler.FilterType.POI_CATEGORY -> {
                        if (selected) {
                            PoiFilterHandler.getInstance().addFilter(filterDetailType!!, filterItem.key)
                        } else {
                            PoiFilterHandler.getInstance().removeFilter(filterDetailType!!, filterItem.key)
                        }
                    }
                    BaseFilterHandler.FilterType.TOUR_TYPE -> {
                        if (selected) {
                            TourFilterHandler.addFilter(filterDetailType!!, filterItem.key.toLong())
                        }
                    }
                    else -> {
                        if (selected) {
                            TourFilterHandler.addFilter(filterDetailType!!, filterItem.key)
                        }
                    }
                }
            }
    }

    fun resetFilter() {
        // The tab decides the handler: tab 0 uses TourFilterHandler, any other tab uses the
        // PoiFilterHandler instance.
        val filterHandler = when {
            isInToursTab() -> TourFilterHandler
            else -> PoiFilterHandler.getInstance()
        }

        filterDetailType?.let {
            filterHandler.removeAllFilters(it)
        }
    }

    fun resetAllFilters() {
        val filterHandler = when {
            isInToursTab() -> TourFilterHandler
            else -> PoiFilterHandler.getInstance()
        }

        // The no-argument removeAllFilters is called only when the handler reports at least one
        // applied filter.
        if (filterHandler.areAnyFiltersApplied()) {
            filterHandler.removeAllFilters()
        }
    }
}
