/*
 * Sends tracking events and screen views to a Matomo server, attaching the non-null
 * TrackingParameters fields as custom dimensions. Both track methods build a request through
 * TrackHelper and hand it to one shared Tracker, which is created on first use from the API URL
 * and site id.
 */
package com.welletix.ausflug.redesign.tracking.executors

import android.content.Context

import com.welletix.ausflug.redesign.tracking.TrackingExecutor
import com.welletix.ausflug.redesign.tracking.events.ScreenTrackingEvent
import com.welletix.ausflug.redesign.tracking.events.TrackingEvent
import com.welletix.ausflug.redesign.tracking.events.TrackingParameters

import org.matomo.sdk.Matomo
import org.matomo.sdk.TrackMe
import org.matomo.sdk.Tracker
import org.matomo.sdk.TrackerBuilder
import org.matomo.sdk.extra.CustomDimension
import org.matomo.sdk.extra.TrackHelper

/**
 * Dimension ids 1 to 5, one for each TrackingParameters field, are used by toCustomDimensions.
 */
private const val INDEX_ID = 1

private const val INDEX_NAME = 2

private const val INDEX_TYPE = 3

private const val INDEX_LAND = 4

private const val INDEX_REGION = 5

/**
 * Tracking executor that executes tracking events using Matomo.
 */
class MatomoTrackingExecutor(
        context: Context,
        apiUrl: String,
        siteId: Int
) : TrackingExecutor {

    /**
     * The tracker is built lazily, so the first track call pays for creating it;
     * applicationContext avoids handing a short-lived context to the Matomo instance.
     */
    private val tracker: Tracker by lazy {
        TrackerBuilder.createDefault(apiUrl, siteId).run {
            build(Matomo.getInstance(context.applicationContext))
        }
    }

    override fun track(event: TrackingEvent) {
        val trackMe = TrackMe()

        // Dimensions are set on the raw TrackMe before the event builder is started from it, so
        // they travel with the event.
        event.parameters?.toCustomDimensions()?.let { dimensions ->
            dimensions.forEach { dimension -> CustomDimension.setDimension(trackMe, dimension) }
        }

        TrackHelper.track(trackMe).event(event.category, event.action).run {
            event.name?.let { name(it) }
            event.value?.let { value(it) }
            with(tracker)
        }
    }

    override fun track(event: ScreenTrackingEvent) {
        // The screen name is also used as the title, and dimensions are added through the screen
        // builder's dimension call rather than through a TrackMe.
        TrackHelper.track().screen(event.name).title(event.name).run {
            event.parameters?.toCustomDimensions()?.let { dimensions ->
                dimensions.forEach { customDimension -> dimension(customDimension.id, customDimension.value) }
            }
            with(tracker)
        }
    }

    /** Converts instance of [TrackingParameters] into the list of [CustomDimension]. */
    private fun TrackingParameters.toCustomDimensions(): List<CustomDimension> {
        // Only non-null fields become dimensions: id 42 plus a region gives two entries, (1,"42")
        // and (5,region), and an all-null instance gives an empty list.
        val dimensions = mutableListOf<CustomDimension>()
        id?.let { dimensions.add(CustomDimension(INDEX_ID, it.toString())) }
        name?.let { dimensions.add(CustomDimension(INDEX_NAME, it)) }
        type?.let { dimensions.add(CustomDimension(INDEX_TYPE, it)) }
        land?.let { dimensions.add(CustomDimension(INDEX_LAND, it)) }
        region?.let { dimensions.add(CustomDimension(INDEX_REGION, it)) }
        return dimensions
    }

}
