/*
 * Shows the tour-details onboarding dialog only on the first call, using a boolean stored in a
 * private SharedPreferences file.
 */
package com.welletix.ausflug.utils

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit

private const val ON_BOARDING_PREFS = "on_boarding_prefs"
private const val TOUR_DETAILS_ON_BOARDING_KEY = "tour_details_on_boarding_key"

fun requestTourDetailsOnBoarding(context: Context) {
    val preferences = context.getPrefs()
    // A missing key defaults to true, so the first call shows the dialog. The flag is then written
    // as false, so later calls skip the dialog no matter how the user closed it.
    if (preferences.getBoolean(TOUR_DETAILS_ON_BOARDING_KEY, true)) {
        DialogsHelper.createTourDetailOnBoardingDialog(context).show()
        preferences.edit {
            putBoolean(TOUR_DETAILS_ON_BOARDING_KEY, false)
        }
    }
}

private fun Context.getPrefs(): SharedPreferences = getSharedPreferences(ON_BOARDING_PREFS, Context.MODE_PRIVATE)
