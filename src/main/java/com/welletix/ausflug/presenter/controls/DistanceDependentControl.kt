/*
 * Tracks the latest location and publishes, in an observable field, whether it lies within a
 * subclass-defined trigger distance of a subclass-supplied start location. onNewLocation stores
 * the fix and then recalculates. recalculateDistance can also be called on its own, for example
 * after the start changes. If either location is missing, the result is Unknown.
 */
package com.welletix.ausflug.presenter.controls

import android.location.Location
import androidx.databinding.ObservableField
import com.welletix.ausflug.utils.DistanceUtils
import kotlin.math.roundToInt

abstract class DistanceDependentControl {

    sealed class Distance {
        data class CloseEnough(val distanceInKilometers: Float) : Distance()
        data class FarAway(val distanceInKilometers: Float) : Distance()
        object Unknown : Distance()
    }

    internal abstract val triggerDistanceKm: Int
    internal abstract var startLocation: Location?

    private var currentLocation: Location? = null

    val distanceToStart = ObservableField<Distance>(Distance.Unknown)

    fun onNewLocation(location: Location) {
        currentLocation = location
        recalculateDistance()
    }

    internal fun recalculateDistance() {
        val start = startLocation ?: run {
            distanceToStart.set(Distance.Unknown)
            return
        }

        currentLocation?.let { location ->
            // Round to one decimal place in kilometers
            val distance = (DistanceUtils.getDistance(start, location) / 100.0f).roundToInt() / 10.0f
            // The rounded value is what gets compared: a raw 1234 becomes 12.34, rounds to 12 and
            // then to 1.2, so a trigger of 1 gives FarAway, while an exact match counts as
            // CloseEnough.
            if (distance <= triggerDistanceKm) {
                distanceToStart.set(Distance.CloseEnough(distance))
            } else {
                distanceToStart.set(Distance.FarAway(distance))
            }
        } ?: run {
            distanceToStart.set(Distance.Unknown)
            return
        }
    }
}
