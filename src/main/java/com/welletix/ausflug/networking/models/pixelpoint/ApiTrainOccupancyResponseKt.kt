/*
 * Parses the value JSON string into ApiTrainOccupancies.
 */
@file:JvmName("ApiTrainOccupancyResponseKt")

package com.welletix.ausflug.networking.models.pixelpoint

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

fun ApiTrainOccupancyResponse.convertToApiModel(): ApiTrainOccupancies {
    // The TypeToken keeps the list element type that erasure would drop.
    val type = object : TypeToken<List<ApiTrainOccupancy>>() {}.type
    // A null value makes Gson return null here.
    val list = Gson().fromJson<List<ApiTrainOccupancy>>(this.value, type)

    return ApiTrainOccupancies(list)
}
