/*
 * Holds one bike station; it is Serializable, and only its address and label may be null.
 */
package com.welletix.ausflug.logic.model

import java.io.Serializable

data class CallABikeStation(
    val name: String,
    val uid: String,
    val providerId: String,
    val address: CallABikeAddress?,
    val position: CallABikeCoordinate,
    val areaType: CallABikeAreaType,
    val label: String?
) : Serializable
