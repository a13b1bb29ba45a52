/*
 * Gson maps each lowercase JSON area-type string to a constant by its SerializedName; a string
 * that matches none reads as null, not UNKNOWN.
 */
package com.welletix.ausflug.networking.models.callabike

import com.google.gson.annotations.SerializedName

enum class ApiRentalObjectAreaType {
    @SerializedName("station")
    STATION,
    @SerializedName("operationarea")
    OPERATION_AREA,
    @SerializedName("parkingarea")
    PARKING_AREA,
    @SerializedName("noparkingarea")
    NO_PARKING_AREA,
    @SerializedName("unknown")
    UNKNOWN,
}
