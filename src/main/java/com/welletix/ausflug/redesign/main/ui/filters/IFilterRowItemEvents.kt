package com.welletix.ausflug.redesign.main.ui.filters

/**
 * Events of a filter row item
 */
interface IFilterRowItemEvents: IFilterItemEvents {

    fun onFilterCategoryClicked(filterItem: FilterItem)

    /**
     * Select-all rows are requested only for TOUR_REGION and POI_REGION lists.
     */
    fun onFilterSelectAllClicked(filterItem: FilterItem)

    fun updateSelectAllFilterValue()
}
