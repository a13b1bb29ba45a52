/*
 * Deep-link app-open tracking events share one category and differ only in their action resource.
 * Web, LocalNotification and DeviceSearch each require the caller to supply parameters.
 */
package com.welletix.ausflug.redesign.tracking.events

import androidx.annotation.StringRes
import com.welletix.ausflug.R

sealed class DeepLinkTrackingEvents(
    @StringRes
    actionRes: Int,
    override val parameters: TrackingParameters
) : BaseTrackingEvent(R.string.cat_deeplink_appopen, actionRes) {
    class Web(
        parameters: TrackingParameters
    ) : DeepLinkTrackingEvents(R.string.action_web, parameters)

    class LocalNotification(
        parameters: TrackingParameters
    ): DeepLinkTrackingEvents(R.string.action_local_notification, parameters)

    class DeviceSearch(
        parameters: TrackingParameters
    ): DeepLinkTrackingEvents(R.string.action_device_search, parameters)
}
