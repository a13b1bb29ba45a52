/*
 * Builds the Call a Bike web address for a point of interest. A station gets the base address
 * resource, and a bike gets the bike address resource with its number appended.
 */
package com.welletix.ausflug.redesign.utils.callABike

import com.welletix.ausflug.R
import com.welletix.ausflug.app.DBRegioApp.getStringFromRes
import com.welletix.ausflug.logic.model.CallABikePoi

class CallABikeUrl(private val callABikePoi: CallABikePoi) {
    companion object {
        private val BASE_URL = R.string.call_a_bike_url
        private val BIKE_URL = R.string.call_a_bike_url_bike
    }

    fun url(): String {
        return when (callABikePoi) {
            is CallABikePoi.Station -> {
                getStringFromRes(BASE_URL)
            }
            is CallABikePoi.Bike -> {
                getStringFromRes(BIKE_URL) +
                        callABikePoi.bike.callABikeNr
            }
        }
    }
}
