@file:JvmName("TourPlanningTripSearchActivityKt")

package com.welletix.ausflug.ui.activities

/**
 * The default departure time is 9:00.
 */
const val DEFAULT_DEPARTURE_HOUR = 9
const val DEFAULT_DEPARTURE_MIN = 0

// Request code for the train trip detail screen
const val TRIP_SEARCH_CODE = 100

// intent extras
const val KEY_IS_APPROACH_SCREEN = "key.is.approach.screen"
/**
 * This is the key for the TourPlan extra read in onCreate.
 */
const val KEY_TOUR_PLAN = "key.tour.plan"
/**
 * The activity that trip planning returns to when it finishes.
 */
const val KEY_ROOT_ACTIVITY = "key.root.activity"
