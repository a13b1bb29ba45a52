package com.welletix.ausflug.logic.routing

import com.welletix.ausflug.networking.models.toursprung.PathInstruction
import com.welletix.ausflug.utils.DistanceUtils
import com.mapbox.mapboxsdk.geometry.LatLng

/**
 * Utilities for Toursprung directions routes.
 */
object ToursprungDirectionsRouteUtils {

    data class AlignedInstruction(
        val instruction: PathInstruction,
        val index: Int)

    /**
     * Returns a list of [PathInstruction] that are aligned with a given list of points.
     *
     * Matching is done simply be finding the closest point and aligning between the two steps from one point to the next.
     * Points must be unique, i.e. the same point must not occur more than once in [points].
     *
     * @param instructions instructions to align
     * @param points list of points to align with the instructions
     *
     * @return list of [AlignedInstruction] with each instruction being aligned with a point of [points]
     */
    @JvmStatic
    fun alignInstructionsWithPoints(
        instructions: List<PathInstruction>,
        points: List<LatLng>): List<AlignedInstruction> {

        /**
         * Only moves forward, so each search starts at the last matched point and matched indices
         * never decrease across instructions.
         */
        var currentIndex = 0
        /**
         * Instructions matching the same point collapse to the first one, e.g. matches 2, 2, 5
         * yield indices 2 and 5.
         */
        return instructions.mapNotNull { instruction ->
            val position = LatLng(instruction.coordinate[0], instruction.coordinate[1])
            var bestDistance = Double.MAX_VALUE
            // Stays -1 only when points is empty, since currentIndex is always an earlier valid
            // match.
            var bestIndex = -1

            var index = 0
            points.drop(currentIndex).forEach { point ->
                val distance = DistanceUtils.getDistance(position, point)
                // Strict comparison sends ties to the earliest point.
                if (distance < bestDistance) {
                    bestIndex = currentIndex + index
                    bestDistance = distance.toDouble()
                }
                index++
            }

            if (bestIndex > -1) {
                currentIndex = bestIndex
                AlignedInstruction(instruction, bestIndex)
            } else {
                null
            }
        }.distinctBy { it.index }.toList()
    }
}
