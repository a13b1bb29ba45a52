/*
 * Defines the active-tour tracking events, all under the active tour category; TurnByTurnStart
 * adds its own action string resource and the parameters the caller passes in.
 */
package com.welletix.ausflug.redesign.tracking.events

import androidx.annotation.StringRes
import com.welletix.ausflug.R

sealed class ActiveTourTrackingEvents(
    @StringRes
    actionRes: Int,
    override val parameters: TrackingParameters
) : BaseTrackingEvent(R.string.cat_active_tour, actionRes) {

    class TurnByTurnStart(
        parameters: TrackingParameters
    ) : ActiveTourTrackingEvents(R.string.action_turn_by_turn_start, parameters)
}
