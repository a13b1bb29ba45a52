/*
 * Tour list actions under the tour list category. Parameters default to null, and only
 * FilterButton relies on that default; every other subclass passes non-null parameters.
 */
package com.welletix.ausflug.redesign.tracking.events

import androidx.annotation.StringRes
import com.welletix.ausflug.R

sealed class TourListTrackingEvents private constructor(
    @StringRes actionRes: Int,
    override val parameters: TrackingParameters? = null
) : BaseTrackingEvent(R.string.cat_tour_list, actionRes) {

    /**
     * Carries no parameters, so consumers reading parameters must handle null for this event.
     */
    class FilterButton: TourListTrackingEvents(R.string.action_filter_button)

    class AddFavorite(parameters: TrackingParameters) :
        TourListTrackingEvents(R.string.action_favorite_on, parameters)

    class RemoveFavorite(parameters: TrackingParameters) :
        TourListTrackingEvents(R.string.action_favorite_off, parameters)

    class Weather(parameters: TrackingParameters) :
        TourListTrackingEvents(R.string.action_weather_button, parameters)

    class ListClick(parameters: TrackingParameters) :
        TourListTrackingEvents(R.string.action_tour_list_click, parameters)

}
