/*
 * Gson model of the app configuration: an optional call-a-bike switch plus optional per-tour bike
 * teaser settings.
 */
package com.welletix.ausflug.networking.models.pixelpoint

import com.google.gson.annotations.SerializedName

data class ApiAppConfig(
    @SerializedName("call_a_bike")
    val callABike: ApiCallABikeAppConfig?,
    @SerializedName("bike_teaser_config")
    val bikeTeaserConfig: List<ApiBikeTeaserConfig>?
)
