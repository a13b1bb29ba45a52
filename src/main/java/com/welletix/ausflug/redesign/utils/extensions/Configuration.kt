/*
 * Reports whether the configuration's UI mode has night mode set to yes.
 */
package com.welletix.ausflug.redesign.utils.extensions

import android.content.res.Configuration

fun Configuration.isNightMode(): Boolean {
    return (uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
}
