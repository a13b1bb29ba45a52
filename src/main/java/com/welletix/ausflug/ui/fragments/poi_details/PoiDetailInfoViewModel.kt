package com.welletix.ausflug.ui.fragments.poi_details

/**
 * Scheme name only, without "://".
 */
private const val HTTPS_SCHEME = "https"
