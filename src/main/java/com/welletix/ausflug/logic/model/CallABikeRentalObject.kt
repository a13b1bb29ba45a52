/*
 * Serializable bike record whose position is what CallABikePoi.Bike reports as its own.
 */
package com.welletix.ausflug.logic.model

import java.io.Serializable

data class CallABikeRentalObject(
    val uid: String,
    val callABikeNr: String,
    val areaUid: String,
    val position: CallABikeCoordinate
) : Serializable
