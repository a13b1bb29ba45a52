package com.welletix.ausflug.logic.model

import java.io.Serializable

/**
 * Position of a rental bike or station. Serializable, because the POIs holding it are.
 */
data class CallABikeCoordinate(
    val latitude: Double,
    val longitude: Double
) : Serializable
