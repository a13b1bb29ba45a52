/*
 * Gson model for one elevation segment; every field is nullable, and toRealmObject swaps nulls for
 * empty or zero defaults.
 */
package com.welletix.ausflug.networking.models.elevationProfile

import com.google.gson.annotations.SerializedName

data class ApiElevationSegment(
    val key: String?,
    @SerializedName("samples")
    val dataPoints: List<Int>?,
    @SerializedName("ascent")
    val ascent: Int?,
    @SerializedName("descent")
    val descent: Int?,
    @SerializedName("distance")
    val length: Double?
)
