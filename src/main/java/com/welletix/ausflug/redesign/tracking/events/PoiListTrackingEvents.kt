/*
 * POI list tracking events; FilterButton sends only category and action, while the favorite,
 * weather and list-click events carry required parameters.
 */
package com.welletix.ausflug.redesign.tracking.events

import androidx.annotation.StringRes
import com.welletix.ausflug.R

/**
 * Parameters default to null so FilterButton can omit them; the other subclasses take a non-null
 * TrackingParameters instead.
 */
sealed class PoiListTrackingEvents(
    @StringRes
    actionRes: Int,
    override val parameters: TrackingParameters? = null
) : BaseTrackingEvent(R.string.cat_poi_list, actionRes) {

    class FilterButton : PoiListTrackingEvents(R.string.action_filter_button)

    class AddFavorite(
        parameters: TrackingParameters
    ) : PoiListTrackingEvents(R.string.action_favorite_on, parameters)

    class RemoveFavorite(
        parameters: TrackingParameters
    ) : PoiListTrackingEvents(R.string.action_favorite_off, parameters)

    class Weather(
        parameters: TrackingParameters
    ) : PoiListTrackingEvents(R.string.action_weather_button, parameters)

    class ListClick(
        parameters: TrackingParameters
    ) : PoiListTrackingEvents(R.string.action_poi_list_click, parameters)
}
