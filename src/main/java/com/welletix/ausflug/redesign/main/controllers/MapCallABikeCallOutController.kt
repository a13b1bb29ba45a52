/*
 * Interface for Call a Bike callouts: each CallOut is added at a LatLng. The navigation listener
 * receives the callout and its position, and the plan listener receives a String.
 */
package com.welletix.ausflug.redesign.main.controllers

import com.mapbox.mapboxsdk.geometry.LatLng

interface MapCallABikeCallOutController {

    var onNavigationClickListener: CallABikeNavigationClickListener?

    var onPlanClickListener: CallABikePlanClickListener?

    fun addInfoWindow(
        callOut: CallOut,
        position: LatLng
    )

    fun clearAllWindows()

    data class CallOut(
        val deepLinkId: String?,
        val title: String,
        val subtitle: String?,
        val address: String,
        val availability: String
    )
}

typealias CallABikeNavigationClickListener = (MapCallABikeCallOutController.CallOut, LatLng) -> Unit
typealias CallABikePlanClickListener = (String) -> Unit
