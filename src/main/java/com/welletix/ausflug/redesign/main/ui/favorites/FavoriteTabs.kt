/*
 * Lists the favourites tabs; each ordinal is that tab's index in the tab row, because the fragment
 * adds them in this order.
 */
package com.welletix.ausflug.redesign.main.ui.favorites

import androidx.annotation.StringRes
import com.welletix.ausflug.R

enum class FavoriteTabs(@StringRes val titleId: Int) {
    Tours(R.string.tab_tours),
    Pois(R.string.tab_pois)
}
