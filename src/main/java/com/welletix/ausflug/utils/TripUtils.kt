/*
 * Finds the trip's final stop name by scanning legs from last to first and returning the
 * destination of the first leg whose transport type is not UNKNOWN; if no leg matches, or any
 * exception is thrown and logged, the result is an empty string.
 */
package com.welletix.ausflug.utils

import com.welletix.ausflug.networking.models.vbb.trip.ApiTrip
import com.welletix.ausflug.networking.models.vbb.trip.Leg
import com.welletix.ausflug.networking.models.vbb.trip.Product
import com.welletix.ausflug.utils.enums.TransportationType
import timber.log.Timber

object TripUtils {
    @JvmStatic
    fun getLastStopName(apiTrip: ApiTrip): String {
        try {
            val legList = apiTrip.legList.leg
            for (leg in legList.reversed()) {
                // The product's catCode is used when present; a null product or catCode falls back
                // to the leg's category.
                val transportationType =
                        leg.product?.catCode?.let {
                            TransportationType.parseTypeString(apiTrip.locationType, leg.type, it)
                        } ?: TransportationType.parseTypeString(apiTrip.locationType, leg.type, leg.category)
                if (transportationType != TransportationType.UNKNOWN)
                    return leg.destination.name
            }
        } catch (e: Exception) {
            Timber.e("Exception while trying to find destination name: %s", e.message)
            e.printStackTrace()
        }
        return ""
    }
}
