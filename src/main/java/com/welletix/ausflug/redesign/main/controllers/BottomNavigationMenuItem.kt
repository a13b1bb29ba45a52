/*
 * Defines the four bottom-bar tabs, each with a menu item id, a Lottie animation resource and a
 * title string.
 */
package com.welletix.ausflug.redesign.main.controllers

import androidx.annotation.RawRes
import androidx.annotation.StringRes
import com.welletix.ausflug.R

/**
 * positionId is the menu item id that the controller adds and matches on.
 */
internal enum class BottomNavigationMenuItem(val positionId: Int, @RawRes val rawRes: Int, @StringRes val title: Int) {
    TOURS(0, R.raw.tour, R.string.tabbar_tours),
    POIS(1, R.raw.poi, R.string.tabbar_pois),
    FAVORITES(2, R.raw.favorites, R.string.tabbar_favorites),
    MORE(3, R.raw.more, R.string.tabbar_more);
}
