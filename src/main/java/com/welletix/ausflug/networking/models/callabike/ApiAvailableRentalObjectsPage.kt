/*
 * Paging metadata for a rental-object response: page size, total element and page counts, and the
 * current page number.
 */
package com.welletix.ausflug.networking.models.callabike

import com.google.gson.annotations.SerializedName

data class ApiAvailableRentalObjectsPage(
    @SerializedName("size") val size: Int,
    @SerializedName("totalElements") val totalElements: Int,
    @SerializedName("totalPages") val totalPages: Int,
    @SerializedName("number") val number: Int,
)
