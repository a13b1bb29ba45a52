/*
 * Gson model holding the single enabled flag of the call-a-bike configuration.
 */
package com.welletix.ausflug.networking.models.pixelpoint

import com.google.gson.annotations.SerializedName

data class ApiCallABikeAppConfig(
    @SerializedName("enabled")
    val enabled: Boolean
)
