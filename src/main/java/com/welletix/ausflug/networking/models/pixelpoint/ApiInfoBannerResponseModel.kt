/*
 * Gson wrapper that takes the info banner response from its store key.
 */
package com.welletix.ausflug.networking.models.pixelpoint

import com.google.gson.annotations.SerializedName

data class ApiInfoBannerResponseModel(
    @SerializedName("store")
    val store: ApiStore
)
