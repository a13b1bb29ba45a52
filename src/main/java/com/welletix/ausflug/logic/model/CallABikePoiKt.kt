/*
 * Builds callout text for a point: each extension branches on the two subtypes and loads strings
 * through the app's resource lookup.
 */
@file:JvmName("CallABikePoiKt")

package com.welletix.ausflug.logic.model

import com.welletix.ausflug.R
import com.welletix.ausflug.app.DBRegioApp

fun CallABikePoi.title(): String = when (this) {
    is CallABikePoi.Bike -> DBRegioApp.getStringFromRes(R.string.call_a_bike_callout_title)
    is CallABikePoi.Station -> DBRegioApp.getStringFromRes(R.string.call_a_bike_callout_title_station)
}

fun CallABikePoi.address(): String = when (this) {
    is CallABikePoi.Bike -> addressName ?: ""
    is CallABikePoi.Station -> station.name
}

fun CallABikePoi.bikeNr(): String = when (this) {
    is CallABikePoi.Bike -> bike.callABikeNr
    is CallABikePoi.Station -> DBRegioApp.getStringFromRes(
        R.string.call_a_bike_callout_available_bikes,
        amountOfObjects.toString()
    )
}

/**
 * The inferred type is a nullable String: empty for a bike, null for a station without a label.
 */
fun CallABikePoi.subTitle() = when (this) {
    is CallABikePoi.Bike -> ""
    is CallABikePoi.Station -> station.label?.let {
        DBRegioApp.getStringFromRes(
            R.string.call_a_bike_callout_station_nr,
            it
        )
    }
}
