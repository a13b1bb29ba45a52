/*
 * Defines the intent extra keys that WebViewActivity's launch-intent builders write and that
 * onCreate and trackScreen read back under the same names.
 */
@file:JvmName("WebViewActivityKt")

package com.welletix.ausflug.ui.activities

const val KEY_URL = "key.url"

const val KEY_MODE = "key.mode"

const val KEY_VIEWPAGER = "key.viewpager"

const val KEY_FALLBACK = "key.fallback"

const val KEY_CACHE = "key.cache"

const val KEY_SCREEN_NAME_RES = "key.screenNameRes"

const val KEY_JAVASCRIPT_ENABLED = "key.javascript.enabled"

const val KEY_STAY_IN_WEB_VIEW = "key.stay.in.web.view"

const val KEY_NO_DARK_MODE = "key.no.dark.mode"

const val KEY_SHOW_NAVIGATION = "key.show.navigation"
