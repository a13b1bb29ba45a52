/*
 * Occupancy record for one line and direction, with a comment and per-month entries read from
 * month_list.
 */
package com.welletix.ausflug.networking.models.pixelpoint

import com.google.gson.annotations.SerializedName

data class ApiTrainOccupancy(
    val line: String?,
    val direction: String?,
    val comment: String?,
    @SerializedName("month_list")
    val monthList: List<ApiMonthList>
)
