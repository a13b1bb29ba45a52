/*
 * Gson model for one surface stretch with from and to positions; toRealmObject defaults null
 * fields, using OTHER for type.
 */
package com.welletix.ausflug.networking.models.elevationProfile

import com.google.gson.annotations.SerializedName

data class ApiSurface(
    val key: String,
    @SerializedName("from")
    val start: Double?,
    @SerializedName("to")
    val end: Double?,
    @SerializedName("highway")
    val highway: String?,
    @SerializedName("surface")
    val type: String?
)
