/*
 * Models the state of each favourites tab as a sealed pair: a tours tab holding category-tagged
 * tour items and a POI tab holding an observable POI list. Each subtype fixes its tabPosition to
 * the ordinal of its FavoriteTabs entry, so the fragment can select the matching tab. Each
 * implements clearListeners by calling cleanListeners on every item it holds.
 */
package com.welletix.ausflug.redesign.main.ui.favorites

import androidx.annotation.StringRes
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import com.welletix.ausflug.R
import com.welletix.ausflug.presenter.model.PoiListItem
import com.welletix.ausflug.presenter.model.TourItem

sealed class FavoriteTabViewModel(val tabPosition: Int) {

    data class ToursTabViewModel(val tours: List<FavoriteTourItem> = emptyList()) :
        FavoriteTabViewModel(FavoriteTabs.Tours.ordinal) {
        data class FavoriteTourItem(val tourItem: TourItem,
                                    val category: FavoriteToursCategories)

        override fun clearListeners() {
            tours.forEach { it.tourItem.cleanListeners() }
        }

        /**
         * The declaration order is the order of the sections in the tours list, because the
         * fragment builds one section per value in values() order.
         */
        enum class FavoriteToursCategories(@StringRes val titleId: Int) {
            PlannedTours(R.string.favorite_tours_planned),
            FavoriteTours(R.string.favorite_tours_favorited),
            PastTours(R.string.favorite_tours_past)
        }
    }

    data class PoisTabViewModel(val pois: ObservableList<PoiListItem> = ObservableArrayList()) :
        FavoriteTabViewModel(FavoriteTabs.Pois.ordinal) {
        override fun clearListeners() {
            pois.forEach { it.cleanListeners() }
        }
    }

    abstract fun clearListeners()
}
