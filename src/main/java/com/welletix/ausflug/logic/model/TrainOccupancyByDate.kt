/*
 * Ties a date to one of three occupancy levels, each carrying its number and drawable id;
 * getOccupancyLevel maps an Int back to a level.
 */
package com.welletix.ausflug.logic.model

import com.welletix.ausflug.R

import java.util.Date

data class TrainOccupancyByDate(
    val date: Date,
    val occupancyLevel: OccupancyLevel
) {

    /**
     * Sealed, so the three objects are the only levels and a when over them can be exhaustive.
     */
    sealed class OccupancyLevel(val level: Int, val iconId: Int) {
        object LOW : OccupancyLevel(
            1,
            R.drawable.ic_low_occupancy
        )

        object MEDIUM : OccupancyLevel(
            2,
            R.drawable.ic_medium_occupancy
        )

        object HIGH : OccupancyLevel(
            3,
            R.drawable.ic_high_occupancy
        )

        companion object {
            /**
             * Any value other than 2 or 3, such as 0 or 7, yields LOW, so callers never get null.
             */
            fun getOccupancyLevel(level: Int): OccupancyLevel {
                when (level) {
                    1 -> {
                        return LOW
                    }
                    2 -> {
                        return MEDIUM
                    }
                    3 -> {
                        return HIGH
                    }
                }
                // didn't find anything
                return LOW
            }
        }
    }

}
