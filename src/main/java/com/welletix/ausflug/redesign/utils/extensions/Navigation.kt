package com.welletix.ausflug.redesign.utils.extensions

import androidx.fragment.app.FragmentManager

/**
 * True when any fragment is registered under this tag.
 */
fun FragmentManager.doesFragmentExist(tag: String): Boolean =
    findFragmentByTag(tag) != null
