/*
 * POI detail tracking events for favoriting, sharing, weather, the address and nearby tours, all
 * in the POI detail category and each carrying required parameters.
 */
package com.welletix.ausflug.redesign.tracking.events

import androidx.annotation.StringRes
import com.welletix.ausflug.R

sealed class PoiDetailTrackingEvents(
    @StringRes
    actionRes: Int,
    override val parameters: TrackingParameters
) : BaseTrackingEvent(R.string.cat_poi_detail, actionRes) {

    /**
     * AddFavorite and RemoveFavorite reuse the favorite on and off action resources that the POI
     * list events also use, so the two screens differ only by category.
     */
    class AddFavorite(
        parameters: TrackingParameters
    ) : PoiDetailTrackingEvents(R.string.action_favorite_on, parameters)

    class RemoveFavorite(
        parameters: TrackingParameters
    ) : PoiDetailTrackingEvents(R.string.action_favorite_off, parameters)

    class Share(
        parameters: TrackingParameters
    ) : PoiDetailTrackingEvents(R.string.action_share_button, parameters)

    class Weather(
        parameters: TrackingParameters
    ) : PoiDetailTrackingEvents(R.string.action_weather_button, parameters)

    class Address(
        parameters: TrackingParameters
    ) : PoiDetailTrackingEvents(R.string.action_address_click, parameters)

    class ToursCloseBy(
        parameters: TrackingParameters
    ) : PoiDetailTrackingEvents(R.string.action_tours_close_by_button, parameters)
}
