/*
 * One month's occupancy entry: a month number and levels keyed by string.
 */
package com.welletix.ausflug.networking.models.pixelpoint

data class ApiMonthList(
    val month: Int?,
    val levels: Map<String, Int>?
)
