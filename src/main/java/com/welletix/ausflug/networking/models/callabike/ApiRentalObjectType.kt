/*
 * Maps each JSON rental-object-type string to a constant by its SerializedName, for
 * ApiRentalObjectArea.objectTypes; a string that matches none becomes a null entry there, not
 * UNKNOWN.
 */
package com.welletix.ausflug.networking.models.callabike

import com.google.gson.annotations.SerializedName

enum class ApiRentalObjectType {
    @SerializedName("vehicle")
    VEHICLE,
    @SerializedName("vehicle_electric")
    ELECTRIC_VEHICLE,
    @SerializedName("bike")
    BIKE,
    @SerializedName("pedelec")
    PEDELEC,
    @SerializedName("scooter")
    SCOOTER,
    @SerializedName("scooter_electric")
    ELECTRIC_SCOOTER,
    @SerializedName("cargobike")
    CARGO_BIKE,
    @SerializedName("cargopedelec")
    CARGO_PEDELEC,
    @SerializedName("unknown")
    UNKNOWN,
}
