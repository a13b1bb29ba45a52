/*
 * Settings toggle events under the settings category; each on/off pair uses separate action
 * resources, so the new state is given by which subclass is built rather than by a value or name.
 */
package com.welletix.ausflug.redesign.tracking.events

import androidx.annotation.StringRes
import com.welletix.ausflug.R

sealed class SettingsTrackingEvents private constructor(
    @StringRes actionRes: Int
) : BaseTrackingEvent(R.string.cat_settings, actionRes) {

    class OnlyWlanOn : SettingsTrackingEvents(R.string.action_only_wlan_on)
    class OnlyWlanOff : SettingsTrackingEvents(R.string.action_only_wlan_off)

    class TrackingOn : SettingsTrackingEvents(R.string.action_send_statistics_on)
    class TrackingOff : SettingsTrackingEvents(R.string.action_send_statistics_off)

}
