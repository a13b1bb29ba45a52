package com.welletix.ausflug.ui.fragments.all_tours

/**
 * Top-level public constants, so other classes can read them without any instance.
 */
const val TOUR_LIST_FRAGMENT_TAG = "TourListFragmentTag"
const val TOUR_SCREEN_TAB_ID = 0
