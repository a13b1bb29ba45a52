/*
 * Resolves a category and an action string resource into the strings a TrackingEvent reports, once
 * at construction, and gives parameters, name and value null defaults that subclasses override.
 */
package com.welletix.ausflug.redesign.tracking.events

import androidx.annotation.StringRes
import com.welletix.ausflug.app.DBRegioApp

abstract class BaseTrackingEvent(
    @StringRes
    categoryRes: Int,
    @StringRes
    actionRes: Int
) : TrackingEvent {
    override val category: String = DBRegioApp.getStringFromRes(categoryRes)
    override val action: String = DBRegioApp.getStringFromRes(actionRes)
    override val parameters: TrackingParameters? = null
    override val name: String? = null
    override val value: Float? = null
}
