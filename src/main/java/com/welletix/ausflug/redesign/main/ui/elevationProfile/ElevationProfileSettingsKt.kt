/*
 * Holds the margin in metres added to the elevation extremes for the limit labels.
 */
@file:JvmName("ElevationProfileSettingsKt")

package com.welletix.ausflug.redesign.main.ui.elevationProfile

const val LIMIT_VALUES_SHIFT = 25
