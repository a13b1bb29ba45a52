package com.welletix.ausflug.presenter

/**
 * Loader id for the active tour; must not clash with other loader ids in the same LoaderManager.
 */
private const val ACTIVE_TOUR_LOADER_ID = 111000
