/*
 * Nullable occupancy data for a line and direction, with per-month maps from keys to levels.
 */
package com.welletix.ausflug.logic.model

data class TrainOccupancy(
    val line: String?,
    val direction: String?,
    val monthList: List<MonthList>?
) {

    data class MonthList(
        val month: Int?,
        val levels: Map<String, Int>?
    )

}
