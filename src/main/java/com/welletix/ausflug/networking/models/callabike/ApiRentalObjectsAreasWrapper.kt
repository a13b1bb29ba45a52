/*
 * Reads the JSON key _embedded, whose object Gson parses as ApiRentalObjectAreas.
 */
package com.welletix.ausflug.networking.models.callabike

import com.google.gson.annotations.SerializedName

data class ApiRentalObjectsAreasWrapper(
    @SerializedName("_embedded")
    val areas: ApiRentalObjectAreas?
)
