/*
 * A map point is either a station with an object count or one bike with an optional address name.
 */
package com.welletix.ausflug.logic.model

import java.io.Serializable

sealed class CallABikePoi : Serializable {
    abstract val position: CallABikeCoordinate

    data class Station(val station: CallABikeStation, val amountOfObjects: Int) : CallABikePoi() {
        /**
         * Set once at construction from the wrapped station, so it is stored and serialized with
         * the point.
         */
        override val position = station.position
    }

    data class Bike(val bike: CallABikeRentalObject, val addressName: String?) : CallABikePoi() {
        override val position = bike.position
    }
}
