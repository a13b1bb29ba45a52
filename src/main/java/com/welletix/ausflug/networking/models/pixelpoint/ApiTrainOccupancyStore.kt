/*
 * Gson wrapper exposing the key-value record found under the store key.
 */
package com.welletix.ausflug.networking.models.pixelpoint

import com.google.gson.annotations.SerializedName

data class ApiTrainOccupancyStore(
    @SerializedName("store")
    val store: ApiTrainOccupancyResponse?
)
