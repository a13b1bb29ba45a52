/*
 * Interface for text info windows keyed by string id. The click listener receives the clicked
 * window's id, and a header toggles separately.
 */
package com.welletix.ausflug.redesign.main.controllers

import com.mapbox.mapboxsdk.geometry.LatLng

interface MapInfoWindowsController {

    var onInfoWindowClickListener: OnInfoWindowClickListener?

    fun addInfoWindow(id: String, position: LatLng, text: String)

    fun removeInfoWindow(id: String)

    fun clearAllWindows()

    fun showHeader()

    fun hideHeader()
}

typealias OnInfoWindowClickListener = (id: String) -> Unit
