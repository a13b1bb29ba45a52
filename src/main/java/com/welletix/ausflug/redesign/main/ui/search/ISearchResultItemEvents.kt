/*
 * Declares the three click callbacks a search result row sends to its handler.
 */
package com.welletix.ausflug.redesign.main.ui.search

interface ISearchResultItemEvents {
    fun onSearchHistoryItemClicked(searchResultItem: SearchResultItem)
    fun onTourItemClicked(searchResultItem: SearchResultItem)
    fun onPOIItemClicked(searchResultItem: SearchResultItem)
}
