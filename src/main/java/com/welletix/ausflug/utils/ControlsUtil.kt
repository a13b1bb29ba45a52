package com.welletix.ausflug.utils

/**
 * Private, so only code in ControlsUtil.kt can read it.
 */
private const val CLOSED_POIS_LIMIT = 1
