/*
 * Builds the observable list of row items for one list filter type, taking them from
 * FilterProvider once at construction. A non-zero subCategoryId loads the regions inside that
 * land, requesting a select-all row only for the two region types. A zero subCategoryId loads the
 * top-level items for the type. FiltersViewModel reads the selection state of these rows when it
 * applies filters.
 */
package com.welletix.ausflug.redesign.main.ui.filters

import androidx.databinding.ObservableArrayList
import com.welletix.ausflug.logic.filter.BaseFilterHandler
import com.welletix.ausflug.logic.filter.FilterProvider

/**
 * Filters Settings for list filter which hold [FilterRowItem]s
 * necessary for working with it and observing to changes
 */
class ListFilterSettings(
    private val filterDetailType: BaseFilterHandler.FilterType,
    val subCategoryId: Long = 0
) {

    /**
     * Filled once from the constructor values; hasSelectAllItem has no backing field, so it can be
     * read during this initialiser.
     */
    val items: ObservableArrayList<FilterRowItem> = getFilterItems()

    /**
     * Return true if it should add select all filter for the [filterDetailType]
     */
    private val hasSelectAllItem: Boolean get() {
        return when (filterDetailType) {
            BaseFilterHandler.FilterType.TOUR_REGION, BaseFilterHandler.FilterType.POI_REGION -> true
            else -> false
        }
    }

    private fun getFilterItems(): ObservableArrayList<FilterRowItem> {
        val filterRowValues = ObservableArrayList<FilterRowItem>()

        // For example, TOUR_REGION with subCategoryId 0 yields the land items, while a non-zero id
        // yields that land's regions plus a select-all row. A type with no branch, such as the
        // range types, yields an empty list.
        when {
            (subCategoryId != 0L) -> {
                val regions = FilterProvider.getLandRegions(filterDetailType, subCategoryId, hasSelectAllItem)
                filterRowValues.addAll(regions)
            }
            else -> {
                when (filterDetailType) {
                    BaseFilterHandler.FilterType.TOUR_REGION, BaseFilterHandler.FilterType.POI_REGION -> {
                        filterRowValues.addAll(FilterProvider.getLandItems(filterDetailType))
                    }
                    BaseFilterHandler.FilterType.TOUR_CATEGORY -> {
                        filterRowValues.addAll(FilterProvider.getTourCategoryItems(filterDetailType))
                    }
                    BaseFilterHandler.FilterType.POI_CATEGORY -> {
                        filterRowValues.addAll(FilterProvider.getPOICategoryItems(filterDetailType))
                    }
                    BaseFilterHandler.FilterType.TOUR_TYPE -> {
                        filterRowValues.addAll(FilterProvider.getTourTypes(filterDetailType))
                    }
                    BaseFilterHandler.FilterType.TOUR_ACTIVITY -> {
                        filterRowValues.addAll(FilterProvider.getTourActivities(filterDetailType))
                    }
                    else -> {}
                }
            }
        }

        return filterRowValues
    }

}
