/*
 * Shows one filter as a chip in the filter list and lets the user clear it. findFilterValue picks
 * a lookup based on filterType, reads the tour or POI handler's filter state, and fills the
 * inherited value and selected observables. onRemoveClicked clears that handler's filters and
 * resets both observables. Click events reach clickDelegate, which is set only when the given
 * listener is an IFilterChipItemsEvents. The land-to-regions map is built once per chip from
 * RegionProvider when the chip is created.
 */
package com.welletix.ausflug.redesign.main.ui.filters

import com.welletix.ausflug.R
import com.welletix.ausflug.logic.RegionProvider
import com.welletix.ausflug.logic.filter.BaseFilterHandler
import com.welletix.ausflug.logic.filter.BaseFilterHandler.FilterType
import com.welletix.ausflug.logic.filter.PoiFilterHandler
import com.welletix.ausflug.logic.filter.TourFilterHandler
import com.welletix.ausflug.utils.enums.FilterLand
import de.appsfactory.mvplib.util.ObservableString
import timber.log.Timber

class FilterChipItem(label: String?,
                     imageId: Int?,
                     filterType: FilterType,
                     hasSubFilter: Boolean = false)
    : FilterItem(ObservableString(label), imageId, filterType, hasSubFilter) {

    var clickDelegate: IFilterChipItemsEvents? = null
    /**
     * Maps each land id to every region that lists that land, so a region in two lands appears
     * under both; regions A(lands 1,2) and B(land 1) give {1: [A, B], 2: [A]}.
     */
    private val landRegionsMap = RegionProvider.getInstance().regions
            .flatMap { region -> region.lands.map { it.id to region } }
            .groupBy { it.first }
            .mapValues { it.value.map { pair -> pair.second } }

    override fun setItemEventsListener(listener: IFilterItemEvents?) {
        // A listener of any other IFilterItemEvents type sets clickDelegate to null, and onClick
        // then does nothing.
        clickDelegate = listener as? IFilterChipItemsEvents
    }

    override fun getItemEventsListener() = clickDelegate

    override fun getLayoutId() = R.layout.list_item_filter_chip

    fun onClick() {
        clickDelegate?.onFilterChipClicked(this)
    }

    fun onRemoveClicked() {
        // Tour types are cleared on the TourFilterHandler object and POI types on the
        // PoiFilterHandler instance; other types are only logged, yet the chip is still reset
        // below.
        when (filterType) {
            FilterType.TOUR_REGION, FilterType.TOUR_TYPE,
            FilterType.TOUR_DURATION, FilterType.TOUR_LENGTH,
            FilterType.TOUR_CATEGORY, FilterType.TOUR_ACTIVITY,
            FilterType.TOUR_DISTANCE -> TourFilterHandler.removeAllFilters(filterType)
            FilterType.POI_REGION, FilterType.POI_CATEGORY -> PoiFilterHandler.getInstance().removeAllFilters(filterType)
            else -> Timber.d("Filter type %s is not handled in Filter Chip Item", filterType)
        }
        value.set("")
        selected.set(false)
    }

    override fun findFilterValue() {
        // Each lookup changes value and selected only when the state is non-empty, so an empty
        // state leaves the chip as it was.
        when (filterType) {
            FilterType.TOUR_REGION -> findRegionFilterValue(TourFilterHandler)
            FilterType.TOUR_TYPE -> findLongFilterValue(TourFilterHandler)
            FilterType.TOUR_DURATION -> findRangeFilterValue(TourFilterHandler, R.string.filter_duration_values)
            FilterType.TOUR_LENGTH -> findRangeFilterValue(TourFilterHandler, R.string.filter_distance_values)
            FilterType.TOUR_CATEGORY, FilterType.TOUR_ACTIVITY -> findStringFilterValue(TourFilterHandler)
            FilterType.POI_REGION -> findRegionFilterValue(PoiFilterHandler.getInstance())
            FilterType.POI_CATEGORY -> findStringFilterValue(PoiFilterHandler.getInstance())
            else -> Timber.d("No value for filter of type %s", filterType)
        }
    }

    override fun findRegionFilterValue(filterHandler: BaseFilterHandler) {
        val filterStateLong = filterHandler.getFilterStateLong(filterType)
        if (filterStateLong.isNotEmpty()) {
            // split filter state into fully selected Lands and the remaining single regions
            val selectedAsLands = FilterLand.values().filter { land ->
                landRegionsMap[land.id]?.let { regions -> filterStateLong.containsAll(regions.map { it.id }) } == true
            }
            // Regions inside a chosen land are left out so they are not listed twice: with state
            // {A, B, C} and land 1 = [A, B], the result is "Land1, C".
            val selectedAsRegions = RegionProvider.getInstance().regions.filter {
                region -> filterStateLong.contains(region.id) && selectedAsLands.none { land ->
                    region.lands.any { it.id == land.id }
                }
            }
            selected.set(true)
            // Whole lands are listed before the leftover single regions.
            if (selectedAsLands.isNotEmpty()) {
                if (selectedAsRegions.isNotEmpty()) {
                    // display string as Land1, Land2, Region1, Region2
                    value.set(selectedAsLands.joinToString(", ") { it.label } + ", " +
                            selectedAsRegions.joinToString(", ") { it.name })
                } else {
                    value.set(selectedAsLands.joinToString(", ") { it.label })
                }
            } else {
                value.set(selectedAsRegions.joinToString(", ") { it.name })
            }
        }
    }

    /**
     * Used for TOUR_TYPE, where the state holds ids and the shown text comes from the handler's
     * label.
     */
    private fun findLongFilterValue(filterHandler: BaseFilterHandler) {
        val filterState = filterHandler.getFilterStateLong(filterType)
        if (filterState.isNotEmpty()) {
            selected.set(true)
            value.set(filterHandler.getFilterLabel(filterType))
        }
    }

    /**
     * Used for category and activity filters, whose state holds strings; the label also comes from
     * the handler.
     */
    private fun findStringFilterValue(filterHandler: BaseFilterHandler) {
        val filterState = filterHandler.getFilterStateString(filterType)
        if (filterState.isNotEmpty()) {
            selected.set(true)
            value.set(filterHandler.getFilterLabel(filterType))
        }
    }
}
