/*
 * Defines a package-level string constant used as a tag for this fragment.
 */
package com.welletix.ausflug.redesign.main.ui.more

const val MORE_FRAGMENT_TAG = "MoreFragmentTag"
