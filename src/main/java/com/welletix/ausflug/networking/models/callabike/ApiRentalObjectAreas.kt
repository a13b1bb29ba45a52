/*
 * Wraps the areas list; Gson leaves it null when the key is absent.
 */
package com.welletix.ausflug.networking.models.callabike

import com.google.gson.annotations.SerializedName

data class ApiRentalObjectAreas(
    @SerializedName("areas")
    val areas: List<ApiRentalObjectArea>?
)
