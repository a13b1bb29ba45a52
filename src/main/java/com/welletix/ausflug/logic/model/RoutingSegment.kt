/*
 * Pairs a directions route with its index and endpoint names, plus a mutable highlighted flag.
 */
package com.welletix.ausflug.logic.model

import com.mapbox.api.directions.v5.models.DirectionsRoute

data class RoutingSegment(
    val index: Int,
    val directionsRoute: DirectionsRoute,
    val startPoiName: String,
    val endPoiName: String,
    var highlighted: Boolean = false
) {

    /**
     * Leaves out highlighted, so toggling it does not change this text.
     */
    override fun toString(): String {
        return "RoutingSegment(index=$index, startPoiName='$startPoiName', endPoiName='$endPoiName', directionsRoute=$directionsRoute)"
    }
}
