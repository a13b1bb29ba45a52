/*
 * Holds one rental-object area as Gson reads it from JSON; it is the element type of
 * ApiRentalObjectAreas.areas.
 */
package com.welletix.ausflug.networking.models.callabike

import com.google.gson.annotations.SerializedName

/**
 * The Kotlin name objectTypes reads the JSON key rentalObjectTypes; every other property matches
 * its own key.
 */
data class ApiRentalObjectArea(
    @SerializedName("uid")
    val uid: String,
    @SerializedName("providerAreaId")
    val providerAreaId: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("areaType")
    val areaType: ApiRentalObjectAreaType?,
    @SerializedName("rentalObjectTypes")
    val objectTypes: List<ApiRentalObjectType>?,
    @SerializedName("geometry")
    val geometry: ApiRentalObjectGeometry?,
    @SerializedName("address")
    val address: ApiRentalObjectAddress?,
    @SerializedName("label")
    val label: String?
)
