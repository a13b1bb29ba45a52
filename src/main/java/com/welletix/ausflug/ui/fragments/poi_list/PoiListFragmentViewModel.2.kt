package com.welletix.ausflug.ui.fragments.poi_list

/**
 * Size of one page of POI items in the list.
 */
const val POI_ITEMS_PAGE_SIZE: Int = 100
