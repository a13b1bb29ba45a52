/*
 * Holds the train occupancy list that convertToApiModel builds; it is null when parsing yields
 * nothing.
 */
package com.welletix.ausflug.networking.models.pixelpoint

data class ApiTrainOccupancies(
    val data: List<ApiTrainOccupancy>?
)
