package com.welletix.ausflug.logic.filter

/**
 * Changing a key string strands any value already stored under the old key.
 */
private const val SP_KEY_TOUR_LENGTH = "sp.key.tour.length"
private const val SP_KEY_TOUR_TYPES = "sp.key.tour.types"
private const val SP_KEY_TOUR_ACTIVITIES = "sp.key.tour.activities"
private const val SP_KEY_TOUR_CATEGORIES = "sp.key.tour.categories"
private const val SP_KEY_TOUR_REGIONS = "sp.key.tour.regions"
private const val SP_KEY_TOUR_DURATION = "sp.key.tour.duration"
