/*
 * Holds two optional points for an area; JSON centroid fills center, and position fills position.
 */
package com.welletix.ausflug.networking.models.callabike

import com.google.gson.annotations.SerializedName

data class ApiRentalObjectGeometry(
    @SerializedName("centroid")
    val center: ApiCallABikeGeometry?,
    @SerializedName("position")
    val position: ApiCallABikeGeometry?
)
