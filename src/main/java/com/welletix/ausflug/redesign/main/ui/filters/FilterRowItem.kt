package com.welletix.ausflug.redesign.main.ui.filters

import com.welletix.ausflug.R
import com.welletix.ausflug.app.DBRegioApp
import com.welletix.ausflug.logic.RegionProvider
import com.welletix.ausflug.logic.filter.BaseFilterHandler
import com.welletix.ausflug.logic.filter.PoiFilterHandler
import com.welletix.ausflug.logic.filter.TourFilterHandler
import com.welletix.ausflug.presenter.model.Region

import de.appsfactory.mvplib.util.ObservableString

import timber.log.Timber

/**
 * Represents a filter row item in the filter lists
 */
class FilterRowItem constructor(
    label: String?,
    imageId: Int?,
    filterType: BaseFilterHandler.FilterType,
    hasSubFilters: Boolean = false
) : FilterItem(ObservableString(label), imageId, filterType, hasSubFilters) {

    // Event Delegate for clicks to resolve inside Fragments
    var clickDelegate: IFilterRowItemEvents? = null

    /**
     * Notifies the click event to the listener
     */
    fun onClick() {
        // Check if sub-filters are available, call for opening detail
        // Otherwise toggle the item's selection and notify the delegate
        if (hasSubFilters) {
            clickDelegate?.onFilterCategoryClicked(this)
        } else {
            // The selection is flipped before the delegate is called, so the delegate already sees
            // the new state.
            selected.set(!selected.get())
            if (filterType == BaseFilterHandler.FilterType.SELECT_ALL) {
                clickDelegate?.onFilterSelectAllClicked(this)
            } else {
                clickDelegate?.updateSelectAllFilterValue()
            }
        }
    }

    override fun setItemEventsListener(listener: IFilterItemEvents?) {
        // A listener that is not an IFilterRowItemEvents sets the delegate to null, and clicks are
        // then ignored.
        clickDelegate = listener as? IFilterRowItemEvents
    }

    override fun getItemEventsListener(): IFilterRowItemEvents? {
        return clickDelegate
    }

    /**
     * Applies filter on the supplied category, and updates the filter value accordingly
     */
    override fun findFilterValue() {
        // check filter selection state for filter items and update item
        when (filterType) {
            // Category and activity both compare the string key. Type compares the key as a long.
            BaseFilterHandler.FilterType.TOUR_CATEGORY, BaseFilterHandler.FilterType.TOUR_ACTIVITY -> {
                findStringFilterValue(TourFilterHandler)
            }

            BaseFilterHandler.FilterType.TOUR_REGION -> {
                findRegionFilterValue(TourFilterHandler)
            }

            BaseFilterHandler.FilterType.TOUR_LENGTH -> {
                findRangeFilterValue(TourFilterHandler, R.string.filter_distance_values)
            }

            BaseFilterHandler.FilterType.TOUR_DURATION -> {
                findRangeFilterValue(TourFilterHandler, R.string.filter_duration_values)
            }

            BaseFilterHandler.FilterType.TOUR_TYPE -> {
                findLongFilterValue(TourFilterHandler)
            }

            BaseFilterHandler.FilterType.POI_CATEGORY -> {
                findStringFilterValue(PoiFilterHandler.getInstance())
            }

            BaseFilterHandler.FilterType.POI_REGION -> {
                findRegionFilterValue(PoiFilterHandler.getInstance())
            }

            else -> Timber.w("Filter type %s is not handled in Filter Row Item", filterType)
        }
    }

    /**
     * Searches all filtered regions for the item's key. If found updates the views
     */
    override fun findRegionFilterValue(filterHandler: BaseFilterHandler) {
        val filteredItems: List<Long> =
            filterHandler.getFilterStateLong(filterType)
        if (filteredItems.isNotEmpty()) {
            // A nonzero subCategoryId marks a land row. Its value lists the selected regions of
            // that land instead of matching its own key.
            if (subCategoryId != 0L) {
                findAndSetSelectedRegions(filteredItems)
            } else {
                // Now check if the selected region is present in filtered items or not
                // to update the views
                if (key.isNotBlank() && filteredItems.contains(key.toLong())) {
                    selected.set(true)
                } else if (hasSubFilters) {
                    // A category row shows the handler's summary label instead of matching a
                    // single key.
                    selected.set(true)
                    value.set(
                        filterHandler.getFilterLabel(
                            filterType,
                        )
                    )
                }
            }
        }
    }

    /**
     * For regions under a bundesland with subcategory, checks if any filtered region matches items in
     * this row. Updates region name(s)
     */
    private fun findAndSetSelectedRegions(filteredItems: List<Long>) {
        val subRegions =
            RegionProvider.getInstance().getRegionsForLand(subCategoryId)
        val selectedRegions = subRegions.filter { filteredItems.contains(it.id) }
        if (selectedRegions.isNotEmpty()) {
            // When every region of the land is selected, one "all" label is shown instead of the
            // names. For example, 3 of 3 shows the label, and 2 of 3 shows "A, B".
            if (selectedRegions.size == subRegions.size) {
                value.set(DBRegioApp.getStringFromRes(R.string.filter_region_all_item))
            } else {
                val regionNames: String = selectedRegions.joinToString(separator = ", ") {
                    it.name
                }
                value.set(regionNames)
            }
        }
    }

    /**
     * Searches filtered type items for the item's key. If found updates the views
     */
    private fun findLongFilterValue(filterHandler: BaseFilterHandler) {
        val filteredItems = filterHandler.getFilterStateLong(filterType)
        // Leaf rows need a non-blank key, because it is parsed with toLong(). Category rows take
        // the handler's label. A leaf row with a blank key is left untouched.
        if (filteredItems.isNotEmpty() && !hasSubFilters && key.isNotBlank()) {
            if (filteredItems.contains(key.toLong())) {
                selected.set(true)
            }
        } else if (filteredItems.isNotEmpty() && hasSubFilters) {
            // Filter Category
            selected.set(true)
            value.set(
                filterHandler.getFilterLabel(
                    filterType
                )
            )
        }
    }

    /**
     * Searches filtered string items for the item's key. If found updates the views
     */
    private fun findStringFilterValue(filterHandler: BaseFilterHandler) {
        val filteredItems = filterHandler.getFilterStateString(filterType)
        // Same rules as the long variant, but the key is compared as a string with no parsing.
        if (filteredItems.isNotEmpty() && !hasSubFilters && key.isNotBlank()) {
            if (filteredItems.contains(key)) {
                selected.set(true)
            }
        } else if (filteredItems.isNotEmpty() && hasSubFilters) {
            // Filter Category
            selected.set(true)
            value.set(
                filterHandler.getFilterLabel(
                    filterType
                )
            )
        }
    }

    /**
     * Sets select all item's selection when all child items are selected
     * Updates the views accordingly
     */
    fun findSelectAllFilterValue(secondaryFilterType: BaseFilterHandler.FilterType) {
        // Only region types have a select-all row. Other types are just logged and keep their
        // current selection.
        when (secondaryFilterType) {
            BaseFilterHandler.FilterType.TOUR_REGION -> {
                selected.set(areAllRegionItemsSelected(TourFilterHandler, secondaryFilterType))
            }

            BaseFilterHandler.FilterType.POI_REGION -> {
                selected.set(
                    areAllRegionItemsSelected(
                        PoiFilterHandler.getInstance(),
                        secondaryFilterType
                    )
                )
            }

            else -> Timber.w(
                "Filter type %s has no select all item configured",
                secondaryFilterType
            )
        }
    }

    /**
     * Checks whether every region of this item's land is selected
     */
    private fun areAllRegionItemsSelected(
        filterHandler: BaseFilterHandler,
        secondaryFilterType: BaseFilterHandler.FilterType
    ): Boolean {
        val filteredItems =
            filterHandler.getFilterStateLong(secondaryFilterType)
        val subRegions =
            RegionProvider.getInstance().getRegionsForLand(subCategoryId)
        val selectedRegions = subRegions.filter { filteredItems.contains(it.id) }
        // A land with no regions yields false, not a vacuous true, because of the isNotEmpty
        // check.
        if (selectedRegions.isNotEmpty() && selectedRegions.size == subRegions.size) {
            return true
        }
        return false
    }

    override fun getLayoutId(): Int = R.layout.list_item_filter_row
}
