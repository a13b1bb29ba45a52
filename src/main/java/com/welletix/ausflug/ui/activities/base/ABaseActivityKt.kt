/*
 * Holds a package-name string constant visible only inside this file.
 */
@file:JvmName("ABaseActivityKt")

package com.welletix.ausflug.ui.activities.base

private const val QUICK_SEARCH_BOX = "com.google.android.googlequicksearchbox"
