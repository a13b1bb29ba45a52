/*
 * Tracks a POI click on the POI list map under its own category, with the action resource and
 * caller-supplied parameters.
 */
package com.welletix.ausflug.redesign.tracking.events

import androidx.annotation.StringRes
import com.welletix.ausflug.R

sealed class PoiListMapTrackingEvents(
    @StringRes
    actionRes: Int,
    override val parameters: TrackingParameters
): BaseTrackingEvent(R.string.cat_poi_list_map, actionRes) {
    class PoiClick(parameters: TrackingParameters) : PoiListMapTrackingEvents(R.string.action_poi_click, parameters)
}
