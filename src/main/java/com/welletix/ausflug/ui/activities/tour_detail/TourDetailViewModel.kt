package com.welletix.ausflug.ui.activities.tour_detail

/**
 * Private to this file; the text stays German whatever the device language.
 */
private const val ERROR_MESSAGE = "Die Tour wurde nicht gefunden, bitte neu laden"
