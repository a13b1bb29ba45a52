/*
 * Holds the list found under the JSON rentalObjects member.
 */
package com.welletix.ausflug.networking.models.callabike

import com.google.gson.annotations.SerializedName

data class ApiAvailableRentalObjects(
    @SerializedName("rentalObjects") val objects: List<ApiAvailableRentalObject>,
)
