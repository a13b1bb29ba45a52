/*
 * Defines every screen that can be reported as a screen-view event, pairing a string resource for
 * the screen name with optional tracking parameters. Each nested subclass fixes its own name
 * resource. Screens about a specific tour, route, POI, event or weather view take a non-null
 * TrackingParameters, while the rest fall back to the null default. The name is read from
 * resources once, when an instance is constructed, so callers build a fresh instance for each
 * screen view and its name then stays fixed.
 */
package com.welletix.ausflug.redesign.tracking.events

import androidx.annotation.StringRes
import com.welletix.ausflug.R
import com.welletix.ausflug.app.DBRegioApp.getStringFromRes

/**
 * The constructor is private, so only classes nested in this body can extend it; a new screen is
 * added as another nested subclass with its own resource id.
 */
sealed class ScreenTrackingEvents private constructor(
    @StringRes nameRes: Int,
    override val parameters: TrackingParameters? = null
) : ScreenTrackingEvent {

    /**
     * Subclasses that take TrackingParameters pass them straight through, so their events can
     * never carry null parameters.
     */
    class ActiveTour(parameters: TrackingParameters) : ScreenTrackingEvents(
        R.string.screen_tracking_active_tour,
        parameters
    )
    /**
     * Parameterless screens inherit the null default for parameters.
     */
    class Privacy : ScreenTrackingEvents(R.string.screen_tracking_privacy)
    class PrivacyTracking : ScreenTrackingEvents(R.string.screen_tracking_privacy_tracking)
    class Settings : ScreenTrackingEvents(R.string.screen_tracking_settings)
    class Recommendations : ScreenTrackingEvents(R.string.screen_tracking_recommendations)
    class Favorites : ScreenTrackingEvents(R.string.screen_tracking_favorites)
    class Gallery : ScreenTrackingEvents(R.string.screen_tracking_gallery)
    class Tutorial : ScreenTrackingEvents(R.string.screen_tracking_tutorial)
    class Imprint : ScreenTrackingEvents(R.string.screen_tracking_imprint)
    class Contact : ScreenTrackingEvents(R.string.screen_tracking_contact)
    class Licenses : ScreenTrackingEvents(R.string.screen_tracking_licences)
    class RoutingSearch(parameters: TrackingParameters) : ScreenTrackingEvents(R.string.screen_tracking_routing_search, parameters)
    class Routing(parameters: TrackingParameters) : ScreenTrackingEvents(R.string.screen_tracking_routing, parameters)
    class PoiDetails(parameters: TrackingParameters) : ScreenTrackingEvents(R.string.screen_tracking_poi_details, parameters)
    class EventDetails(parameters: TrackingParameters) : ScreenTrackingEvents(R.string.screen_tracking_event_details, parameters)
    class PoiList : ScreenTrackingEvents(R.string.screen_tracking_poi_list)
    class Events : ScreenTrackingEvents(R.string.screen_tracking_events)
    class Search : ScreenTrackingEvents(R.string.screen_tracking_search)
    class Tickets : ScreenTrackingEvents(R.string.screen_tracking_tickets)
    class TourDetails(parameters: TrackingParameters) : ScreenTrackingEvents(R.string.screen_tracking_tour_details, parameters)
    class TourReturnDetails(parameters: TrackingParameters) : ScreenTrackingEvents(R.string.screen_tracking_planning_return_details, parameters)
    class TourReturnSearch(parameters: TrackingParameters) : ScreenTrackingEvents(R.string.screen_tracking_planning_return_search, parameters)
    class TourApproachDetails(parameters: TrackingParameters) : ScreenTrackingEvents(R.string.screen_tracking_planning_approach_details, parameters)
    class TourApproachSearch(parameters: TrackingParameters) : ScreenTrackingEvents(R.string.screen_tracking_planning_approach_search, parameters)
    class TourDateLocation(parameters: TrackingParameters) : ScreenTrackingEvents(R.string.screen_tracking_planning_date_location, parameters)
    class Weather(parameters: TrackingParameters) : ScreenTrackingEvents(R.string.screen_tracking_weather, parameters)

    /**
     * This initializer calls getStringFromRes on every construction, and the resulting String is
     * kept in this val for the lifetime of the instance.
     */
    override val name: String = getStringFromRes(nameRes)
}
