/*
 * Posts the new delay-reminder value only when the change succeeded.
 */
package com.welletix.ausflug.ui.fragments.tour_details

internal fun TourDetailInfoViewModel.applyReminderDelayState(success: Boolean, newValue: Boolean) {
    if (success) {
        mDelayNotificationOn.postValue(newValue)
    }
}
