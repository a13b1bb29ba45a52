/*
 * Constants shared by the search screen: fragment and controller tags, and the minimum query
 * length.
 */
@file:JvmName("SearchFragmentKt")

package com.welletix.ausflug.redesign.main.ui.search

const val SEARCH_FRAGMENT_TAG = "SearchFragmentTag"
const val SEARCH_CONTROLLER_TAG = "SearchControllerTag"

const val SEARCH_QUERY_LENGTH_THRESHOLD = 4
