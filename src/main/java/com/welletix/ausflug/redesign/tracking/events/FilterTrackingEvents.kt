/*
 * Filter and sort tracking events map the user's selection to the name, the result count to the
 * value and the chosen regions to a region parameter. Each subclass only picks an action resource
 * and which lists fill those slots. The constructor is private, so only the nested classes here
 * can call it.
 */
package com.welletix.ausflug.redesign.tracking.events

import androidx.annotation.StringRes
import com.welletix.ausflug.R

sealed class FilterTrackingEvents private constructor(
    @StringRes
    actionRes: Int,
    selected: List<String>?,
    results: Int,
    regions: List<String>?
) : BaseTrackingEvent(R.string.cat_filter, actionRes) {
    /**
     * A null selection gives a null name; otherwise the list is passed through joinForTracking
     * into one string.
     */
    override val name: String? = selected?.joinForTracking()
    /**
     * The result count is always reported as a Float; 12 results report 12.0.
     */
    override val value: Float = results.toFloat()
    // Regions are only reported when at least one is selected
    override val parameters: TrackingParameters? = regions?.takeIf { it.isNotEmpty() }?.joinForTracking()?.let {
        TrackingParameters(region = it)
    }

    class FilterTourCategories(
        categories: List<String>?,
        results: Int,
        regions: List<String>?
    ) : FilterTrackingEvents(R.string.action_filter_tour_categories, categories, results, regions)

    class FilterPoiCategories(
        categories: List<String>?,
        results: Int,
        regions: List<String>?
    ) : FilterTrackingEvents(R.string.action_filter_poi_categories, categories, results, regions)
    
    class FilterTourType(
        types: List<String>?,
        results: Int,
        regions: List<String>?
    ) : FilterTrackingEvents(R.string.action_filter_tour_type, types, results, regions)

    /**
     * The region list is passed twice, so it is sent as both the name and the region parameter.
     */
    class FilterTourRegions(
        regions: List<String>?,
        results: Int
    ) : FilterTrackingEvents(R.string.action_filter_tour_regions, regions, results, regions)

    class FilterPoiRegions(
        regions: List<String>?,
        results: Int
    ) : FilterTrackingEvents(R.string.action_filter_pois_regions, regions, results, regions)

    /**
     * The single sort choice is wrapped in a one-element list, so it goes through the same joining
     * as the multi-select filters.
     */
    class SortBy(selection: String, results: Int, regions: List<String>?)
        : FilterTrackingEvents(R.string.action_sort_by, listOf(selection), results, regions)
}
