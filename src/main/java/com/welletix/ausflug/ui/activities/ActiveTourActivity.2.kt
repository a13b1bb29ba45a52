package com.welletix.ausflug.ui.activities

/**
 * Intent extra keys. Any code reading these values must use the same strings.
 */
private const val EXTRA_TOUR_ID = "tourId"

private const val EXTRA_TOUR_IS_PREVIEW = "isPreview"
