/*
 * Common shape of every reported event: category, action, optional name, value and parameters.
 */
package com.welletix.ausflug.redesign.tracking.events

interface TrackingEvent {
    val category: String
    val action: String
    val name: String?
    val value: Float?

    val parameters: TrackingParameters?
}
