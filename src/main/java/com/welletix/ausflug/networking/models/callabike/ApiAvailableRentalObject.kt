/*
 * Gson model of one available rental object. JSON licensePlate is read into callABikeNr, and
 * position is resolved to a geometry subtype by its "type" member.
 */
package com.welletix.ausflug.networking.models.callabike

import com.google.gson.annotations.SerializedName

data class ApiAvailableRentalObject(
    @SerializedName("uid") val uid: String,
    @SerializedName("type") val type: ApiRentalObjectType?,
    @SerializedName("licensePlate") val callABikeNr: String,
    @SerializedName("areaUid") val areaUid: String,
    @SerializedName("position") val position: ApiCallABikeGeometry,
)
