package com.welletix.ausflug.ui.fragments.tour_details

/**
 * Private top-level constant, visible only within this file.
 */
private const val PERMISSION_RETRY = 1
