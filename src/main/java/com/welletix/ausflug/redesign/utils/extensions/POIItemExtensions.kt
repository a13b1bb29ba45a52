package com.welletix.ausflug.redesign.utils.extensions

import com.welletix.ausflug.presenter.model.PoiListItem
import com.welletix.ausflug.redesign.main.ui.search.SearchResultItem
import com.welletix.ausflug.redesign.main.ui.search.SearchResultItemTypes

/**
 * Converts a POI list item into a search result marked as a POI, keeping its id and name.
 */
fun PoiListItem.toSearchResult(): SearchResultItem {
    return SearchResultItem(this.id, name, SearchResultItemTypes.POI)
}
