package com.welletix.ausflug.presenter

/**
 * Loader id; must differ from other loaders registered with the same LoaderManager.
 */
private const val LOADER_ID = 1337
private const val REGION_RTWI = "RTWI"
private const val REGION_BY = "BY"
