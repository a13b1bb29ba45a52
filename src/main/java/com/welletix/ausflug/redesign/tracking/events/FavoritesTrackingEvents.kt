/*
 * Favorites-category tracking events: the two tab selections report only category and action,
 * while EntrySelected also sends required parameters and a name.
 */
package com.welletix.ausflug.redesign.tracking.events

import androidx.annotation.StringRes
import com.welletix.ausflug.R

/**
 * Parameters and name default to null, so the tab events that omit them report no parameters or
 * name.
 */
sealed class FavoritesTrackingEvents(
    @StringRes
    actionRes: Int,
    override val parameters: TrackingParameters? = null,
    override val name: String? = null
) : BaseTrackingEvent(R.string.cat_favorites, actionRes) {
    class TourTabSelected : FavoritesTrackingEvents(R.string.action_tour_tab_click)
    class PoiTabSelected : FavoritesTrackingEvents(R.string.action_poi_tab_click)
    class EntrySelected(
        parameters: TrackingParameters,
        name: String
    ) : FavoritesTrackingEvents(R.string.action_entry_selected, parameters, name)
}
