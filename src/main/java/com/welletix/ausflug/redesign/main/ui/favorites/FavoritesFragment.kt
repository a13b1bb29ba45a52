package com.welletix.ausflug.redesign.main.ui.favorites

/**
 * Any lookup of the fragment by tag must use this exact string.
 */
const val FAVORITES_FRAGMENT_TAG = "FavoritesFragmentTag"
