/*
 * Tour detail screen actions, reported under the tour detail category and always carrying non-null
 * parameters. The favorite on/off and weather button action resources are shared with
 * TourListTrackingEvents, so only the category tells the two screens apart.
 */
package com.welletix.ausflug.redesign.tracking.events

import androidx.annotation.StringRes
import com.welletix.ausflug.R

sealed class TourDetailTrackingEvents private constructor(
    @StringRes actionRes: Int,
    override val parameters: TrackingParameters
) : BaseTrackingEvent(R.string.cat_tour_detail, actionRes) {

    class AddFavorite(parameters: TrackingParameters) :
        TourDetailTrackingEvents(R.string.action_favorite_on, parameters)

    class RemoveFavorite(parameters: TrackingParameters) :
        TourDetailTrackingEvents(R.string.action_favorite_off, parameters)

    class ZoomImage(parameters: TrackingParameters) :
        TourDetailTrackingEvents(R.string.action_image_click, parameters)

    class Share(parameters: TrackingParameters) :
        TourDetailTrackingEvents(R.string.action_share_button, parameters)

    class Weather(parameters: TrackingParameters) :
        TourDetailTrackingEvents(R.string.action_weather_button, parameters)

    /**
     * Here name is a constructor property, so the caller supplies it directly alongside the
     * parameters.
     */
    class ShowPoi(override val name: String, parameters: TrackingParameters) :
        TourDetailTrackingEvents(R.string.action_poi_click, parameters)

}
