/*
 * Top level of the available-objects response; both _embedded and page are nullable, so either may
 * be absent.
 */
package com.welletix.ausflug.networking.models.callabike

import com.google.gson.annotations.SerializedName

data class ApiAvailableRentalObjectsWrapper(
    @SerializedName("_embedded") val objects: ApiAvailableRentalObjects?,
    @SerializedName("page") val page: ApiAvailableRentalObjectsPage?,
)
