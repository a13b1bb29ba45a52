/*
 * Builds the chip and row items shown in the filter UI. The sealed Filter hierarchy lists the
 * top-level filters. The two marker interfaces decide whether each filter appears in the tour
 * list, the POI list or both, and reflection over the subclasses builds the chips in index order.
 * The other functions build row items for one filter type, either from enums or from the tour,
 * POI, category and region providers. Lands and regions are kept only when the providers report
 * them as present. Every item has findFilterValue, or findSelectAllFilterValue, called on it
 * before it is returned.
 */
package com.welletix.ausflug.logic.filter

import com.welletix.ausflug.R
import com.welletix.ausflug.app.DBRegioApp
import com.welletix.ausflug.logic.CategoryProvider
import com.welletix.ausflug.logic.PoiProvider
import com.welletix.ausflug.logic.RegionProvider
import com.welletix.ausflug.logic.TourProvider
import com.welletix.ausflug.redesign.main.ui.filters.FilterChipItem
import com.welletix.ausflug.redesign.main.ui.filters.FilterRowItem
import com.welletix.ausflug.utils.enums.FilterLand
import com.welletix.ausflug.utils.enums.PoiCategory
import com.welletix.ausflug.utils.enums.TourType
import com.welletix.ausflug.utils.enums.TripType
import kotlin.collections.emptySet

object FilterProvider {

    /**
     * Each object's index sets its position in the chip lists. Labels are read from string
     * resources once, when the object is first initialized.
     */
    sealed class Filter(
        val index: Int,
        val label: String,
        val icon: Int?,
        val type: BaseFilterHandler.FilterType
    ) {
        /**
         * All implements both markers and has index 0, so it heads both the tour chip list and the
         * POI chip list; it has an empty label and is the only filter with an icon.
         */
        object All : Filter(0, "", R.drawable.ic_filter_menu, BaseFilterHandler.FilterType.ALL),
            TourFilter, POIFilter

        object Activities : Filter(
            1,
            DBRegioApp.getStringFromRes(R.string.filter_panel_sort_button_activity),
            null,
            BaseFilterHandler.FilterType.TOUR_ACTIVITY
        ), TourFilter

        object TripType : Filter(
            2,
            DBRegioApp.getStringFromRes(R.string.filter_item_tour_types),
            null,
            BaseFilterHandler.FilterType.TOUR_TYPE
        ), TourFilter

        object TripLength : Filter(
            3,
            DBRegioApp.getStringFromRes(R.string.filter_sort_by_length),
            null,
            BaseFilterHandler.FilterType.TOUR_LENGTH
        ), TourFilter

        object TripDuration : Filter(
            4,
            DBRegioApp.getStringFromRes(R.string.filter_sort_by_duration),
            null,
            BaseFilterHandler.FilterType.TOUR_DURATION
        ), TourFilter

        object TourCategory : Filter(
            5,
            DBRegioApp.getStringFromRes(R.string.filter_item_tags),
            null,
            BaseFilterHandler.FilterType.TOUR_CATEGORY
        ), TourFilter

        object TourRegion : Filter(
            6,
            DBRegioApp.getStringFromRes(R.string.filter_item_regions),
            null,
            BaseFilterHandler.FilterType.TOUR_REGION
        ), TourFilter

        object POICategory : Filter(
            7,
            DBRegioApp.getStringFromRes(R.string.filter_item_tags),
            null,
            BaseFilterHandler.FilterType.POI_CATEGORY
        ), POIFilter

        object POIRegion : Filter(
            8,
            DBRegioApp.getStringFromRes(R.string.filter_item_regions),
            null,
            BaseFilterHandler.FilterType.POI_REGION
        ), POIFilter

    }

    /**
     * Marker only: implementing it puts a Filter object into getTourFilterItems, just as POIFilter
     * does for getPOIFilterItems.
     */
    interface TourFilter

    interface POIFilter

    fun getTourFilterItems(): List<FilterChipItem?> {
        // A subclass that is not an object has a null objectInstance, which fails the is check, so
        // the filter drops it and no null reaches map. The result here is All, Activities,
        // TripType, TripLength, TripDuration, TourCategory and TourRegion, with indexes 0 to 6.
        return Filter::class.sealedSubclasses
            .filter { it.objectInstance is TourFilter }
            .sortedBy { it.objectInstance?.index }
            .map {
                it.objectInstance?.let {
                    FilterChipItem(
                        it.label,
                        it.icon,
                        it.type,
                        false
                    ).apply {
                        findFilterValue()
                    }
                }
            }
    }

    fun getPOIFilterItems(): List<FilterChipItem?> {
        // Same pipeline with the POIFilter marker, giving All, POICategory and POIRegion, with
        // indexes 0, 7 and 8.
        return Filter::class.sealedSubclasses
            .filter { it.objectInstance is POIFilter }
            .sortedBy { it.objectInstance?.index }
            .map {
                it.objectInstance?.let {
                    FilterChipItem(
                        it.label,
                        it.icon,
                        it.type,
                        false
                    ).apply {
                        findFilterValue()
                    }
                }
            }
    }

    /**
     * Tour regions and POI regions take their land sets from different providers. Any other filter
     * type gets an empty set, so getLandItems returns an empty list for it.
     */
    private fun getAvailableLands(filterType: BaseFilterHandler.FilterType): Set<String> {
        return when (filterType) {
            BaseFilterHandler.FilterType.TOUR_REGION -> TourProvider.getInstance().allToursLands
            BaseFilterHandler.FilterType.POI_REGION -> PoiProvider.getInstance().allPoisLands
            else -> emptySet()
        }
    }

    fun getLandItems(filterType: BaseFilterHandler.FilterType): List<FilterRowItem> {
        val availableLands = getAvailableLands(filterType)
        // The enum drives the list. A land the provider reports but FilterLand lacks is never
        // shown, and an enum land missing from the set is dropped. Items are sorted by label, not
        // by enum order.
        return FilterLand.values()
            .filter { availableLands.contains(it.label) }
            .sortedBy { it.label }
            .map {
                FilterRowItem(
                    it.label, it.icon,
                    filterType, true
                ).apply {
                    // The land id is stored as subCategoryId before findFilterValue is called.
                    subCategoryId = it.id
                    findFilterValue()
                }
            }
    }

    fun getPOICategoryItems(filterType: BaseFilterHandler.FilterType): List<FilterRowItem> {
        // Lists every PoiCategory whether or not the POI data uses it; the enum's key becomes the
        // item key.
        return PoiCategory.values().map {
            FilterRowItem(
                DBRegioApp.getStringFromRes(it.nameId),
                it.drawableId,
                filterType,
                false
            ).apply {
                key = it.key
                findFilterValue()
            }
        }
    }

    fun getTourCategoryItems(filterType: BaseFilterHandler.FilterType): List<FilterRowItem> {
        // Categories are read from the provider at call time, with names used as they are and no
        // icon.
        return CategoryProvider.getInstance().tourCategories.map {
            FilterRowItem(it.name, null, filterType, false).apply {
                key = it.key
                findFilterValue()
            }
        }
    }

    fun getTourActivities(filterType: BaseFilterHandler.FilterType): List<FilterRowItem> {
        return TourType.values().map {
            FilterRowItem(
                DBRegioApp.getStringFromRes(it.nameId),
                it.drawableId,
                filterType,
                false
            ).apply {
                key = it.key
                findFilterValue()
            }
        }
    }

    fun getTourTypes(filterType: BaseFilterHandler.FilterType): List<FilterRowItem> {
        return TripType.values().map {
            FilterRowItem(
                it.label,
                it.overlayDrawableId,
                filterType,
                false,
            ).apply {
                // The key is the TripType's index as a string, so index 2 gives "2"; the enums
                // above use their own key field instead.
                key = it.index.toString()
                findFilterValue()
            }
        }
    }

    private fun getAvailableTourRegions(): Set<String> {
        return TourProvider.getInstance().allToursRegions
    }

    private fun getAvailablePoiRegions(): Set<Long> {
        return PoiProvider.getInstance().allPoisRegions
    }

    /**
     * Builds rows for one land: an optional select-all row, then the regions of that land that the
     * tour or POI data actually uses.
     */
    fun getLandRegions(
        filterType: BaseFilterHandler.FilterType,
        landId: Long,
        hasSelectAllItem: Boolean
    ): ArrayList<FilterRowItem> {
        val list = ArrayList<FilterRowItem>()
        // The select-all row carries the land id both as a string key and as subCategoryId, and it
        // is inserted at position 0.
        if (hasSelectAllItem) {
            val selectAllItem = FilterRowItem(
                DBRegioApp.getStringFromRes(R.string.filter_region_all_item),
                null, BaseFilterHandler.FilterType.SELECT_ALL,
                false
            )
            selectAllItem.key = landId.toString()
            selectAllItem.subCategoryId = landId
            // Passes the real region filter type, because this item's own type is SELECT_ALL.
            selectAllItem.findSelectAllFilterValue(filterType)
            list.add(0, selectAllItem)
        }

        // Typed Set<Any> because tour regions are known by name and POI regions by id, so the
        // filter below tests the matching field for each. For any other filter type the set stays
        // empty, but the else branch keeps every region of the land.
        val availableTourRegions: Set<Any> = when (filterType) {
            BaseFilterHandler.FilterType.TOUR_REGION -> getAvailableTourRegions()
            BaseFilterHandler.FilterType.POI_REGION -> getAvailablePoiRegions()
            else -> emptySet()
        }

        val regionsForLand = RegionProvider.getInstance().getRegionsForLand(landId)
            .filter {
                when (filterType) {
                    BaseFilterHandler.FilterType.TOUR_REGION -> availableTourRegions.contains(
                        it.name
                    )

                    BaseFilterHandler.FilterType.POI_REGION -> availableTourRegions.contains(it.id)
                    else -> true
                }
            }
        regionsForLand
            .forEach {
                val item = FilterRowItem(it.name, null, filterType, false)
                // The key is the region id as a string, even for tour regions that were matched by
                // name.
                item.key = it.id.toString()
                item.findFilterValue()
                list.add(item)
            }
        // A select-all row, if present, stays first, followed by the kept regions in the order
        // RegionProvider returned them.
        return list
    }

}
