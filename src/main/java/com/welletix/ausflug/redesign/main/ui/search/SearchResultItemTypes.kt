/*
 * Defines the three search result categories, each pairing a label from string resources, resolved
 * once when the enum loads, with an icon drawable.
 */
package com.welletix.ausflug.redesign.main.ui.search

import androidx.annotation.DrawableRes
import com.welletix.ausflug.R
import com.welletix.ausflug.app.DBRegioApp

enum class SearchResultItemTypes(val title: String, @DrawableRes val imageId: Int) {
    HISTORY(DBRegioApp.getStringFromRes(R.string.search_history_category),
        R.drawable.ic_search),
    TOUR(DBRegioApp.getStringFromRes(R.string.search_tour_category),
        R.drawable.ic_tour_search_result),
    POI(DBRegioApp.getStringFromRes(R.string.poi_category_sehenswurdigkeiten),
        R.drawable.ic_poi_search_result)

}
