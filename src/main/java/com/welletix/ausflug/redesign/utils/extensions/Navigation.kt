package com.welletix.ausflug.redesign.utils.extensions

import androidx.fragment.app.FragmentManager

/**
 * Reports whether the fragment manager holds a fragment under the given tag.
 */
fun doesFragmentExist(fragmentManager: FragmentManager, tag: String): Boolean =
    fragmentManager.findFragmentByTag(tag) != null
