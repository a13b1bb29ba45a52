package com.welletix.ausflug.redesign.main.ui.filters

/**
 * Range filter values representing minimum and maximum values
 * for the range filter
 */
data class RangeFilterMinMaxValues(val min: Int, val max: Int)
