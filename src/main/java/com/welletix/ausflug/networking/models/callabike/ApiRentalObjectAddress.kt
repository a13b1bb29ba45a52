/*
 * Gson model of a rental object's address; every field is nullable, so any part of it may be
 * missing.
 */
package com.welletix.ausflug.networking.models.callabike

import com.google.gson.annotations.SerializedName

data class ApiRentalObjectAddress(
    @SerializedName("city") val city: String?,
    @SerializedName("zip") val zip: String?,
    @SerializedName("street") val street: String?,
    @SerializedName("district") val district: String?,
)
