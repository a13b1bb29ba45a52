package com.welletix.ausflug.ui.fragments.poi_details

/**
 * Bundle keys and fragment tag. The sender and the reader must use the same string.
 */
const val POI_ID_ARG = "PoiIdArg"
const val POI_OLD_DESIGN_ARG = "old_design"
const val POI_IS_SEARCH_RESULT_ARG = "PoiIsSearchResult"
const val POI_DETAILS_FRAGMENT_TAG = "PoiDetailFragmentTag"
