/*
 * Gson wrapper for a single store response; a missing store stays null.
 */
package com.welletix.ausflug.networking.models.pixelpoint

import com.google.gson.annotations.SerializedName

data class ApiStoreResponseModel(
    @SerializedName("store")
    val store: ApiStore?
)
