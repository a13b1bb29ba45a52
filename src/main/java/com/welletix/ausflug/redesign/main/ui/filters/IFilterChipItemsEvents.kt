package com.welletix.ausflug.redesign.main.ui.filters

/**
 * Events of a filter chip item
 */
interface IFilterChipItemsEvents: IFilterItemEvents {

    /**
     * Used by the chip layout; the row layout uses IFilterRowItemEvents instead.
     */
    fun onFilterChipClicked(filterItem: FilterItem)
}
