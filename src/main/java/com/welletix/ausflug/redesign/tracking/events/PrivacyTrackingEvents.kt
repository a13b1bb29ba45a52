/*
 * Privacy-category tracking events for switching the allowed setting on or off and for the more
 * option; none of them set parameters, name or value.
 */
package com.welletix.ausflug.redesign.tracking.events

import androidx.annotation.StringRes
import com.welletix.ausflug.R

sealed class PrivacyTrackingEvents(
    @StringRes
    actionRes: Int,
) : BaseTrackingEvent(R.string.cat_privacy_tracking, actionRes) {
    class AllowedOn: PrivacyTrackingEvents(R.string.action_privacy_allowed_on)
    class AllowedOff: PrivacyTrackingEvents(R.string.action_privacy_allowed_off)
    class More: PrivacyTrackingEvents(R.string.action_privacy_more)
}
