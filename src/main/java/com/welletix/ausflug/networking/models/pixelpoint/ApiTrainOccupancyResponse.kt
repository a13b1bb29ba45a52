/*
 * Key-value record whose value carries JSON text; convertToApiModel parses that text into train
 * occupancies.
 */
package com.welletix.ausflug.networking.models.pixelpoint

import com.google.gson.annotations.SerializedName

data class ApiTrainOccupancyResponse(
    @SerializedName("key")
    val key: String?,
    @SerializedName("value")
    val value: String?,
    @SerializedName("type")
    val type: String?
)
