/*
 * Declares a file-private integer constant, 600, named as a loader id.
 */
package com.welletix.ausflug.presenter

private const val ACTIVE_TOUR_ITEM_LOADER_ID = 600
